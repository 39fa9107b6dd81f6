/*
 * Connects the summary fragment's views. After the base bind, it looks up each required view by id
 * and stores it in the matching field, and gives the OK button a debouncing click listener that
 * calls bOk. A missing id or a view of the wrong type makes the lookup throw during bind. unbind
 * runs the base unbind and then nulls the eight fields that bind set.
 */
package com.minofen.investasik.ui.fragments.checkout;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

public class MandiriClickpaySummaryFragment$$ViewBinder<T extends MandiriClickpaySummaryFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.bOk, "field 'bOk' and method 'bOk'");
    target.bOk = finder.castView(view, R.id.bOk, "field 'bOk'");
    // Debouncing keeps a double tap from finishing the activity and starting the main screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.bOk();
      }
    });
    // The list view is stored only here; the fragment sets its layout manager and adapter.
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.txvOrderNumber, "field 'txvOrderNumber'");
    target.txvOrderNumber = finder.castView(view, R.id.txvOrderNumber, "field 'txvOrderNumber'");
    view = finder.findRequiredView(source, R.id.txvRekeningInvestasi, "field 'txvRekeningInvestasi'");
    target.txvRekeningInvestasi = finder.castView(view, R.id.txvRekeningInvestasi, "field 'txvRekeningInvestasi'");
    view = finder.findRequiredView(source, R.id.txvKodeInvestor, "field 'txvKodeInvestor'");
    target.txvKodeInvestor = finder.castView(view, R.id.txvKodeInvestor, "field 'txvKodeInvestor'");
    view = finder.findRequiredView(source, R.id.txvMetodePembayaran, "field 'txvMetodePembayaran'");
    target.txvMetodePembayaran = finder.castView(view, R.id.txvMetodePembayaran, "field 'txvMetodePembayaran'");
    view = finder.findRequiredView(source, R.id.tvNABDesc, "field 'tvNABDesc'");
    target.tvNABDesc = finder.castView(view, R.id.tvNABDesc, "field 'tvNABDesc'");
    view = finder.findRequiredView(source, R.id.tvTermLongDesc, "field 'tvTermLongDesc'");
    target.tvTermLongDesc = finder.castView(view, R.id.tvTermLongDesc, "field 'tvTermLongDesc'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.bOk = null;
    target.rv = null;
    target.txvOrderNumber = null;
    target.txvRekeningInvestasi = null;
    target.txvKodeInvestor = null;
    target.txvMetodePembayaran = null;
    target.tvNABDesc = null;
    target.tvTermLongDesc = null;

  }
}
