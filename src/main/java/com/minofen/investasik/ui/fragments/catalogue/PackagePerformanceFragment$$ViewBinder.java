/*
 * Binds PackagePerformanceFragment's last-NAV text, NAV-change text and NAV history container into
 * its fields after the base binder runs. On unbind they are set back to null, so the fragment
 * holds none of these views once its view is gone.
 */
package com.minofen.investasik.ui.fragments.catalogue;

import android.view.View;

import butterknife.ButterKnife;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

public class PackagePerformanceFragment$$ViewBinder<T extends PackagePerformanceFragment>
    extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each view is required: if the layout lacks the id, binding fails and names the field from
    // the description.
    view = finder.findRequiredView(source, R.id.tvLastNav, "field 'tvLastNav'");
    target.tvLastNav = finder.castView(view, R.id.tvLastNav, "field 'tvLastNav'");
    view = finder.findRequiredView(source, R.id.tvNavChange, "field 'tvNavChange'");
    target.tvNavChange = finder.castView(view, R.id.tvNavChange, "field 'tvNavChange'");
    view = finder.findRequiredView(source, R.id.lnNavHistory, "field 'lnNavHistory'");
    target.lnNavHistory = finder.castView(view, R.id.lnNavHistory, "field 'lnNavHistory'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvLastNav = null;
    target.tvNavChange = null;
    target.lnNavHistory = null;
  }
}
