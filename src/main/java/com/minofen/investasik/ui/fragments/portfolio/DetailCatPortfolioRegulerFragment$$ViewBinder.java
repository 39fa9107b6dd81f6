/*
 * Wires this category fragment's seven view fields to their views after the base binder has bound
 * its own, and clears them again on unbind. Every view is looked up as required, so ButterKnife
 * throws if an id is absent from the layout and names the field in the message.
 */
package com.minofen.investasik.ui.fragments.portfolio;

import android.view.View;

import butterknife.ButterKnife;

import com.minofen.investasik.R;

public class DetailCatPortfolioRegulerFragment$$ViewBinder<T extends DetailCatPortfolioRegulerFragment> extends com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder<T> {
  /**
   * The base binder runs first, and each id below is then searched for in the same source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // The quoted field description is what ButterKnife puts in its error when the view is missing
    // or has the wrong type.
    target.llPortfolio = finder.castView((View) finder.findRequiredView(source, R.id.llPortfolio, "field 'llPortfolio'"), R.id.llPortfolio, "field 'llPortfolio'");
    target.llNoPortfolio = finder.castView((View) finder.findRequiredView(source, R.id.llNoPortfolio, "field 'llNoPortfolio'"), R.id.llNoPortfolio, "field 'llNoPortfolio'");
    target.rv = finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
    target.lnProgressBar = finder.castView((View) finder.findRequiredView(source, R.id.lnProgressBar, "field 'lnProgressBar'"), R.id.lnProgressBar, "field 'lnProgressBar'");
    target.lnDismissBar = finder.castView((View) finder.findRequiredView(source, R.id.lnDismissBar, "field 'lnDismissBar'"), R.id.lnDismissBar, "field 'lnDismissBar'");
    target.pbLoading = finder.castView((View) finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'"), R.id.pbLoading, "field 'pbLoading'");
    target.lnConnectionError = finder.castView((View) finder.findRequiredView(source, R.id.lnConnectionError, "field 'lnConnectionError'"), R.id.lnConnectionError, "field 'lnConnectionError'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields after the base unbind lets the views be collected once the fragment's
    // view is gone.
    target.llPortfolio = null;
    target.llNoPortfolio = null;
    target.rv = null;
    target.lnProgressBar = null;
    target.lnDismissBar = null;
    target.pbLoading = null;
    target.lnConnectionError = null;
  }
}
