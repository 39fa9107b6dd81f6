/*
 * Stores BeneficiaryStatementFragment's agreement checkbox and next button in its fields and sends
 * next-button taps to btnNext(). Both bind and unbind let the base binder run first.
 */
package com.minofen.investasik.ui.fragments.tambahrekening;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

/**
 * Binds the statement checkbox and routes the next click.
 */
public class BeneficiaryStatementFragment$$ViewBinder<T extends BeneficiaryStatementFragment> extends BaseFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.cbAgree, "field 'cbAgree'");
    target.cbAgree = finder.castView(view, R.id.cbAgree, "field 'cbAgree'");
    // btnNext is both a field and a click target, so the same view is cast into the field and then
    // given a debouncing listener that drops rapid repeat taps.
    view = finder.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'btnNext'");
    target.btnNext = finder.castView(view, R.id.btnNext, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.btnNext();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.cbAgree = null;
    target.btnNext = null;
  }
}
