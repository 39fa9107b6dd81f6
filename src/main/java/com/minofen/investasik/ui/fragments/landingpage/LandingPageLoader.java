/*
 * Sends the landing screen's three network requests through the fragment's API component and
 * reports the results back to the fragment's view methods. Each request subscribes on the io
 * scheduler and observes on the Android main thread, so the Observer callbacks can touch views
 * directly. Each request first calls showLoading, and its callbacks then move the fragment to the
 * content or error state or open another activity.
 */
package com.minofen.investasik.ui.fragments.landingpage;

import com.minofen.investasik.data.api.beans.News;
import com.minofen.investasik.data.api.requests.DetailNewsRequest;
import com.minofen.investasik.data.api.requests.PromoDetailRequest;
import com.minofen.investasik.data.api.responses.NewsFeedResponse;
import com.minofen.investasik.data.api.responses.PromoDetailResponse;
import com.minofen.investasik.data.api.responses.SlideshowResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;

import rx.Observer;

public class LandingPageLoader {
    /**
     * Held for the loader's whole lifetime and used for both the API component and every view
     * update.
     */
    private LandingPageFragment fragment;

    public LandingPageLoader(LandingPageFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Only onNext clears the swipe refresh indicator; onError switches to the connection error
     * state.
     */
    void loadSlideshows() {
        fragment.showLoading();
        fragment.getApiComponent().getSlideshow()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Observer<SlideshowResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        fragment.showConnectionError();
                    }

                    @Override
                    public void onNext(SlideshowResponse response) {
                        // A null response keeps the previous slideshows and adapter and only
                        // restores the content state.
                        if (response != null) {
                            fragment.slideshows = response.getData();
                            fragment.showSlideshows();
                            fragment.showContent();
                            fragment.swipe_container.setRefreshing(false);
                        } else {
                            fragment.showContent();
                            fragment.swipe_container.setRefreshing(false);
                        }
                    }
                });
    }

    /**
     * The slideshow URL is sent as the news id, and the same literal token goes both in the call's
     * first argument and in the request body. Only the first entry of the response data is used.
     */
    void loadNews(String url) {
        fragment.showLoading();
        DetailNewsRequest mRequest = new DetailNewsRequest();
        mRequest.setId(url);
        mRequest.setToken("userNotLogin");

        fragment.getApiComponent().getDetailNews("userNotLogin", mRequest)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Observer<NewsFeedResponse>() {
                    @Override
                    public void onNext(NewsFeedResponse response) {
                        fragment.showContent();
                        if (response.getData().get(0) != null) {

                            News news = response.getData().get(0);

                            fragment.openNews(news);
                        } else {
                            fragment.showAlert("Halaman tidak tersedia");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Net effect after both calls: lnProgressBar and pbLoading are gone,
                        // lnDismissBar is visible and lnConnectionError stays visible, because
                        // showContent resets only the first two.
                        fragment.showConnectionError();
                        fragment.showContent();
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    /**
     * The token comes from preferences under PrefKey.TOKEN; the code is the slideshow's URL passed
     * in by loadPromo.
     */
    PromoDetailRequest buildPromoRequest(String codeString) {
        PromoDetailRequest request = new PromoDetailRequest();
        request.setToken(PrefHelper.getString(PrefKey.TOKEN));
        request.setCode(codeString);
        return request;
    }
    /**
     * promoImage is taken from the tapped slideshow, because only the code and title are read from
     * the response. On error the screen returns to its content state and shows no message.
     */
    void loadPromo(String codeString, final String promoImage) {
        fragment.showLoading();
        fragment.getApiComponent().getPromoDetail(buildPromoRequest(codeString))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Observer<PromoDetailResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        fragment.showContent();
                    }

                    @Override
                    public void onNext(PromoDetailResponse promoDetailResponse) {
                        // openPromo launches the detail activity first, and then showContent hides
                        // the loading state the request began with.
                        fragment.openPromo(promoDetailResponse.getData().getCode(),promoImage,promoDetailResponse.getData().getTitle());
                        fragment.showContent();
                    }
                });
    }
}
