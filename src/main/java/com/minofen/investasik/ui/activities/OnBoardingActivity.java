/*
 * Shows three introduction pages in a swipeable pager with a dot indicator; the button opens the
 * landing screen and closes this one. The inner adapter builds each page on demand from parallel
 * arrays of title, description, image and background color. onCreate relies on the views being
 * bound by the time super.onCreate returns.
 */
package com.minofen.investasik.ui.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.onboarding.OnboardingFragment;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * The app's first screen: a few pages that introduce the app; "got it" leads to the landing page.
 */
public class OnBoardingActivity extends BaseActivity {

    @Bind(R.id.btnGotIt)
    Button btnGotIt;

    @Bind(R.id.indicator)
    CirclePageIndicator mIndicator;

    @Bind(R.id.pager)
    ViewPager mPager;

    @Override
    protected int getLayoutId() {
        return R.layout.a_onboarding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter must be set before the indicator is attached, because the indicator reads
        // the page count from the pager's adapter.
        mPager.setAdapter(new OnboardingPagerAdapter(getSupportFragmentManager()));
        mIndicator.setViewPager(mPager);
    }

    @OnClick(R.id.btnGotIt)
    void onClickButtonGotIt() {
        LandingPageActivity.start(this);
        // finish removes this screen, so Back from the landing page does not return to the
        // introduction.
        finish();
    }

    private class OnboardingPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * The four arrays are read with the same index. getCount uses the length of titles, so
         * each of the other arrays needs at least as many entries or getItem fails on the last
         * page.
         */
        private final int[] titles = {R.string.onboarding_title_1, R.string.onboarding_title_2, R.string.onboarding_title_3};
        private final int[] descriptions = {R.string.onboarding_desc_1, R.string.onboarding_desc_2, R.string.onboarding_desc_3};
        private final int[] images = {R.drawable.onboarding_1, R.drawable.onboarding_2, R.drawable.onboarding_3};
        private final int[] colors = {Color.parseColor("#0D47A1"), Color.parseColor("#00695C"), Color.parseColor("#E65100")};

        OnboardingPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentStatePagerAdapter calls this only for the pages it needs and may destroy and
            // recreate them while swiping, so each call builds a fresh fragment from the arrays.
            return OnboardingFragment.newInstance(getString(titles[position]), getString(descriptions[position]),
                    images[position], colors[position]);
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }
}
