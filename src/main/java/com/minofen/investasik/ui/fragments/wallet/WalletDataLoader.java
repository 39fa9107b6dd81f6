/*
 * Loads wallet data for a WalletFragment and writes the results back into the fragment's fields
 * and views. Each of the three load methods subscribes to an Rx observable from the fragment's
 * API: the request runs on the io scheduler and the callbacks run on the Android main thread, so
 * they may touch views directly. Every request is authenticated with the token stored under
 * PrefKey.TOKEN. The loader keeps no state besides the fragment. It sets the fragment's
 * pendingTransaction, walletBalance or walletHistory field first and then calls the matching show
 * method, which reads that field.
 */
package com.minofen.investasik.ui.fragments.wallet;

import android.graphics.Color;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.TopUpTransaction;
import com.minofen.investasik.data.api.requests.WalletRequest;
import com.minofen.investasik.data.api.responses.WalletBalanceResponse;
import com.minofen.investasik.data.api.responses.WalletHistoryResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.activities.MainActivity;

import java.util.List;

public class WalletDataLoader {
    /**
     * Every result and view change goes through this fragment, so it must be attached to an
     * activity while requests are in flight.
     */
    private WalletFragment fragment;

    public WalletDataLoader(WalletFragment _fragment) {
        this.fragment = _fragment;
    }


    /**
     * Both trailing filter arguments are passed as null. Errors and completion are ignored, so a
     * failed request leaves the pending and no-pending views as they were.
     */
    void loadPendingTransactions() {
        fragment.getApi().getTopUpTransactions(PrefHelper.getString(PrefKey.TOKEN),null,null)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new rx.Observer<List<TopUpTransaction>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(List<TopUpTransaction> pendingTransactions) {
                // An empty list changes nothing, and showPendingTransaction is not called.
                if (pendingTransactions.size() > 0) {
                    // Show the first transaction that is still waiting
                    for (int i = 0; i < pendingTransactions.size(); i++) {
                        // The no-pending view is shown for each non-WAIT entry up to the first
                        // WAIT, which then flips the views and stops the loop. For example, the
                        // statuses [DONE, WAIT, WAIT] store index 1. If no entry is WAIT, the
                        // no-pending view stays visible and pendingTransaction keeps its earlier
                        // value.
                        if (pendingTransactions.get(i).getTrxStatus().equals("WAIT")) {
                            fragment.lnPendingTrx.setVisibility(View.VISIBLE);
                            fragment.lnNoPendingTrx.setVisibility(View.GONE);
                            fragment.pendingTransaction = pendingTransactions.get(i);
                            break;
                        } else {
                            fragment.lnNoPendingTrx.setVisibility(View.VISIBLE);
                            fragment.lnPendingTrx.setVisibility(View.GONE);
                        }
                    }
                    // Called whether or not a WAIT transaction was found.
                    fragment.showPendingTransaction();
                    return;
                }

            }
        });
    }


    /**
     * The loading indicator is shown before the request and hidden on both onNext branches. On
     * error, only onBalanceError is called.
     */
    void loadBalance() {
        fragment.showBalanceLoading();
        fragment.getApi().getWalletBalance(PrefHelper.getString(PrefKey.TOKEN))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Observer<WalletBalanceResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                        fragment.onBalanceError();
                    }

                    @Override
                    public void onNext(WalletBalanceResponse response) {

                        int code = response.getCode();
                        // For this endpoint, code 0 means success, and the payload is stored
                        // before showBalance reads it.
                        if (code == 0) {
                            fragment.walletBalance = response.getData();
                            fragment.showBalance();
                            fragment.hideBalanceLoading();

                        } else {
                            fragment.hideBalanceLoading();
                            // A failure code shows the server's info text in a dialog titled with
                            // the upper-cased failed string.
                            MaterialDialog.Builder dialog = new MaterialDialog.Builder(fragment.getActivity());
                            dialog.iconRes(R.mipmap.ic_launcher);
                            dialog.backgroundColor(Color.WHITE);
                            dialog.title(fragment.getString(R.string.failed).toUpperCase());
                            dialog.titleColor(Color.BLACK);
                            dialog.content(response.getInfo());
                            dialog.contentColor(Color.GRAY);
                            dialog.positiveText(R.string.ok);
                            dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // The cast requires the host activity to be a BaseActivity.
                                    MainActivity.start((BaseActivity) fragment.getActivity());
                                }
                            });
                            dialog.positiveColor(Color.GRAY);
                            // Back and outside taps cannot dismiss the dialog, so OK, which starts
                            // MainActivity, is the only way out.
                            dialog.cancelable(false);
                            dialog.show();
                        }


                    }


                });
    }

    /**
     * The token is sent twice, as its own argument and inside the WalletRequest body together with
     * statusCode, which filters the history.
     */
    void loadHistory(String statusCode) {
        fragment.showHistoryLoading();
        fragment.getApi()
                .getWalletHistory(PrefHelper.getString(PrefKey.TOKEN), new WalletRequest(PrefHelper.getString(PrefKey.TOKEN), statusCode))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Observer<WalletHistoryResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.e(e.getMessage());
                        fragment.hideHistoryLoading();
                        // Transport failures show the fragment's connectionError text rather than
                        // the exception message, which only goes to the log.
                        fragment.showHistoryError(fragment.connectionError);
                    }

                    @Override
                    public void onNext(WalletHistoryResponse response) {
                        // Hidden before checking the code, so the indicator clears on both
                        // outcomes.
                        fragment.hideHistoryLoading();
                        int code = response.getCode();
                        // Unlike loadBalance, success here is code 1. Any other code shows the
                        // server's info text as the error.
                        if (code == 1) {
                            fragment.walletHistory = response.getData();
                            fragment.showHistory();


                        } else {
                            fragment.showHistoryError(response.getInfo());
                        }

                    }
                });



    }
}
