/*
 * Generated ButterKnife binder that fills KycPersonalDataMain's view fields from a layout and
 * wires its two click handlers. bind lets the base fragment binder bind its own views first, then
 * looks up each required id, casts it to the field's type and stores it on the target. bNext and
 * tvTryAgain also get debounced click listeners that call the target methods of the same name.
 * unbind lets the base binder clear its fields, then clears every field set here.
 */
package com.minofen.investasik.ui.fragments.kycnew;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;
import com.minofen.investasik.util.ui.NonSwipeableViewPager;

public class KycPersonalDataMain$$ViewBinder<T extends KycPersonalDataMain> extends BaseFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the id is absent from source, naming the field in its message,
    // so a layout missing any of these ids fails at bind time rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.lnProgressBar, "field 'lnProgressBar'");
    target.lnProgressBar = finder.castView(view, R.id.lnProgressBar, "field 'lnProgressBar'");
    view = finder.findRequiredView(source, R.id.lnDismissBar, "field 'lnDismissBar'");
    target.lnDismissBar = finder.castView(view, R.id.lnDismissBar, "field 'lnDismissBar'");
    view = finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pbLoading, "field 'pbLoading'");
    view = finder.findRequiredView(source, R.id.lnConnectionError, "field 'lnConnectionError'");
    target.lnConnectionError = finder.castView(view, R.id.lnConnectionError, "field 'lnConnectionError'");
    view = finder.findRequiredView(source, R.id.bNext, "field 'bNext' and method 'bNext'");
    target.bNext = finder.castView(view, R.id.bNext, "field 'bNext'");
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap calls bNext once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.bNext();
      }
    });
    view = finder.findRequiredView(source, R.id.tvTryAgain, "field 'tvTryAgain' and method 'tvTryAgain'");
    target.tvTryAgain = finder.castView(view, R.id.tvTryAgain, "field 'tvTryAgain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.tvTryAgain();
      }
    });
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Clearing the fields means the fragment no longer references these views once they are
    // unbound.
    target.lnProgressBar = null;
    target.lnDismissBar = null;
    target.pbLoading = null;
    target.lnConnectionError = null;
    target.bNext = null;
    target.tvTryAgain = null;
    target.pager = null;
  }
}
