/*
 * Binds the citizenship fragment's views and click handlers to the layout after the base binder
 * has done its own binding, and releases the view fields again on unbind. bind must run once the
 * view hierarchy exists, because every lookup is required. unbind clears only the fields and
 * leaves the click listeners on the views.
 */
package com.minofen.investasik.ui.fragments.kycnew;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

public class Kyc0CitizenshipFragment$$ViewBinder<T extends Kyc0CitizenshipFragment> extends BaseFragment$$ViewBinder<T> {
  /**
   * Each required lookup throws an exception naming the quoted field or method if the id is absent
   * from source, so a layout lacking any of these ids cannot be bound; castView then casts the
   * view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tvIdNumber, "field 'tvIdNumber'");
    target.tvIdNumber = finder.castView(view, R.id.tvIdNumber, "field 'tvIdNumber'");
    view = finder.findRequiredView(source, R.id.tvIdTax, "field 'tvIdTax'");
    target.tvIdTax = finder.castView(view, R.id.tvIdTax, "field 'tvIdTax'");
    view = finder.findRequiredView(source, R.id.etIdNumberKtp, "field 'etIdNumberKtp'");
    target.etIdNumberKtp = finder.castView(view, R.id.etIdNumberKtp, "field 'etIdNumberKtp'");
    view = finder.findRequiredView(source, R.id.etIdNumberPaspor, "field 'etIdNumberPaspor'");
    target.etIdNumberPaspor = finder.castView(view, R.id.etIdNumberPaspor, "field 'etIdNumberPaspor'");
    view = finder.findRequiredView(source, R.id.etIdTax, "field 'etIdTax'");
    target.etIdTax = finder.castView(view, R.id.etIdTax, "field 'etIdTax'");
    view = finder.findRequiredView(source, R.id.sNationality, "field 'sNationality'");
    target.sNationality = finder.castView(view, R.id.sNationality, "field 'sNationality'");
    view = finder.findRequiredView(source, R.id.btWni, "field 'btWni'");
    target.btWni = finder.castView(view, R.id.btWni, "field 'btWni'");
    view = finder.findRequiredView(source, R.id.btWna, "field 'btWna'");
    target.btWna = finder.castView(view, R.id.btWna, "field 'btWna'");
    view = finder.findRequiredView(source, R.id.llCitizenship, "field 'llCitizenship'");
    target.llCitizenship = finder.castView(view, R.id.llCitizenship, "field 'llCitizenship'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    // The two customer rows get no field; they only receive debounced listeners that forward a
    // click to the fragment's handler and drop a repeated click that arrives before the listener
    // re-enables itself.
    view = finder.findRequiredView(source, R.id.llNewCustomer, "method 'llNewCustomer'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.llNewCustomer();
        }
      });
    view = finder.findRequiredView(source, R.id.llOldCustomer, "method 'llOldCustomer'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.llOldCustomer();
        }
      });
  }

  @Override public void unbind(T target) {
    // Base fields are released first, then the ten fields set in bind are nulled so the fragment
    // holds no views after its view is gone.
    super.unbind(target);

    target.tvIdNumber = null;
    target.tvIdTax = null;
    target.etIdNumberKtp = null;
    target.etIdNumberPaspor = null;
    target.etIdTax = null;
    target.sNationality = null;
    target.btWni = null;
    target.btWna = null;
    target.llCitizenship = null;
    target.tvName = null;
  }
}
