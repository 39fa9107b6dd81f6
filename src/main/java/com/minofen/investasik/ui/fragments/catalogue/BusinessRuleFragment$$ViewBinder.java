/*
 * Binds BusinessRuleFragment's package-code text, minimum top-up text and fee container from its
 * inflated view into the fragment's fields. The base binder's own bindings run first. On unbind
 * the fields are set back to null, so the fragment keeps no view once its view is released.
 */
package com.minofen.investasik.ui.fragments.catalogue;

import android.view.View;

import butterknife.ButterKnife;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

public class BusinessRuleFragment$$ViewBinder<T extends BusinessRuleFragment>
    extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the layout has no view with this id. castView then assigns the
    // view as the field's declared type.
    view = finder.findRequiredView(source, R.id.tvPackageCode, "field 'tvPackageCode'");
    target.tvPackageCode = finder.castView(view, R.id.tvPackageCode, "field 'tvPackageCode'");
    view = finder.findRequiredView(source, R.id.tvMinTopup, "field 'tvMinTopup'");
    target.tvMinTopup = finder.castView(view, R.id.tvMinTopup, "field 'tvMinTopup'");
    view = finder.findRequiredView(source, R.id.lnFees, "field 'lnFees'");
    target.lnFees = finder.castView(view, R.id.lnFees, "field 'lnFees'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tvPackageCode = null;
    target.tvMinTopup = null;
    target.lnFees = null;
  }
}
