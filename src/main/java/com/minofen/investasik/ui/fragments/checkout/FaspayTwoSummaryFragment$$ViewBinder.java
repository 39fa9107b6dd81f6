/*
 * Binds the summary fragment's list, OK button and text views to its fields by id, after the base
 * binder's own binding. The OK button is both stored and given a debouncing click listener that
 * calls bOk. unbind nulls each field that bind set.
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

public class FaspayTwoSummaryFragment$$ViewBinder<T extends FaspayTwoSummaryFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    target.rv = finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
    View view;
    // The button is looked up once and used for both the field and the listener, which is why its
    // description names both.
    view = finder.findRequiredView(source, R.id.bOk, "field 'bOk' and method 'bOk'");
    target.bOk = finder.castView(view, R.id.bOk, "field 'bOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.bOk();
      }
    });
    // Each remaining view is required, so a layout missing any of these ids cannot be bound.
    target.tvSettlementCutOff = finder.castView((View) finder.findRequiredView(source, R.id.tvSettlementCutOff, "field 'tvSettlementCutOff'"), R.id.tvSettlementCutOff, "field 'tvSettlementCutOff'");
    target.tvNABProcessDate = finder.castView((View) finder.findRequiredView(source, R.id.tvNABProcessDate, "field 'tvNABProcessDate'"), R.id.tvNABProcessDate, "field 'tvNABProcessDate'");
    target.tvTermLongDesc = finder.castView((View) finder.findRequiredView(source, R.id.tvTermLongDesc, "field 'tvTermLongDesc'"), R.id.tvTermLongDesc, "field 'tvTermLongDesc'");
    target.tv = finder.castView((View) finder.findRequiredView(source, R.id.tv, "field 'tv'"), R.id.tv, "field 'tv'");
  }

  @Override public void unbind(T target) {
    // The base fields are released first, then the six fields assigned in bind.
    super.unbind(target);
    target.rv = null;
    target.bOk = null;
    target.tvSettlementCutOff = null;
    target.tvNABProcessDate = null;
    target.tvTermLongDesc = null;
    target.tv = null;
  }
}
