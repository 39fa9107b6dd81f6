/*
 * Loads the old dashboard's data as one chain of requests, where each step starts the next only
 * when it succeeds: sliders, then the portfolio list, then the portfolio summary, then profile
 * completeness, then the wallet balance. Every request runs on the RxJava io scheduler and
 * delivers its result on the Android main thread, so the callbacks can touch the fragment's views
 * and fields directly. A failure in any step before the wallet calls fragment.onDataLoadFailed and
 * ends the chain. A wallet failure instead shows a zero balance.
 */
package com.minofen.investasik.ui.fragments.new_dashboard;

import com.minofen.investasik.data.api.requests.InvestmentAcountGroupRequest;
import com.minofen.investasik.data.api.responses.CompletenessPercentageResponse;
import com.minofen.investasik.data.api.responses.PortfolioInvestmentListResponse;
import com.minofen.investasik.data.api.responses.PortfolioInvestmentSummaryResponse;
import com.minofen.investasik.data.api.responses.SliderResponse;
import com.minofen.investasik.data.api.responses.WalletBalanceResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;

import rx.Observer;

/**
 * Holds the fragment it fills and calls back into its setters and fields. The callbacks use this
 * reference, so it must stay set for as long as any request is pending.
 */
public class DashboardDataLoader {

    private NewDashboardFragment fragment;

    public DashboardDataLoader(NewDashboardFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Fourth step of the chain. It marks the profile complete only when the KYC, FATCA and
     * risk-profile percentages are all exactly 100, then goes on to the wallet either way.
     */
    public void checkCompleteness() {
        fragment.getApiComponent().getCompletenessPercentage(PrefHelper.getString(PrefKey.TOKEN))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Observer<CompletenessPercentageResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        fragment.onDataLoadFailed();
                    }

                    @Override
                    public void onNext(CompletenessPercentageResponse response) {   // mengecek kelengkapan KYC
                        // For example, kyc 100, fatca 100 and riskProfile 80 fail the check and
                        // setProfileCompleted(false) is used. Only 100/100/100 passes.
                        if (response.getData().getKyc() == 100 && response.getData().getFatca() == 100 && response.getData().getRiskProfile() == 100) {
                            fragment.setProfileCompleted(true);
                            loadWalletBalance();
                        } else {
                            fragment.setProfileCompleted(false);
                            // The wallet balance loads whether or not the profile is complete, so
                            // completeness never blocks the balance display.
                            loadWalletBalance();
                        }
                    }
                });
    }

    /**
     * Second step, started by loadSliders. It builds the request from the stored token and a fixed
     * account group id.
     */
    void loadPortfolioList() {  // mendapatkan portfolio
        InvestmentAcountGroupRequest investmentAcountGroupRequest = new InvestmentAcountGroupRequest();
        investmentAcountGroupRequest.setToken(PrefHelper.getString(PrefKey.TOKEN));
        //mapping parameter to Request

        investmentAcountGroupRequest.setInvAccGroupId(7);
        fragment.getApiComponent().getPortfolioInvestmentList(investmentAcountGroupRequest)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Observer<PortfolioInvestmentListResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        fragment.onDataLoadFailed();
                    }

                    @Override
                    public void onNext(PortfolioInvestmentListResponse response) {
                        // Only response code 1 continues to the summary; any other code stops
                        // the chain and calls onDataLoadFailed.
                        if (response.getCode() == 1) {
                            loadPortfolioSummary();
                        } else {
                            fragment.onDataLoadFailed();
                        }
                    }
                });
    }

    /**
     * Third step. It resets the market value to 0 first, so a failed request leaves zero on screen
     * and not a figure from an earlier load.
     */
    void loadPortfolioSummary() {
        fragment.setTotalMarketValue(0);
        fragment.getApiComponent().getPortfolioInvestmentSummary(PrefHelper.getString(PrefKey.TOKEN))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Observer<PortfolioInvestmentSummaryResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        fragment.onDataLoadFailed();
                    }

                    @Override
                    public void onNext(PortfolioInvestmentSummaryResponse response) {
                        // Stores the full summary on the fragment before setting the total, then
                        // moves on to the completeness step.
                        fragment.portfolioSummary = response;
                        fragment.setTotalMarketValue(response.getTotalMarketValue());
                        checkCompleteness();
                    }
                });
    }

    /**
     * Entry point of the chain. The slider load-started and load-finished hooks wrap only this
     * request; the later steps run after onSliderLoadFinished.
     */
    void loadSliders() {
        fragment.onSliderLoadStarted();
        fragment.getApiComponent().getSliders()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Observer<SliderResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        fragment.onDataLoadFailed();
                    }

                    @Override
                    public void onNext(SliderResponse sliderResponse) {
                        // The slider list is handed to the fragment before setupSlider builds the
                        // view from it.
                        fragment.sliders = sliderResponse.getData();
                        fragment.setupSlider();
                        fragment.onSliderLoadFinished();
                        loadPortfolioList();
                    }
                });
    }

    /**
     * Final step. The balance is zeroed first, so both an error and a non-zero response code show
     * 0 unless an earlier wallet value was kept.
     */
    void loadWalletBalance() {
        fragment.setWalletBalance(0);
        fragment.getApiComponent().getWalletBalance(PrefHelper.getString(PrefKey.TOKEN))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Observer<WalletBalanceResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed wallet request still calls showBalance with 0 and does not call
                        // onDataLoadFailed, so the rest of the dashboard stays as loaded.
                        fragment.setWalletBalance(0);
                        fragment.showBalance();
                    }


                    @Override
                    public void onNext(WalletBalanceResponse response) {
                        // Success here is code 0, unlike the portfolio list, which needs code 1.
                        // On any other code the balance keeps the 0 set before the request.
                        if (response.getCode() == 0) {
                            fragment.wallet = response.getData();
                            fragment.setWalletBalance(response.getData().getBalance());
                            fragment.showBalance();
                        } else {
                            fragment.showBalance();
                        }
                    }
                });
    }
}
