/*
 * Shows a screen with two buttons that step a pager back and forth between the tabs of a
 * CatPortfolioTabsAdapter. onCreate creates an empty InvestmentAccountGroup and a
 * PortfolioPresenter for this fragment, and onViewCreated asks that presenter to load. The public
 * methods switch between the loading, error and dismiss bars and build the pager adapter.
 * setupPager must run before either button is clicked, because bReguler reads the adapter's count.
 * The click handlers keep pagePosition and selectedTab in step with the pager.
 */
package com.minofen.investasik.ui.fragments.portfolio;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.InvestmentAccountGroup;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.adapters.pager.CatPortfolioTabsAdapter;
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.minofen.investasik.util.ui.NonSwipeableViewPager;

public class ListCategoryPortfolioFragment extends BaseFragment {
    public static final String TAG = ListCategoryPortfolioFragment.class.getSimpleName();

    /**
     * Replaces whatever is in R.id.container with a new instance registered under TAG.
     */
    public static void show(BaseActivity activity) {
        String fragTag = TAG;
        if (!activity.hasFragment(fragTag)) {
            // The hasFragment check means a second call while this tag is present adds nothing.
            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.container, new ListCategoryPortfolioFragment(),
                    fragTag);
            fragmentTransaction.commit();
        }
    }

    @Bind(R.id.lnProgressBar)
    LinearLayout lnProgressBar;
    @Bind(R.id.lnDismissBar)
    RelativeLayout lnDismissBar;
    @Bind(R.id.pbLoading)
    ProgressBar pbLoading;
    @Bind(R.id.lnConnectionError)
    LinearLayout lnConnectionError;
    @Bind(R.id.pager)
    NonSwipeableViewPager pager;
    @Bind(R.id.bLumpsum)
    Button bLumpsum;
    @Bind(R.id.bReguler)
    Button bReguler;

    /**
     * Null until setupPager runs.
     */
    private CatPortfolioTabsAdapter pagerAdapter;
    /**
     * Created empty in onCreate and passed to the adapter unchanged.
     */
    InvestmentAccountGroup investmentAccountGroup;
    PortfolioPresenter presenter;
    /**
     * Tracks the pager's current item. It is changed only by the two click handlers and reset in
     * onViewCreated.
     */
    int pagePosition = 0;
    /**
     * Holds 0 or 1 and flips on every successful page move, recording which button is styled as
     * selected.
     */
    int selectedTab = 0;

    /**
     * The error appears inside the progress container, with the spinner hidden.
     */
    public void showConnectionError() {
        lnProgressBar.setVisibility(View.VISIBLE);
        lnDismissBar.setVisibility(View.GONE);
        pbLoading.setVisibility(View.GONE);
        lnConnectionError.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the whole progress area; its spinner and error children keep whatever visibility they
     * last had.
     */
    public void showDismissBar() {
        lnProgressBar.setVisibility(View.GONE);
        lnDismissBar.setVisibility(View.VISIBLE);
    }

    /**
     * Each call builds a new adapter and adds one more listener, and every listener callback is
     * empty.
     */
    public void setupPager() {
        pagerAdapter = new CatPortfolioTabsAdapter(this, getChildFragmentManager(), investmentAccountGroup);
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {}

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }

    /**
     * Clears any earlier error state while showing the spinner.
     */
    public void showLoading() {
        pbLoading.setVisibility(View.VISIBLE);
        lnConnectionError.setVisibility(View.GONE);
        lnProgressBar.setVisibility(View.VISIBLE);
        lnDismissBar.setVisibility(View.GONE);
    }

    @OnClick(R.id.bLumpsum)
    void bLumpsum() {
        // At page 0 nothing happens, so the button styling stays unchanged.
        if (pagePosition > 0) {
            pagePosition--;
            pager.setCurrentItem(pagePosition);

            // The styling flips the same way whatever the direction of the move. For example,
            // starting at page 0 with selectedTab 0, bReguler moves to page 1 and sets selectedTab
            // to 1; bLumpsum then returns to page 0 and sets it back to 0.
            if (selectedTab == 0) {
                bLumpsum.setBackgroundResource(R.drawable.left_bg_round_white);
                bReguler.setBackgroundResource(R.drawable.right_bg_round_blue);
                bLumpsum.setTextColor(getResources().getColor(R.color.colorPrimary));
                bReguler.setTextColor(getResources().getColor(R.color.white));
                selectedTab = 1;
            } else if (selectedTab == 1) {
                bLumpsum.setBackgroundResource(R.drawable.left_bg_round_blue);
                bReguler.setBackgroundResource(R.drawable.right_bg_round_white);
                bLumpsum.setTextColor(getResources().getColor(R.color.white));
                bReguler.setTextColor(getResources().getColor(R.color.colorPrimary));
                selectedTab = 0;
            }
        }
    }

    @OnClick(R.id.bReguler)
    void bReguler() {
        // With two pages the count is 2, so this only allows a move from page 0 to page 1.
        if (pagePosition < pagerAdapter.getCount() - 1) {
            pagePosition++;
            pager.setCurrentItem(pagePosition);

            if (selectedTab == 0) {
                bLumpsum.setBackgroundResource(R.drawable.left_bg_round_white);
                bReguler.setBackgroundResource(R.drawable.right_bg_round_blue);
                bLumpsum.setTextColor(getResources().getColor(R.color.colorPrimary));
                bReguler.setTextColor(getResources().getColor(R.color.white));
                selectedTab = 1;
            } else if (selectedTab == 1) {
                bLumpsum.setBackgroundResource(R.drawable.left_bg_round_blue);
                bReguler.setBackgroundResource(R.drawable.right_bg_round_white);
                bLumpsum.setTextColor(getResources().getColor(R.color.white));
                bReguler.setTextColor(getResources().getColor(R.color.colorPrimary));
                selectedTab = 0;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        investmentAccountGroup = new InvestmentAccountGroup();
        // The presenter is given this fragment so it can drive the public show and setup methods.
        presenter = new PortfolioPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads on every view creation, so returning from the back stack reloads; selectedTab and
        // pagePosition are both reset.
        presenter.loadData();
        // These values are reset after loadData is called, so they are already 0 by the time any
        // click arrives.
        selectedTab = 0;
        pagePosition = 0;
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id that the binder requires.
        return R.layout.f_portfolio_pilih_investor;
    }
}
