/*
 * Supplies two tabs for one product and package: a lumpsum tab at position 0 and a reguler tab at
 * position 1. Each tab fragment is built from the same product and packages. It then gets its
 * account list from the stored InvestmentAccountGroup by direct assignment to a public field: the
 * lumpsum list goes to investmentAccounts and the reguler list to accountInfoList.
 */
package com.minofen.investasik.ui.adapters.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.minofen.investasik.data.api.beans.InvestmentAccountGroup;
import com.minofen.investasik.data.api.beans.Packages;
import com.minofen.investasik.data.api.beans.ProductList;
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.minofen.investasik.ui.fragments.product.LumspumIfuaFragment;
import com.minofen.investasik.ui.fragments.product.RegulerIfuaFragment;

public class IfuaTabsAdapter extends FragmentStatePagerAdapter {

    /**
     * Passed unchanged to both tab factories, together with product.
     */
    private Packages packages;
    private ProductList product;
    private InvestmentAccountGroup accountGroup;

    /**
     * accountGroup must not be null, because getItem() reads it for both tabs.
     */
    public IfuaTabsAdapter(BaseFragment baseFragment, FragmentManager supportFragmentManager, ProductList product, Packages packages, InvestmentAccountGroup accountGroup) {
        super(supportFragmentManager);
        this.product = product;
        this.packages = packages;
        this.accountGroup = accountGroup;
    }

    @Override
    public Fragment getItem(int position) {
        // Null is returned for any position other than 0 or 1; getCount() limits the pager to
        // those two.
        Fragment fragment = null;
        switch (position) {
            case 0:
                // The account list is assigned after newInstance() returns and before getItem()
                // hands the fragment to the pager.
                fragment = LumspumIfuaFragment.newInstance(this.product, this.packages);
                ((LumspumIfuaFragment) fragment).investmentAccounts = this.accountGroup.getLumpsum();
                break;
            case 1:
                // The reguler fragment receives its list under a different field name,
                // accountInfoList.
                fragment = RegulerIfuaFragment.newInstance(this.product, this.packages);
                ((RegulerIfuaFragment) fragment).accountInfoList = this.accountGroup.getReguler();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() { return 2; }
}
