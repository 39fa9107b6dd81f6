/*
 * Lets the user switch between two investment-type pages using two buttons. The first layout and
 * both clicks all go through selectPage, which moves the pager and restyles the buttons together,
 * so the page and the highlighted button cannot drift apart. The pages come from
 * InvestmentTypeTabsAdapter and are owned by this fragment's child fragment manager.
 */
package com.minofen.investasik.ui.fragments.tambahrekening;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.OnClick;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.adapters.pager.InvestmentTypeTabsAdapter;
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.minofen.investasik.util.ui.NonSwipeableViewPager;

/**
 * Chooses the type of the new investment account: the Lumpsum and Reguler buttons switch the
 * two pages of InvestmentTypeTabsAdapter.
 */
public class TambahRekeningFragment extends BaseFragment {
    public static final String TAG = TambahRekeningFragment.class.getSimpleName();

    @Bind(R.id.pager)
    NonSwipeableViewPager pager;
    @Bind(R.id.bLumpsum)
    Button bLumpsum;
    @Bind(R.id.bReguler)
    Button bReguler;

    public static void show(BaseActivity activity) {
        // Skips the transaction when a fragment with this tag is already present, so repeated taps
        // do not stack copies; commit only schedules the replace, it does not run it at once.
        if (!activity.hasFragment(TAG)) {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, new TambahRekeningFragment(), TAG);
            transaction.commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_tambah_rekening_tipe;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child fragment manager makes the tab pages children of this fragment rather than of
        // the activity.
        pager.setAdapter(new InvestmentTypeTabsAdapter(this, getChildFragmentManager()));
        // Styles the buttons for page 0 on first display, before any click.
        selectPage(0);
    }

    @OnClick(R.id.bLumpsum)
    void bLumpsum() {
        selectPage(0);
    }

    @OnClick(R.id.bReguler)
    void bReguler() {
        selectPage(1);
    }

    private void selectPage(int position) {
        pager.setCurrentItem(position);
        // Only 0 counts as Lumpsum; any other position, for example 1, is styled as Reguler
        // selected.
        boolean lumpsum = position == 0;
        bLumpsum.setBackgroundResource(lumpsum ? R.drawable.left_bg_round_blue : R.drawable.left_bg_round_white);
        bReguler.setBackgroundResource(lumpsum ? R.drawable.right_bg_round_white : R.drawable.right_bg_round_blue);
        bLumpsum.setTextColor(getResources().getColor(lumpsum ? R.color.white : R.color.colorPrimary));
        bReguler.setTextColor(getResources().getColor(lumpsum ? R.color.colorPrimary : R.color.white));
    }
}
