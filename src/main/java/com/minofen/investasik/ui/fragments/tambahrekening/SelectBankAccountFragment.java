/*
 * Lets the customer pick one of their bank accounts or choose to enter a new one. onViewCreated
 * asks SelectBankAccountPresenter to load accounts for the type read in onCreate. The presenter
 * fills bankAccounts, calls showBankAccounts and switches the overlay through showLoading,
 * hideLoading and showConnectionError. Both buttons write into the shared addAccountRequest before
 * posting a navigation key on the RxBus, so the request always matches the path taken.
 */
package com.minofen.investasik.ui.fragments.tambahrekening;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.OnClick;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.BankAccount;
import com.minofen.investasik.data.api.requests.AddAccountRequest;
import com.minofen.investasik.util.eventBus.RxBusObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Account form page for the bank account: an account the customer already has skips the bank
 * account data page and goes straight to the statement page (TO_PAGE_HEIR); a new account goes on
 * to AccountDataFragment (NEXT_FORM).
 */
public class SelectBankAccountFragment extends AccountFormFragment {

    @Bind(R.id.lnProgressBar) LinearLayout lnProgressBar;
    @Bind(R.id.lnDismissBar) RelativeLayout lnDismissBar;
    @Bind(R.id.pbLoading) ProgressBar pbLoading;
    @Bind(R.id.lnConnectionError) LinearLayout lnConnectionError;
    @Bind(R.id.sBankAccount) Spinner sBankAccount;
    @Bind(R.id.btnNext) Button btnNext;
    @Bind(R.id.btnNewAccount) Button btnNewAccount;

    /**
     * Filled by SelectBankAccountPresenter; showBankAccounts puts a blank row at index 0.
     */
    public List<BankAccount> bankAccounts;

    SelectBankAccountPresenter presenter;
    String accountType;

    /**
     * Same arguments as AccountDataFragment.newInstance; only the type and the request are used.
     */
    public static Fragment newInstance(String countryJson, String bankJson, String accountType, AddAccountRequest request) {
        Bundle args = new Bundle();
        args.putString("type", accountType);
        args.putSerializable("accountRequest", request);
        Fragment fragment = new SelectBankAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // accountType is read before the first load in onViewCreated and is reused by retry.
        accountType = getArguments().getString("type");
        presenter = new SelectBankAccountPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_tambah_rekening_pilih_rekening;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so coming back to this page reloads the list.
        presenter.loadBankAccount(accountType);
    }

    public void showLoading() {
        pbLoading.setVisibility(View.VISIBLE);
        lnConnectionError.setVisibility(View.GONE);
        lnProgressBar.setVisibility(View.VISIBLE);
        lnDismissBar.setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        lnProgressBar.setVisibility(View.GONE);
        lnDismissBar.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves the overlay up with the spinner hidden and the retry row shown.
     */
    public void showConnectionError() {
        lnProgressBar.setVisibility(View.VISIBLE);
        lnDismissBar.setVisibility(View.GONE);
        pbLoading.setVisibility(View.GONE);
        lnConnectionError.setVisibility(View.VISIBLE);
    }

    public void showBankAccounts() {
        // A null list is replaced with an empty one so the spinner setup always gets a list. With
        // an empty list, btnNext rejects every position.
        if (bankAccounts == null) {
            bankAccounts = new ArrayList<>();
        }
        setupBankAccountSpinner(sBankAccount, bankAccounts, "");
    }

    @OnClick(R.id.lnConnectionError)
    void retry() {
        presenter.loadBankAccount(accountType);
    }

    @OnClick(R.id.btnNext)
    void btnNext() {
        // Position 0 counts as no choice, and -1 (nothing selected) also fails the <= 0 test. The
        // same index then reads bankAccounts, so the spinner rows and the list must stay aligned.
        // For example, a list of size 3 accepts only positions 1 and 2.
        int position = sBankAccount.getSelectedItemPosition();
        if (bankAccounts == null || position <= 0 || position >= bankAccounts.size()) {
            Toast.makeText(getContext(), R.string.invest_bank_account_empty, Toast.LENGTH_LONG).show();
            return;
        }
        // On this path an existing account is sent by its id alone, with no bank name, number or
        // image.
        addAccountRequest.setBankAccountId(bankAccounts.get(position).getBankAccountId());
        // Drops what a visit to the new-account page may have left in the request.
        addAccountRequest.setBankId(null);
        addAccountRequest.setBankBranchId(null);
        addAccountRequest.setBankAccountName(null);
        addAccountRequest.setBankAccountNumber(null);
        addAccountRequest.setBankAccountImage(null);
        getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.TO_PAGE_HEIR, null));
    }

    @OnClick(R.id.btnNewAccount)
    void btnNewAccount() {
        // Clearing the id makes the request rely on the data entered on the new-account page;
        // otherwise an id left by an earlier Next would stay in it.
        addAccountRequest.setBankAccountId(null);
        getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.NEXT_FORM, null));
    }

    @Override
    public void onBackTambahRekening() {
        // Back posts BACK_TO_PAGE for the host to handle.
        getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.BACK_TO_PAGE, null));
    }

    @Override
    public void onNewInputtedInvest() {
    }
}
