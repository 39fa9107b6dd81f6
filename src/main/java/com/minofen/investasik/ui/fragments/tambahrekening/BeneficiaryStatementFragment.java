/*
 * Reads the account type from its arguments in onCreate. When the next button is pressed with the
 * box ticked, it posts the inherited addAccountRequest on the RxBus under a key chosen by that
 * type. Back navigation is also a bus post, so this page never changes screens itself.
 */
package com.minofen.investasik.ui.fragments.tambahrekening;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.OnClick;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.requests.AddAccountRequest;
import com.minofen.investasik.util.eventBus.RxBusObject;

/**
 * Last page of the account form: the beneficial-owner statement. Once the customer ticks it, the
 * filled request goes to InvestAccountMainFragment to be submitted for the account type.
 */
public class BeneficiaryStatementFragment extends AccountFormFragment {

    @Bind(R.id.cbAgree) CheckBox cbAgree;
    @Bind(R.id.btnNext) Button btnNext;

    /**
     * Set in onCreate from the "type" argument. It is null when that argument is missing, and
     * btnNext then treats it as Lumpsum.
     */
    String accountType;

    /**
     * The tab adapters pass their productCode field here, which InvestAccountMainFragment fills
     * with the invest type ("REGULER" or "LUMPSUM").
     */
    public static Fragment newInstance(String accountType, AddAccountRequest request) {
        // "type" is the key onCreate reads back.
        Bundle args = new Bundle();
        args.putString("type", accountType);
        args.putSerializable("accountRequest", request);
        Fragment fragment = new BeneficiaryStatementFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        accountType = getArguments().getString("type");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_tambah_rekening_pernyataan;
    }

    @OnClick(R.id.btnNext)
    void btnNext() {
        // An unticked box stops here with a toast and posts nothing.
        if (!cbAgree.isChecked()) {
            Toast.makeText(getContext(), R.string.invest_beneficiary_not_checked, Toast.LENGTH_LONG).show();
            return;
        }
        // Only the exact string "REGULER" picks SAVE_INVEST_REGULER; "LUMPSUM", lower-case
        // "reguler" and null all pick SAVE_INVEST_LUMPSUM. Putting the constant first keeps a null
        // type from throwing.
        RxBusObject.RxBusKey key = "REGULER".equals(accountType)
                ? RxBusObject.RxBusKey.SAVE_INVEST_REGULER
                : RxBusObject.RxBusKey.SAVE_INVEST_LUMPSUM;
        getRxBus().post(new RxBusObject(key, addAccountRequest));
    }

    /**
     * Returns to the bank account page the way the heir page did.
     */
    @Override
    public void onBackTambahRekening() {
        getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.TO_PAGE_BEFORE_HEIR, null));
    }

    @Override
    public void onNewInputtedInvest() {
    }
}
