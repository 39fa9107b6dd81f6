/*
 * Binds the finish button of the advanced KYC finish screen to its click handler, after the base
 * binder has bound any inherited fields.
 */
package com.minofen.investasik.ui.fragments.kycnew;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

public class Kyc15AdvancedFinishFragment$$ViewBinder<T extends Kyc15AdvancedFinishFragment> extends BaseFragment$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Fails with ButterKnife's error naming "method 'bFinish'" if the layout lacks R.id.bFinish,
    // and the debounced listener filters out rapid repeat taps.
    view = finder.findRequiredView(source, R.id.bFinish, "method 'bFinish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.bFinish();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
