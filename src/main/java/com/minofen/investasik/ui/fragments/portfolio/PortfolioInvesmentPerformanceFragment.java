/*
 * Shows a holding's performance over the past year as lines of text. onCreate reads the investment
 * argument and creates InvestmentPerformancePresenter. onViewCreated asks the presenter for data
 * starting one year back. showPerformance renders the returned points against the labels in
 * dateLabels.
 */
package com.minofen.investasik.ui.fragments.portfolio;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.Bind;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.PortfolioInvestment;
import com.minofen.investasik.data.api.responses.InvestmentPerformanceResponse;
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.minofen.investasik.util.CurrencyFormatter;
import com.minofen.investasik.util.DateUtils;

import java.util.Calendar;
import java.util.List;

/**
 * The PERFORMA INVESTASI tab: loads the performance of the last year through
 * InvestmentPerformancePresenter and lists each date with the value and return then.
 */
public class PortfolioInvesmentPerformanceFragment extends BaseFragment {

    @Bind(R.id.tvPerformance)
    TextView tvPerformance;

    PortfolioInvestment portfolio;
    /**
     * Starts empty, and while it is empty showPerformance shows only the empty message, whatever
     * data arrives.
     */
    String[] dateLabels = new String[0];
    private InvestmentPerformancePresenter presenter;

    public static Fragment newInstance(PortfolioInvestment portfolio) {
        PortfolioInvesmentPerformanceFragment fragment = new PortfolioInvesmentPerformanceFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("portfolio", portfolio);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_portfolio_performance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        portfolio = (PortfolioInvestment) getArguments().getSerializable("portfolio");
        presenter = new InvestmentPerformancePresenter(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The start is the current time minus one calendar year in the default time zone, sent as
        // yyyy-MM-dd.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.YEAR, -1);
        presenter.loadInvestmentPerformance(DateUtils.format(start.getTime(), "yyyy-MM-dd"));
    }

    /**
     * The header counts performances, but the rows follow dateLabels: row i pairs dateLabels[i]
     * with performances.get(i). So performances must have at least as many entries as dateLabels.
     * The return is divided by 100 before formatPercent, so a return of 5 is passed as 0.05.
     */
    public void showPerformance(List<InvestmentPerformanceResponse.Performance> performances) {
        if (dateLabels.length == 0) {
            tvPerformance.setText(R.string.portfolio_performance_empty);
            return;
        }
        StringBuilder text = new StringBuilder(getString(R.string.portfolio_performance_points, performances.size()));
        for (int i = 0; i < dateLabels.length; i++) {
            InvestmentPerformanceResponse.Performance point = performances.get(i);
            text.append('\n').append(getString(R.string.portfolio_performance_point, dateLabels[i],
                    CurrencyFormatter.formatIdrWithDecimals(point.getValue()), CurrencyFormatter.formatPercent(point.getReturnPercent() / 100)));
        }
        tvPerformance.setText(text.toString());
    }
}
