/*
 * Supplies a detail tab and an investment performance tab for one PortfolioInvestment. The page
 * count is the length of TITLES, so the titles array and the cases in getItem() must stay in step;
 * today both give two positions.
 */
package com.minofen.investasik.ui.adapters.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.minofen.investasik.data.api.beans.Packages;
import com.minofen.investasik.data.api.beans.PortfolioInvestment;
import com.minofen.investasik.ui.fragments.portfolio.PortfolioDetailFragment;
import com.minofen.investasik.ui.fragments.portfolio.PortfolioInvesmentPerformanceFragment;

public class PortfolioTabsAdapter extends FragmentStatePagerAdapter {
    /**
     * Index n is the title of getItem() position n; the array length also sets getCount().
     */
    private static final String[] TITLES = new String[]{"DETAIL", "PERFORMA INVESTASI"};


    private PortfolioInvestment portfolio;
    /**
     * Passed only to the detail tab, not to the performance tab.
     */
    private String portfolioCode;

    public PortfolioTabsAdapter (FragmentManager fm, PortfolioInvestment portfolio, Packages packages, String portfolioCode) {
        super(fm);
        this.portfolio = portfolio;
        this.portfolioCode = portfolioCode;
    }

    public Fragment getItem(int position) {
        // Stays null for any position other than 0 or 1.
        Fragment f = null;
        switch (position) {
            case 0:
                f = PortfolioDetailFragment.newInstance(portfolio, this.portfolioCode);
                break;
            case 1:
                f = PortfolioInvesmentPerformanceFragment.newInstance(portfolio);
                break;
        }
        return f;
    }

    public CharSequence getPageTitle (int position) {
        return TITLES[position];
    }

    public int getCount () { return TITLES.length; }
}
