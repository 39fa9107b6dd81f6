/*
 * Fills the DETAIL tab from a PortfolioInvestment and an account code passed as arguments, and
 * embeds the allocation list as a child fragment. newInstance stores both values in a Bundle and
 * onCreate reads them back. onViewCreated formats every value once, and nothing is reloaded
 * afterwards. Each button builds a fresh Packages from the holding before handing off to the
 * top-up or redemption screen.
 */
package com.minofen.investasik.ui.fragments.portfolio;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.OnClick;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.Packages;
import com.minofen.investasik.data.api.beans.PortfolioInvestment;
import com.minofen.investasik.data.api.beans.PortfolioProductComposition;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.activities.RedemptionActivity;
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.minofen.investasik.util.CurrencyFormatter;

/**
 * The DETAIL tab: the holding's account, invested amount, market value, gain or loss, last NAV and
 * fund allocation (PortfolioFundAlocationFragment);
 * its buttons top the holding up (PortfolioConfirmationFragment) or sell it back (RedemptionActivity).
 */
public class PortfolioDetailFragment extends BaseFragment {

    @Bind(R.id.tvIfua)
    TextView tvIfua;
    @Bind(R.id.tvAccountType)
    TextView tvAccountType;
    @Bind(R.id.tvInvestmentAmount)
    TextView tvInvestmentAmount;
    @Bind(R.id.tvMarketValue)
    TextView tvMarketValue;
    @Bind(R.id.tvGainLoss)
    TextView tvGainLoss;
    @Bind(R.id.tvLastNav)
    TextView tvLastNav;

    PortfolioInvestment portfolio;
    /**
     * The code is shown in tvIfua and passed on to RedemptionActivity, which the top-up path does
     * not receive.
     */
    String portfolioCode;

    public static Fragment newInstance(PortfolioInvestment portfolio, String portfolioCode) {
        PortfolioDetailFragment fragment = new PortfolioDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("portfolio", portfolio);
        bundle.putString("portfolioCode", portfolioCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_portfolio_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        portfolio = (PortfolioInvestment) getArguments().getSerializable("portfolio");
        portfolioCode = getArguments().getString("portfolioCode");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        double invested = portfolio.getInvestmentAmount();
        double marketValue = portfolio.getTotalInvestmentMarketValue();
        tvIfua.setText(portfolioCode);
        tvAccountType.setText(portfolio.getAccountType());
        tvInvestmentAmount.setText(CurrencyFormatter.formatIdrWithDecimals(invested));
        tvMarketValue.setText(CurrencyFormatter.formatIdrWithDecimals(marketValue));
        // Gain or loss is market value minus invested, followed by its share of the invested
        // amount. For example, invested 1,000,000 and market value 1,100,000 give 100,000 and "
        // (10.00%)". With nothing invested the percent part is left out instead of dividing by
        // zero. String.format uses the default locale, so the decimal separator follows the
        // device.
        String percent = invested != 0 ? " (" + String.format("%.2f", (marketValue - invested) / invested * 100) + "%)" : "";
        tvGainLoss.setText(CurrencyFormatter.formatIdrWithDecimals(marketValue - invested) + percent);
        // Only the first composition entry supplies the last NAV and its date, and an absent or
        // empty list shows "-".
        if (portfolio.getInvestmentComposition() != null && portfolio.getInvestmentComposition().size() > 0) {
            PortfolioProductComposition composition = portfolio.getInvestmentComposition().get(0);
            tvLastNav.setText(CurrencyFormatter.formatCommaDecimal(composition.getLastNav()) + " (per " + composition.getLastNavDate() + ")");
        } else {
            tvLastNav.setText("-");
        }
        // The funds the holding's package allocates to, under the values.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.flAllocation, PortfolioFundAlocationFragment.newInstance(new Packages(portfolio)))
                .commit();
    }

    @OnClick(R.id.bHoldingTopUp)
    void topUp() {
        // topUp and redeem each wrap the holding in a new Packages, the same kind of object the
        // allocation list receives.
        PortfolioConfirmationFragment.showFragment((BaseActivity) getActivity(), portfolio, new Packages(portfolio));
    }

    @OnClick(R.id.bHoldingRedeem)
    void redeem() {
        RedemptionActivity.startRedemptionActivity((BaseActivity) getActivity(), portfolio, new Packages(portfolio),
                portfolioCode, false, 0, null);
    }
}
