/*
 * Fetches the investment performance series from a start date and hands it to the performance
 * fragment, with a loading snackbar while the request runs. The call runs on the IO scheduler and
 * its callbacks on the main thread. Each callback stops early when the fragment no longer has a
 * view, so answers that arrive after the screen is gone are dropped.
 */
package com.minofen.investasik.ui.fragments.portfolio;

import android.widget.Toast;

import com.minofen.investasik.data.api.requests.InvestmentPerformanceRequest;
import com.minofen.investasik.data.api.responses.InvestmentPerformanceResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;

import java.util.ArrayList;
import java.util.List;

public class InvestmentPerformancePresenter {
    private PortfolioInvesmentPerformanceFragment view;
    public InvestmentPerformancePresenter(PortfolioInvesmentPerformanceFragment view) {
        this.view = view;
    }

    void loadInvestmentPerformance(String startDate) {
        view.showSnackbar(view.loading);
        view.getApiComponent().getInvestmentPerformance(PrefHelper.getString(PrefKey.TOKEN), new InvestmentPerformanceRequest(startDate))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Observer<InvestmentPerformanceResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.e(e.getMessage());
                        if (view.getView() == null) return;
                        view.hideLoading();
                        Toast.makeText(view.getContext(), view.connectionError, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(InvestmentPerformanceResponse response) {
                        if (view.getView() == null) return;
                        view.hideLoading();
                        List<String> labels = new ArrayList<>();
                        // Builds one label per data point in response order, so dateLabels[i]
                        // names the date of the i-th point passed to showPerformance; three points
                        // give an array of length 3.
                        for (int i = 0; i < response.getData().size(); i++) {
                            labels.add(response.getData().get(i).getDate());
                        }
                        // Assigned before showPerformance is called, so the labels are already in
                        // place when it runs.
                        view.dateLabels = labels.toArray(new String[response.getData().size()]);
                        view.showPerformance(response.getData());
                    }
                });
    }
}
