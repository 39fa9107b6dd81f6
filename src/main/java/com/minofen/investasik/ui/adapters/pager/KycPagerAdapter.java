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

/**
 * Pager adapter for the thirteen KYC form steps; every page shares the same KycDataRequest
 * instance passed in at construction.
 */
public class KycPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Must match both the number of titles in pageTitles and the cases handled in c(); a larger
     * count makes getPageTitle index past the array and c() return null.
     */
    private final int PAGE_COUNT = 13;
    /**
     * Titles are indexed by position, so their order must follow the switch in c(): position 0 is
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

    private KycDataRequest kycData;

    /**
     * Extra string arguments handed unchanged to the page factories; each page receives only the
     * ones its newInstance takes.
     */
    private String dataOne, dataTwo, dataThree, financialInfo, riskProfile;

    public KycPagerAdapter(BaseFragment fragment, FragmentManager fm, KycDataRequest kycData,
                           String dataOne, String dataTwo, String dataThree,
                           String financialInfo, String riskProfile
    ) {
        super(fm);

        this.kycData = kycData;
        this.dataOne = dataOne;
        this.dataTwo = dataTwo;
        this.dataThree = dataThree;
        this.financialInfo = financialInfo;
        this.riskProfile = riskProfile;
    }

    @Override
    public Fragment getItem(int position) {

        Fragment fragment = null;

        switch (position) {
            case 0:
                fragment = Kyc1DocumentDataFragment.newInstance(kycData, dataOne, dataTwo, dataThree);
                break;

            case 1:
                fragment = Kyc0CitizenshipFragment.newInstance(kycData, dataOne);
                break;

            case 2:
                fragment = Kyc2PersonalDataOneFragment.newInstance(kycData);
                break;

            case 3:
                fragment = Kyc3PersonalDataTwoFragment.newInstance(kycData);
                break;

            case 4:
                fragment = Kyc4PersonalDataThreeFragment.newInstance(kycData, dataOne, dataTwo, dataThree);
                break;

            case 5:
                fragment = Kyc5EmploymentDataOneFragment.newInstance(kycData);
                break;

            case 6:
                fragment = Kyc6EmploymentDataTwoFragment.newInstance(kycData, dataOne, dataTwo, dataThree);
                break;

            case 7:
                fragment = Kyc7FinancialDataFragment.newInstance(kycData, financialInfo);
                break;

            case 8:
                fragment = Kyc9AdvancedCorrespondenceFragment.newInstance(kycData, dataOne, dataTwo, dataThree);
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
                fragment = Kyc13AdvancedRiskProfileFragment.newInstance(kycData, riskProfile);
                break;
            // Any position outside 0 to 12 leaves the fragment null.
            default: break;
        }


        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions beyond the title array throw ArrayIndexOutOfBoundsException.
        return pageTitles[position];
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
