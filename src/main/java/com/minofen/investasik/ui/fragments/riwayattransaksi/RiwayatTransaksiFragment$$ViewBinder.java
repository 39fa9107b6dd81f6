/*
 * Binds RiwayatTransaksiFragment. The three spinners and the error panel are stored in fields;
 * tvTryAgain and bSearch are only looked up to get debounced listeners that call tryAgain and
 * search. unbind nulls the four stored fields after the base class has cleared its own.
 */
package com.minofen.investasik.ui.fragments.riwayattransaksi;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

/**
 * Binds the three filter spinners and the error view, and wires the search and try-again clicks.
 */
public class RiwayatTransaksiFragment$$ViewBinder<T extends RiwayatTransaksiFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each lookup fails with its quoted description if the id is absent from f_riwayat_transaksi.
    view = finder.findRequiredView(source, R.id.sAccount, "field 'sAccount'");
    target.sAccount = finder.castView(view, R.id.sAccount, "field 'sAccount'");
    view = finder.findRequiredView(source, R.id.sTrxType, "field 'sTrxType'");
    target.sTrxType = finder.castView(view, R.id.sTrxType, "field 'sTrxType'");
    view = finder.findRequiredView(source, R.id.sPeriod, "field 'sPeriod'");
    target.sPeriod = finder.castView(view, R.id.sPeriod, "field 'sPeriod'");
    view = finder.findRequiredView(source, R.id.lnConnectionError, "field 'lnConnectionError'");
    target.lnConnectionError = finder.castView(view, R.id.lnConnectionError, "field 'lnConnectionError'");
    // The view variable is reused for each button; each listener captures target, not the view.
    view = finder.findRequiredView(source, R.id.tvTryAgain, "method 'tryAgain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.tryAgain();
      }
    });
    // Debouncing keeps a double tap on search from running search twice.
    view = finder.findRequiredView(source, R.id.bSearch, "method 'search'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // The button listeners stay in place; only the fields are reset.
    target.sAccount = null;
    target.sTrxType = null;
    target.sPeriod = null;
    target.lnConnectionError = null;
  }
}
