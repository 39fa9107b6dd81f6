/*
 * Supplies the pages of a swipeable multi-step add-account form. The constructor stores the
 * account type, the country and bank JSON strings, and one AddAccountRequest. getItem() builds a
 * new fragment for a step from these stored values and passes the same request object to every
 * step, so the steps can fill it in turn. getPageTitle() reads titles from tabTitles by position,
 * and getCount() sets how many positions the pager asks for.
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

/**
 * Adapter for an add account to customer
 */
public class AddAccountTabsAdapter extends FragmentStatePagerAdapter {

    /**
     * Titles indexed by page position: getPageTitle() returns entry n for page n, so this order
     * must follow the order of the cases in getItem().
     */
    private String[] tabTitles = new String[] {
            "Isi data nasabah",
            "Pilih rekening",
            "Isi data rekening",
            "Isi data ahli waris",
            "Konfirmasi"
    };

    /**
     * The country and bank data stay JSON strings here and are passed unchanged to the first three
     * steps.
     */
    private String countryJson;
    private String bankJson;
    private String accountType;
    /**
     * One request object shared by every step; the adapter never replaces it after construction.
     */
    private AddAccountRequest request;

    public AddAccountTabsAdapter(BaseFragment baseFragment, FragmentManager supportFragmentManager, String accountType, String countryJson, String bankJson, AddAccountRequest request) {
        super(supportFragmentManager);
        this.countryJson = countryJson;
        this.bankJson = bankJson;
        this.accountType = accountType;
        this.request = request;
    }

    @Override
    public Fragment getItem(int position) {
        // The state pager calls this whenever it needs a page it does not hold, so each call
        // builds a new instance. For example, returning to position 2 after its page was destroyed
        // creates a new AccountDataFragment from the same stored fields.
        switch (position) {
            case 0:
                return CustomerDataFragment.newInstance(this.countryJson, this.bankJson, this.accountType, this.request);
            case 1:
                return SelectBankAccountFragment.newInstance(this.countryJson, this.bankJson, this.accountType, this.request);
            case 2:
                return AccountDataFragment.newInstance(this.countryJson, this.bankJson, this.accountType, this.request);
            case 3:
                // The beneficiary step takes only the account type and the request.
                return BeneficiaryStatementFragment.newInstance(this.accountType, this.request);
            // Reached for any position outside 0 to 3.
            default:
                return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // There is no bounds check, so a position outside 0 to 4 throws
        // ArrayIndexOutOfBoundsException.
        return tabTitles[position];
    }

    /**
     * Must match the number of cases in getItem(). A position past the last case returns null.
     */
    @Override
    public int getCount() { return 4; }
}
