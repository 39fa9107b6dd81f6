/*
 * Connects the eight view fields of RegulerPurchaseHolder to the views of one purchase row and
 * detaches them again. bind resolves each field from source by its layout id through the
 * ButterKnife finder and casts it to the field's type. unbind sets the same eight fields back to
 * null so the holder no longer refers to those views.
 */
package com.minofen.investasik.ui.adapters.rv;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.minofen.investasik.R;

//auto generated

public class RegulerPurchaseAdapter$RegulerPurchaseHolder$$ViewBinder<T extends RegulerPurchaseAdapter.RegulerPurchaseHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * Clears exactly the fields that bind assigns, in the same order.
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

  /**
   * Each lookup is required, so a row layout lacking any of these ids fails here instead of
   * leaving a null field, and the string names the field in that failure.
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
}
