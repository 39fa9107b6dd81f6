/*
 * Loads the user's investment accounts for the transaction-history screen and hands them to the
 * fragment's account spinner. The call runs on the IO scheduler and its results come back on the
 * Android main thread. On success the lumpsum and reguler lists are merged and a placeholder entry
 * is put first. The result is stored on the fragment before its spinner is built.
 */
package com.minofen.investasik.ui.fragments.riwayattransaksi;

import com.minofen.investasik.data.api.beans.InvestmentAccountInfo;
import com.minofen.investasik.data.api.requests.InvestmentAcountGroupRequest;
import com.minofen.investasik.data.api.responses.InvestmentAccountInfoResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;

import java.util.ArrayList;

import rx.Observer;

public class InvestmentAccountPresenter {

    private RiwayatTransaksiFragment fragment;

    public InvestmentAccountPresenter(RiwayatTransaksiFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Shows a progress dialog, sends the stored token, and leaves the rest to the observer. The
     * dialog is dismissed on both error and response.
     */
    public void loadAccounts() {

        fragment.showProgressDialog();
        InvestmentAcountGroupRequest request = new InvestmentAcountGroupRequest();
        request.setToken(PrefHelper.getString(PrefKey.TOKEN));

        // The observeOn main thread lets the callbacks touch the fragment's views directly, while
        // subscribeOn keeps the network request off the UI thread.
        fragment.getApiComponent().getInvestmentAccountGroup(request)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Observer<InvestmentAccountInfoResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        fragment.dismissProgress();
                        fragment.connectionError();
                    }

                    @Override
                    public void onNext(InvestmentAccountInfoResponse response) {

                        fragment.dismissProgress();

                        // Only code 0 fills the list; any other code still builds the spinner but
                        // records state 0.
                        if (response.getCode() == 0) {
                            ArrayList<InvestmentAccountInfo> arrLumpsum = response.getData().getLumpsum();
                            // Missing lists become empty ones, so the addAll and add below always
                            // have a list to work on.
                            if (arrLumpsum == null) arrLumpsum = new ArrayList<>();

                            ArrayList<InvestmentAccountInfo> arrReguler = response.getData().getReguler();
                            if (arrReguler == null) arrReguler = new ArrayList<>();

                            // Order becomes lumpsum accounts, then reguler accounts; for example 2
                            // lumpsum and 1 reguler give 3 entries here.
                            arrLumpsum.addAll(arrReguler);


                            // placeholder entry shown first in the account picker
                            InvestmentAccountInfo dummyInvestAccount = new InvestmentAccountInfo();
                            dummyInvestAccount.setId(-1);
                            dummyInvestAccount.setIfua("Silahkan Pilih");
                            dummyInvestAccount.setUnitHolderNumber("");
                            dummyInvestAccount.setInvestmentGoal("");

                            // Inserted after the merge so it lands at index 0; the example above
                            // then holds 4 entries, with id -1 marking the placeholder.
                            arrLumpsum.add(0, dummyInvestAccount);

                            // Must be assigned before initAccountSpinner, which reads the
                            // fragment's list.
                            fragment.investmentAccounts = arrLumpsum;

                            fragment.initAccountSpinner();

                            fragment.accountLoadState = 1;
                        } else {

                            fragment.initAccountSpinner();
                            fragment.accountLoadState = 0;
                        }


                    }


                });
    }

}
