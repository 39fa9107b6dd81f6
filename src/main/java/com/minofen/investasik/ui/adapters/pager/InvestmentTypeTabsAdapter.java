/*
 * Supplies two tabs that take no arguments: a lumpsum investment fragment at position 0 and a
 * reguler one at position 1. A new fragment is created each time the pager asks for a position.
 */
package com.minofen.investasik.ui.adapters.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.minofen.investasik.ui.fragments.BaseFragment;
import com.minofen.investasik.ui.fragments.tambahrekening.LumpsumInvestFragment;
import com.minofen.investasik.ui.fragments.tambahrekening.RegulerInvestFragment;

public class InvestmentTypeTabsAdapter extends FragmentStatePagerAdapter {

    public InvestmentTypeTabsAdapter(BaseFragment baseFragment, FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        // The pager only asks for positions below getCount(), so only cases 0 and 1 are reached in
        // practice.
        switch (position) {
            case 0:
                return LumpsumInvestFragment.newInstance();
            case 1:
                return RegulerInvestFragment.newInstance();
        }
        // Reached only for positions other than 0 and 1.
        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
