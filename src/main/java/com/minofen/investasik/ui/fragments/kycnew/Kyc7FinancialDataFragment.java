/*
 * Runs the bank account step of a KYC form. It reads a JSON bank list and a KycDataRequest from
 * its arguments, restores the first stored bank account into the fields, and lets the user pick a
 * bank from a searchable dialog. It asks BankDataLoader to load branches or verify the account
 * number, then writes the result back into kycRequest and posts events on the Rx bus. onCreate
 * must run before setupViews, because setupViews parses jsonBank and calls the presenter; the
 * customer status in preferences decides both whether fields are editable and whether anything is
 * saved. bankId, banks and bankAdapter are shared between the form, the search dialog and the
 * handlers.
 */
package com.minofen.investasik.ui.fragments.kycnew;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.Bank;
import com.minofen.investasik.data.api.beans.BankAccountList;
import com.minofen.investasik.data.api.beans.Branch;
import com.minofen.investasik.data.api.requests.KycDataRequest;
import com.minofen.investasik.data.api.responses.BankVerificationResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.ui.adapters.BankAdapter;
import com.minofen.investasik.util.eventBus.RxBusObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Kyc7FinancialDataFragment extends BaseKycFormFragment implements SearchView.OnQueryTextListener {

    /**
     * The two argument keys must match the ones onCreate reads back, or jsonBank and the request
     * come out null.
     */
    public static Fragment newInstance(KycDataRequest kycDataRequest, String banks){
        Bundle args = new Bundle();
        args.putSerializable("kycDataRequest", kycDataRequest);
        args.putString("jsonBank", banks);
        Fragment frag = new Kyc7FinancialDataFragment();
        frag.setArguments(args);
        return frag;
    }

    @NotEmpty(messageResId = R.string.rules_no_empty)
    @Bind(R.id.etAccountNumber) EditText etAccountNumber;
    @Bind(R.id.etBranchOther) EditText etBranchOther;
    @NotEmpty(messageResId = R.string.rules_no_empty)
    @Bind(R.id.etAccountHolderName) EditText etAccountHolderName;
    @Bind(R.id.sBankAccountName) SearchableSpinner sBankAccountName;
    @Bind(R.id.sAdditionalFundSource) Spinner sAdditionalFundSource;
    @Bind(R.id.sAdditionalIncome) Spinner sAdditionalIncome;
    @Bind(R.id.sBranchName) Spinner sBranchName;
    @Bind(R.id.lnProgressBar) LinearLayout lnProgressBar;
    @Bind(R.id.lnDismissBar) RelativeLayout lnDismissBar;
    @Bind(R.id.pbLoading) ProgressBar pbLoading;
    @Bind(R.id.lnConnectionError) LinearLayout lnConnectionError;
    @Bind(R.id.tvTryAgain) TextView tvTryAgain;
    @Bind(R.id.Periksa) Button Periksa;
    @Bind(R.id.list_view) ListView list;
    @Bind(R.id.edit_text) EditText edit_text;
    @Bind(R.id.llsearch) LinearLayout llsearch;
    /**
     * One adapter serves both the inline list and the search dialog, so filtering in either place
     * changes what the other shows.
     */
    BankAdapter bankAdapter;

    /**
     * Holds the id of the chosen bank and stays empty until a bank is picked or restored; the
     * value "163" is rejected as no bank by both CekRekening and validateForm.
     */
    String bankId = "";
    /**
     * Created in onCreate with this fragment as its view, so it exists before setupViews calls it.
     */
    BankDataLoader presenter;

    public List<Bank> banks;
    private String jsonBank;
    public List<Branch> branches;


    @OnClick(R.id.Periksa)
    void CekRekening(){

        String Accountnumber = etAccountNumber.getText().toString();
        if (edit_text.getText().toString().equals("")){

            edit_text.setError("Mohon isi kolom ini");
        } else {
            if (!bankId.equals("163")) {
                if (Accountnumber.isEmpty() && Accountnumber.length()<5){
                    etAccountNumber.setError("Mohon isi kolom ini");
                } else {
                    presenter.loadBankCode(bankId, etAccountNumber.getText().toString());
                }
            } else {
                edit_text.setError("Mohon isi kolom ini");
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
    public boolean onQueryTextSubmit(String s) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        bankAdapter.filter(s);

        return false;
    }

    @Override
    public void collectInputWithoutValidation() {
                if (!PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("PEN") && !PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("VER")) {
                if (!validateForm()) {
                    showIncompleteMessage();
                } else {
                    saveBankAccount();
                    getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.NEXT_FORM, null));
                }
            } else {
                getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.NEXT_FORM, null));
            }


    }
    @Override
    public void onValidationSucceeded() {
    }

    @Override
    public void saveKycDataOnBack() {
        String Accountnumber = etAccountNumber.getText().toString();
        if (edit_text.getText().toString().equals("")){

            edit_text.setError("Mohon isi kolom ini");
        } else {
            if (Accountnumber.isEmpty() && Accountnumber.length()<5){
                etAccountNumber.setError("Mohon isi kolom ini");
            } else {
                if (PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("ACT") || PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("REG"))
                {
                    saveBankAccount();
                    getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.SAVE_KYC_DATA, kycRequest));
                }else{
                    getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.FINISH_STEP, null));
                }
            }
        }

    }
    /**
     * Keeps the overlay up but swaps the spinner for the error view that holds the retry link; the
     * form stays hidden.
     */
    public void showConnectionError(){
        lnProgressBar.setVisibility(View.VISIBLE);
        lnDismissBar.setVisibility(View.GONE);
        pbLoading.setVisibility(View.GONE);
        lnConnectionError.setVisibility(View.VISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_register_data_keuangan;
    }

    /**
     * Only the text fields are disabled. Disabling edit_text also stops its click from opening the
     * bank search dialog.
     */
    public void disableFields(){
        edit_text.setEnabled(false);
        etAccountNumber.setEnabled(false);
        etBranchOther.setEnabled(false);
        etAccountHolderName.setEnabled(false);
    }

    /**
     * Hides the overlay and shows the form, which undoes both showLoading and showConnectionError.
     */
    public void showContent(){
        lnProgressBar.setVisibility(View.GONE);
        lnDismissBar.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the first stored bank account, so kycRequest must already hold at least one entry. The
     * presenter calls it (populate true) only from setupViews, and only after that check has passed.
     */
    public void populateBranches(){

        setupBranchSpinner(sBranchName, branches, kycRequest.getBankAccountLists().get(0).getBankBranch());
    }

    /**
     * Builds the form: it locks fields by status, parses the banks, wires the adapter and the bank
     * picker, restores the first stored account, and starts loading branches. Branch loading
     * follows the stored branch: a non-empty branch calls loadBranches(id, true), a null one calls
     * loadBranches(id, false), and an empty string loads nothing. For example, bankId "014" with
     * branch "" loads no branches.
     */
    public void setupViews() {

        if (PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("VER") || PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("PEN") )
        {
            disableFields();
        }

        // The TypeToken keeps the generic List<Bank> type, so Gson builds Bank elements rather
        // than untyped maps.
        Type listType = new TypeToken<List<Bank>>() {}.getType();
        Gson gson = new Gson();
        banks = gson.fromJson(jsonBank, listType);

        bankAdapter = new BankAdapter(getContext(), banks);
        this.list.setAdapter(this.bankAdapter);
        // Tapping the bank field opens the search dialog; the bank is never typed in directly.
        this.edit_text.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Kyc7FinancialDataFragment.this.showBankSearchDialog(Kyc7FinancialDataFragment.this.getActivity());
            }
        });
        if (kycRequest.getBankAccountLists() !=null && kycRequest.getBankAccountLists().size()!=0){

            etAccountNumber.setText(kycRequest.getBankAccountLists().get(0).getBankAccountNumber());
            etAccountHolderName.setText(kycRequest.getBankAccountLists().get(0).getBankAccountName());
            // Stops at the first bank whose id matches without regard to case; with no match, the
            // bank name stays unset.
            Iterator<Bank> bankIterator = banks.iterator();
            while (bankIterator.hasNext()) {
                Bank bank = bankIterator.next();
                if (bank.getId().equalsIgnoreCase(kycRequest.getBankAccountLists().get(0).getBankId())) {
                    edit_text.setText(bank.getName());
                    bankId = bank.getId();
                    break;
                }
            }
            if (kycRequest.getBankAccountLists().get(0).getBankId()!=null && !kycRequest.getBankAccountLists().get(0).getBankId().equals("")){
                // The stored id replaces whatever the loop found, so bankId keeps the stored
                // spelling even when the match ignored case.
                bankId = kycRequest.getBankAccountLists().get(0).getBankId();
                if (kycRequest.getBankAccountLists().get(0).getBankBranch()!=null){
                    if (!kycRequest.getBankAccountLists().get(0).getBankBranch().equals("") && !bankId.equals("")){

                        presenter.loadBranches(bankId,true);
                    }
                }else{
                    presenter.loadBranches(bankId,false);
                }
            }

            if (kycRequest.getBankAccountLists().get(0).getBankBranchOther()!=null && !kycRequest.getBankAccountLists().get(0).getBankBranchOther().equals("")){
                etBranchOther.setVisibility(View.VISIBLE);
                etBranchOther.setText(kycRequest.getBankAccountLists().get(0).getBankBranchOther());
            }

        }

        // The watcher is added after the restore above, so filling the fields from kycRequest does
        // not clear the restored holder name. From here on, any non-empty edit to the number
        // empties the holder name, so a name verified for one number is not kept for another.
        etAccountNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().equalsIgnoreCase("")){
                    etAccountHolderName.setText("");
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);

        setupViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null, so the fragment has to be created through newInstance.
        jsonBank = getArguments().getString("jsonBank");
        KycDataRequest kycDataRequest = (KycDataRequest) getArguments().getSerializable("kycDataRequest");
        presenter = new BankDataLoader(Kyc7FinancialDataFragment.this);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void showIncompleteMessage(){
        Toast.makeText(getContext(),"Silahkan lengkapi data yang dibutuhkan", Toast.LENGTH_LONG).show();
    }

    /**
     * Writes the verified customer name into the holder field. This does not trigger the
     * account-number watcher, which only watches etAccountNumber.
     */
    public void showVerifiedName(BankVerificationResponse bankVerificationResponse){
        etAccountHolderName.setText(bankVerificationResponse.getCustomerName());
    }

    /**
     * Replaces kycRequest's account list with one new entry built from the fields. The stored
     * account id is carried over when a first entry exists, and any entries after the first are
     * dropped.
     */
    public void saveBankAccount(){
        // Save Bank Account
        List<BankAccountList> bankAccountLists = new ArrayList<BankAccountList>();
        BankAccountList bankAccountList = new BankAccountList();
        if (kycRequest.getBankAccountLists() != null && kycRequest.getBankAccountLists().size() > 0){
            bankAccountList.setBankAccountId(kycRequest.getBankAccountLists().get(0).getBankAccountId());
            bankAccountList.setBankId(bankId);
            bankAccountList.setBankAccountName(getTrimmedText(etAccountHolderName));
            bankAccountList.setBankAccountNumber(getTrimmedText(etAccountNumber));
            bankAccountLists.add(bankAccountList);
            kycRequest.setBankAccountLists(bankAccountLists);
        } else {
            bankAccountList.setBankId(bankId);
            bankAccountList.setBankAccountName(getTrimmedText(etAccountHolderName));
            bankAccountList.setBankAccountNumber(getTrimmedText(etAccountNumber));
            bankAccountLists.add(bankAccountList);
            kycRequest.setBankAccountLists(bankAccountLists);
        }
        // The entry is already in kycRequest's list, so setting its branch fields here still
        // changes the saved request.
        bankAccountList.setBankBranchOther(getTrimmedText(etBranchOther));
        // The branch picked in sBranchName; none while no branch list has loaded or the placeholder (id 0) is on.
        Branch branch = (Branch) sBranchName.getSelectedItem();
        bankAccountList.setBankBranch(branch == null || branch.getId() == 0 ? null : String.valueOf(branch.getId()));
    }

    /**
     * Opens a dialog that cannot be cancelled and closes only through its button or a bank pick.
     * It filters the shared adapter by name and, on a pick, sets the bank and starts loading its
     * branches.
     */
    public void showBankSearchDialog(Activity activity) {
        final Dialog dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_recycler);
        final EditText searchText = (EditText)dialog.findViewById(R.id.edit_search);
        final ListView list = (ListView) dialog.findViewById(R.id.list_search);
        Button btndialogsearch = (Button) dialog.findViewById(R.id.btndialogsearch);
        list.setAdapter(this.bankAdapter);
        btndialogsearch.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        searchText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence text, int start, int slength, int alength) {
            }

            public void onTextChanged(CharSequence text, int start, int rlength, int clength) {
            }

            // Each keystroke filters the full banks list again, not the last result, with a
            // case-insensitive substring match. An empty query brings back every bank, and "abc"
            // keeps any name containing "ABC".
            public void afterTextChanged(Editable s) {
                List<Bank> filtered = new ArrayList<Bank>();
                Iterator<Bank> bankIterator = Kyc7FinancialDataFragment.this.banks.iterator();
                while (bankIterator.hasNext()) {
                    Bank phm = bankIterator.next();
                    if (phm.getName().toLowerCase().contains(searchText.getText().toString().toLowerCase())) {
                        filtered.add(phm);
                    }
                }
                Kyc7FinancialDataFragment.this.bankAdapter.setBanks(filtered);
                Kyc7FinancialDataFragment.this.bankAdapter.notifyDataSetChanged();
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The position indexes the adapter's current filtered contents, so getItem returns the
            // bank that was tapped. Clearing the search text runs the filter with an empty query,
            // which puts the full list back in the shared adapter before the dialog closes.
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Kyc7FinancialDataFragment.this.edit_text.setText(Kyc7FinancialDataFragment.this.bankAdapter.getItem(position).getName());
                Kyc7FinancialDataFragment.this.bankId = Kyc7FinancialDataFragment.this.bankAdapter.getItem(position).getId();
                presenter.loadBranches(bankId, false);
                searchText.setText(null);
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    /**
     * Shows an information dialog with the given message and a single OK button that dismisses it.
     */
    void showMessageDialog(String message){
        MaterialDialog.Builder mBuilder = new MaterialDialog.Builder( getActivity() )
                .iconRes(R.mipmap.ic_launcher)
                .backgroundColor(Color.WHITE)
                .title(getResources().getString(R.string.infortmation).toUpperCase())
                .titleColor(Color.BLACK)
                .content(message)
                .contentColor(Color.GRAY)
                .positiveText(R.string.ok)
                .positiveColor(Color.GRAY)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                });
        mBuilder.show();
    }

    /**
     * The account number needs at least 5 characters and the holder name at least 3, so "1234" and
     * "Al" both fail. A missing bank or bankId "163" marks the bank field with an error.
     */
    public boolean validateForm(){

        boolean isValid = true;
        String Accountnumber = etAccountNumber.getText().toString();
        String nama_akun = etAccountHolderName.getText().toString();
        if (Accountnumber.isEmpty() || Accountnumber.length()<5){
            etAccountNumber.setError("Mohon isi kolom ini");
            isValid = false;
        }

        if (nama_akun.isEmpty() || nama_akun.length()<3){
            etAccountHolderName.setError("Mohon isi nama pemegang rekening dengan benar");
            isValid = false;
        }
        if (edit_text.getText().toString().equals("") || bankId.equals("163")){

            edit_text.setError("Mohon isi kolom ini");
        }

        return isValid;
    }
    @OnClick(R.id.tvTryAgain)
    void btnTryAgain(){
        if (!isBusy) {
            System.out.println("bank Id ====> " + bankId);

            if (!bankId.equals("")) {
                presenter.loadBranches(bankId, false);
            } else if (banks.size() > 0) {
                setupBankSpinner(sBankAccountName, banks, "");
                showContent();
            }
        }
    }

    /**
     * The loading state hides the form and the error view and shows only the spinner. The other
     * display states are showConnectionError and showContent.
     */
    public void showLoading() {
        pbLoading.setVisibility(View.VISIBLE);
        lnConnectionError.setVisibility(View.GONE);
        lnProgressBar.setVisibility(View.VISIBLE);
        lnDismissBar.setVisibility(View.GONE);
    }
    /**
     * Read by btnTryAgain, which skips retries while it is true.
     */
    boolean isBusy = false;
}
