/*
 * First personal-data step of the KYC form: it shows gender, birth place, birth date, marital
 * status and religion from the shared kycRequest, validates them, writes them back and posts
 * navigation events on the Rx bus. The customer status in PrefHelper decides the behaviour: "VER"
 * and "PEN" lock the fields and move forward without validating, while "ACT" and "REG" can edit
 * and save. The gender and birthDate fields carry values from the click handlers and the picker to
 * collectData.
 */
package com.minofen.investasik.ui.fragments.kycnew;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.minofen.investasik.util.DateUtils;
import com.minofen.investasik.util.eventBus.RxBusObject;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

public class Kyc2PersonalDataOneFragment extends BaseKycFormFragment{
    @Bind(R.id.ivMale) ImageView ivmale;
    @Bind(R.id.ivFemale) ImageView ivFemale;
    @NotEmpty(messageResId = R.string.rules_no_empty)
    @Bind(R.id.etBirthPlace) EditText etBirthPlace;
    @NotEmpty(messageResId = R.string.rules_no_empty)
    @Bind(R.id.etBirthdate) EditText etBirthdate;
    @Bind(R.id.sMaritalStatus) Spinner sMaritalStatus;
    @Bind(R.id.sReligion) Spinner sReligion;
    @Bind(R.id.tvGender) TextView tvGender;

    /**
     * Holds "ML", "FML", or "" when nothing is chosen; validateForm treats "" as missing.
     */
    String gender = "";
    /**
     * Stored as year, month and day joined by "-", as the picker callback builds it and
     * populateFields splits it; it stays null until one of those sets it.
     */
    String birthDate;

    /**
     * The chosen image shows the checked circle and the other gets back its normal icon;
     * selectMale mirrors this.
     */
    private void selectFemale() {
        ivFemale.setImageResource(R.drawable.ic_checked_circle);
        ivmale.setImageResource(R.drawable.ic_men_aktif);
    }

    private void selectMale() {
        ivFemale.setImageResource(R.drawable.ic_woman_aktif);
        ivmale.setImageResource(R.drawable.ic_checked_circle);
    }

    public static Fragment newInstance(KycDataRequest kycDataRequest) {
        Bundle args = new Bundle();
        args.putSerializable("kycDataRequest",kycDataRequest);
        Fragment fragment = new Kyc2PersonalDataOneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_register_data_pribadi_1;
    }

    @Override
    public void collectInputWithoutValidation() {
        // Locked statuses move on without validating or copying anything into kycRequest, while
        // other statuses must pass validateForm first or get the toast.
        if (PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("PEN") || PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("VER") ){

            getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.NEXT_FORM, null));
        } else {
            if(!validateForm()){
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
        // Validation runs before the status check, so an invalid form blocks both saving and
        // finishing the step for any status.
        if (!validateForm()) {
            showError();
            return;
        }

        // Only editable statuses copy inputs and post SAVE_KYC_DATA with kycRequest; any other
        // status posts FINISH_STEP without saving.
        if (PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("ACT") || PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("REG") ) {
            collectData();
            getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.SAVE_KYC_DATA, kycRequest));

        }else{
            getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.FINISH_STEP, null));
        }
    }

    /**
     * The gender images stay enabled; their handlers ignore taps instead when the status is not
     * "ACT" or "REG".
     */
    public void lockFields() {
        etBirthPlace.setEnabled(false);
        etBirthdate.setEnabled(false);
        sMaritalStatus.setEnabled(false);
        sReligion.setEnabled(false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        populateFields();
    }

    public void populateFields() {

        if (PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("VER") || PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("PEN")) {
            lockFields();
            tvGender.setText("Jenis kelamin Anda");
        }

        if (kycRequest.getBirthDate() != null) {
            birthDate = kycRequest.getBirthDate();
            if (!birthDate.equals("")) {

                // Example: "1990-05-17" splits into "1990", "05" and "17" and displays as "17",
                // then the month name for "4", then "1990", because the month is lowered by one
                // before the lookup; parseInt throws if that part is not numeric.
                String[] dateString = birthDate.split("-");
                String date = String.valueOf(dateString[0]);
                String month = String.valueOf(dateString[1]);
                String day = String.valueOf(dateString[2]);

                etBirthdate.setText(day + " " + com.minofen.investasik.util.DateUtils.getMonthName(String.valueOf(Integer.parseInt(month) - 1)) + " " + date);
            }else {
                etBirthdate.setText(kycRequest.getBirthDate());
            }
        }

        // A value other than "ML" or "FML" leaves gender as "" and the icons unchanged, while null
        // resets both images to their plain icons.
        if (kycRequest.getGender() != null) {
            if (kycRequest.getGender().equals("ML")) {
                gender = "ML";
                selectMale();
            } else if (kycRequest.getGender().equals("FML")) {
                gender = "FML";
                selectFemale();
            }
        } else {
            ivmale.setImageResource(R.drawable.ic_men_aktif);
            ivFemale.setImageResource(R.drawable.ic_woman_aktif);
        }

        etBirthPlace.setText(kycRequest.getBirthPlace());

        // Selects the entry matching the stored code among the "MARITAL_STATUS" lookups; religion
        // below works the same way.
        selectLookupSpinnerItem(sMaritalStatus, loadKycLookups("MARITAL_STATUS"), kycRequest.getMaritalStatus());

        selectLookupSpinnerItem(sReligion, loadKycLookups("RELIGION"), kycRequest.getReligion());
    }

    public void showError(){
        Toast.makeText(getContext(),"Silahkan lengkapi data yang dibutuhkan",Toast.LENGTH_LONG).show();
    }

    /**
     * Birth date comes from the birthDate field, not from the text shown in etBirthdate, so it
     * holds the last picker choice or the value loaded from kycRequest.
     */
    public void collectData() {
        kycRequest.setGender(gender);
        System.out.println("birth date : "+birthDate);
        kycRequest.setBirthDate(birthDate);
        kycRequest.setBirthPlace(getTrimmedText(etBirthPlace));
        kycRequest.setMaritalStatus(getSelectedLookupCode(sMaritalStatus));
        kycRequest.setReligion(getSelectedLookupCode(sReligion));
    }

    /**
     * Every check runs even after one fails, so all missing fields show their errors at once, and
     * the result is true only if none failed.
     */
    public boolean  validateForm (){
        String birthPlace = etBirthPlace.getText().toString();
        String birthDate = etBirthdate.getText().toString();
        boolean valid = true;

        if (gender.equals("")){
            etBirthPlace.setError("Mohon isi jenis kelamin");
            valid = false;
        }

        if(birthPlace.isEmpty() && birthPlace.length() <= 0) {
            etBirthPlace.setError("Mohon isi kolom ini");
            valid = false;
        } else {
            etBirthPlace.setError(null);
        }

        if(birthDate.isEmpty() && birthDate.length() <= 0) {
            etBirthdate.setError("Mohon isi kolom ini");
            valid = false;
        } else {
            etBirthdate.setError(null);
        }

        // A spinner counts as unset when its selected text is empty or equals "Silahkan Pilih" in
        // any case; marking it assumes the selected view is a TextView.
        if( sMaritalStatus.getSelectedItem().toString().equals("") ||  sMaritalStatus.getSelectedItem().toString().equalsIgnoreCase("Silahkan Pilih") ){
            ((TextView)sMaritalStatus.getSelectedView()).setError("Mohon isi kolom ini");
            valid = false;
        }

        if( sReligion.getSelectedItem().toString().equals("") ||  sReligion.getSelectedItem().toString().equalsIgnoreCase("Silahkan Pilih") ){
            ((TextView)sReligion.getSelectedView()).setError("Mohon isi kolom ini");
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

    @Override
    public void onValidationSucceeded() {
        super.onValidationSucceeded();
    }

    @Override
    public void returnToPreviousPage() {

    }

    @OnClick(R.id.etBirthdate)
    void etBirthdate() {
        // The callback updates the shown text and the stored birthDate together, so a pick of day
        // "17" in year "1990" becomes "17 <month name> 1990" on screen and "1990-<month
        // number>-<formatted day>" in the field.
        DateUtils.showDatePicker(getActivity().getSupportFragmentManager(), new DateUtils.DateSetListener() {
            @Override
            public void onDateSet(String day, String month, String year) {
                etBirthdate.setText(day + " " + DateUtils.getMonthName(month) + " " + year);
                birthDate = year + "-" + DateUtils.getMonthNumber(month) + "-" + DateUtils.formatDay(day);
                etBirthdate.setError(null);
            }
        }, 1);
    }

    @OnClick(R.id.ivFemale)
    void ivFemale() {
        // Gender taps only take effect for "ACT" or "REG" status, so locked records keep their
        // stored gender.
        if (PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("ACT") || PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("REG")) {
            gender = "FML";
            selectFemale();
        }
    }

    @OnClick(R.id.ivMale)
    void ivMale() {
        if (PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("ACT") || PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("REG")) {
            gender = "ML";
            selectMale();
        }
    }

}
