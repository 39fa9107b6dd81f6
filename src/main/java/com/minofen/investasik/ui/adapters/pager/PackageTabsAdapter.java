/*
 * Supplies two tabs for one Packages object: performance at position 0 and business rules at
 * position 1. Tab titles are not fixed here. Callers add them with addTitle() in tab order, and
 * getPageTitle() reads them back by position.
 */
package com.minofen.investasik.ui.adapters.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.minofen.investasik.data.api.beans.Packages;
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.minofen.investasik.ui.fragments.catalogue.BusinessRuleFragment;
import com.minofen.investasik.ui.fragments.catalogue.PackagePerformanceFragment;

import java.util.ArrayList;
import java.util.List;

public class PackageTabsAdapter extends FragmentStatePagerAdapter {

    private Packages packages;
    /**
     * Starts empty and grows only through addTitle().
     */
    private final List<String> titles = new ArrayList<>();

    public PackageTabsAdapter(BaseFragment baseFragment, FragmentManager supportFragmentManager, Packages packages) {
        super(supportFragmentManager);
        this.packages = packages;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return PackagePerformanceFragment.newInstance(this.packages);
            case 1:
                return BusinessRuleFragment.newInstance(this.packages);
            default:
                return null;
        }
    }

    /**
     * Appends, so the order of calls sets each title's position; duplicates are kept.
     */
    public void addTitle(String title) {
        titles.add(title);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws IndexOutOfBoundsException when too few titles were added for the requested
        // position, for example asking for position 1 after a single addTitle() call.
        return titles.get(position);
    }

    @Override
    public int getCount() { return 2; }

}
