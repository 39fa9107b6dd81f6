/*
 * Binds the performance TextView after the base fragment's views and nulls it again on unbind.
 * findRequiredView fails when the bound layout lacks tvPerformance.
 */
package com.minofen.investasik.ui.fragments.portfolio;

import android.view.View;

import butterknife.ButterKnife;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

/**
 * Binds the performance text of f_portfolio_performance.
 */
public class PortfolioInvesmentPerformanceFragment$$ViewBinder<T extends PortfolioInvesmentPerformanceFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tvPerformance, "field 'tvPerformance'");
    target.tvPerformance = finder.castView(view, R.id.tvPerformance, "field 'tvPerformance'");
  }

  /**
   * Clearing the field keeps the fragment from holding the view past teardown.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvPerformance = null;
  }
}
