/*
 * Binds the views of a ListCategoryPortfolioFragment layout to its fields and wires its two
 * buttons to their click methods through ButterKnife, after the base binder has bound its own
 * fields. bind looks up each id in source, casts the view to the field's type and stores it.
 * unbind clears the same fields so the fragment no longer holds those views.
 */
package com.minofen.investasik.ui.fragments.portfolio;

import android.view.View;

import butterknife.ButterKnife;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

public class ListCategoryPortfolioFragment$$ViewBinder<T extends ListCategoryPortfolioFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails, naming the quoted field, when the id is absent, so every id here
    // must exist in the layout.
    target.lnProgressBar = finder.castView((View) finder.findRequiredView(source, R.id.lnProgressBar, "field 'lnProgressBar'"), R.id.lnProgressBar, "field 'lnProgressBar'");
    target.lnDismissBar = finder.castView((View) finder.findRequiredView(source, R.id.lnDismissBar, "field 'lnDismissBar'"), R.id.lnDismissBar, "field 'lnDismissBar'");
    target.pbLoading = finder.castView((View) finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'"), R.id.pbLoading, "field 'pbLoading'");
    target.lnConnectionError = finder.castView((View) finder.findRequiredView(source, R.id.lnConnectionError, "field 'lnConnectionError'"), R.id.lnConnectionError, "field 'lnConnectionError'");
    target.pager = finder.castView((View) finder.findRequiredView(source, R.id.pager, "field 'pager'"), R.id.pager, "field 'pager'");
    // This view is looked up once and used both as the field and as the click target.
    view = (View) finder.findRequiredView(source, R.id.bLumpsum, "field 'bLumpsum' and method 'bLumpsum'");
    target.bLumpsum = finder.castView(view, R.id.bLumpsum, "field 'bLumpsum'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has finished,
    // so a quick double tap moves the pager one step rather than two.
    view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            View v
          ) {
            target.bLumpsum();
          }
        });
    view = (View) finder.findRequiredView(source, R.id.bReguler, "field 'bReguler' and method 'bReguler'");
    target.bReguler = finder.castView(view, R.id.bReguler, "field 'bReguler'");
    view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            View v
          ) {
            target.bReguler();
          }
        });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Every field assigned in bind is nulled here, so a field added to bind needs a matching line.
    target.lnProgressBar = null;
    target.lnDismissBar = null;
    target.pbLoading = null;
    target.lnConnectionError = null;
    target.pager = null;
    target.bLumpsum = null;
    target.bReguler = null;
  }
}
