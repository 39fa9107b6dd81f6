/*
 * Supplies two portfolio detail tabs for one InvestmentAccountGroup: position 0 shows its lumpsum
 * accounts and position 1 its reguler accounts. For each tab, getItem() passes the list to the
 * fragment's factory and also assigns it to the fragment's public investmentAccounts field.
 */
package com.minofen.investasik.ui.adapters.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.minofen.investasik.data.api.beans.InvestmentAccountGroup;
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.minofen.investasik.ui.fragments.portfolio.DetailCatPortfolioLumpsumFragment;
import com.minofen.investasik.ui.fragments.portfolio.DetailCatPortfolioRegulerFragment;

public class CatPortfolioTabsAdapter extends FragmentStatePagerAdapter {

    /**
     * Read on every getItem() call, so it must be non-null by then; both cases call a getter on
     * it.
     */
    private InvestmentAccountGroup accountGroup;

    public CatPortfolioTabsAdapter(BaseFragment baseFragment, FragmentManager supportFragmentManager, InvestmentAccountGroup accountGroup) {
        super(supportFragmentManager);
        this.accountGroup = accountGroup;
    }

    @Override
    public Fragment getItem(int position) {
        // Stays null for any position other than 0 or 1, which getCount() keeps the pager from
        // requesting.
        Fragment fragment = null;
        switch (position) {
            case 0:
                // The new fragment gets the lumpsum list twice: once through newInstance() and
                // once by the field assignment that follows.
                fragment = DetailCatPortfolioLumpsumFragment.newInstance(accountGroup.getLumpsum());
                ((DetailCatPortfolioLumpsumFragment) fragment).investmentAccounts = accountGroup.getLumpsum();
                break;
            case 1:
                fragment = DetailCatPortfolioRegulerFragment.newInstance(accountGroup.getReguler());
                ((DetailCatPortfolioRegulerFragment) fragment).investmentAccounts = accountGroup.getReguler();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() { return 2; }
}
