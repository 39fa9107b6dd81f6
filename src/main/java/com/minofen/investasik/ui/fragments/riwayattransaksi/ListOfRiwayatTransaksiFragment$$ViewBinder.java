/*
 * Binds ListOfRiwayatTransaksiFragment to f_list_riwayat_transaksi. bind stores the progress and
 * connection-error panels, the four header texts, the message text and the list in the fragment,
 * and routes tvTryAgain taps to tryAgain. unbind nulls exactly the eight fields bind set, after
 * the base class has handled its own.
 */
package com.minofen.investasik.ui.fragments.riwayattransaksi;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

/**
 * Binds the header texts, the list, the message and the loading/error views of
 * f_list_riwayat_transaksi.
 */
public class ListOfRiwayatTransaksiFragment$$ViewBinder<T extends ListOfRiwayatTransaksiFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so the inherited views are bound before this screen's views.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description if the id is missing, and castView checks
    // that the view fits the field's type.
    view = finder.findRequiredView(source, R.id.lnProgressBar, "field 'lnProgressBar'");
    target.lnProgressBar = finder.castView(view, R.id.lnProgressBar, "field 'lnProgressBar'");
    view = finder.findRequiredView(source, R.id.lnConnectionError, "field 'lnConnectionError'");
    target.lnConnectionError = finder.castView(view, R.id.lnConnectionError, "field 'lnConnectionError'");
    view = finder.findRequiredView(source, R.id.txvNamaNasabah, "field 'txvNamaNasabah'");
    target.txvNamaNasabah = finder.castView(view, R.id.txvNamaNasabah, "field 'txvNamaNasabah'");
    view = finder.findRequiredView(source, R.id.txvIfua, "field 'txvIfua'");
    target.txvIfua = finder.castView(view, R.id.txvIfua, "field 'txvIfua'");
    view = finder.findRequiredView(source, R.id.txvJenisTransaksi, "field 'txvJenisTransaksi'");
    target.txvJenisTransaksi = finder.castView(view, R.id.txvJenisTransaksi, "field 'txvJenisTransaksi'");
    view = finder.findRequiredView(source, R.id.txvPeriode, "field 'txvPeriode'");
    target.txvPeriode = finder.castView(view, R.id.txvPeriode, "field 'txvPeriode'");
    view = finder.findRequiredView(source, R.id.tvMessage, "field 'tvMessage'");
    target.tvMessage = finder.castView(view, R.id.tvMessage, "field 'tvMessage'");
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    // tvTryAgain is not kept in a field; it is looked up only to receive the listener, which holds
    // target and calls tryAgain on that fragment.
    view = finder.findRequiredView(source, R.id.tvTryAgain, "method 'tryAgain'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      // The debouncing listener turns a rapid double tap into a single reload.
      @Override public void doClick(View p0) {
        target.tryAgain();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // The fields are cleared in the order they were bound; a field added to bind has to be cleared
    // here as well.
    target.lnProgressBar = null;
    target.lnConnectionError = null;
    target.txvNamaNasabah = null;
    target.txvIfua = null;
    target.txvJenisTransaksi = null;
    target.txvPeriode = null;
    target.tvMessage = null;
    target.rv = null;
  }
}
