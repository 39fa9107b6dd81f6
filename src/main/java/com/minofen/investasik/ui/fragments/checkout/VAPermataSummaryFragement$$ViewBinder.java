/*
 * Connects the summary fragment's fields and its OK button handler to the views of an inflated
 * layout. bind runs the parent binder first, then looks up each required view by id, casts it and
 * stores it on the target. The OK view also gets a click listener that calls the fragment's bOk
 * method. unbind clears the same fields after the parent's unbind.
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

public class VAPermataSummaryFragement$$ViewBinder<T extends VAPermataSummaryFragement> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the id is missing from the layout; the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.bOk, "field 'bOk' and method 'bOk'");
    target.bOk = finder.castView(view, R.id.bOk, "field 'bOk'");
    // ButterKnife's debouncing listener ignores a click that comes right after another, so bOk
    // does not run twice for a double tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View v
        ) {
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
   * Setting every bound field to null lets the destroyed views be collected while the fragment
   * itself lives on.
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
