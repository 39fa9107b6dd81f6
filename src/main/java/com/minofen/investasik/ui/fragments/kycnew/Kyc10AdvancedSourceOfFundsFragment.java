/*
 * A know-your-customer form step that records who provides the user's funds: the provider's name,
 * employer, ID type (KTP or passport) and ID number, plus three lookup spinners for relationship,
 * occupation and source of funds. onViewCreated calls populateFields, which fills the inputs from
 * the shared kycRequest and locks them when the stored customer status is VER or PEN. The
 * navigation callbacks check the inputs with isFormValid, copy them back into kycRequest with
 * collectFormData, and post RxBus events such as NEXT_FORM, SAVE_KYC_DATA or FINISH_STEP.
 * currentIdType is the state shared by the ID-type clicks, the validation and the data collection.
 */
package com.minofen.investasik.ui.fragments.kycnew;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.OnClick;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.requests.KycDataRequest;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.util.eventBus.RxBusObject;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

public class Kyc10AdvancedSourceOfFundsFragment extends BaseKycFormFragment {

    @Bind(R.id.sFundSourceRelationship) Spinner sFundSourceRelationship;
    @Bind(R.id.sFundSourceOccupation) Spinner sFundSourceOccupation;
    @Bind(R.id.sSundSourceOfFundSource) Spinner sSundSourceOfFundSource;
    @Bind(R.id.tvSumberDana) TextView tvSumberDana;


    /**
     * Saripaar rule annotations. isFormValid runs its own manual checks on these same fields.
     */
    @NotEmpty(messageResId = R.string.rules_no_empty)
    @Bind(R.id.etFundSourceName) EditText etFundSourceName;

    @NotEmpty(messageResId = R.string.rules_no_empty)
    @Bind(R.id.etFundSourceEmployer) EditText etFundSourceEmployer;

    @NotEmpty(messageResId = R.string.rules_no_empty)
    @Bind(R.id.etFundSourceIdNumber) EditText etFundSourceIdNumber;

    /**
     * Holds "" when no ID type is chosen, "IDC" for KTP or "PSP" for passport. populateFields or
     * the row click handlers set it, isFormValid checks it, and collectFormData writes it into
     * kycRequest.
     */
    String currentIdType = "";


    /**
     * These labels show either a check icon or a plain letter to mark the chosen ID type. The
     * clicks themselves land on the llKtp and llPaspor rows.
     */
    @Bind(R.id.bKtp) TextView bKtp;
    @Bind(R.id.bPaspor) TextView bPaspor;



    @Override
    protected int getLayoutId() {
        return R.layout.f_register_lanjut_sumber_dana_ktp_dan_passpor;
    }


    /**
     * Used to enable only the chosen ID-type label and disable the other one.
     */
    private void setIdTypeEnabled(boolean ktp, boolean paspor) {
        bKtp.setEnabled(ktp);
        bPaspor.setEnabled(paspor);
    }

    /**
     * Puts the check icon on the KTP label and sets the passport label back to its letter.
     * showPasporSelected does the reverse.
     */
    private void showKtpSelected() {
        bKtp.setText(createCheckIcon());
        bPaspor.setText("B");
    }

    private void showPasporSelected() {
        bPaspor.setText(createCheckIcon());
        bKtp.setText("A");
    }

    /**
     * Called for VER and PEN customers so the stored funding data can only be viewed.
     */
    private void disableFundSourceInputs() {
        etFundSourceIdNumber.setEnabled(false);
        etFundSourceEmployer.setEnabled(false);
        etFundSourceName.setEnabled(false);
        sFundSourceRelationship.setEnabled(false);
        sFundSourceOccupation.setEnabled(false);
        sSundSourceOfFundSource.setEnabled(false);
    }



    /**
     * Builds a one-character string whose single space is covered by an ImageSpan, so the checked
     * drawable is drawn instead of text. It needs the fragment attached, because it calls
     * getActivity().
     */
    private Spannable createCheckIcon() {
        Spannable word=new SpannableString(" ");
        ImageSpan imageSpan=new ImageSpan(getActivity().getApplicationContext(), R.drawable.ic_checked, ImageSpan.ALIGN_BOTTOM);
        word.setSpan(imageSpan, 0, word.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return word;
    }


    /**
     * The request is serialized into the fragment arguments so it can be rebuilt if the fragment
     * is recreated.
     */
    public static Fragment newInstance(KycDataRequest kycDataRequest) {
        Bundle args = new Bundle();
        args.putSerializable("kycDataRequest", kycDataRequest);
        Fragment fragment = new Kyc10AdvancedSourceOfFundsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void collectInputWithoutValidation() {
        // PEN and VER customers skip validation and collection, because their inputs are locked.
        // They move to the next form with kycRequest unchanged.
        if(PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("PEN") || PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("VER")){
            getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.NEXT_FORM, null));
        }else {
            if (!isFormValid()) {
                showIncompleteMessage();
            } else {
                collectFormData();
                getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.NEXT_FORM, null));
            }
        }
    }

    @Override
    public void returnToPreviousPage() {

    }

    @Override
    public void returnToPreviousPageFromKyc() {
        getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.BACK_TO_PAGE, null));
    }

    @Override
    public void saveKycDataOnBack() {
        // Every status must pass validation first. Only ACT and REG customers then copy their
        // inputs and post SAVE_KYC_DATA with the request. Other statuses post FINISH_STEP without
        // copying anything.
        if (!isFormValid()) {
            showIncompleteMessage();
        } else {
                if(PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("ACT") || PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("REG")){
                    collectFormData();
                    getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.SAVE_KYC_DATA, kycRequest));
                }else{
                    getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.FINISH_STEP, null));
                }

        }
    }

    public void populateFields() {

        if (PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("VER") || PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("PEN")) {
            disableFundSourceInputs();
            tvSumberDana.setText("Sumber dana Anda berasal dari pasangan/orang tua Anda");
        }

        // Only "IDC" and "PSP" are recognised. A null or any other value leaves currentIdType
        // empty, so isFormValid will fail with the missing ID type toast until a row is clicked.
        if(kycRequest.getFundSourceIdType() != null) {
            if (kycRequest.getFundSourceIdType().equals("IDC")) {
                currentIdType = "IDC";
                showKtpSelected();
                setIdTypeEnabled(true, false);
            }
            if (kycRequest.getFundSourceIdType().equals("PSP")) {
                currentIdType = "PSP";
                showPasporSelected();
                setIdTypeEnabled(false, true);
            }
        }
        etFundSourceIdNumber.setText(kycRequest.getFundSourceIdNumber());
        etFundSourceEmployer.setText(kycRequest.getFundSourceEmployer());
        etFundSourceName.setText(kycRequest.getFundSourceName());

        // Each stored lookup code is matched against its category's lookup list to pick the
        // spinner position.
        selectLookupSpinnerItem(sFundSourceRelationship,  loadKycLookups("RELATIONSHIP"), kycRequest.getFundSourceRelationship());
        selectLookupSpinnerItem(sFundSourceOccupation,  loadKycLookups("OCCUPATION"), kycRequest.getFundSourceOccupation());
        selectLookupSpinnerItem(sSundSourceOfFundSource,  loadKycLookups("SOURCE_OF_INCOME"), kycRequest.getFundSourceOfFundSource());

    }

    public void showIncompleteMessage() {
        Toast.makeText(getContext(), "Silahkan lengkapi data yang dibutuhkan", Toast.LENGTH_LONG).show();
    }

    /**
     * Overwrites the funding fields in kycRequest with trimmed text and the lookup codes of the
     * selected spinner items. Callers run it only after isFormValid passes. The validation
     * measures untrimmed text, so any surrounding spaces count toward its length limits.
     */
    public void collectFormData() {

        kycRequest.setFundSourceIdType(currentIdType);
        kycRequest.setFundSourceIdNumber(getTrimmedText(etFundSourceIdNumber));
        kycRequest.setFundSourceEmployer(getTrimmedText(etFundSourceEmployer));
        kycRequest.setFundSourceName(getTrimmedText(etFundSourceName));

        kycRequest.setFundSourceRelationship(getSelectedLookupCode(sFundSourceRelationship));
        kycRequest.setFundSourceOccupation(getSelectedLookupCode(sFundSourceOccupation));
        kycRequest.setFundSourceOfFundSource(getSelectedLookupCode(sSundSourceOfFundSource));


    }

    public boolean isFormValid() {
        // Every check below runs even after one fails, so the user sees all errors at once. passed
        // only ever turns from true to false.
        boolean passed = true;

        String name = etFundSourceName.getText().toString();
        String employer = etFundSourceEmployer.getText().toString();
        String idNumber = etFundSourceIdNumber.getText().toString();

        if(idNumber.isEmpty() || !(idNumber.length() > 0)) {
            etFundSourceIdNumber.setError("Mohon isi kolom ini");
            passed = false;
        }

        // The employer is optional. An empty value passes, but one or two characters fail. For
        // example, "AB" fails and "ABC" passes.
        if(!employer.isEmpty() && !(employer.length() >= 3)) {
            etFundSourceEmployer.setError("Mohon isi nama perusahaan dengan benar");
            passed = false;
        }

        // The name is required and needs at least three characters. For example, "" and "Al" both
        // fail, with the later length message replacing the earlier one on "".
        if(name.isEmpty() || !(name.length() > 0)) {
            etFundSourceName.setError("Mohon isi kolom ini");
            passed = false;
        }

        if(!name.isEmpty() && !(name.length() >= 3)) {
            etFundSourceName.setError("Mohon isi nama lengkap dengan benar");
            passed = false;
        }

        if(currentIdType.equals("")) {
            Toast.makeText(getContext(), "jenis ID belum dipilih", Toast.LENGTH_LONG).show();
            passed = false;
        }

        // Validate currentIdType and idNumber
        if(!currentIdType.equals("")) {
            // For KTP the number must be exactly 16 characters, so 15 or 17 fail. For passport it
            // needs at least 3. No message appears here when no type is chosen, because the toast
            // above already covers that case.
            if(currentIdType == "IDC") {
                if(idNumber.length() < 16 || idNumber.length() > 16) {
                    etFundSourceIdNumber.setError("Data tidak sesuai");
                    passed = false;
                }
            } else if(currentIdType == "PSP" && idNumber.length() < 3) {
                etFundSourceIdNumber.setError("Data tidak sesuai");
                passed = false;
            }
        }


        // Validate for spinner [NON-EMPTY]
        if(sFundSourceRelationship.getSelectedItem().toString().equals("") || sFundSourceRelationship.getSelectedItem().toString().equalsIgnoreCase("Silahkan Pilih")) {
            // A Spinner has no error text of its own, so the error is set on the view of its
            // displayed item. A spinner fails when that item is empty or the placeholder entry.
            TextView errorText = (TextView) sFundSourceRelationship.getSelectedView();
            errorText.setError("Mohon isi kolom ini");
            passed = false;
        }

        if(sFundSourceOccupation.getSelectedItem().toString().equals("") || sFundSourceOccupation.getSelectedItem().toString().equalsIgnoreCase("Silahkan Pilih")) {
            TextView errorText = (TextView) sFundSourceOccupation.getSelectedView();
            errorText.setError("Mohon isi kolom ini");
            passed = false;
        }

        if(sSundSourceOfFundSource.getSelectedItem().toString().equals("") || sSundSourceOfFundSource.getSelectedItem().toString().equalsIgnoreCase("Silahkan Pilih")) {
            TextView errorText = (TextView) sSundSourceOfFundSource.getSelectedView();
            errorText.setError("Mohon isi kolom ini");
            passed = false;
        }

       return passed;
    }


    @OnClick(R.id.llKtp)
    void llKtp() {

        // Only ACT and REG customers may change the ID type. For any other status the click does
        // nothing, which matches the inputs locked by populateFields.
        if(PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("ACT") || PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("REG")) {
            currentIdType = "IDC";
            showKtpSelected();
            setIdTypeEnabled(true, false);
        }



    }


    @OnClick(R.id.llPaspor)
    void llPaspor() {

        // Same status gate as llKtp. On success it switches the selection to passport and disables
        // the KTP label.
        if(PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("ACT") || PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("REG")) {
            currentIdType = "PSP";
            showPasporSelected();
            setIdTypeEnabled(false, true);
        }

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
    public void onValidationSucceeded() {
        super.onValidationSucceeded();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs on every view creation, so the inputs are refilled from kycRequest each time the
        // fragment's view is rebuilt.
        populateFields();

    }

}
