/*
 * Fetches the slideshow and promo lists for NewDashboardFragment2 on the RxJava io scheduler and
 * hands the results to the fragment on the main thread. Each request shows the fragment's progress
 * bar when it starts. On success it stores the raw data, pushes it through the fragment's setters
 * and hides the bar. An error only hides the bar.
 */
package com.minofen.investasik.ui.fragments.new_dashboard;

import com.minofen.investasik.data.api.responses.PromoListResponse;
import com.minofen.investasik.data.api.responses.SlideshowResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;

import rx.Observer;

public class PromoSlideshowLoader {
    private NewDashboardFragment2 fragment;

    public PromoSlideshowLoader(NewDashboardFragment2 fragment) {
        this.fragment = fragment;
    }

    void loadPromos() {
        // Each load shows the progress bar, and either success or an error hides it.
        fragment.showProgress(true);
        fragment.getApiComponent().getPromoList(PrefHelper.getString(PrefKey.TOKEN))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Observer<PromoListResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        fragment.showProgress(false);
                    }


                    @Override
                    public void onNext(PromoListResponse response) {
                        // Keeps the raw list on the fragment, then setPromos copies the same items
                        // into promoList.
                        fragment.promoData = response.getData();
                        fragment.setPromos(response.getData()); // menset promo
                        fragment.showProgress(false);
                    }
                });
    }

    /**
     * The slideshow request sends no token, unlike the promo request.
     */
    void loadSlideshows() {
        fragment.showProgress(true);
        fragment.getApiComponent().getSlideshows()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Observer<SlideshowResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        fragment.showProgress(false);
                    }


                    @Override
                    public void onNext(SlideshowResponse response) {
                        if (response != null) {
                            fragment.slideshowData = response.getData();
                            // The adapter is rebuilt before setSlideshows refills the list, so
                            // notifyDataSetChanged reaches the adapter that is now bound to the
                            // pager.
                            fragment.setupSlideshowAdapter();
                            fragment.setSlideshows(response.getData()); // menset slideShow
                            fragment.showProgress(false);
                        }
                    }
                });
    }
}
