/*
 * Binds the heir-data form's views to the fragment's fields once the base binder has run. It also
 * wires the add and next buttons to the fragment's click methods through debouncing listeners. The
 * unbind method clears the same seven fields.
 */
package com.minofen.investasik.ui.fragments.tambahrekening;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

public class HeirDataFragment$$ViewBinder<T extends HeirDataFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first so that inherited fields are in place before this fragment's own
    // fields are set.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.lnProgressBar, "field 'lnProgressBar'");
    target.lnProgressBar = finder.castView(view, R.id.lnProgressBar, "field 'lnProgressBar'");
    view = finder.findRequiredView(source, R.id.lnDismissBar, "field 'lnDismissBar'");
    target.lnDismissBar = finder.castView(view, R.id.lnDismissBar, "field 'lnDismissBar'");
    view = finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pbLoading, "field 'pbLoading'");
    view = finder.findRequiredView(source, R.id.lnConnectionError, "field 'lnConnectionError'");
    target.lnConnectionError = finder.castView(view, R.id.lnConnectionError, "field 'lnConnectionError'");
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    // The description names both the field and the method because this one view backs the btnAdd
    // field and also triggers the btnAdd() handler.
    view = finder.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'btnAdd'");
    target.btnAdd = finder.castView(view, R.id.btnAdd, "field 'btnAdd'");
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so one tap
    // calls target.btnAdd() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnAdd();
      }
    });
    view = finder.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'btnNext'");
    target.btnNext = finder.castView(view, R.id.btnNext, "field 'btnNext'");
    // Same pattern as the add button: the view stored in btnNext forwards its debounced clicks to
    // target.btnNext().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.btnNext();
      }
    });
  }

  @Override public void unbind(T target) {
    // After the base unbind, each field bound above is set back to null so the fragment holds no
    // views once its view hierarchy is gone.
    super.unbind(target);

    target.lnProgressBar = null;
    target.lnDismissBar = null;
    target.pbLoading = null;
    target.lnConnectionError = null;
    target.rv = null;
    target.btnAdd = null;
    target.btnNext = null;
  }
}
