/*
 * Runs one page of a multi-step KYC form that records who benefits from the account: the applicant
 * or another person. populateForm restores the choices held in the shared kycRequest. The click
 * handlers switch the owner type and the ID type, keeping the beneficiaryType and
 * beneficiaryIdType strings in step with the check icons, and validateBeneficiary checks the
 * visible inputs. On forward or back navigation, saveBeneficiary writes the form into kycRequest
 * and the fragment posts an RxBus event for the host to act on. Customer status from PrefHelper
 * decides the mode: ACT and REG can change the owner type, while PEN and VER get disabled detail
 * fields and skip saving when moving forward.
 */
package com.minofen.investasik.ui.fragments.kycnew;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public class Kyc11AdvancedOwnersOfBenefitFragment extends BaseKycFormFragment {
    /**
     * Holds every beneficiary detail input. It is visible only while the owner type is OTH.
     */
    @Bind(R.id.llOwnersBenefit)
    LinearLayout llOwnersBenefit;

    /**
     * Saripaar's NotEmpty rule applies when a Saripaar validator runs over this fragment.
     * validateBeneficiary also checks the same emptiness itself.
     */
    @NotEmpty(messageResId = R.string.rules_no_empty)
    @Bind(R.id.etBeneficiaryName)
    EditText etBeneficiaryName;

    @Bind(R.id.sBeneficiaryRelationship)
    Spinner sBeneficiaryRelationship;

    @NotEmpty(messageResId = R.string.rules_no_empty)
    @Bind(R.id.etBeneficiaryIdNumber)
    EditText etBeneficiaryIdNumber;

    @Bind(R.id.sBeneficiaryOccupation)
    Spinner sBeneficiaryOccupation;

    @NotEmpty(messageResId = R.string.rules_no_empty)
    @Bind(R.id.etBeneficiaryEmployer)
    EditText etBeneficiaryEmployer;

    @Bind(R.id.sBeneficiaryFundSource)
    Spinner sBeneficiaryFundSource;

    @Bind(R.id.sBeneficiaryAnnualIncome)
    Spinner sBeneficiaryAnnualIncome;

    /**
     * Acts as a check box. The chosen option shows the icon from createCheckedIcon and the other
     * shows a plain letter. setOwnerTypeEnabled enables only the chosen one.
     */
    @Bind(R.id.bMySelf)
    TextView bMySelf;

    @Bind(R.id.bOtherPeople)
    TextView bOtherPeople;

    /**
     * Owner type code, SLF or OTH once chosen. It stays empty until a click handler or
     * populateForm sets it, and validateBeneficiary rejects the empty value.
     */
    String beneficiaryType = "";
    /**
     * ID type code for another-person owner, IDC or PSP. It stays empty until llKtp, llPaspor or
     * populateForm sets it.
     */
    String beneficiaryIdType = "";
    @Bind(R.id.etBeneficiaryRelationshipOther)
    EditText etBeneficiaryRelationshipOther;
    String relationshipOther;

    @Bind(R.id.bKtp)
    TextView bKtp;
    @Bind(R.id.bPaspor)
    TextView bPaspor;


    /**
     * Android recreates fragments through this no-argument constructor. Arguments must therefore
     * go through newInstance, not through constructor parameters.
     */
    public Kyc11AdvancedOwnersOfBenefitFragment() {

    }
    //about owners of benefit
    @OnClick(R.id.llMySelf)
    void llMySelf() {

        // The click is ignored unless customer status is ACT or REG. The detail block is hidden
        // because, for SLF, saveBeneficiary copies the applicant's own fields instead of reading
        // the form.
        if(PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("ACT") || PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("REG")) {
            hideOwnersBenefit();
            setMySelfChecked();
            setOwnerTypeEnabled(true, false);
            beneficiaryType = "SLF";
        }
    }

    @OnClick(R.id.llOtherPeople)
    void llOtherPeople() {

        // Uses the same status gate as llMySelf.
        if(PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("ACT") || PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("REG")) {


            showOwnersBenefit();
            setOtherPeopleChecked();
            setOwnerTypeEnabled(false, true);
            beneficiaryType = "OTH";

            // Spinner selections are restored from kycRequest only when the stored type is already
            // OTH. Otherwise, including when no type is stored, each spinner is given an empty
            // code, so codes saved for an SLF owner (copies of the applicant's own) are not
            // applied here.
            if (kycRequest.getBeneficiaryType() != null) {
                if (kycRequest.getBeneficiaryType().equals("OTH")) {
                    selectLookupSpinnerItem(sBeneficiaryRelationship, loadKycLookups("RELATIONSHIP"), kycRequest.getBeneficiaryRelationship());
                    selectLookupSpinnerItem(sBeneficiaryOccupation, loadKycLookups("OCCUPATION"), kycRequest.getBeneficiaryOccupation());
                    selectLookupSpinnerItem(sBeneficiaryFundSource, loadKycLookups("SOURCE_OF_INCOME"), kycRequest.getBeneficiaryFundSource());
                    selectLookupSpinnerItem(sBeneficiaryAnnualIncome, loadKycLookups("ANNUAL_INCOME"), kycRequest.getBeneficiaryAnnualIncome());
                } else {
                    selectLookupSpinnerItem(sBeneficiaryRelationship, loadKycLookups("RELATIONSHIP"), "");
                    selectLookupSpinnerItem(sBeneficiaryOccupation, loadKycLookups("OCCUPATION"), "");
                    selectLookupSpinnerItem(sBeneficiaryFundSource, loadKycLookups("SOURCE_OF_INCOME"), "");
                    selectLookupSpinnerItem(sBeneficiaryAnnualIncome, loadKycLookups("ANNUAL_INCOME"), "");
                }
            } else {
                selectLookupSpinnerItem(sBeneficiaryRelationship, loadKycLookups("RELATIONSHIP"), "");
                selectLookupSpinnerItem(sBeneficiaryOccupation, loadKycLookups("OCCUPATION"), "");
                selectLookupSpinnerItem(sBeneficiaryFundSource, loadKycLookups("SOURCE_OF_INCOME"), "");
                selectLookupSpinnerItem(sBeneficiaryAnnualIncome, loadKycLookups("ANNUAL_INCOME"), "");

            }
        }
    }

    /**
     * Unlike the owner-type handlers, ID-type clicks have no customer-status check.
     */
    @OnClick(R.id.llKtp)
    void llKtp() {
        setKtpChecked();
        setIdTypeEnabled(true, false);
        beneficiaryIdType = "IDC";
    }

    @OnClick(R.id.llPaspor)
    void llPaspor() {
        setPasporChecked();
        setIdTypeEnabled(false, true);
        beneficiaryIdType = "PSP";
    }

    /**
     * Enables only the chosen ID label and disables the other, matching the check icon.
     */
    private void setIdTypeEnabled(boolean ktp, boolean paspor) {
        bKtp.setEnabled(ktp);
        bPaspor.setEnabled(paspor);
    }

    private void setOwnerTypeEnabled(boolean mySelf, boolean otherPeople) {
        bMySelf.setEnabled(mySelf);
        bOtherPeople.setEnabled(otherPeople);
    }

    /**
     * In the check-icon helpers, the chosen option gets the icon and the other gets its plain
     * letter. Both labels are set together so that exactly one appears chosen.
     */
    private void setKtpChecked() {

        bKtp.setText(createCheckedIcon());
        bPaspor.setText("B");
    }

    private void setMySelfChecked() {
        bMySelf.setText(createCheckedIcon());
        bOtherPeople.setText("B");
    }

    private void setOtherPeopleChecked() {
        bMySelf.setText("A");
        bOtherPeople.setText(createCheckedIcon());
    }

    private void setPasporChecked() {
        bKtp.setText("A");
        bPaspor.setText(createCheckedIcon());
    }

    /**
     * Blanks the seven fundSource fields of kycRequest. Both save paths call it when the fund
     * source is not FAM, SPS or OTH, so in those cases the fields are sent empty.
     */
    private void clearFundSourceFields() {
        this.kycRequest.setFundSourceIdType("");
        this.kycRequest.setFundSourceIdNumber("");
        this.kycRequest.setFundSourceEmployer("");
        this.kycRequest.setFundSourceName("");
        this.kycRequest.setFundSourceRelationship("");
        this.kycRequest.setFundSourceOccupation("");
        this.kycRequest.setFundSourceOfFundSource("");
    }

    private void disableBeneficiaryFields() {
        etBeneficiaryName.setEnabled(false);
        etBeneficiaryIdNumber.setEnabled(false);
        etBeneficiaryEmployer.setEnabled(false);
        sBeneficiaryRelationship.setEnabled(false);
        sBeneficiaryOccupation.setEnabled(false);
        sBeneficiaryFundSource.setEnabled(false);
        sBeneficiaryAnnualIncome.setEnabled(false);
    }

    /**
     * Builds a one-space string whose single character, spanning index 0 to 1, is drawn as the
     * ic_checked drawable aligned to the text bottom. getActivity() must be non-null, so call this
     * only while the fragment is attached.
     */
    private Spannable createCheckedIcon() {
        Spannable sp = new SpannableString(" ");

        sp.setSpan(new ImageSpan(getActivity().getApplicationContext(), R.drawable.ic_checked, ImageSpan.ALIGN_BOTTOM), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sp;
    }
    /**
     * Packs the request into the arguments bundle under the key kycDataRequest through
     * putSerializable.
     */
    public static Fragment newInstance(KycDataRequest kycDataRequest) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("kycDataRequest", kycDataRequest);
        Fragment fragment = new Kyc11AdvancedOwnersOfBenefitFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void hideRelationshipOther() {
        etBeneficiaryRelationshipOther.setVisibility(View.GONE);
    }

    private void hideOwnersBenefit() {
        llOwnersBenefit.setVisibility(View.GONE);
    }

    private void showRelationshipOther() {
        etBeneficiaryRelationshipOther.setVisibility(View.VISIBLE);
    }

    private void showOwnersBenefit() {
        llOwnersBenefit.setVisibility(View.VISIBLE);
    }

    /**
     * Layout inflated for this page. It must contain every id the binder requires, or binding
     * fails.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.f_register_lanjut_pemilik_manfaat;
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
     * Moves forward. For any status other than PEN or VER, the form must pass validateBeneficiary;
     * if it fails, a toast is shown and no event is posted. A valid form is saved, with
     * fund-source fields cleared first unless the fund source is FAM, SPS or OTH, and then
     * NEXT_FORM is posted. PEN and VER skip checks and saving. Example: status REG, fund source
     * SPS, valid form: the form is saved with its fund-source fields kept, then NEXT_FORM is
     * posted.
     */
    @Override
    public void collectInputWithoutValidation() {

        if (!PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("PEN") &&
                !PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("VER")){

            if (!validateBeneficiary()) {
                showIncompleteDataToast();
                return;
            }

            if (kycRequest.getFundSource().equals("FAM")
                    || kycRequest.getFundSource().equals("SPS")
                    || kycRequest.getFundSource().equals("OTH")) {

                saveBeneficiary();
                getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.NEXT_FORM, null));

            } else {

                clearFundSourceFields();
                saveBeneficiary();
                getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.NEXT_FORM, null));
            }
        } else {
            getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.NEXT_FORM, null));

        }

    }

    /**
     * Chooses the back event from the applicant's fund source. A null fund source, FAM, SPS or OTH
     * posts BACK_TO_PAGE; any other code posts TO_PAGE_CORRESPONDEN.
     */
    @Override
    public void returnToPreviousPageFromKyc() {
        if (kycRequest.getFundSource() != null) {
            if (kycRequest.getFundSource().equals("FAM") || kycRequest.getFundSource().equals("SPS")
                    || kycRequest.getFundSource().equals("OTH")) {
                getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.BACK_TO_PAGE, null));
            } else {
                getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.TO_PAGE_CORRESPONDEN, null));
            }
        } else {
            getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.BACK_TO_PAGE, null));
        }
    }

    /**
     * Unlike moving forward, validation runs for every status here, and invalid input only shows
     * the toast without posting anything. ACT and REG save, with the same fund-source clearing,
     * and post SAVE_KYC_DATA carrying kycRequest. Any other status posts FINISH_STEP without
     * saving.
     */
    @Override
    public void saveKycDataOnBack() {
        if (!validateBeneficiary()) {
            showIncompleteDataToast();
        }
        else
        {
            if(PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("ACT")||  PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("REG")){
             if(!kycRequest.getFundSource().equals("FAM")
                        && !kycRequest.getFundSource().equals("SPS")
                        && !kycRequest.getFundSource().equals("OTH"))
                {
                    clearFundSourceFields();

                }
                saveBeneficiary();
                getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.SAVE_KYC_DATA, kycRequest));
            }
            else
            {
                getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.FINISH_STEP, null));

            }



        }


    }

    @Override
    public void returnToPreviousPage() {

    }


    /**
     * Restores the page from kycRequest. The detail block is hidden first and shown again only for
     * OTH. A null type defaults to SLF, while an unknown non-null code is kept in beneficiaryType
     * with no icon set. The relationship listener is attached last, after the saved values are
     * applied.
     */
    public void populateForm() {
        hideOwnersBenefit();
        if (PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("VER") || PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("PEN") ) {
            disableBeneficiaryFields();
        }

        //checked data if not null
        if (kycRequest.getBeneficiaryType() != null) {
            beneficiaryType = kycRequest.getBeneficiaryType();

            if (kycRequest.getBeneficiaryType().equals("OTH")) {
                setOtherPeopleChecked();
                beneficiaryType = "OTH";
                showOwnersBenefit();
                setOwnerTypeEnabled(false, true);

            }
            if (kycRequest.getBeneficiaryType().equals("SLF")) {
                setMySelfChecked();
                beneficiaryType = "SLF";
                hideOwnersBenefit();
                setOwnerTypeEnabled(true, false);
            }
        }
        if(kycRequest.getBeneficiaryType()==null)
        {
            setMySelfChecked();
            hideOwnersBenefit();
            beneficiaryType = "SLF";
            setOwnerTypeEnabled(true, false);
        }

        //checked data id pemulik manfaat if not null
        if (kycRequest.getBeneficiaryIdType() != null) {
            if (kycRequest.getBeneficiaryIdType().equals("IDC")) {

                setKtpChecked();
                setIdTypeEnabled(true, false);
                beneficiaryIdType = "IDC";
            }
            if (kycRequest.getBeneficiaryIdType().equals("PSP")) {
                setPasporChecked();
                setIdTypeEnabled(false, true);
                beneficiaryIdType = "PSP";
            }
        }
        // Only OTH restores typed text and spinner codes, since SLF values are copied from the
        // applicant's fields at save time.
        if ((kycRequest.getBeneficiaryType() != null) && ((kycRequest.getBeneficiaryType().equals("OTH")) )) {

            etBeneficiaryName.setText(kycRequest.getBeneficiaryName());
            etBeneficiaryIdNumber.setText(kycRequest.getBeneficiaryIdNumber());
            etBeneficiaryEmployer.setText(kycRequest.getBeneficiaryEmployer());
            selectLookupSpinnerItem(sBeneficiaryRelationship, loadKycLookups("RELATIONSHIP"), kycRequest.getBeneficiaryRelationship());
            selectLookupSpinnerItem(sBeneficiaryOccupation, loadKycLookups("OCCUPATION"), kycRequest.getBeneficiaryOccupation());
            selectLookupSpinnerItem(sBeneficiaryFundSource, loadKycLookups("SOURCE_OF_INCOME"), kycRequest.getBeneficiaryFundSource());
            selectLookupSpinnerItem(sBeneficiaryAnnualIncome, loadKycLookups("ANNUAL_INCOME"), kycRequest.getBeneficiaryAnnualIncome());

            // Shows the free-text relationship box and refills it from kycRequest, but only when
            // the stored relationship code is OTH.
            if (kycRequest.getBeneficiaryRelationship() != null && kycRequest.getBeneficiaryRelationship().equals("OTH")) {
                etBeneficiaryRelationshipOther.setVisibility(View.VISIBLE);
                etBeneficiaryRelationshipOther.setText(kycRequest.getBeneficiaryRelationshipOther());
            }
        }

        setupRelationshipListener();
    }

    /**
     * Decides on the displayed label, not the lookup code. The label is lower-cased and checked
     * for lainnya, others or oth as substrings; for example, Others becomes others and shows the
     * free-text box. Any other label hides the box and empties relationshipOther.
     */
    public void setupRelationshipListener() {
        sBeneficiaryRelationship.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                String item = String.valueOf(parentView.getItemAtPosition(position).toString()).toLowerCase();
                if (item.contains("lainnya") || item.contains("others") || item.contains("oth") ) {
                    showRelationshipOther();
                    relationshipOther = getTrimmedText(etBeneficiaryRelationshipOther);
                } else {
                    hideRelationshipOther();
                    relationshipOther = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }

        });
    }

    /**
     * Long toast shown by both save paths when validateBeneficiary fails.
     */
    public void showIncompleteDataToast() {
        Toast.makeText(getContext(), "Silahkan lengkapi data yang dibutuhkan", Toast.LENGTH_LONG).show();
    }

    /**
     * Writes the owner into kycRequest according to beneficiaryType. For OTH, values come from the
     * form, and the relationship-other text is written only when the selected code is OTH;
     * otherwise any earlier value stays. For SLF, the applicant's own ID type, name, ID number,
     * employer, occupation, fund source and income are copied, with relationship fixed to OTH and
     * a fixed other text. Any other type writes nothing.
     */
    public void saveBeneficiary() {

        //pilihan jika owner adalah orang lain
        if (beneficiaryType.equals("OTH")) {
            this.kycRequest.setBeneficiaryType(beneficiaryType);
            this.kycRequest.setBeneficiaryIdType(beneficiaryIdType);
            this.kycRequest.setBeneficiaryName(getTrimmedText(etBeneficiaryName));
            this.kycRequest.setBeneficiaryIdNumber(getTrimmedText(etBeneficiaryIdNumber));
            this.kycRequest.setBeneficiaryEmployer(getTrimmedText(etBeneficiaryEmployer));
            this.kycRequest.setBeneficiaryRelationship(getSelectedLookupCode(sBeneficiaryRelationship));
            if(getSelectedLookupCode(sBeneficiaryRelationship)!=null) {
                if (getSelectedLookupCode(sBeneficiaryRelationship).equals("OTH")) {
                    this.kycRequest.setBeneficiaryRelationshipOther(getTrimmedText(etBeneficiaryRelationshipOther));
                }
            }
            this.kycRequest.setBeneficiaryOccupation(getSelectedLookupCode(sBeneficiaryOccupation));
            this.kycRequest.setBeneficiaryFundSource(getSelectedLookupCode(sBeneficiaryFundSource));
            this.kycRequest.setBeneficiaryAnnualIncome(getSelectedLookupCode(sBeneficiaryAnnualIncome));
        }

        //pilihan jika owner adalah orang yang sama dengan bagian identitas dengan pilihan relation auto others
        else if (beneficiaryType.equals("SLF")) {
            this.kycRequest.setBeneficiaryType(beneficiaryType);
            this.kycRequest.setBeneficiaryIdType(kycRequest.getIdType());
            this.kycRequest.setBeneficiaryName(kycRequest.getName());
            this.kycRequest.setBeneficiaryIdNumber(kycRequest.getIdNumber());
            this.kycRequest.setBeneficiaryEmployer(kycRequest.getEmployer());
            this.kycRequest.setBeneficiaryRelationship("OTH");
            this.kycRequest.setBeneficiaryRelationshipOther("Diri Sendiri");
            this.kycRequest.setBeneficiaryOccupation(kycRequest.getOccupation());
            this.kycRequest.setBeneficiaryFundSource(kycRequest.getFundSource());
            this.kycRequest.setBeneficiaryAnnualIncome(kycRequest.getAnnualIncome());
        }

    }


    /**
     * Checks every field before returning, so all invalid ones are marked at once. An empty type
     * fails with a toast, and SLF passes with no further checks. For OTH, name and ID number must
     * be non-empty and an ID type must be chosen. IDC needs exactly 16 characters and PSP at least
     * 3, so 15 or 17 fail for IDC and 2 fails for PSP. Each spinner must not show an empty or
     * Silahkan Pilih label. Text is not trimmed, so spaces count.
     */
    public boolean validateBeneficiary() {
        boolean valid = true;
        String name = etBeneficiaryName.getText().toString();
        String idNumber = etBeneficiaryIdNumber.getText().toString();
        String employer = etBeneficiaryEmployer.getText().toString();

        if (beneficiaryType.equals(""))
        {
            Toast.makeText(getContext(), "Pilih tipe pemilik manfaat", Toast.LENGTH_LONG).show();
            valid = false;
        }

        if (beneficiaryType.equals("OTH"))
        {

            if (name.isEmpty() && !(name.length() > 0)) {
                etBeneficiaryName.setError("Mohon isi kolom ini");

                valid = false;
            }
            if(beneficiaryIdType.equals(""))
            {
                Toast.makeText(getContext(), "Silahkan Pilih Jenis ID", Toast.LENGTH_LONG).show();
                valid = false;
            }

            if(!beneficiaryIdType.equals(""))
            {
                if(beneficiaryIdType=="IDC")
                {
                    if(idNumber.length()<16 || idNumber.length()>16 )
                    {
                        etBeneficiaryIdNumber.setError("Data tidak sesuai");
                        valid = false;
                    }
                }
                else  if(beneficiaryIdType=="PSP")
                {

                    if(idNumber.length()<3 )
                    {
                        etBeneficiaryIdNumber.setError("Data tidak sesuai");
                            valid = false;
                    }
                }
            }

            if (idNumber.isEmpty() && !(idNumber.length() > 0)) {
                etBeneficiaryIdNumber.setError("Mohon isi kolom ini");
                valid = false;

            }

            if ((sBeneficiaryRelationship.getSelectedItem().toString().equals("")) || sBeneficiaryRelationship.getSelectedItem().toString().equalsIgnoreCase("Silahkan Pilih")) {
                // The error is set on the spinner's displayed item view, so that view must be a
                // TextView.
                TextView errorText = (TextView) sBeneficiaryRelationship.getSelectedView();
                errorText.setError("Mohon isi kolom ini");
                valid = false;
            }
            if(!sBeneficiaryRelationship.getSelectedItem().toString().equals(""))
            {
                // A relationship code of OTH also requires the free-text box to be filled.
                if(getSelectedLookupCode(sBeneficiaryRelationship).equals("OTH")) {
                    if (etBeneficiaryRelationshipOther.getText().toString().equals("")) {
                        etBeneficiaryRelationshipOther.setError("Mohon isi kolom ini");
                        valid = false;
                    }
                }
            }
            if ((sBeneficiaryOccupation.getSelectedItem().toString().equals("")) || sBeneficiaryOccupation.getSelectedItem().toString().equalsIgnoreCase("Silahkan Pilih")) {
                TextView errorText = (TextView) sBeneficiaryOccupation.getSelectedView();
                errorText.setError("Mohon isi kolom ini");
                valid = false;
            }

            if ((sBeneficiaryFundSource.getSelectedItem().toString().equals("")) || sBeneficiaryFundSource.getSelectedItem().toString().equalsIgnoreCase("Silahkan Pilih")) {
                TextView errorText = (TextView) sBeneficiaryFundSource.getSelectedView();
                errorText.setError("Mohon isi kolom ini");

                valid = false;
            }

            if ((sBeneficiaryAnnualIncome.getSelectedItem().toString().equals("")) || sBeneficiaryAnnualIncome.getSelectedItem().toString().equalsIgnoreCase("Silahkan Pilih")) {
                TextView errorText = (TextView) sBeneficiaryAnnualIncome.getSelectedView();
                errorText.setError("Mohon isi kolom ini");

                valid = false;
            }
        }


        return valid;
    }

    @Override
    public void onValidationSucceeded() {
        super.onValidationSucceeded();
    }

    /**
     * populateForm needs the bound widgets, so it runs here after super instead of in onCreate.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        populateForm();
    }

}
