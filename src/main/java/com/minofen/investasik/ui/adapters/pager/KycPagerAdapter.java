/*
 * Supplies a ViewPager with the thirteen KYC form pages, creating each page fragment on demand
 * from its position and labelling its tab from a title array indexed the same way. Every page
 * factory is passed the adapter's single kycData reference, plus only the lookup strings that page
 * takes: the country, state and city JSON, the bank JSON, or the customer status. Because
 * FragmentStatePagerAdapter can destroy page fragments and ask for them again, getItem builds a
 * new fragment on each call rather than keeping one.
 */
package com.minofen.investasik.ui.adapters.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.minofen.investasik.data.api.requests.KycDataRequest;
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.minofen.investasik.ui.fragments.kycnew.Kyc0CitizenshipFragment;
import com.minofen.investasik.ui.fragments.kycnew.Kyc10AdvancedSourceOfFundsFragment;
import com.minofen.investasik.ui.fragments.kycnew.Kyc11AdvancedOwnersOfBenefitFragment;
import com.minofen.investasik.ui.fragments.kycnew.Kyc12AdvancedHeirFragment;
import com.minofen.investasik.ui.fragments.kycnew.Kyc13AdvancedRiskProfileFragment;
import com.minofen.investasik.ui.fragments.kycnew.Kyc1DocumentDataFragment;
import com.minofen.investasik.ui.fragments.kycnew.Kyc2PersonalDataOneFragment;
import com.minofen.investasik.ui.fragments.kycnew.Kyc3PersonalDataTwoFragment;
import com.minofen.investasik.ui.fragments.kycnew.Kyc4PersonalDataThreeFragment;
import com.minofen.investasik.ui.fragments.kycnew.Kyc5EmploymentDataOneFragment;
import com.minofen.investasik.ui.fragments.kycnew.Kyc6EmploymentDataTwoFragment;
import com.minofen.investasik.ui.fragments.kycnew.Kyc7FinancialDataFragment;
import com.minofen.investasik.ui.fragments.kycnew.Kyc9AdvancedCorrespondenceFragment;

public class KycPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Must match both the number of titles in pageTitles and the cases handled in getItem(); a larger
     * count makes getPageTitle index past the array and getItem() return null.
     */
    private final int PAGE_COUNT = 13;
    /**
     * Titles are indexed by position, so their order must follow the switch in getItem(): position 0 is
     * the document page, position 1 citizenship.
     */
    private String[] pageTitles = new String[]{
            "Dokumen",
            "Kewarganegaraan",
            "Data Pribadi 1",
            "Data Pribadi 2",
            "Data Pribadi 3",
            "Data Pekerjaan 1",
            "Data Pekerjaan 2",
            "Data Keuangan",
            "Surat Menyurat",
            "Sumber Dana",
            "Pemilik Manfaat",
            "Ahli waris",
            "Profil risiko"
    };

    /**
     * Set once in the constructor and never replaced, so every page built by getItem is handed the
     * same request object.
     */
    private KycDataRequest kycData;

    /**
     * Lookup payloads forwarded as they are to the pages that take them: countryJson goes to five
     * pages, bankJson only to position 7 and customerStatus only to position 12.
     */
    private String countryJson, stateJson, cityJson, bankJson, customerStatus;

    /**
     * The fragment argument is neither stored nor used; only fm reaches the superclass.
     */
    public KycPagerAdapter(BaseFragment fragment, FragmentManager fm, KycDataRequest kycData,
                           String countryJson, String stateJson, String cityJson,
                           String bankJson, String customerStatus
    ) {
        super(fm);

        this.kycData = kycData;
        this.countryJson = countryJson;
        this.stateJson = stateJson;
        this.cityJson = cityJson;
        this.bankJson = bankJson;
        this.customerStatus = customerStatus;
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;

        // Positions do not follow the numbers in the class names: position 0 is Kyc1 and position
        // 1 is Kyc0, positions 8 to 12 map to Kyc9 through Kyc13, and no Kyc8 page exists.
        switch (position) {
            case 0:
                fragment = Kyc1DocumentDataFragment.newInstance(kycData, countryJson, stateJson, cityJson);
                break;

            case 1:
                fragment = Kyc0CitizenshipFragment.newInstance(kycData, countryJson);
                break;

            case 2:
                fragment = Kyc2PersonalDataOneFragment.newInstance(kycData);
                break;

            case 3:
                fragment = Kyc3PersonalDataTwoFragment.newInstance(kycData);
                break;

            case 4:
                fragment = Kyc4PersonalDataThreeFragment.newInstance(kycData, countryJson, stateJson, cityJson);
                break;

            case 5:
                fragment = Kyc5EmploymentDataOneFragment.newInstance(kycData);
                break;

            case 6:
                fragment = Kyc6EmploymentDataTwoFragment.newInstance(kycData, countryJson, stateJson, cityJson);
                break;

            case 7:
                fragment = Kyc7FinancialDataFragment.newInstance(kycData, bankJson);
                break;

            case 8:
                fragment = Kyc9AdvancedCorrespondenceFragment.newInstance(kycData, countryJson, stateJson, cityJson);
                break;

            case 9:
                fragment = Kyc10AdvancedSourceOfFundsFragment.newInstance(kycData);
                break;

            case 10:
                fragment = Kyc11AdvancedOwnersOfBenefitFragment.newInstance(kycData);
                break;

            case 11:
                fragment = Kyc12AdvancedHeirFragment.newInstance(kycData);
                break;

            case 12:
                fragment = Kyc13AdvancedRiskProfileFragment.newInstance(kycData, customerStatus);
                break;
            // Any position outside 0 to 12 leaves fragment null, and that null is what getItem
            // returns.
            default: break;
        }


        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // There is no bounds check, so a position outside 0 to 12 throws
        // ArrayIndexOutOfBoundsException.
        return pageTitles[position];
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
