/*
 * Lets the user pick between two customer paths and shows the matching page of a two-page pager,
 * marking the chosen label with a check icon. The pager is built in onViewCreated and stays
 * invisible until one of the two click handlers shows it and moves it to page 0 or 1. The page
 * listener then swaps the check icon between the labels. selectedIndex records the last choice,
 * and reset returns the labels, the index and the visibility to their starting state.
 */
package com.minofen.investasik.ui.fragments.registernasabah;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.OnClick;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.adapters.pager.RegisterPagerAdapter;
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.minofen.investasik.util.ui.NonSwipeableViewPager;

public class RegisterNasabahMainFragment extends BaseFragment {

    public static final String TAG = RegisterNasabahMainFragment.class.getSimpleName();

    @Bind(R.id.pager)
    NonSwipeableViewPager pager;
    private RegisterPagerAdapter pagerAdapter;

    @Bind(R.id.bBaru)
    TextView bBaru;

    @Bind(R.id.bLama)
    TextView bLama;

    @Bind(R.id.bNasBaru)
    TextView bNasBaru;

    @Bind(R.id.bNasLama)
    TextView bNasLama;

    // A single-space text whose only character is drawn as the check mark icon
    private Spannable createCheckedIcon() {
        Spannable wordtoSpan = new SpannableString(" ");
        wordtoSpan.setSpan(new ImageSpan(getActivity().getApplicationContext(), R.drawable.ic_checked, ImageSpan.ALIGN_BOTTOM),
                0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return wordtoSpan;
    }

    /**
     * Does nothing if a fragment with this tag is already present; otherwise it replaces whatever
     * occupies the container.
     */
    public static void show(BaseActivity activity) {
        if (!activity.hasFragment(TAG)) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(R.id.container, new RegisterNasabahMainFragment(), TAG);
            ft.commit();
        }
    }

    /**
     * These plain label texts match the ones restored in onPageSelected, so the label that was not
     * chosen ends in the same state either way.
     */
    public void reset(){
        bBaru.setText("A");
        bLama.setText("B");
        selectedIndex = 0;
        pager.setVisibility(View.INVISIBLE);
    }
    public boolean isPagerVisible(){
        return pager.getVisibility()== View.VISIBLE;
    }

    /**
     * Called once from onViewCreated; each call adds another page listener to the pager.
     */
    public void setupPager() {
        pagerAdapter = new RegisterPagerAdapter(this, getChildFragmentManager());
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 checks the first label and restores the second, and position 1 does
                // the reverse; any other position leaves both labels as they are.
                switch (position) {
                    case 0:
                        bLama.setText("B");
                        bBaru.setText(createCheckedIcon());
                        break;
                    case 1:
                        bBaru.setText("A");
                        bLama.setText(createCheckedIcon());
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

    /**
     * Holds only 0 or 1 in this code: reset and the new-customer handler set 0, and the
     * old-customer handler sets 1.
     */
    int selectedIndex = 0;
    @OnClick(R.id.llNewCustomer)
    void llNewCustomer() {
        pager.setVisibility(View.VISIBLE);
        // The icon is set here directly because the page listener fires only when the page
        // changes. On first use the pager is already on page 0, so setCurrentItem(0) selects
        // nothing new and onPageSelected would not update the label.
        bBaru.setText(createCheckedIcon());
        // Because the index is only ever 0 or 1, the result is always 0: 1 becomes 0 and 0 stays
        // 0.
        if (selectedIndex == 1){
            selectedIndex = 0;
        }
        pager.setCurrentItem(selectedIndex);

    }

    @OnClick(R.id.llOldCustomer)
    void llOldCustomer() {
        pager.setVisibility(View.VISIBLE);

        bLama.setText(createCheckedIcon());
        // This mirrors the new-customer case: 0 becomes 1 and 1 stays 1, so the pager always goes
        // to page 1.
        if (selectedIndex==0){
            selectedIndex = 1;
        }
        pager.setCurrentItem(selectedIndex);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupPager();
        // Hidden right after setup so that no page shows until a choice is made; isPagerVisible
        // reports this state.
        pager.setVisibility(View.INVISIBLE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_register_nasabah_fix;
    }


}
