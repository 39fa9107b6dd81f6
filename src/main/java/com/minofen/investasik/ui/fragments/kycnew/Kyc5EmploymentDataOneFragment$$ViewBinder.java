/*
 * Binds the employment form's occupation spinner, company-name field and job-position field to the
 * fragment's fields, and clears them again on unbind. Each view is looked up by its id and cast to
 * the field's type. The parent binder's views are handled first in both directions.
 */
package com.minofen.investasik.ui.fragments.kycnew;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

public class Kyc5EmploymentDataOneFragment$$ViewBinder<T extends Kyc5EmploymentDataOneFragment> extends BaseFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // Lets the base binder set its inherited fields before this form's own three views are
        // bound.
        super.bind(finder, target, source);

        View view;
        // The view is looked up as required, so a layout without this id fails at bind time
        // instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.sOccoupation, "field 'sOccoupation'");
        target.sOccoupation = finder.castView(view, R.id.sOccoupation, "field 'sOccoupation'");
        view = finder.findRequiredView(source, R.id.etCompanyName, "field 'etCompanyName'");
        target.etCompanyName = finder.castView(view, R.id.etCompanyName, "field 'etCompanyName'");
        view = finder.findRequiredView(source, R.id.etJobPosition, "field 'etJobPosition'");
        target.etJobPosition = finder.castView(view, R.id.etJobPosition, "field 'etJobPosition'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Clearing the references drops the fragment's hold on the view hierarchy once it is torn
        // down.
        target.sOccoupation = null;
        target.etCompanyName = null;
        target.etJobPosition = null;
    }
}
