/*
 * Employment-data step of the KYC form: occupation from a lookup spinner, employer and job
 * position as text. On view creation the fields are filled from the shared kycRequest, and they
 * are disabled for "VER" and "PEN" customer statuses. Moving forward or back first validates, then
 * copies the inputs into kycRequest. Results go out as RxBus events: NEXT_FORM to advance,
 * SAVE_KYC_DATA to persist, FINISH_STEP or BACK_TO_PAGE to leave.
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

public class Kyc5EmploymentDataOneFragment extends BaseKycFormFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.f_register_data_pekerjaan_1;
    }

    @Bind(R.id.sOccoupation)
    Spinner sOccoupation;

    @NotEmpty(messageResId = R.string.rules_no_empty)
    @Bind(R.id.etCompanyName)
    EditText etCompanyName;

    @NotEmpty(messageResId = R.string.rules_no_empty)
    @Bind(R.id.etJobPosition)
    EditText etJobPosition;

    /**
     * The request goes into the arguments under "kycDataRequest", and fragment arguments survive
     * re-creation by the system.
     */
    public static Fragment newInstance(KycDataRequest kycRequest) {
        Bundle args = new Bundle();
        args.putSerializable("kycDataRequest", kycRequest);

        Kyc5EmploymentDataOneFragment fragment = new Kyc5EmploymentDataOneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so a rebuilt view is refilled from kycRequest rather than
        // left blank.
        populateFields();
    }

    @Override
    public void onValidationSucceeded() {
        super.onValidationSucceeded();
    }

    @Override
    public void returnToPreviousPage() {
    }

    @Override
    public void returnToPreviousPageFromKyc() {
        getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.BACK_TO_PAGE, null));
    }

    /**
     * Save update data KYC
     */
    @Override
    public void saveKycDataOnBack() {
        // Invalid input stops here with a toast, so nothing is saved or posted.
        if(!isInputValid()) {
            showIncompleteToast();
            return;
        }

        // Only "ACT" and "REG" customers have the form copied and sent for saving; every other
        // status just ends the step, leaving kycRequest untouched.
        if(PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("ACT") || PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("REG")) {
            saveFormToRequest();
            getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.SAVE_KYC_DATA, kycRequest));
        } else {
            getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.FINISH_STEP, null));
        }

    }

    @Override
    public void collectInputWithoutValidation() {
        // For "PEN" and "VER" the fields are disabled by populateFields, so validation and copying
        // are skipped and the form simply advances.
        if(PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("PEN") || PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("VER")) {
            getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.NEXT_FORM, null));
            return;
        }

        if(!isInputValid()) {
            showIncompleteToast();
            return;
        }

        // kycRequest is updated before NEXT_FORM is posted; that event carries no payload.
        saveFormToRequest();
        getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.NEXT_FORM, null));
    }

    /**
     * Show toast
     */
    public void showIncompleteToast() {
        Toast.makeText(getContext(), "Silahkan lengkapi data yang dibutuhkan", Toast.LENGTH_LONG).show();
    }

    /**
     * Save input fields to Request object
     */
    public void saveFormToRequest() {
        kycRequest.setJobPosition(getTrimmedText(etJobPosition));
        kycRequest.setEmployer(getTrimmedText(etCompanyName));
        // The occupation is stored as the selected lookup code, not the visible label.
        kycRequest.setOccupation(getSelectedLookupCode(sOccoupation));
    }

    /**
     * Check the validity of input fields
     */
    public boolean isInputValid() {
        // Checks set res to false instead of returning early, so every failing field shows its
        // error in the same pass.
        boolean res = true;

        String jobPositionString = etJobPosition.getText().toString();
        String companyNameString = etCompanyName.getText().toString();
        String occupationStatus = getSelectedLookupCode(sOccoupation);

        // The spinner counts as unselected when it has no item, an empty label, or the placeholder
        // "Silahkan Pilih" (any case). The error is set on the selected view cast to TextView.
        if (sOccoupation.getSelectedItem() == null || sOccoupation.getSelectedItem().toString().equals("") || sOccoupation.getSelectedItem().toString().equalsIgnoreCase("Silahkan Pilih")) {
            TextView errorText = (TextView) sOccoupation.getSelectedView();
            String error = "Mohon isi kolom ini";
            if (errorText != null) {
                errorText.setError(error);
            }
            res = false;
        }

        // Length rules apply only when an occupation other than "IRT" is chosen. Non-empty values
        // shorter than 3 characters fail, e.g. a job position "AB" fails and "ABC" passes. Empty
        // text passes here because only the @NotEmpty annotations check for it.
        if(occupationStatus != null && !occupationStatus.equals("") && !occupationStatus.equals("IRT")) {
            if(!jobPositionString.isEmpty() && jobPositionString.length() < 3) {
                etJobPosition.setError("Mohon isi jabatan dengan benar");
                res = false;
            }

            if(!companyNameString.isEmpty() && companyNameString.length() < 3) {
                etCompanyName.setError("Mohon isi nama perusahaan dengan benar");
                res = false;
            }
        }

        return res;
    }

    /**
     * Disable input fields
     */
    public void disableFields() {
        etJobPosition.setEnabled(false);
        etCompanyName.setEnabled(false);
        sOccoupation.setEnabled(false);
    }

    /**
     * Populate input fields
     */
    public void populateFields() {
        // For these statuses the fields are still filled below, only made read-only.
        if(PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("VER") || PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("PEN")) {
            disableFields();
        }

        etCompanyName.setText(kycRequest.getEmployer());
        etJobPosition.setText(kycRequest.getJobPosition());

        // Selects the spinner entry whose code in the "OCCUPATION" lookup list matches the stored
        // occupation.
        selectLookupSpinnerItem(sOccoupation, loadKycLookups("OCCUPATION"), kycRequest.getOccupation());
    }
}
