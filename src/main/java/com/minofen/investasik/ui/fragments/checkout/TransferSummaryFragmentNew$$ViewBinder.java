/*
 * Connects the views of the transfer summary layout to the fields of TransferSummaryFragmentNew,
 * wires the OK button to its bOk method, and clears those fields again on unbind. The base binder
 * runs first in both directions so that inherited fields are handled too.
 */
package com.minofen.investasik.ui.fragments.checkout;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

public class TransferSummaryFragmentNew$$ViewBinder<T extends TransferSummaryFragmentNew> extends BaseFragment$$ViewBinder<T> {
  /**
   * Each findRequiredView call throws, naming the quoted field, when the id is absent from the
   * source, so every view listed here must exist in the layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.bOk, "field 'bOk' and method 'bOk'");
    target.bOk = finder.castView(view, R.id.bOk, "field 'bOk'");
    // The debouncing listener drops rapid repeat clicks, so a double tap does not run bOk twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.bOk();
      }
    });
    view = finder.findRequiredView(source, R.id.tvSettlementCutOff, "field 'tvSettlementCutOff'");
    target.tvSettlementCutOff = finder.castView(view, R.id.tvSettlementCutOff, "field 'tvSettlementCutOff'");
    view = finder.findRequiredView(source, R.id.tvNABProcessDate, "field 'tvNABProcessDate'");
    target.tvNABProcessDate = finder.castView(view, R.id.tvNABProcessDate, "field 'tvNABProcessDate'");
    view = finder.findRequiredView(source, R.id.tvTermLongDesc, "field 'tvTermLongDesc'");
    target.tvTermLongDesc = finder.castView(view, R.id.tvTermLongDesc, "field 'tvTermLongDesc'");
  }

  /**
   * Nulling the fields keeps the fragment from holding views of a layout that is gone.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.rv = null;
    target.bOk = null;
    target.tvSettlementCutOff = null;
    target.tvNABProcessDate = null;
    target.tvTermLongDesc = null;
  }
}
