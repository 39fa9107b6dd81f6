/*
 * Connects each @Bind view field of a SelectReksaDanaHolder to its view in a row and later clears
 * those fields again, following ButterKnife's ViewBinder contract of one bind call and one
 * matching unbind call.
 */
package com.minofen.investasik.ui.adapters.rv;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.minofen.investasik.R;

public class SelectReksaDanaListAdapter$SelectReksaDanaHolder$$ViewBinder<T extends SelectReksaDanaListAdapter.SelectReksaDanaHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up each of the eight ids under source with findRequiredView, which fails with an error
   * naming the quoted field when the view is absent. castView then assigns the view to the
   * matching holder field. The local view is reused for each pair, and the pairs run in the
   * holder's field order.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sSelectReksaDana, "field 'sSelectReksaDana'");
    target.sSelectReksaDana = finder.castView(view, R.id.sSelectReksaDana, "field 'sSelectReksaDana'");
    view = finder.findRequiredView(source, R.id.cbAccept, "field 'cbAccept'");
    target.cbAccept = finder.castView(view, R.id.cbAccept, "field 'cbAccept'");
    view = finder.findRequiredView(source, R.id.sTimePeriod, "field 'sTimePeriod'");
    target.sTimePeriod = finder.castView(view, R.id.sTimePeriod, "field 'sTimePeriod'");
    view = finder.findRequiredView(source, R.id.edtAmount, "field 'edtAmount'");
    target.edtAmount = finder.castView(view, R.id.edtAmount, "field 'edtAmount'");
    view = finder.findRequiredView(source, R.id.edtFee, "field 'edtFee'");
    target.edtFee = finder.castView(view, R.id.edtFee, "field 'edtFee'");
    view = finder.findRequiredView(source, R.id.edtTotal, "field 'edtTotal'");
    target.edtTotal = finder.castView(view, R.id.edtTotal, "field 'edtTotal'");
    view = finder.findRequiredView(source, R.id.rlProspektus, "field 'rlProspektus'");
    target.rlProspektus = finder.castView(view, R.id.rlProspektus, "field 'rlProspektus'");
    view = finder.findRequiredView(source, R.id.rlRemove, "field 'rlRemove'");
    target.rlRemove = finder.castView(view, R.id.rlRemove, "field 'rlRemove'");
  }

  /**
   * Nulls the same eight fields that bind set, so the holder drops its references to the row's
   * views; no other holder state is touched.
   */
  @Override public void unbind(T target) {
    target.sSelectReksaDana = null;
    target.cbAccept = null;
    target.sTimePeriod = null;
    target.edtAmount = null;
    target.edtFee = null;
    target.edtTotal = null;
    target.rlProspektus = null;
    target.rlRemove = null;
  }
}
