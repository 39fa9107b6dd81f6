/*
 * Reuses its parent's top-up flow with bank code "MANDIRI", overriding only where the amount is
 * read: TopUpMandiriFragment's field.
 */
package com.minofen.investasik.ui.fragments.wallet;

import android.widget.EditText;

/**
 * Sends the amount typed on TopUpMandiriFragment as a Mandiri wallet top-up and shows the
 * server's answer.
 */
public class TopUpController extends TopUpPresenter {

    public TopUpController(TopUpMandiriFragment fragment) {
        super(fragment, "MANDIRI");
    }

    @Override
    EditText amountField() {
        return ((TopUpMandiriFragment) fragment).etAmount;
    }
}
