/*
 * Looks up the four header text views for the investment account, bank name, account number and
 * account name, stores them on a HeaderHolder, and clears them on unbind; each lookup fails if the
 * header layout lacks the id.
 */
package com.minofen.investasik.ui.adapters.rv;

import android.view.View;

import butterknife.ButterKnife;

import com.minofen.investasik.R;

public class SummaryRegulerPurchaseAdapter$HeaderHolder$$ViewBinder<T extends SummaryRegulerPurchaseAdapter.HeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvIfua, "field 'tvIfua'");
    target.tvIfua = finder.castView(view, R.id.tvIfua, "field 'tvIfua'");
    view = finder.findRequiredView(source, R.id.tvBankName, "field 'tvBankName'");
    target.tvBankName = finder.castView(view, R.id.tvBankName, "field 'tvBankName'");
    view = finder.findRequiredView(source, R.id.tvAccountNumber, "field 'tvAccountNumber'");
    target.tvAccountNumber = finder.castView(view, R.id.tvAccountNumber, "field 'tvAccountNumber'");
    view = finder.findRequiredView(source, R.id.tvAccountName, "field 'tvAccountName'");
    target.tvAccountName = finder.castView(view, R.id.tvAccountName, "field 'tvAccountName'");
  }

  /**
   * Nulls each field so the header's views are no longer held; bind must run again before the
   * holder is reused.
   */
  @Override public void unbind(T target) {
    target.tvIfua = null;
    target.tvBankName = null;
    target.tvAccountNumber = null;
    target.tvAccountName = null;
  }
}
