/*
 * Sends a payment confirmation for one transaction number and turns the server's answer into
 * fragment UI steps. createConfirmationRequest pairs the session token stored in preferences with
 * the transaction number. confirmPayment shows loading, sends that request on the io scheduler and
 * handles the result on the Android main thread. Code 0 opens the summary and closes the cart
 * activity, code 1 reports a cancelled transaction, and any other code shows the server's info
 * text.
 */
package com.minofen.investasik.ui.fragments.checkout;

import com.minofen.investasik.data.api.requests.BcaKlikpayConfirmationRequest;
import com.minofen.investasik.data.api.responses.GenericResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.ui.activities.CartActivity;

public class BcaKlikpayPresenter {

    private BcaKlikpayFragment fragment;

    public BcaKlikpayPresenter(BcaKlikpayFragment fragment) {
        this.fragment = fragment;
    }

    public BcaKlikpayConfirmationRequest createConfirmationRequest(String transactionNo) {
        BcaKlikpayConfirmationRequest bcaKlikpayConfirmationRequest = new BcaKlikpayConfirmationRequest();
        bcaKlikpayConfirmationRequest.setToken(PrefHelper.getString(PrefKey.TOKEN));
        bcaKlikpayConfirmationRequest.setTransactionNo(transactionNo);

        return bcaKlikpayConfirmationRequest;
    }

    void confirmPayment(String transactionNo) {
        fragment.showLoading();
        fragment.getApiComponent().confirmBcaKlikpay(createConfirmationRequest(transactionNo))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Observer<GenericResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        fragment.showConnectionError();
                        // A failed call also hides loading by showing the dismiss bar, after the
                        // connection error is reported.
                        fragment.showDismissBar();

                    }

                    @Override
                    public void onNext(GenericResponse response) {
                        // The dismiss bar is shown before the code is checked, so it runs for
                        // every response whatever its code.
                        fragment.showDismissBar();
                        if(response.getCode() == 0) {
                            fragment.goToSummary();
                            // The summary is opened first; the cart activity is then finished
                            // through its static instance field.
                            CartActivity.instance.finish();
                        } else if(response.getCode() == 1) {
                            fragment.showErrorDialog("Transaksi dibatalkan");
                        } else {
                            fragment.showErrorDialog(response.getInfo());
                        }
                    }
                });
    }
}
