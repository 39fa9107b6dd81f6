/*
 * Binds the single allocation TextView after the base fragment's views and nulls it on unbind, so
 * the fragment drops its view reference on teardown.
 */
package com.minofen.investasik.ui.fragments.portfolio;

import android.view.View;

import butterknife.ButterKnife;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

/**
 * Binds the allocation text of f_portfolio_fund_allocation.
 */
public class PortfolioFundAlocationFragment$$ViewBinder<T extends PortfolioFundAlocationFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails if the bound layout lacks tvAllocation.
    view = finder.findRequiredView(source, R.id.tvAllocation, "field 'tvAllocation'");
    target.tvAllocation = finder.castView(view, R.id.tvAllocation, "field 'tvAllocation'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvAllocation = null;
  }
}
