/*
 * Looks up the five text views of one fund row in the regular purchase summary (name, period,
 * amount, fee and total), stores them on a PackageHolder, and clears them on unbind.
 */
package com.minofen.investasik.ui.adapters.rv;

import android.view.View;

import butterknife.ButterKnife;

import com.minofen.investasik.R;

public class SummaryRegulerPurchaseAdapter$PackageHolder$$ViewBinder<T extends SummaryRegulerPurchaseAdapter.PackageHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id or a view of another type fails here and names the field, instead of leaving a
    // null for onBindViewHolder to hit.
    view = finder.findRequiredView(source, R.id.tvPackageName, "field 'tvPackageName'");
    target.tvPackageName = finder.castView(view, R.id.tvPackageName, "field 'tvPackageName'");
    view = finder.findRequiredView(source, R.id.tvPeriod, "field 'tvPeriod'");
    target.tvPeriod = finder.castView(view, R.id.tvPeriod, "field 'tvPeriod'");
    view = finder.findRequiredView(source, R.id.tvAmount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tvAmount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.tvFee, "field 'tvFee'");
    target.tvFee = finder.castView(view, R.id.tvFee, "field 'tvFee'");
    view = finder.findRequiredView(source, R.id.tvTotal, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tvTotal, "field 'tvTotal'");
  }

  /**
   * Clearing drops the holder's hold on the row views.
   */
  @Override public void unbind(T target) {
    target.tvPackageName = null;
    target.tvPeriod = null;
    target.tvAmount = null;
    target.tvFee = null;
    target.tvTotal = null;
  }
}
