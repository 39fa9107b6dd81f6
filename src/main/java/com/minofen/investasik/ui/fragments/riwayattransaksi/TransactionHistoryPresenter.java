/*
 * Fetches transaction history for one filter set and shows it in the list fragment. The caller's
 * filter values are also written straight into the fragment's header labels. The response either
 * fills the transactions list and shows it, or shows the message view and hides the RecyclerView.
 */
package com.minofen.investasik.ui.fragments.riwayattransaksi;

import android.view.View;

import com.minofen.investasik.data.api.responses.TransactionHistoryResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rx.Observer;

public class TransactionHistoryPresenter {

    private ListOfRiwayatTransaksiFragment fragment;

    public TransactionHistoryPresenter(ListOfRiwayatTransaksiFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Precondition: requestBody must hold p_trx_type, p_period and ifua, because each is read and
     * toString() is called on it below.
     */
    void loadHistory(
            Map<String, String> requestBody
    ) {

        fragment.showProgressBar();
        Map<String, String> mapData = new HashMap<>();
        mapData.put("token", PrefHelper.getString(PrefKey.TOKEN));

        // The row limit is sent as a string, like every value in this map.
        mapData.put("max", "500");


        // Added after the defaults, so a caller key named token or max replaces them.
        mapData.putAll(requestBody);

        // Labels are set from the request before the call, so they show the chosen filters even if
        // the call fails.
        fragment.txvJenisTransaksi.setText(requestBody.get("p_trx_type").toString());
        fragment.txvPeriode.setText(requestBody.get("p_period").toString());
        fragment.txvIfua.setText(requestBody.get("ifua").toString());


        fragment.getApiComponent().getTransactionHistory(mapData)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Observer<TransactionHistoryResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        fragment.connectionError();
                    }

                    @Override
                    public void onNext(TransactionHistoryResponse response) {

                        // A null data object and an empty transaction list end the same way:
                        // message shown, list hidden, progress dismissed.
                        if (response.getData() != null) {
                            fragment.txvNamaNasabah.setText(response.getData().getName());
                            // Raw cast of whatever list the response holds into the fragment's
                            // ArrayList field.
                            fragment.transactions = (ArrayList) response.getData().getTransactions();
                            if (fragment.transactions.size() > 0) {
                                fragment.showTransactions();
                                fragment.dismissProgress();
                            } else {
                                fragment.tvMessage.setVisibility(View.VISIBLE);
                                fragment.rv.setVisibility(View.GONE);
                                fragment.dismissProgress();
                            }
                        } else {
                            fragment.tvMessage.setVisibility(View.VISIBLE);
                            fragment.rv.setVisibility(View.GONE);
                            fragment.dismissProgress();
                        }
                    }
                });


    }

}
