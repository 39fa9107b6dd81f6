/*
 * Feeds a two-page registration ViewPager: position 0 creates a RegisterNasabahbaruFragment and
 * position 1 creates a RegisterNasabahlamaFragment, with a new instance built on each getItem
 * call.
 */
package com.minofen.investasik.ui.adapters.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.minofen.investasik.ui.fragments.BaseFragment;
import com.minofen.investasik.ui.fragments.registernasabah.RegisterNasabahbaruFragment;
import com.minofen.investasik.ui.fragments.registernasabah.RegisterNasabahlamaFragment;

public class RegisterPagerAdapter extends FragmentStatePagerAdapter {

    private final int PAGE_COUNT = 2;

    /**
     * The fragment argument is ignored; only fm is passed on.
     */
    public RegisterPagerAdapter(BaseFragment fragment, FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;

        switch (position) {

            case 0:
                fragment = RegisterNasabahbaruFragment.newInstance();
                break;
            case 1:
                fragment = RegisterNasabahlamaFragment.newInstance();
                break;
            // Any other position yields null, and getCount keeps the pager to positions 0 and 1.
            default:break;
        }

        return fragment;
    }


    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
