/*
 * Gives BaseFragment only its layout id; it has no state, behaviour or show helper, so whoever
 * displays it adds it with TAG.
 */
package com.minofen.investasik.ui.fragments.termsandcondition;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment;

/**
 * Shows the payment terms and conditions as plain text; BcaKlikpayFragment borrows its name as tag.
 */
public class TermsAndConditionFragment extends BaseFragment {
    public static final String TAG = TermsAndConditionFragment.class.getSimpleName();

    @Override
    protected int getLayoutId() {
        return R.layout.f_terms_and_condition;
    }
}
