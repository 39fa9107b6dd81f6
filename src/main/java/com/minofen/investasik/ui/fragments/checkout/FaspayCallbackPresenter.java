/*
 * Asks the server for the callback status of one transaction number and routes the fragment to a
 * success or failure summary. The request runs on the io scheduler, and the result is handled on
 * the Android main thread. Content is restored both on error and on any response.
 */
package com.minofen.investasik.ui.fragments.checkout;

import com.minofen.investasik.data.api.responses.FaspayCallbackResponse;

public class FaspayCallbackPresenter {

    private FaspayOneFragment fragment;

    public FaspayCallbackPresenter(FaspayOneFragment fragment) {
        this.fragment = fragment;
    }

    void checkCallback(String trxNo) {
        fragment.showLoading();
        fragment.getApiComponent().faspayCallback(trxNo)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Observer<FaspayCallbackResponse>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        fragment.showConnectionError();
                        fragment.showContent();
                    }

                    @Override
                    public void onNext(FaspayCallbackResponse response) {
                        fragment.showContent();
                        // A null code counts as a failure, and testing for null first keeps the
                        // unboxing in the second test from throwing.
                        if(response.getCode() == null || response.getCode() != 0) {
                            fragment.navigateToFailSummary(response);
                        } else {
                            fragment.navigateToSummary();
                        }
                    }
                });
    }
}
