/*
 * Info page for one invest account type. onViewCreated sets the text from description(), and the
 * open-account button starts SelectInvestAccountActivity with accountType(). These two
 * package-private hooks are all a subclass changes, so the layout, binding and click handling are
 * shared.
 */
package com.minofen.investasik.ui.fragments.tambahrekening;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.OnClick;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.activities.SelectInvestAccountActivity;
import com.minofen.investasik.ui.fragments.BaseFragment;

/**
 * The Lumpsum page of Tambah Rekening: explains the account type and starts opening one;
 * RegulerInvestFragment does the same for the regular type.
 */
public class LumpsumInvestFragment extends BaseFragment {

    @Bind(R.id.tvDescription)
    TextView tvDescription;

    public static Fragment newInstance() {
        return new LumpsumInvestFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_invest_type;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setText with an int takes it as a string resource id, which is why description() returns
        // R.string values.
        tvDescription.setText(description());
    }

    int description() {
        return R.string.tambah_rekening_lumpsum_desc;
    }

    String accountType() {
        return "LUMPSUM";
    }

    @OnClick(R.id.bOpenAccount)
    void openAccount() {
        // The cast needs the host activity to be a BaseActivity.
        SelectInvestAccountActivity.start((BaseActivity) getActivity(), accountType());
    }
}
