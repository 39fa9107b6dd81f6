/*
 * Second personal-data step of the KYC form: the mother's maiden name plus spinners for education,
 * annual income, income source and investment purpose, filled from and written back to the shared
 * kycRequest. The customer status from PrefHelper picks the path: "VER" and "PEN" lock the fields
 * and move forward without validating, while "ACT" and "REG" must pass validate() before
 * collectData copies the inputs and NEXT_FORM is posted. Going back validates first, then either
 * saves through SAVE_KYC_DATA or posts FINISH_STEP.
 */
package com.minofen.investasik.ui.fragments.kycnew;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.Bind;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.requests.KycDataRequest;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.util.eventBus.RxBusObject;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

public class Kyc3PersonalDataTwoFragment extends BaseKycFormFragment{

    @NotEmpty(messageResId = R.string.rules_no_empty)
    @Bind(R.id.etMotherMaidenName) EditText etMotherMaidenName;
    @Bind(R.id.sAnnualIncome) Spinner sAnnualIncome;
    @Bind(R.id.sEducationBackground) Spinner sEducationBackground;
    @Bind(R.id.sInvestmentPurpose) Spinner sInvestmentPurpose;
    @Bind(R.id.sSourceOfIncome) Spinner sSourceOfIncome;

    /**
     * Passes the request under the argument key "kycDataRequest".
     */
    public static Fragment newInstance(KycDataRequest kycDataRequest) {
        Bundle args = new Bundle();
        args.putSerializable("kycDataRequest",kycDataRequest);
        Fragment fragment = new Kyc3PersonalDataTwoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_register_data_pribadi_2;
    }

    @Override
    public void collectInputWithoutValidation() {
        // Locked statuses skip both validation and collectData, so kycRequest keeps whatever it
        // already held.
        if (PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("PEN") || PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("VER") ){

            getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.NEXT_FORM, null));
        } else {
            if(!validate()){
                showError();
            } else {
                collectData();
                getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.NEXT_FORM, null));
            }
        }
    }

    @Override
    public void returnToPreviousPageFromKyc() {
        getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.BACK_TO_PAGE, null));
    }

    @Override
    public void saveKycDataOnBack() {
        // Runs for every status, so an invalid form blocks both saving and finishing this step.
        if (!validate()) {
            showError();
            return;
        }

        // Only editable statuses save; any other status posts FINISH_STEP without touching
        // kycRequest.
        if (PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("ACT") || PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("REG") ) {
            collectData();
            getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.SAVE_KYC_DATA, kycRequest));
        }else{
            getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.FINISH_STEP, null));
        }
    }


    /**
     * Only disables the inputs, so values set by populateFields stay visible.
     */
    public void lockFields(){
        etMotherMaidenName.setEnabled(false);
        sInvestmentPurpose.setEnabled(false);
        sEducationBackground.setEnabled(false);
        sAnnualIncome.setEnabled(false);
        sSourceOfIncome.setEnabled(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        populateFields();
    }

    public void populateFields(){
        if(PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("VER") || PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("PEN") ){
            lockFields();
        }

        etMotherMaidenName.setText(kycRequest.getMotherName());
        // Each spinner gets the lookups of its group, such as "EDUCATION_BACKGROUND", with the
        // entry for the stored code preselected.
        selectLookupSpinnerItem(sEducationBackground, loadKycLookups("EDUCATION_BACKGROUND"), kycRequest.getEducation());

        selectLookupSpinnerItem(sAnnualIncome, loadKycLookups("ANNUAL_INCOME"), kycRequest.getAnnualIncome());

        selectLookupSpinnerItem(sSourceOfIncome, loadKycLookups("SOURCE_OF_INCOME"), kycRequest.getFundSource());

        selectLookupSpinnerItem(sInvestmentPurpose, loadKycLookups("INVESTMENT_PURPOSE"), kycRequest.getInvestmentPurpose());
    }

    public void showError(){
        Toast.makeText(getContext(),"Silahkan lengkapi data yang dibutuhkan",Toast.LENGTH_LONG).show();
    }

    public void collectData() {
        // Spinners contribute the lookup code of their selected entry, not the displayed text, and
        // the name is stored trimmed.
        kycRequest.setMotherName(getTrimmedText(etMotherMaidenName));
        kycRequest.setAnnualIncome(getSelectedLookupCode(sAnnualIncome));
        kycRequest.setEducation(getSelectedLookupCode(sEducationBackground));
        kycRequest.setFundSource(getSelectedLookupCode(sSourceOfIncome));
        kycRequest.setInvestmentPurpose(getSelectedLookupCode(sInvestmentPurpose));
    }

    /**
     * All checks run even after one fails, so every error shows at once.
     */
    public boolean validate (){
        String motherMaidenName = etMotherMaidenName.getText().toString();

        boolean valid = true;
        // An empty name gets the generic message, and a non-empty name shorter than three
        // characters gets the second one: "Al" fails with length 2 and "Ani" passes.
        if(motherMaidenName.isEmpty() && motherMaidenName.length() <= 0) {
            etMotherMaidenName.setError("Mohon isi kolom ini");
            valid = false;
        }
        if (!motherMaidenName.isEmpty()) {
            if (motherMaidenName.length() < 3){
                etMotherMaidenName.setError("Mohon isi nama gadis ibu kandung dengan benar");
                valid = false;
            }
        }

        // A spinner counts as unset when its selected text is empty or "Silahkan Pilih" in any
        // case; the error goes on the selected view, which must be a TextView.
        if( sInvestmentPurpose.getSelectedItem().toString().equals("") ||  sInvestmentPurpose.getSelectedItem().toString().equalsIgnoreCase("Silahkan Pilih") ){
            ((TextView)sInvestmentPurpose.getSelectedView()).setError("Mohon isi kolom ini");
            valid = false;
        }

        if( sEducationBackground.getSelectedItem().toString().equals("") ||  sEducationBackground.getSelectedItem().toString().equalsIgnoreCase("Silahkan Pilih") ){
            ((TextView)sEducationBackground.getSelectedView()).setError("Mohon isi kolom ini");
            valid = false;
        }

        if( sAnnualIncome.getSelectedItem().toString().equals("") ||  sAnnualIncome.getSelectedItem().toString().equalsIgnoreCase("Silahkan Pilih") ){
            ((TextView)sAnnualIncome.getSelectedView()).setError("Mohon isi kolom ini");
            valid = false;
        }

        if( sSourceOfIncome.getSelectedItem().toString().equals("") ||  sSourceOfIncome.getSelectedItem().toString().equalsIgnoreCase("Silahkan Pilih") ){
            ((TextView)sSourceOfIncome.getSelectedView()).setError("Mohon isi kolom ini");
            valid = false;
        }
        return valid;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Empty override, so the base success handler is not run for this form, which checks its own
     * input through validate().
     */
    @Override
    public void onValidationSucceeded() {
    }

    @Override
    public void returnToPreviousPage() {

    }
}
