/*
 * Checks the typed amount, then sends it with the bank code and the stored token through the API's
 * topUp call. The bank code is fixed at construction: the public constructor uses "BCA", and a
 * subclass passes its own code and overrides amountField. The fragment provides the field, the
 * loading snackbar and the dialogs.
 */
package com.minofen.investasik.ui.fragments.wallet;

import android.widget.EditText;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.responses.GenericResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.ui.fragments.BaseFragment;

/**
 * Sends the amount typed on TopUpBCAFragment as a BCA wallet top-up and shows the server's answer;
 * TopUpController does the same for Mandiri.
 */
public class TopUpPresenter {
    /**
     * Package-visible so a subclass can cast it to its own fragment type in amountField.
     */
    final BaseFragment fragment;
    private final String bank;

    public TopUpPresenter(TopUpBCAFragment fragment) {
        this(fragment, "BCA");
    }

    TopUpPresenter(BaseFragment fragment, String bank) {
        this.fragment = fragment;
        this.bank = bank;
    }

    EditText amountField() {
        return ((TopUpBCAFragment) fragment).etAmount;
    }

    public void topUp() {
        EditText etAmount = amountField();
        // The field shows German grouping ("1.500.000"), so dots are dropped and a comma is the
        // decimal point.
        String amount = etAmount.getText().toString().replace(".", "").replace(",", ".").trim();
        double value;
        try {
            value = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            // Text that cannot be parsed, such as "" or "abc", counts as 0 and is rejected below.
            value = 0;
        }
        // Zero and negative amounts stop here with a field error; no request is made.
        if (value <= 0) {
            etAmount.setError(fragment.getString(R.string.holdings_amount_required));
            etAmount.requestFocus();
            return;
        }
        // Both callbacks hide this loading state again.
        fragment.showSnackbar(fragment.loading);
        // The request runs on the io scheduler, and its callbacks run on the main thread, where
        // views may be touched.
        fragment.getApiComponent().topUp(amount, bank, PrefHelper.getString(PrefKey.TOKEN))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Observer<GenericResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.e(e.getLocalizedMessage());
                        fragment.hideLoading();
                        fragment.showInfoDialog(fragment.connectionError);
                    }

                    @Override
                    public void onNext(GenericResponse response) {
                        fragment.hideLoading();
                        // Only code 0 counts as success and clears the field; a null code or any
                        // other value shows the server's info text in a dialog.
                        if (response.getCode() != null && response.getCode() == 0) {
                            etAmount.setText("");
                            fragment.showSuccessMessage(response.getInfo());
                        } else {
                            fragment.showInfoDialog(response.getInfo());
                        }
                    }
                });
    }
}
