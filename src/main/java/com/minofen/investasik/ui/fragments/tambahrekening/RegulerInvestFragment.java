/*
 * Subclass of LumpsumInvestFragment that swaps in the Reguler description and the "REGULER" type,
 * which is passed to SelectInvestAccountActivity when an account is opened.
 */
package com.minofen.investasik.ui.fragments.tambahrekening;

import androidx.fragment.app.Fragment;

import com.minofen.investasik.R;

/**
 * The Reguler page of Tambah Rekening: explains the account type and starts opening one.
 */
public class RegulerInvestFragment extends LumpsumInvestFragment {

    public static Fragment newInstance() {
        return new RegulerInvestFragment();
    }

    @Override
    int description() {
        return R.string.tambah_rekening_reguler_desc;
    }

    @Override
    String accountType() {
        return "REGULER";
    }
}
