/*
 * Looks up the account row's two text views and its clickable container by resource ID, casts each
 * to its field type and stores it on the holder. Unbind later clears the same three fields, so the
 * holder stops referring to the views.
 */
package com.minofen.investasik.ui.adapters.rv;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.minofen.investasik.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class PurchaseIfuaRegulerAdapter$PurchaseIfuaRegulerHolder$$ViewBinder<T extends PurchaseIfuaRegulerAdapter.PurchaseIfuaRegulerHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the row layout lacks this ID,
    // instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tvCategoryId, "field 'tvCategoryId'");
    target.tvCategoryId = finder.castView(view, R.id.tvCategoryId, "field 'tvCategoryId'");
    view = finder.findRequiredView(source, R.id.tvCategoryName, "field 'tvCategoryName'");
    target.tvCategoryName = finder.castView(view, R.id.tvCategoryName, "field 'tvCategoryName'");
    view = finder.findRequiredView(source, R.id.llCategoryPortfolio, "field 'llCategoryPortfolio'");
    target.llCategoryPortfolio = finder.castView(view, R.id.llCategoryPortfolio, "field 'llCategoryPortfolio'");
  }

  /**
   * Clearing the fields lets the views be released while the holder object lives on.
   */
  @Override public void unbind(T target) {
    target.tvCategoryId = null;
    target.tvCategoryName = null;
    target.llCategoryPortfolio = null;
  }
}
