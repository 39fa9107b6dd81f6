/*
 * Final screen of the KYC flow. show() puts it into the activity's container at most once, and its
 * single button closes the current activity and opens the main screen.
 */
package com.minofen.investasik.ui.fragments.kycnew;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import butterknife.OnClick;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.activities.MainActivity;
import com.minofen.investasik.ui.fragments.BaseFragment;

public class Kyc15AdvancedFinishFragment extends BaseFragment {

    public static final String FRAGMENT_TAG = Kyc15AdvancedFinishFragment.class.getSimpleName();

    @Override
    protected int getLayoutId() {
        return R.layout.f_register_lanjut_selamat_finish;
    }

    /**
     * Replaces whatever sits in R.id.container, but does nothing if a fragment tagged FRAGMENT_TAG
     * is already present, so repeated calls never stack copies; commit() applies the change
     * asynchronously.
     */
    public static void show(BaseActivity activity) {
        if (!activity.hasFragment(FRAGMENT_TAG)) {
            FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
            Kyc15AdvancedFinishFragment transactionFragment = new Kyc15AdvancedFinishFragment();
            ft.replace(R.id.container, transactionFragment, FRAGMENT_TAG);
            ft.commit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @OnClick(R.id.bFinish)
    void bFinish() {
        // finish() only schedules the close, so the same activity can still serve as the context
        // for MainActivity.start on the next line.
        getActivity().finish();
        MainActivity.start((BaseActivity) getActivity());
    }
}
