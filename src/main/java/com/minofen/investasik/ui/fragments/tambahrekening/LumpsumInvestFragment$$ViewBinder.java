/*
 * Binds LumpsumInvestFragment's description label and sends taps on the open-account button to
 * openAccount(). Since T only has to extend LumpsumInvestFragment, the same binder also fits
 * RegulerInvestFragment, which declares no views of its own.
 */
package com.minofen.investasik.ui.fragments.tambahrekening;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

/**
 * Binds the description and wires the open-account button.
 */
public class LumpsumInvestFragment$$ViewBinder<T extends LumpsumInvestFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tvDescription, "field 'tvDescription'");
    target.tvDescription = finder.castView(view, R.id.tvDescription, "field 'tvDescription'");
    // The button has no field, so unbind clears only tvDescription. The debouncing listener drops
    // fast repeat taps.
    view = finder.findRequiredView(source, R.id.bOpenAccount, "method 'openAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.openAccount();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvDescription = null;
  }
}
