/*
 * Binds the two text views of the failed-payment summary layout into a
 * FaspayOneFailSummaryFragment after the base binder runs, and wires the change button to doUbah
 * through a debouncing click listener; unbind nulls the two text fields after the base unbind.
 */
package com.minofen.investasik.ui.fragments.checkout;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

public class FaspayOneFailSummaryFragment$$ViewBinder<T extends FaspayOneFailSummaryFragment> extends BaseFragment$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tvCode, "field 'tvCode'");
    target.tvCode = finder.castView(view, R.id.tvCode, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.tvInfo, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, R.id.tvInfo, "field 'tvInfo'");
    // The button is looked up as required under the method description, so a missing id also fails
    // binding, but it gets no field.
    view = finder.findRequiredView(source, R.id.btnUbah, "method 'doUbah'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.doUbah();
        }
      });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.tvCode = null;
    target.tvInfo = null;
  }
}
