/*
 * Loads the cart and the investments of one product type for the product-type portfolio fragment.
 * Results go into the fragment's public fields before its display methods are called. Both calls
 * send the stored token, run on the IO scheduler and deliver their callbacks on the main thread,
 * and neither callback checks whether the fragment still has a view.
 */
package com.minofen.investasik.ui.fragments.portfolio;

import com.minofen.investasik.data.api.requests.InvestmentByProductTypeRequest;
import com.minofen.investasik.data.api.responses.CartListResponse;
import com.minofen.investasik.data.api.responses.InvestmentListByProductTypeResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.ui.activities.BaseActivity;

import java.util.List;

public class PortfolioByProductTypePresenter {
    private ListPortfolioByProductTypeFragment fragment;

    public PortfolioByProductTypePresenter(ListPortfolioByProductTypeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Refreshes the activity's cart badge and fragment.cartList; a network failure shows the
     * fragment's connection error instead.
     */
    public void loadCartItems() {

        fragment.getApiComponent().getCartList(PrefHelper.getString(PrefKey.TOKEN))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Observer<List<CartListResponse>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        fragment.showConnectionError();
                    }


                    @Override
                    public void onNext(List<CartListResponse> response) {
                        ((BaseActivity) fragment.getActivity()).setCartCount(0);
                        // The badge is reset to zero first, so a null or empty list leaves it at
                        // zero and keeps the previous cartList; three items set the badge to 3.
                        if (response != null) {
                            if (response.size() > 0) {
                                ((BaseActivity) fragment.getActivity()).setCartCount(response.size());
                                fragment.cartList = response;
                                for (int i = 0; i < response.size(); i++) {
                                }
                            }
                        }
                    }
                });

    }

    /**
     * Sends the token and productType in one request object and shows the fragment's loading state
     * until an answer or error arrives.
     */
    void loadInvestmentsByProductType (final Integer productType) {
        InvestmentByProductTypeRequest request = new InvestmentByProductTypeRequest();
        request.setToken(PrefHelper.getString(PrefKey.TOKEN));
        request.setProductType(productType);
        fragment.showLoading();
        fragment.getApiComponent().getInvestmentListByProductType(request)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Observer<InvestmentListByProductTypeResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        fragment.showConnectionError();
                    }

                    @Override
                    public void onNext(InvestmentListByProductTypeResponse response) {
                        // Called before the code is inspected, so it runs for every delivered
                        // response, whether accepted, empty or rejected.
                        fragment.showContent();
                        // Code 1 is the only accepted answer. An empty data list then shows the
                        // empty state and leaves portfolioResponse unchanged, and any other code
                        // shows the server's info text in a dialog.
                        if(response.getCode().intValue() == 1) {
                            if (response.getData().size() > 0) {
                                fragment.showEmptyState(false);
                                fragment.portfolioResponse = response;
                                fragment.showPortfolio();
                            } else {
                                fragment.showEmptyState(true);
                            }
                        } else {
                            fragment.showInfoDialog(response.getInfo());
                        }
                    }
                });

    }


}
