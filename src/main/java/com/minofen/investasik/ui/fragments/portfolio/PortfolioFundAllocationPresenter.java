/*
 * Loads the fund allocation of one package for the allocation fragment and, when the server
 * accepts the request, stores the response and asks the fragment to draw it.
 */
package com.minofen.investasik.ui.fragments.portfolio;

import com.minofen.investasik.data.api.beans.Packages;
import com.minofen.investasik.data.api.responses.FundAllocationResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;

public class PortfolioFundAllocationPresenter {
    private PortfolioFundAlocationFragment view;

    public PortfolioFundAllocationPresenter(PortfolioFundAlocationFragment view) {
        this.view = view;
    }

    /**
     * Both callbacks call hideLoading, although this method does not show a loading state itself.
     */
    public void loadFundAllocation(Packages item) {
        view.getApiComponent().getFundAllocation(item.getId(), PrefHelper.getString(PrefKey.TOKEN))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Observer<FundAllocationResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.e(e.getLocalizedMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(FundAllocationResponse response) {
                        view.hideLoading();
                        // Only code 1 stores the response and shows it. Any other code just hides
                        // loading and leaves the previous allocation on screen, with no message.
                        if(response.getCode().intValue() == 1) {
                            view.fundAllocationResponse = response;
                            view.showAllocation();
                        }
                    }
                });

    }
}
