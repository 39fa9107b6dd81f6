/*
 * Connects the new-customer form's views to RegisterNasabahbaruFragment by resource id and wires
 * its two click handlers, after BaseFragment$$ViewBinder binds the base class. findRequiredView
 * throws if a listed id is missing from the inflated layout, so the layout and the fragment's
 * @Bind fields must stay in step. unbind nulls each bound field again so the fragment keeps no
 * views after its layout goes away.
 */
package com.minofen.investasik.ui.fragments.registernasabah;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

public class RegisterNasabahbaruFragment$$ViewBinder<T extends RegisterNasabahbaruFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The birth-date field is both bound and clickable: tapping it calls etBirtDate() on the
    // fragment to open the date picker, and DebouncingOnClickListener drops rapid repeat clicks.
    view = finder.findRequiredView(source, R.id.etBirtDate, "field 'etBirtDate' and method 'etBirtDate'");
    target.etBirtDate = finder.castView(view, R.id.etBirtDate, "field 'etBirtDate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.etBirtDate();
        }
      });
    view = finder.findRequiredView(source, R.id.etFirstName, "field 'etFirstName'");
    target.etFirstName = finder.castView(view, R.id.etFirstName, "field 'etFirstName'");
    view = finder.findRequiredView(source, R.id.etMiddleName, "field 'etMiddleName'");
    target.etMiddleName = finder.castView(view, R.id.etMiddleName, "field 'etMiddleName'");
    view = finder.findRequiredView(source, R.id.etLastName, "field 'etLastName'");
    target.etLastName = finder.castView(view, R.id.etLastName, "field 'etLastName'");
    view = finder.findRequiredView(source, R.id.etEmail, "field 'etEmail'");
    target.etEmail = finder.castView(view, R.id.etEmail, "field 'etEmail'");
    view = finder.findRequiredView(source, R.id.etMobileNumber, "field 'etMobileNumber'");
    target.etMobileNumber = finder.castView(view, R.id.etMobileNumber, "field 'etMobileNumber'");
    view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.etPassword, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.etConfirmPassword, "field 'etConfirmPassword'");
    target.etConfirmPassword = finder.castView(view, R.id.etConfirmPassword, "field 'etConfirmPassword'");
    view = finder.findRequiredView(source, R.id.tvPwdHint, "field 'tvPwdHint'");
    target.tvPwdHint = finder.castView(view, R.id.tvPwdHint, "field 'tvPwdHint'");
    // The start button is used only for its click, so no field is assigned here and unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.bStart, "method 'bStart'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
            View p0
        ) {
          target.bStart();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.etBirtDate = null;
    target.etFirstName = null;
    target.etMiddleName = null;
    target.etLastName = null;
    target.etEmail = null;
    target.etMobileNumber = null;
    target.etPassword = null;
    target.etConfirmPassword = null;
    target.tvPwdHint = null;
  }
}
