/*
 * Shows a know-your-customer step where the user picks a citizenship kind and enters an identity
 * number and either a tax number or a nationality, writing the choices into the shared kycRequest.
 * populateFromRequest fills the form from kycRequest once the view exists. The two row clicks
 * switch between the "DOM" and "FRG" field sets and save at once. validateInput and
 * saveCitizenshipData run when the user moves forward or back. The stored customer status decides
 * what is allowed: "ACT" and "REG" may edit, while "VER" and "PEN" see disabled inputs and skip
 * validation when moving forward.
 */
package com.minofen.investasik.ui.fragments.kycnew;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.OnClick;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.Country;
import com.minofen.investasik.data.api.requests.KycDataRequest;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.util.eventBus.RxBusObject;

import java.util.List;

public class Kyc0CitizenshipFragment extends BaseKycFormFragment {
    @Bind(R.id.tvIdNumber)
    TextView tvIdNumber;
    @Bind(R.id.tvIdTax)
    TextView tvIdTax;
    @Bind(R.id.etIdNumberKtp)
    EditText etIdNumberKtp;
    @Bind(R.id.etIdNumberPaspor)
    EditText etIdNumberPaspor;
    @Bind(R.id.etIdTax)
    EditText etIdTax;
    @Bind(R.id.sNationality)
    Spinner sNationality;
    @Bind(R.id.btWni)
    TextView btWni;
    @Bind(R.id.btWna)
    TextView btWna;
    @Bind(R.id.llCitizenship)
    LinearLayout llCitizenship;
    @Bind(R.id.tvName)
    TextView tvName;
    /**
     * Empty until a citizenship is chosen or loaded; while it is empty, saveCitizenshipData writes
     * nothing and validateInput fails.
     */
    String citizenshipType = "";
    String displayName="";
    /**
     * Must be set, and ordered like the nationality spinner's items, before a foreign save, since
     * saveCitizenshipData indexes it by the spinner's selected position.
     */
    public List<Country> countries;


    @OnClick(R.id.llNewCustomer)
    void llNewCustomer(){
        // Clicks are ignored for any status other than "ACT" or "REG"; otherwise the domestic
        // choice is applied and saved right away, so kycRequest takes the field text as it stands
        // at the moment of the click.
        if (PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("ACT")
                || PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("REG")) {
            llCitizenship.setVisibility(View.VISIBLE);
            citizenshipType = "DOM";
            setCitizenshipEnabled(true, false);
            showDomesticFields();
            saveCitizenshipData();
        }
    }

    @OnClick(R.id.llOldCustomer)
    void llOldCustomer(){
        if (PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("ACT")
                || PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("REG")) {
            llCitizenship.setVisibility(View.VISIBLE);
            citizenshipType = "FRG";
            setCitizenshipEnabled(false, true);
            showForeignFields();
            saveCitizenshipData();
        }
    }

    private void setCitizenshipEnabled(boolean isWniActive, boolean isWnaActive) {
        btWni.setEnabled(isWniActive);
        btWna.setEnabled(isWnaActive);
    }

    /**
     * Builds a one-character text whose only character is drawn as the checked icon, aligned by
     * flag 0 (bottom), so a toggle can show an icon through setText.
     */
    private Spannable createCheckedIcon(){
        Spannable mySpannable = new SpannableString(
                " " /* the image span replaces this single character */
        );

        mySpannable.setSpan(
                new ImageSpan(getActivity().getApplicationContext(), R.drawable.ic_checked, 0),
                0,
                1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return mySpannable;
    }

    /**
     * Stores the request as a Serializable and the country JSON as a string, under the keys
     * "kycDataRequest" and "jsonCountry".
     */
    public static Fragment newInstance(KycDataRequest kycRequest, String jsonCountry) {
        Bundle extras  = new Bundle();
        extras.putSerializable("kycDataRequest", kycRequest);
        extras.putString("jsonCountry",jsonCountry);
        Fragment f = new Kyc0CitizenshipFragment();
        f.setArguments(extras);
        return f;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_register_citizenship;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments().getString("jsonCountry");

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        populateFromRequest();
    }

    private void showForeignFields() {
        tvIdNumber.setText("Paspor");
        tvIdTax.setText("Sebutkan nama negara");
        etIdTax.setVisibility(View.GONE);
        etIdNumberKtp.setVisibility(View.GONE);
        etIdNumberPaspor.setVisibility(View.VISIBLE);
        sNationality.setVisibility(View.VISIBLE);
        btWni.setText("A");
        // The chosen toggle shows the checked icon while the other shows a letter;
        // showDomesticFields does the mirror image.
        btWna.setText(createCheckedIcon());
    }

    private void showDomesticFields() {
        etIdTax.setVisibility(View.VISIBLE);
        sNationality.setVisibility(View.GONE);
        etIdNumberPaspor.setVisibility(View.GONE);
        etIdNumberKtp.setVisibility(View.VISIBLE);
        tvIdNumber.setText("KTP");
        tvIdTax.setText("NPWP (jika ada)");
        btWna.setText("B");
        btWni.setText(createCheckedIcon());
    }

    @Override
    public void returnToPreviousPage() {

    }

    @Override
    public void returnToPreviousPageFromKyc() {
        getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.FINISH_STEP,null));
    }

    @Override
    public void collectInputWithoutValidation() {
        // Statuses "PEN" and "VER" move to the next form without validating or saving; every other
        // status must pass validateInput first, and invalid input only shows the warning toast.
        if (PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("PEN") ||
                PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("VER")) {
            getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.NEXT_FORM, null));
        } else {
            if (!validateInput()) {
                showIncompleteWarning();
            } else {
                saveCitizenshipData();
                getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.NEXT_FORM, null));
            }
        }
    }


    @Override
    public void saveKycDataOnBack(){
        // Validation runs for every status here; once it passes, only "ACT" and "REG" save and
        // post the request for storage, while other statuses just finish the step.
        if (!validateInput()) {
            showIncompleteWarning();
        } else {
            if (PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("ACT")
                    || PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("REG")) {
                saveCitizenshipData();
                getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.SAVE_KYC_DATA, kycRequest));
            } else {
                getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.FINISH_STEP, null));
            }
        }
    }

    /**
     * The customer rows are not disabled here; their click handlers check the status themselves.
     */
    public void disableInputs(){
        etIdNumberKtp.setEnabled(false);
        etIdNumberPaspor.setEnabled(false);
        sNationality.setEnabled(false);
        etIdTax.setEnabled(false);
    }

    public void setKtpNumber(String number){
        Log.d("kycdebug","justkycdebug");
        etIdNumberKtp.setText(number);
    }
    public void populateFromRequest() {
        Log.d("kycdebugktp","");
        try {
            displayName=kycRequest.getName();
            // A single pass turns each pair of spaces into one, so "A  B" becomes "A B" but three
            // spaces leave two; any exception here, such as a null name, only skips the greeting.
            displayName=displayName.replace("  ", " ");
            tvName.setText("Hai, " + displayName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("VER")
                || PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("PEN")) {

            disableInputs();
        }
        Log.d("kycdebug","5");
        // A null citizenship falls to the domestic default below, while an empty string leaves
        // citizenshipType empty and nothing selected; a value other than "DOM" or "FRG" shows the
        // row but selects neither.
        if (kycRequest.getCitizenship() != null) {
            if (!kycRequest.getCitizenship().equals("")) {
                llCitizenship.setVisibility(View.VISIBLE);
                if (kycRequest.getCitizenship().equals("DOM")) {
                    citizenshipType = "DOM";
                    showDomesticFields();
                    setCitizenshipEnabled(true, false);
                    // The number is copied only when its id type matches the chosen citizenship,
                    // so a stored passport number is not put into etIdNumberKtp.
                    if ((kycRequest.getIdType()!=null)&&kycRequest.getIdType().equals("IDC")) {
                        etIdNumberKtp.setText(kycRequest.getIdNumber());
                    }

                    if(kycRequest.getTaxId() != null)
                        etIdTax.setText(kycRequest.getTaxId());
                } else if (kycRequest.getCitizenship().equals("FRG")) {
                    citizenshipType = "FRG";
                    showForeignFields();
                    setCitizenshipEnabled(false, true);
                    if ((kycRequest.getIdType()!=null)&&kycRequest.getIdType().equals("PSP")) {
                        etIdNumberPaspor.setText(kycRequest.getIdNumber());
                    }
                }
            }
        } else {
            llCitizenship.setVisibility(View.VISIBLE);
            citizenshipType = "DOM";
            setCitizenshipEnabled(true, false);
            // In this default case the id number is copied whatever its id type.
            etIdNumberKtp.setText(kycRequest.getIdNumber());
            showDomesticFields();
        }
    }

    public void showIncompleteWarning() {
        Toast.makeText(getContext(), "Silahkan lengkapi data yang dibutuhkan", Toast.LENGTH_LONG).show();

    }

    /**
     * Each branch overwrites id type, citizenship, id number, tax id and nationality together, so
     * switching kinds replaces all five; the domestic branch writes the fixed nationality value
     * "52".
     */
    public void saveCitizenshipData() {
        if (citizenshipType.equals("DOM")) {
            kycRequest.setIdType("IDC");
            kycRequest.setCitizenship("DOM");
            kycRequest.setIdNumber(getTrimmedText(etIdNumberKtp));
            kycRequest.setTaxId(getTrimmedText(etIdTax));
            kycRequest.setNationality("52");
        } else if (citizenshipType.equals("FRG")) {
            kycRequest.setIdType("PSP");
            kycRequest.setCitizenship("FRG");
            kycRequest.setIdNumber(getTrimmedText(etIdNumberPaspor));
            kycRequest.setTaxId("");
            kycRequest.setNationality(String.valueOf(countries.get(sNationality.getSelectedItemPosition()).getId()));
        }
    }

    /**
     * Every check runs and sets its own error rather than stopping at the first failure, so all
     * problems show at once.
     */
    public boolean validateInput() {
        boolean valid = true;
        String identifierDom = etIdNumberKtp.getText().toString();
        String identifierFrg = etIdNumberPaspor.getText().toString();
        if (citizenshipType.equals("")) {
            valid = false;
            Toast.makeText(getActivity(), "Pilih Kewarganegaraan", Toast.LENGTH_SHORT).show();
        }
        if (citizenshipType.equals("DOM")) {
            if (!identifierDom.isEmpty() || identifierDom.length() > 0) {
                etIdNumberKtp.setError(null);
            } else {
                valid = false;
                etIdNumberKtp.setError("Mohon isi kolom ini");
            }
            // Together with the check above this demands exactly 16 characters: an empty field is
            // first marked unfilled, then its error is replaced with the mismatch message; 15 or
            // 17 characters fail, 16 pass.
            if (identifierDom.length() < 16 || identifierDom.length() > 16) {
                valid = false;
                etIdNumberKtp.setError("Data tidak sesuai");
            }
        }
        if (citizenshipType.equals("FRG")) {
            // Expects the spinner to have a selected item and its selected view to be a TextView.
            if (sNationality.getSelectedItem().toString().equals("")) {
                valid = false;
                ((TextView)sNationality.getSelectedView()).setError("Mohon isi kolom ini");
            }
            if (identifierFrg.isEmpty() || identifierFrg.length() <= 0) {
                valid = false;
                etIdNumberPaspor.setError("Mohon isi kolom ini");
            }
            // A passport number needs at least three characters: "AB" fails here, while an empty
            // one is caught only by the check above.
            if (!identifierFrg.isEmpty() && identifierFrg.length() < 3) {
                valid = false;
                etIdNumberPaspor.setError("Data tidak sesuai");
            }
        }
        return valid;
    }
}
