/*
 * Fetches the customer's investment account group on each loadData call and hands it to
 * ListCategoryPortfolioFragment. The request carries the stored session token and runs on the IO
 * scheduler. The result comes back on the Android main thread, where it is written into the
 * fragment's investmentAccountGroup before the pager is built.
 */
package com.minofen.investasik.ui.fragments.portfolio;

import com.minofen.investasik.data.api.beans.InvestmentAccountGroup;
import com.minofen.investasik.data.api.requests.InvestmentAcountGroupRequest;
import com.minofen.investasik.data.api.responses.InvestmentAccountInfoResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;

import rx.Observer;

/**
 * Loads the customer's investment accounts, grouped as lumpsum and reguler, into the category
 * portfolio pager.
 */
public class PortfolioPresenter {

    private ListCategoryPortfolioFragment fragment;

    public PortfolioPresenter(ListCategoryPortfolioFragment fragment) {
        this.fragment = fragment;
    }

    public void loadData() {
        fragment.showLoading();
        InvestmentAcountGroupRequest request = new InvestmentAcountGroupRequest();
        request.setToken(PrefHelper.getString(PrefKey.TOKEN));

        fragment.getApiComponent().getInvestmentAccountGroup(request)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Observer<InvestmentAccountInfoResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only shows the connection error, and this path calls neither
                        // setupPager nor showDismissBar.
                        fragment.showConnectionError();
                    }

                    @Override
                    public void onNext(InvestmentAccountInfoResponse response) {
                        // The null check on code comes first because comparing the Integer with 0
                        // unboxes it. A non-zero code or missing data yields an empty group, so
                        // setupPager always gets a non-null group and the pager is still built.
                        if (response.getCode() != null && response.getCode() == 0 && response.getData() != null) {
                            fragment.investmentAccountGroup = response.getData();
                        } else {
                            fragment.investmentAccountGroup = new InvestmentAccountGroup();
                        }
                        fragment.setupPager();
                        fragment.showDismissBar();
                    }
                });
    }
}
