/*
 * Binds the views of RegulerPurchaseFragment's layout to the fragment's fields, routes four clicks
 * to its handler methods, and later clears those fields. bind runs the base binder first. It then
 * looks up each view by id in the given source, casts it to the field's type and stores it. unbind
 * reverses only the field assignments. bind must run before the fragment uses any of these fields,
 * and after unbind they are all null.
 */
package com.minofen.investasik.ui.fragments.purchase;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

public class RegulerPurchaseFragment$$ViewBinder<T extends RegulerPurchaseFragment>
    extends BaseFragment$$ViewBinder<T> {
  /**
   * Each findRequiredView call throws an exception naming the quoted field or method when the id
   * is missing from source. A layout without one of these ids therefore stops binding at that view
   * instead of leaving the field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so that BaseFragment's own bindings exist before this subclass adds its fields.
    super.bind(finder, target, source);

    target.rv = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rv,
        "field 'rv'"), R.id.rv, "field 'rv'");
    target.lnProgressBar =
        (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.lnProgressBar,
            "field 'lnProgressBar'"), R.id.lnProgressBar, "field 'lnProgressBar'");
    target.lnDismissBar =
        (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.lnDismissBar,
            "field 'lnDismissBar'"), R.id.lnDismissBar, "field 'lnDismissBar'");
    target.pbLoading = (ProgressBar) finder.castView(finder.findRequiredView(source, R.id.pbLoading,
        "field 'pbLoading'"), R.id.pbLoading, "field 'pbLoading'");
    target.lnConnectionError = (LinearLayout) finder.castView(finder.findRequiredView(source,
        R.id.lnConnectionError, "field 'lnConnectionError'"), R.id.lnConnectionError,
        "field 'lnConnectionError'");
    // One local is reused for the views that also get a click listener, because the listener is
    // attached to the found view rather than to the cast field.
    View view;
    view = finder.findRequiredView(source, R.id.bTambah, "field 'bTambah' and method 'bTambah'");
    target.bTambah = (Button) finder.castView(view, R.id.bTambah, "field 'bTambah'");
    // DebouncingOnClickListener ignores further clicks until the main thread's current pass
    // finishes, so a quick double tap calls bTambah once and adds a single row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.bTambah();
      }
    });
    view = finder.findRequiredView(source, R.id.bProcces, "field 'bProcces' and method 'bProcces'");
    target.bProcces = (Button) finder.castView(view, R.id.bProcces, "field 'bProcces'");
    // Debounced like bTambah, so a double tap on this button validates and submits only once per
    // pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.bProcces();
      }
    });
    target.txvRekeningInvestasi = (TextView) finder.castView(finder.findRequiredView(source,
        R.id.txvRekeningInvestasi, "field 'txvRekeningInvestasi'"), R.id.txvRekeningInvestasi,
        "field 'txvRekeningInvestasi'");
    target.txvKodeInvestor =
        (TextView) finder.castView(finder.findRequiredView(source, R.id.txvKodeInvestor,
            "field 'txvKodeInvestor'"), R.id.txvKodeInvestor, "field 'txvKodeInvestor'");
    target.txvNamaBank = (TextView) finder.castView(finder.findRequiredView(source, R.id.txvNamaBank,
        "field 'txvNamaBank'"), R.id.txvNamaBank, "field 'txvNamaBank'");
    target.txvNomorRekening =
        (TextView) finder.castView(finder.findRequiredView(source, R.id.txvNomorRekening,
            "field 'txvNomorRekening'"), R.id.txvNomorRekening, "field 'txvNomorRekening'");
    target.txvNamaPemegangRekening =
        (TextView) finder.castView(finder.findRequiredView(source, R.id.txvNamaPemegangRekening,
            "field 'txvNamaPemegangRekening'"), R.id.txvNamaPemegangRekening,
            "field 'txvNamaPemegangRekening'");
    target.txvTanggalDebet =
        (TextView) finder.castView(finder.findRequiredView(source, R.id.txvTanggalDebet,
            "field 'txvTanggalDebet'"), R.id.txvTanggalDebet, "field 'txvTanggalDebet'");
    view = finder.findRequiredView(source, R.id.cbTerms, "field 'cbTerms' and method 'cbTerms'");
    target.cbTerms = (CheckBox) finder.castView(view, R.id.cbTerms, "field 'cbTerms'");
    // A CheckBox toggles its checked state before click listeners run, so cbTerms() sees the state
    // the tap has just produced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cbTerms();
      }
    });
    // tvTryAgain is looked up only to attach the retry listener. The fragment keeps no field for
    // it, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tvTryAgain, "method 'retryConnection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.retryConnection();
      }
    });
  }

  /**
   * Nulls every field that bind assigned, so the fragment holds no views once its view hierarchy
   * is gone. The click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.rv = null;
    target.lnProgressBar = null;
    target.lnDismissBar = null;
    target.pbLoading = null;
    target.lnConnectionError = null;
    target.bTambah = null;
    target.bProcces = null;
    target.txvRekeningInvestasi = null;
    target.txvKodeInvestor = null;
    target.txvNamaBank = null;
    target.txvNomorRekening = null;
    target.txvNamaPemegangRekening = null;
    target.txvTanggalDebet = null;
    target.cbTerms = null;
  }
}
