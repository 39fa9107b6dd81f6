/*
 * Loads the cart and one account group's investment list for the portfolio list fragment, filling
 * the fragment's fields before calling its display methods. Calls send the stored token, run on
 * the IO scheduler and answer on the main thread. A successful, non-empty list also saves the
 * group id reported by the server into shared preferences.
 */
package com.minofen.investasik.ui.fragments.portfolio;

import com.minofen.investasik.data.api.requests.InvestmentAcountGroupRequest;
import com.minofen.investasik.data.api.responses.CartListResponse;
import com.minofen.investasik.data.api.responses.PortfolioInvestmentListResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.ui.activities.BaseActivity;

import java.util.List;

public class PortfolioListPresenter {
    private ListPortfolioFragment fragment;

    public PortfolioListPresenter(ListPortfolioFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Refreshes the activity's cart badge and fragment.cartList; an error shows the fragment's
     * connection error.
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
                        // The badge is zeroed first, so a null or empty list leaves it at zero and
                        // keeps the previous cartList; a list of four items sets it to 4.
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
     * Sends the token and invAccGroupId in one request object and shows loading until the answer
     * or error arrives.
     */
    void loadPortfolioInvestments (final Integer invAccGroupId) {
        InvestmentAcountGroupRequest request = new InvestmentAcountGroupRequest();
        request.setToken(PrefHelper.getString(PrefKey.TOKEN));
        request.setInvAccGroupId(invAccGroupId);
        fragment.showLoading();
        fragment.getApiComponent().getPortfolioInvestmentList(request)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Observer<PortfolioInvestmentListResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        fragment.showConnectionError();
                    }

                    @Override
                    public void onNext(PortfolioInvestmentListResponse response) {
                        fragment.showContent();
                        // Code 1 with at least one investment stores the response, shows it and
                        // saves the group id. Code 1 with an empty list shows the empty state. Any
                        // other code shows the server's info text in a dialog.
                        if(response.getCode().intValue() == 1) {
                            if (response.getData().getInvestmentList().size() > 0) {
                                fragment.showEmptyState(false);
                                fragment.portfolioResponse = response;
                                fragment.showPortfolio();

                                //save invAccGroupId to shared pref
                                saveInvAccGroupId(response);
                            } else {
                                fragment.showEmptyState(true);
                            }
                        } else {
                            fragment.showInfoDialog(response.getInfo());
                        }
                    }
                });

    }

    /**
     * Saves the id from the response body, not the one passed to loadPortfolioInvestments, so the
     * preference holds whatever id the server returned; it runs only after the portfolio is shown.
     */
    private void saveInvAccGroupId(PortfolioInvestmentListResponse response) {
        int invAccGroup = response.getData().getInvAccGroupId();
        System.out.println(invAccGroup);
        PrefHelper.setInt(PrefKey.INVACCGROUPID, invAccGroup);
    }
}
