/*
 * Attaches the views of the landing page layout to the fragment's fields after the base class has
 * bound its own, and routes clicks on three views to the fragment's handler methods. bind looks up
 * each view by id in source, casts it to the field's type and stores it on the target. The
 * description string passed with each lookup names the field or method that needs the view. unbind
 * calls the base class first and then clears the fields set here.
 */
package com.minofen.investasik.ui.fragments.landingpage;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

public class LandingPageFragment$$ViewBinder<T extends LandingPageFragment> extends BaseFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // findRequiredView fails when the id is absent from source, so every id bound here must exist
    // in the layout.
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.lnProgressBar, "field 'lnProgressBar'");
    target.lnProgressBar = finder.castView(view, R.id.lnProgressBar, "field 'lnProgressBar'");
    view = finder.findRequiredView(source, R.id.lnDismissBar, "field 'lnDismissBar'");
    target.lnDismissBar = finder.castView(view, R.id.lnDismissBar, "field 'lnDismissBar'");
    view = finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pbLoading, "field 'pbLoading'");
    view = finder.findRequiredView(source, R.id.lnConnectionError, "field 'lnConnectionError'");
    target.lnConnectionError = finder.castView(view, R.id.lnConnectionError, "field 'lnConnectionError'");
    view = finder.findRequiredView(source, R.id.btnMasuk, "field 'btnMasuk' and method 'btnMasuk'");
    target.btnMasuk = finder.castView(view, R.id.btnMasuk, "field 'btnMasuk'");
    // DebouncingOnClickListener drops clicks that arrive right after another one, so a quick
    // double tap triggers btnMasuk only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnMasuk();
      }
    });
    view = finder.findRequiredView(source, R.id.btnDaftar, "field 'btnDaftar' and method 'btnDaftar'");
    target.btnDaftar = finder.castView(view, R.id.btnDaftar, "field 'btnDaftar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnDaftar();
      }
    });
    view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipe_container'");
    target.swipe_container = finder.castView(view, R.id.swipe_container, "field 'swipe_container'");
    // tvTryAgain gets only a click listener and no field, which is why unbind has nothing of it to
    // clear.
    view = finder.findRequiredView(source, R.id.tvTryAgain, "method 'retryConnection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.retryConnection();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    // Only the eight view fields are set to null; the click listeners set in bind stay on their
    // views.
    target.rv = null;
    target.lnProgressBar = null;
    target.lnDismissBar = null;
    target.pbLoading = null;
    target.lnConnectionError = null;
    target.btnMasuk = null;
    target.btnDaftar = null;
    target.swipe_container = null;
  }
}
