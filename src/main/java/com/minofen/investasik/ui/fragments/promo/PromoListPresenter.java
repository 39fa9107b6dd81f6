/*
 * Loads the promo list with the stored token through the fragment's API component, fetching on the
 * io scheduler and delivering on the main thread. It stores the data in fragment.promos and shows
 * it, then clears both the loading indicator and the swipe-refresh spinner.
 */
package com.minofen.investasik.ui.fragments.promo;

import com.minofen.investasik.data.api.responses.PromoListResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;

import rx.Observer;

public class PromoListPresenter {
    private PromoFragment fragment;

    public PromoListPresenter(PromoFragment fragment) {
        this.fragment = fragment;
    }

    void loadPromoList(){

        fragment.showLoading();

        fragment.getApiComponent().requestPromoList(
                PrefHelper.getString(PrefKey.TOKEN)
        ).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .subscribe(new Observer<PromoListResponse>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // On error only showLoadError runs, so dismissing the loading indicator and
                    // the swipe-refresh spinner is left to the fragment.
                    fragment.showLoadError();
                }

                @Override
                public void onNext(PromoListResponse response) {
                    if(response != null) {

                        fragment.promos = response.getData();

                        fragment.showPromoList();

                        fragment.dismissLoading();

                        fragment.swipe_container.setRefreshing(false);

                    }else{
                        fragment.dismissLoading();
                        fragment.swipe_container.setRefreshing(false);
                    }

                    // Both branches already stop refreshing, so this call repeats it either way.
                    fragment.swipe_container.setRefreshing(false);
                }
            });
    }
}
