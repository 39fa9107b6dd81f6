/*
 * Fills the three view fields of a CategoryPortfolioHolder from its row view and clears them
 * again, acting as the ButterKnife.ViewBinder for that holder. bind has to run before the holder's
 * fields are read, and unbind sets every field back to null.
 */
package com.minofen.investasik.ui.adapters.rv;

import android.view.View;

import butterknife.ButterKnife;

import com.minofen.investasik.R;

public class CategoryPortfolioAdapter$CategoryPortfolioHolder$$ViewBinder<T extends CategoryPortfolioAdapter.CategoryPortfolioHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field takes two steps: a required lookup by id, then a cast to the field's declared
    // type. The quoted text names the field in the error ButterKnife reports if the view is
    // missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.tvCategoryId, "field 'tvCategoryId'");
    target.tvCategoryId = finder.castView(view, R.id.tvCategoryId, "field 'tvCategoryId'");
    view = finder.findRequiredView(source, R.id.tvCategoryName, "field 'tvCategoryName'");
    target.tvCategoryName = finder.castView(view, R.id.tvCategoryName, "field 'tvCategoryName'");
    view = finder.findRequiredView(source, R.id.llCategoryPortfolio, "field 'llCategoryPortfolio'");
    target.llCategoryPortfolio = finder.castView(view, R.id.llCategoryPortfolio, "field 'llCategoryPortfolio'");
  }

  @Override public void unbind(T target) {
    // After unbind, reading these fields gives null until bind runs again.
    target.tvCategoryId = null;
    target.tvCategoryName = null;
    target.llCategoryPortfolio = null;
  }
}
