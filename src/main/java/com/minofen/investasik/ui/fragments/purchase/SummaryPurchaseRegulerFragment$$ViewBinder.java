/*
 * Wires the summary fragment's views after its base binding. It looks up the required list and
 * next button by id, assigns them to the fragment, and routes button clicks to the fragment's
 * bNext; unbind clears both fields.
 */
package com.minofen.investasik.ui.fragments.purchase;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

public class SummaryPurchaseRegulerFragment$$ViewBinder<T extends SummaryPurchaseRegulerFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.bNext, "field 'bNext' and method 'bNext'");
    target.bNext = finder.castView(view, R.id.bNext, "field 'bNext'");
    // The debouncing listener drops clicks that arrive too close together, so bNext cannot run
    // twice from a double tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View v
        ) {
          target.bNext();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.rv = null;
    target.bNext = null;
  }
}
