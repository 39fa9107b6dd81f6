/*
 * Connects RegistrationFormFragment to its inflated layout. bind looks up each form view by id,
 * casts it to the type of the matching field and stores it, then wires the register button to
 * register(). unbind reverses the field part once the view is gone. Both methods call the
 * BaseFragment binder first, so the base class's views are set before these and cleared before
 * these are nulled. The fields are assigned directly, which needs them to be non-private and this
 * class to be in the fragment's package.
 */
package com.minofen.investasik.ui.fragments.signup;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

public class RegistrationFormFragment$$ViewBinder<T extends RegistrationFormFragment> extends BaseFragment$$ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with the quoted description when the layout has no such id, so a
        // renamed or removed view is caught at bind time instead of showing up later as a null
        // field.
        view = finder.findRequiredView(source, R.id.etFirstName, "field 'etFirstName'");
        target.etFirstName = finder.castView(view, R.id.etFirstName, "field 'etFirstName'");
        view = finder.findRequiredView(source, R.id.etLastName, "field 'etLastName'");
        target.etLastName = finder.castView(view, R.id.etLastName, "field 'etLastName'");
        view = finder.findRequiredView(source, R.id.etCountryCodeMobilePhone, "field 'etCountryCodeMobilePhone'");
        target.etCountryCodeMobilePhone = finder.castView(view, R.id.etCountryCodeMobilePhone, "field 'etCountryCodeMobilePhone'");
        view = finder.findRequiredView(source, R.id.etMobilePhoneNumber, "field 'etMobilePhoneNumber'");
        target.etMobilePhoneNumber = finder.castView(view, R.id.etMobilePhoneNumber, "field 'etMobilePhoneNumber'");
        view = finder.findRequiredView(source, R.id.etEmail, "field 'etEmail'");
        target.etEmail = finder.castView(view, R.id.etEmail, "field 'etEmail'");
        view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
        target.etPassword = finder.castView(view, R.id.etPassword, "field 'etPassword'");
        view = finder.findRequiredView(source, R.id.etConfirmPassword, "field 'etConfirmPassword'");
        target.etConfirmPassword = finder.castView(view, R.id.etConfirmPassword, "field 'etConfirmPassword'");
        view = finder.findRequiredView(source, R.id.sQuestion, "field 'sQuestion'");
        target.sQuestion = finder.castView(view, R.id.sQuestion, "field 'sQuestion'");
        view = finder.findRequiredView(source, R.id.etAnswer, "field 'etAnswer'");
        target.etAnswer = finder.castView(view, R.id.etAnswer, "field 'etAnswer'");
        view = finder.findRequiredView(source, R.id.etRAC, "field 'etRAC'");
        target.etRAC = finder.castView(view, R.id.etRAC, "field 'etRAC'");
        // The register button has no field, only a click method, so it appears in neither the
        // field assignments nor unbind. The debouncing listener drops quick repeat taps, so a
        // double tap starts one validation.
        view = finder.findRequiredView(source, R.id.bRegister, "method 'register'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.register();
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Nulling the references lets the fragment outlive its view without keeping the old
        // widgets.
        target.etFirstName = null;
        target.etLastName = null;
        target.etCountryCodeMobilePhone = null;
        target.etMobilePhoneNumber = null;
        target.etEmail = null;
        target.etPassword = null;
        target.etConfirmPassword = null;
        target.sQuestion = null;
        target.etAnswer = null;
        target.etRAC = null;
    }
}
