/*
 * Binds PortfolioDetailFragment's value fields after the base fragment's views and wires its two
 * buttons to topUp and redeem. bind looks each view up by id and casts it into the matching field.
 * unbind clears those fields again so the fragment holds no views after teardown.
 */
package com.minofen.investasik.ui.fragments.portfolio;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

/**
 * Binds the value fields and the top-up and sell buttons of f_portfolio_detail.
 */
public class PortfolioDetailFragment$$ViewBinder<T extends PortfolioDetailFragment> extends BaseFragment$$ViewBinder<T> {
  /**
   * The base binder runs first, so inherited fields are bound before this class's.
   * findRequiredView fails when an id is absent, so every id here must exist in the bound layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tvIfua, "field 'tvIfua'");
    target.tvIfua = finder.castView(view, R.id.tvIfua, "field 'tvIfua'");
    view = finder.findRequiredView(source, R.id.tvAccountType, "field 'tvAccountType'");
    target.tvAccountType = finder.castView(view, R.id.tvAccountType, "field 'tvAccountType'");
    view = finder.findRequiredView(source, R.id.tvInvestmentAmount, "field 'tvInvestmentAmount'");
    target.tvInvestmentAmount = finder.castView(view, R.id.tvInvestmentAmount, "field 'tvInvestmentAmount'");
    view = finder.findRequiredView(source, R.id.tvMarketValue, "field 'tvMarketValue'");
    target.tvMarketValue = finder.castView(view, R.id.tvMarketValue, "field 'tvMarketValue'");
    view = finder.findRequiredView(source, R.id.tvGainLoss, "field 'tvGainLoss'");
    target.tvGainLoss = finder.castView(view, R.id.tvGainLoss, "field 'tvGainLoss'");
    view = finder.findRequiredView(source, R.id.tvLastNav, "field 'tvLastNav'");
    target.tvLastNav = finder.castView(view, R.id.tvLastNav, "field 'tvLastNav'");
    // The buttons are not kept in fields. DebouncingOnClickListener ignores clicks that follow
    // each other too quickly, so a double tap opens one screen.
    view = finder.findRequiredView(source, R.id.bHoldingTopUp, "method 'topUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.topUp();
      }
    });
    view = finder.findRequiredView(source, R.id.bHoldingRedeem, "method 'redeem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.redeem();
      }
    });
  }

  /**
   * Only the view fields are cleared here, because the button listeners were never stored in
   * fields.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvIfua = null;
    target.tvAccountType = null;
    target.tvInvestmentAmount = null;
    target.tvMarketValue = null;
    target.tvGainLoss = null;
    target.tvLastNav = null;
  }
}
