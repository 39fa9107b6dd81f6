/*
 * Shows the heir step of the KYC form, where only the heir's investment goal spinner is read and
 * checked; the other bound views are not used in this class. The spinner is filled from the
 * INVESTMENT_GOAL lookups and preset to the goal already on the inherited kycRequest. The customer
 * status in preferences decides the flow: for PEN or VER the spinner is disabled and moving
 * forward skips validation. Other statuses must pick a goal, which is written back to kycRequest
 * before a NEXT_FORM or SAVE_KYC_DATA event is posted.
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

public class Kyc12AdvancedHeirFragment extends BaseKycFormFragment {

    @Bind(R.id.etHeirName)
    EditText etHeirName;
    @Bind(R.id.etHeirMobileNumber)
    EditText etHeirMobileNumber;
    @Bind(R.id.sHeirRelationship)
    Spinner sHeirRelationship;
    @Bind(R.id.sHeirInvestmentGoal)
    Spinner sHeirInvestmentGoal;
    @Bind(R.id.etHeirRelationshipOther)
    EditText etHeirRelationshipOther;


    private void disableInvestmentGoalSpinner() {
        sHeirInvestmentGoal.setEnabled(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_register_lanjut_ahli_waris;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Packs the request into the fragment arguments as a Serializable, so it is kept across
     * fragment recreation.
     */
    public static Fragment newInstance(KycDataRequest kycRequest) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("kycDataRequest", kycRequest);
        Fragment fragment = new Kyc12AdvancedHeirFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void returnToPreviousPage() {

    }

    @Override
    public void collectInputWithoutValidation() {
        // PEN and VER go forward without saving, since initViews has disabled the spinner for them
        // and the stored goal cannot have changed.
        if (PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("PEN") || PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("VER")) {
            getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.NEXT_FORM, null));
        } else {
            if (!validateInvestmentGoal()){
                showIncompleteDataMessage();
            } else {
                saveInvestmentGoal();
                getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.NEXT_FORM, null));
            }
        }
    }

    @Override
    public void onValidationSucceeded() {
        super.onValidationSucceeded();

    }

    @Override
    public void returnToPreviousPageFromKyc() {
        getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.BACK_TO_PAGE, null));
    }

    @Override
    public void saveKycDataOnBack() {
        // Unlike the forward path, validation runs here for every status before the status is
        // checked.
        if (!validateInvestmentGoal()){
            showIncompleteDataMessage();
        } else {
            // Only ACT and REG save the goal and send the full request; any other status with a
            // valid goal just ends the step.
            if (PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("ACT") || PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("REG")) {
                saveInvestmentGoal();
                getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.SAVE_KYC_DATA, kycRequest));
            } else {
                getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.FINISH_STEP, null));
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    public void initViews() {
        // The spinner is disabled before the saved value is selected, so the stored goal is shown
        // but cannot be changed.
        if (PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("VER") || PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("PEN")) {
            disableInvestmentGoalSpinner();
        }
        selectLookupSpinnerItem(sHeirInvestmentGoal, loadKycLookups("INVESTMENT_GOAL"), kycRequest.getHeirInvestmentGoal());
        onDataLoaded();
    }

    public void showIncompleteDataMessage(){
        Toast.makeText(getContext(), "Silahkan lengkapi data yang dibutuhkan", Toast.LENGTH_LONG).show();
    }

    public void saveInvestmentGoal(){
        kycRequest.setHeirInvestmentGoal(getSelectedLookupCode(sHeirInvestmentGoal));
    }

    public boolean validateInvestmentGoal(){
        boolean validItem = true;
        // A blank entry or the prompt entry counts as no choice.
        if (sHeirInvestmentGoal.getSelectedItem().toString().equals("") || sHeirInvestmentGoal.getSelectedItem().toString().equalsIgnoreCase("Silahkan Pilih")) {
            validItem = false;
            // The error is attached to the selected item's view, which must be a TextView for the
            // cast to succeed.
            TextView errorText = (TextView) sHeirInvestmentGoal.getSelectedView();
            errorText.setError("Mohon isi kolom ini");
        }
        return validItem;
    }

    public void onDataLoaded() {
    }
}
