/*
 * Loads the article feed and then the cart for an ArticleFragment. Each request uses the stored
 * token, runs on the IO scheduler and reports on the main thread. Its results are written into the
 * fragment's fields and views. loadNews chains into loadCart only after a news response arrives,
 * so a failed feed load never fetches the cart.
 */
package com.minofen.investasik.ui.fragments.article;

import com.minofen.investasik.data.api.responses.CartListResponse;
import com.minofen.investasik.data.api.responses.NewsFeedResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.ui.activities.BaseActivity;

import java.util.List;

import rx.Observer;

public class ArticlePresenter {
    private ArticleFragment fragment;
    public ArticlePresenter(ArticleFragment fragment) {
        this.fragment = fragment;
    }

    void loadNews() {
        fragment.showLoading();
        fragment.getApiComponent().getNewsFeed(PrefHelper.getString(PrefKey.TOKEN))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new Observer<NewsFeedResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Results can arrive after the fragment is detached, and returning early avoids
                // touching views that are gone.
                if (!fragment.isAdded()) return;
                fragment.showConnectionError();
            }

            @Override
            public void onNext(NewsFeedResponse response) {
                if (!fragment.isAdded()) return;
                // A null response still clears the loading overlay, leaving the previous list and
                // fields in place.
                if (response != null) {
                    fragment.newsFeedResponse = response;
                    fragment.news = response.getData();
                    fragment.showNews();
                    fragment.showContent();
                    fragment.swipe_container.setRefreshing(false);
                } else {
                    fragment.showContent();
                    fragment.swipe_container.setRefreshing(false);
                }
                fragment.swipe_container.setRefreshing(false);
                loadCart();
            }
        });
    }

    public void loadCart() {
        fragment.getApiComponent().getCartList(PrefHelper.getString(PrefKey.TOKEN))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new Observer<List<CartListResponse>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (!fragment.isAdded()) return;
                // A cart failure shows the same connection error overlay as a feed failure, which
                // hides the list that just loaded.
                fragment.showConnectionError();
            }

            @Override
            public void onNext(List<CartListResponse> responses) {
                if (!fragment.isAdded()) return;
                ((BaseActivity) fragment.getActivity()).setCartCount(0);
                // The count was just reset to zero, so an empty or null list shows zero while
                // cartItems keeps its earlier value. A list of three items sets the count to
                // three.
                if (responses != null && responses.size() > 0) {
                    ((BaseActivity) fragment.getActivity()).setCartCount(responses.size());
                    fragment.cartItems = responses;
                }
            }
        });
    }
}
