/*
 * Shows a package's fund split as text, one fund per line. newInstance stores the Packages, and
 * onCreate reads it and creates PortfolioFundAllocationPresenter. onViewCreated asks the presenter
 * to load the allocation. showAllocation then renders whatever fundAllocationResponse holds, so
 * that field must be set before it runs.
 */
package com.minofen.investasik.ui.fragments.portfolio;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.Bind;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.FundAllocation;
import com.minofen.investasik.data.api.beans.Packages;
import com.minofen.investasik.data.api.responses.FundAllocationResponse;
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.minofen.investasik.util.CurrencyFormatter;

/**
 * Lists the funds a package allocates to, each with its share, loaded by PortfolioFundAllocationPresenter.
 */
public class PortfolioFundAlocationFragment extends BaseFragment {

    @Bind(R.id.tvAllocation)
    TextView tvAllocation;

    Packages packages;
    FundAllocationResponse fundAllocationResponse;
    private PortfolioFundAllocationPresenter presenter;

    public static Fragment newInstance(Packages packages) {
        PortfolioFundAlocationFragment fragment = new PortfolioFundAlocationFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("packages", packages);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_portfolio_fund_allocation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        packages = (Packages) getArguments().getSerializable("packages");
        presenter = new PortfolioFundAllocationPresenter(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.loadFundAllocation(packages);
    }

    /**
     * Rows are joined with newlines only between rows. The composition is divided by 100 before
     * formatPercent, so a composition of 25 is passed as 0.25. A null data list or no rows leaves
     * the builder empty, and noData is shown instead.
     */
    public void showAllocation() {
        StringBuilder text = new StringBuilder();
        if (fundAllocationResponse.getData() != null) {
            for (FundAllocation allocation : fundAllocationResponse.getData()) {
                if (text.length() > 0) text.append('\n');
                text.append(getString(R.string.portfolio_allocation_row, allocation.getProductName(),
                        CurrencyFormatter.formatPercent(allocation.getComposition() / 100)));
            }
        }
        tvAllocation.setText(text.length() > 0 ? text.toString() : noData);
    }
}
