/*
 * Binds OnBoardingActivity's got-it button, indicator and pager views by id, after the base binder
 * has run. Taps on the button are routed to onClickButtonGotIt, and unbind clears all three
 * fields.
 */
package com.minofen.investasik.ui.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;

public class OnBoardingActivity$$ViewBinder<T extends com.minofen.investasik.ui.activities.OnBoardingActivity> extends com.minofen.investasik.ui.activities.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // One lookup serves both the field and the click handler, so the error text names both.
    view = finder.findRequiredView(source, R.id.btnGotIt, "field 'btnGotIt' and method 'onClickButtonGotIt'");
    target.btnGotIt = finder.castView(view, R.id.btnGotIt, "field 'btnGotIt'");
    // The debouncing listener drops rapid repeated taps, so a quick double tap calls
    // onClickButtonGotIt once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickButtonGotIt();
      }
    });
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.btnGotIt = null;
    target.mIndicator = null;
    target.mPager = null;
  }
}
