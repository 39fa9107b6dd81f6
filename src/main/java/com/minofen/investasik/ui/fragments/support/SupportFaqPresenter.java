/*
 * Loads the FAQ list for the support screen from the API using the stored token, and hands
 * successful results to the fragment. The network call runs on the io scheduler with callbacks on
 * the main thread. Its Subscription is kept so unsubscribe can cancel it when the fragment's view
 * is destroyed.
 */
package com.minofen.investasik.ui.fragments.support;

import android.widget.Toast;

import com.minofen.investasik.data.api.responses.FaqResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;

import rx.Observer;
import rx.Subscription;

public class SupportFaqPresenter {

    private SupportFragment fragment;
    /**
     * Set by loadFaqs and null until the first load, which is why unsubscribe checks for null.
     */
    private Subscription subscription;

    public SupportFaqPresenter(SupportFragment f) {
        fragment = f;
    }

    public void loadFaqs() {
        fragment.showSnackbar(fragment.loading);
        subscription = fragment.getApiComponent()
            .getFaqs(PrefHelper.getString(PrefKey.TOKEN))
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .subscribe(new Observer<FaqResponse>() {
                @Override
                public void onCompleted() {}

                @Override
                public void onError(Throwable e) {
                    fragment.hideLoading();
                    timber.log.Timber.e(e.getLocalizedMessage());
                    Toast.makeText(fragment.getContext(), fragment.connectionError, Toast.LENGTH_SHORT).show();
                }

                // Only code 1 replaces the fragment's list and redraws it. Any other code just
                // hides the loader, leaving the previous list on screen.
                @Override
                public void onNext(FaqResponse response) {
                    fragment.hideLoading();
                    if (response.getCode() == 1) {
                        fragment.faqs = response.getData();
                        fragment.showFaqs();
                    }
                }
            });
    }

    /**
     * Cancels the request still running when the view goes, so no answer reaches a closed page.
     */
    public void unsubscribe() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
