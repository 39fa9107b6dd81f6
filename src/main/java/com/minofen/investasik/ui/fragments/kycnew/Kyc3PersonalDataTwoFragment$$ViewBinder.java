/*
 * Binds the second personal-data form's four spinners and its mother's maiden name field to the
 * fragment, with no click handlers, and unbind clears them.
 */
package com.minofen.investasik.ui.fragments.kycnew;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

public class Kyc3PersonalDataTwoFragment$$ViewBinder<T extends Kyc3PersonalDataTwoFragment> extends BaseFragment$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // Each findRequiredView fails at bind time if the ID is missing from the layout, and castView
    // fails if the widget is not the field's declared type; both name the field in the message.
    target.sEducationBackground = finder.castView(finder.findRequiredView(source, R.id.sEducationBackground, "field 'sEducationBackground'"), R.id.sEducationBackground, "field 'sEducationBackground'");
    target.sAnnualIncome = finder.castView(finder.findRequiredView(source, R.id.sAnnualIncome, "field 'sAnnualIncome'"), R.id.sAnnualIncome, "field 'sAnnualIncome'");
    target.sSourceOfIncome = finder.castView(finder.findRequiredView(source, R.id.sSourceOfIncome, "field 'sSourceOfIncome'"), R.id.sSourceOfIncome, "field 'sSourceOfIncome'");
    target.sInvestmentPurpose = finder.castView(finder.findRequiredView(source, R.id.sInvestmentPurpose, "field 'sInvestmentPurpose'"), R.id.sInvestmentPurpose, "field 'sInvestmentPurpose'");
    target.etMotherMaidenName = finder.castView(finder.findRequiredView(source, R.id.etMotherMaidenName, "field 'etMotherMaidenName'"), R.id.etMotherMaidenName, "field 'etMotherMaidenName'");
  }

  /**
   * Runs the base unbind first, then nulls every field bound above so no view references outlive
   * the views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.sEducationBackground = null;
    target.sAnnualIncome = null;
    target.sSourceOfIncome = null;
    target.sInvestmentPurpose = null;
    target.etMotherMaidenName = null;
  }
}
