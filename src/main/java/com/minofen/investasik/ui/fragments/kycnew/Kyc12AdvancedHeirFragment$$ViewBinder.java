/*
 * Binds the heir form's five views into the fragment's fields after the base binder has bound its
 * own, and clears them again on unbind. Each view is looked up as required and cast to the field's
 * declared type, so a layout lacking any of these ids fails at bind time rather than later.
 */
package com.minofen.investasik.ui.fragments.kycnew;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

public class Kyc12AdvancedHeirFragment$$ViewBinder<T extends Kyc12AdvancedHeirFragment> extends BaseFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Runs the base binding first so the inherited fields are ready before these subclass
        // fields are set.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.etHeirName, "field 'etHeirName'");
        target.etHeirName = finder.castView(view, R.id.etHeirName, "field 'etHeirName'");
        view = finder.findRequiredView(source, R.id.etHeirMobileNumber, "field 'etHeirMobileNumber'");
        target.etHeirMobileNumber = finder.castView(view, R.id.etHeirMobileNumber, "field 'etHeirMobileNumber'");
        view = finder.findRequiredView(source, R.id.sHeirRelationship, "field 'sHeirRelationship'");
        target.sHeirRelationship = finder.castView(view, R.id.sHeirRelationship, "field 'sHeirRelationship'");
        view = finder.findRequiredView(source, R.id.sHeirInvestmentGoal, "field 'sHeirInvestmentGoal'");
        target.sHeirInvestmentGoal = finder.castView(view, R.id.sHeirInvestmentGoal, "field 'sHeirInvestmentGoal'");
        view = finder.findRequiredView(source, R.id.etHeirRelationshipOther, "field 'etHeirRelationshipOther'");
        target.etHeirRelationshipOther = finder.castView(view, R.id.etHeirRelationshipOther, "field 'etHeirRelationshipOther'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Clearing the references lets the view hierarchy be collected while the fragment object
        // itself lives on.
        target.etHeirName = null;
        target.etHeirMobileNumber = null;
        target.sHeirRelationship = null;
        target.sHeirInvestmentGoal = null;
        target.etHeirRelationshipOther = null;
    }
}
