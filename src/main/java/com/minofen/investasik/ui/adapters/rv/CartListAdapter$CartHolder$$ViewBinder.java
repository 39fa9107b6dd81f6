/*
 * Wires each CartHolder field to its view in a cart row as that holder's ButterKnife ViewBinder.
 * bind resolves every id against the source view and casts the result to the field's declared
 * type. unbind then clears the same thirteen fields so the holder stops referencing the row's
 * views. The quoted field names are the descriptions ButterKnife puts in its error when a view is
 * missing or has the wrong type.
 */
package com.minofen.investasik.ui.adapters.rv;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.minofen.investasik.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The generic bound lets this one binder serve CartHolder or any subclass of it.
 */
public class CartListAdapter$CartHolder$$ViewBinder<T extends CartListAdapter.CartHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object passed to ButterKnife.bind, here the row's item view, and finder decides
   * how ids are looked up in it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: findRequiredView fails at once if the id is absent from the
    // inflated layout, then castView converts the view to the field type and fails on a mismatch,
    // so edtAmountWrapper, for example, must be a TextView in the layout.
    view = finder.findRequiredView(source, R.id.ivProduct, "field 'ivProduct'");
    target.ivProduct = finder.castView(view, R.id.ivProduct, "field 'ivProduct'");
    view = finder.findRequiredView(source, R.id.bProspectus, "field 'bProspectus'");
    target.bProspectus = finder.castView(view, R.id.bProspectus, "field 'bProspectus'");
    view = finder.findRequiredView(source, R.id.bFfs, "field 'bFfs'");
    target.bFfs = finder.castView(view, R.id.bFfs, "field 'bFfs'");
    view = finder.findRequiredView(source, R.id.bDelete, "field 'bDelete'");
    target.bDelete = finder.castView(view, R.id.bDelete, "field 'bDelete'");
    view = finder.findRequiredView(source, R.id.tvProductName, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.tvProductName, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.edtAmount, "field 'edtAmount'");
    target.edtAmount = finder.castView(view, R.id.edtAmount, "field 'edtAmount'");
    view = finder.findRequiredView(source, R.id.edtFee, "field 'edtFee'");
    target.edtFee = finder.castView(view, R.id.edtFee, "field 'edtFee'");
    view = finder.findRequiredView(source, R.id.edtTotal, "field 'edtTotal'");
    target.edtTotal = finder.castView(view, R.id.edtTotal, "field 'edtTotal'");
    view = finder.findRequiredView(source, R.id.edtAmountWrapper, "field 'edtAmountWrapper'");
    target.edtAmountWrapper = finder.castView(view, R.id.edtAmountWrapper, "field 'edtAmountWrapper'");
    view = finder.findRequiredView(source, R.id.edtFeeWrapper, "field 'edtFeeWrapper'");
    target.edtFeeWrapper = finder.castView(view, R.id.edtFeeWrapper, "field 'edtFeeWrapper'");
    view = finder.findRequiredView(source, R.id.tvIfua, "field 'tvIfua'");
    target.tvIfua = finder.castView(view, R.id.tvIfua, "field 'tvIfua'");
    view = finder.findRequiredView(source, R.id.tvAccountType, "field 'tvAccountType'");
    target.tvAccountType = finder.castView(view, R.id.tvAccountType, "field 'tvAccountType'");
    view = finder.findRequiredView(source, R.id.tvProductType, "field 'tvProductType'");
    target.tvProductType = finder.castView(view, R.id.tvProductType, "field 'tvProductType'");
  }

  /**
   * Must clear exactly the fields set in bind; a field assigned in bind but missing here would
   * keep its view after unbinding.
   */
  @Override public void unbind(T target) {
    target.ivProduct = null;
    target.bProspectus = null;
    target.bFfs = null;
    target.bDelete = null;
    target.tvProductName = null;
    target.edtAmount = null;
    target.edtFee = null;
    target.edtTotal = null;
    target.edtAmountWrapper = null;
    target.edtFeeWrapper = null;
    target.tvIfua = null;
    target.tvAccountType = null;
    target.tvProductType = null;
  }
}
