/*
 * Supplies the pages of the add-account flow that has a reksa dana selection step between the
 * customer data step and the bank account step. Each step fragment is built from the stored
 * account type, the country and bank JSON strings, and the one AddAccountRequest passed to every
 * step, so all steps work on the same request. Titles are read from tabTitles by position.
 */
package com.minofen.investasik.ui.adapters.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.minofen.investasik.data.api.requests.AddAccountRequest;
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.minofen.investasik.ui.fragments.tambahrekening.AccountDataFragment;
import com.minofen.investasik.ui.fragments.tambahrekening.BeneficiaryStatementFragment;
import com.minofen.investasik.ui.fragments.tambahrekening.CustomerDataFragment;
import com.minofen.investasik.ui.fragments.tambahrekening.SelectBankAccountFragment;
import com.minofen.investasik.ui.fragments.tambahrekening.SelectReksaDanaFragment;

public class ReksaDanaAccountTabsAdapter extends FragmentStatePagerAdapter {

    /**
     * Order follows the cases in getItem(). Index 1 is the extra selection step, so each later
     * step sits one position further on than in the flow without it.
     */
    private String[] tabTitles = new String[] {
            "Isi data nasabah",
            "Pilih Reksa Dana",
            "Pilih rekening",
            "Isi data rekening",
            "Isi data ahli waris",
            "Konfirmasi"
    };

    /**
     * Passed unchanged to the first four steps.
     */
    private String countryJson;
    private String bankJson;
    private String accountType;
    /**
     * The single request passed to every step.
     */
    private AddAccountRequest request;

    public ReksaDanaAccountTabsAdapter(BaseFragment baseFragment, FragmentManager supportFragmentManager, String accountType, String countryJson, String bankJson, AddAccountRequest request) {
        super(supportFragmentManager);
        this.countryJson = countryJson;
        this.bankJson = bankJson;
        this.accountType = accountType;
        this.request = request;
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment on every call. When the state pager drops a page and rebuilds it,
        // the rebuilt page starts again from these stored fields.
        switch (position) {
            case 0:
                return CustomerDataFragment.newInstance(this.countryJson, this.bankJson, this.accountType, this.request);
            case 1:
                return SelectReksaDanaFragment.newInstance(this.countryJson,this.bankJson,this.accountType,this.request);
            case 2:
                return SelectBankAccountFragment.newInstance(this.countryJson, this.bankJson, this.accountType, this.request);
            case 3:
                return AccountDataFragment.newInstance(this.countryJson, this.bankJson, this.accountType, this.request);
            case 4:
                // Unlike the other steps, the beneficiary step gets no country or bank JSON.
                return BeneficiaryStatementFragment.newInstance(this.accountType, this.request);
            default:
                // Returned for any position outside 0 to 4.
                return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws ArrayIndexOutOfBoundsException for a position outside 0 to 5.
        return tabTitles[position];
    }

    /**
     * Covers positions 0 to 4, one for each case in getItem().
     */
    @Override
    public int getCount() { return 5; }
}
