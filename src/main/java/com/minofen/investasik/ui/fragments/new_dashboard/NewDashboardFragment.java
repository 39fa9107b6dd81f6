/*
 * Shows the dashboard: a slideshow pager, total market value, profile status and wallet balance,
 * each pushed in through the public methods here. The DashboardDataLoader is made once in onCreate
 * with this fragment and started in onViewCreated with loadSliders, so the bound views exist
 * before any callback writes to them. setupSlider reads the package field sliders, so that list
 * must be assigned before the call. The wallet balance is stored and displayed in two separate
 * steps.
 */
package com.minofen.investasik.ui.fragments.new_dashboard;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.Slideshow;
import com.minofen.investasik.data.api.responses.PortfolioInvestmentSummaryResponse;
import com.minofen.investasik.data.api.responses.WalletBalanceResponse;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.adapters.pager.SlideshowPagerAdapter;
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.minofen.investasik.util.CurrencyFormatter;

import java.util.List;

/**
 * The older dashboard: sliders, total portfolio value, profile completeness and wallet balance,
 * filled in that order by DashboardDataLoader.
 */
public class NewDashboardFragment extends BaseFragment {
    public static final String TAG = NewDashboardFragment.class.getSimpleName();

    @Bind(R.id.homeViewpager) ViewPager homeViewpager;
    @Bind(R.id.progressBar) ProgressBar progressBar;
    @Bind(R.id.tvTotalMarketValue) TextView tvTotalMarketValue;
    @Bind(R.id.tvWalletBalance) TextView tvWalletBalance;
    @Bind(R.id.tvProfileStatus) TextView tvProfileStatus;
    @Bind(R.id.tvError) TextView tvError;

    private DashboardDataLoader loader;
    List<Slideshow> sliders;
    PortfolioInvestmentSummaryResponse portfolioSummary;
    WalletBalanceResponse.Data wallet;
    double walletBalance;

    /**
     * Replaces whatever sits in R.id.container without adding a back-stack entry. Nothing happens
     * if a fragment tagged TAG is already present, so repeated calls do not stack copies.
     */
    public static void show(BaseActivity activity) {
        if (!activity.hasFragment(TAG)) {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, new NewDashboardFragment(), TAG);
            transaction.commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_new_dashboard;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made in onCreate rather than onViewCreated, so one loader serves every view this
        // fragment instance creates.
        loader = new DashboardDataLoader(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Hides an error left over from an earlier failure before the new load starts.
        tvError.setVisibility(View.GONE);
        loader.loadSliders();
    }

    public void onSliderLoadStarted() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void onSliderLoadFinished() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Needs sliders set first. The adapter also receives progressBar, so it can drive the same
     * spinner the loader callbacks toggle.
     */
    public void setupSlider() {
        homeViewpager.setAdapter(new SlideshowPagerAdapter(sliders, getActivity(), progressBar));
    }

    public void setTotalMarketValue(double value) {
        tvTotalMarketValue.setText(CurrencyFormatter.formatIdrSpaced(value));
    }

    public void setProfileCompleted(boolean completed) {
        tvProfileStatus.setText(completed ? R.string.holdings_profile_complete : R.string.holdings_profile_incomplete);
    }

    /**
     * Only stores the value; tvWalletBalance keeps its old text until showBalance is called, so a
     * caller needs both calls to update the screen.
     */
    public void setWalletBalance(double balance) {
        walletBalance = balance;
    }

    public void showBalance() {
        tvWalletBalance.setText(CurrencyFormatter.formatIdrSpaced(walletBalance));
    }

    /**
     * Stops the spinner and shows connectionError in tvError. The error stays visible until the
     * next onViewCreated hides it.
     */
    public void onDataLoadFailed() {
        progressBar.setVisibility(View.GONE);
        tvError.setVisibility(View.VISIBLE);
        tvError.setText(connectionError);
    }
}
