/*
 * Binds CatalogueFragment's loading, error and content views, package spinner, tabs, pager and buy
 * button into its fields. It also wires two clicks: the connection-error area calls retry, and the
 * buy button calls bBuy. The base binder runs first, and unbind clears every field set here so
 * nothing keeps the destroyed view alive.
 */
package com.minofen.investasik.ui.fragments.catalogue;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

public class CatalogueFragment$$ViewBinder<T extends CatalogueFragment>
    extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.lnProgressBar, "field 'lnProgressBar'");
    target.lnProgressBar = finder.castView(view, R.id.lnProgressBar, "field 'lnProgressBar'");
    view = finder.findRequiredView(source, R.id.lnDismissBar, "field 'lnDismissBar'");
    target.lnDismissBar = finder.castView(view, R.id.lnDismissBar, "field 'lnDismissBar'");
    view = finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pbLoading, "field 'pbLoading'");
    // The description names both the field and the method, so a missing view reports both uses.
    // The listener below goes on the same view that was just cast.
    view = finder.findRequiredView(source, R.id.lnConnectionError, "field 'lnConnectionError' and method 'retry'");
    target.lnConnectionError = finder.castView(view, R.id.lnConnectionError, "field 'lnConnectionError'");
    // DebouncingOnClickListener ignores further clicks that arrive before the current one is
    // handled, so a quick double tap does not start two loads.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.retry();
        }
      });
    view = finder.findRequiredView(source, R.id.tvProductName, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.tvProductName, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.sPackages, "field 'sPackages'");
    target.sPackages = finder.castView(view, R.id.sPackages, "field 'sPackages'");
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.bBuy, "field 'bBuy' and method 'bBuy'");
    target.bBuy = finder.castView(view, R.id.bBuy, "field 'bBuy'");
    // The same debouncing keeps a double tap on the buy button from opening ChooseIfuaActivity
    // twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.bBuy();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.lnProgressBar = null;
    target.lnDismissBar = null;
    target.pbLoading = null;
    target.lnConnectionError = null;
    target.tvProductName = null;
    target.sPackages = null;
    target.tabs = null;
    target.pager = null;
    target.bBuy = null;
  }
}
