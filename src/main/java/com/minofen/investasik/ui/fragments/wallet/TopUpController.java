package com.minofen.investasik.ui.fragments.wallet;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.responses.GenericResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;

/**
 * Sends the amount typed on TopUpMandiriFragment as a Mandiri wallet top-up and shows the
 * server's answer.
 */
public class TopUpController {
    private TopUpMandiriFragment fragment;

    public TopUpController(TopUpMandiriFragment fragment) {
        this.fragment = fragment;
    }

    public void topUp() {
        // The field shows German grouping ("1.500.000"), so dots are dropped and a comma is the
        // decimal point.
        String amount = fragment.etAmount.getText().toString().replace(".", "").replace(",", ".").trim();
        double value;
        try {
            value = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            value = 0;
        }
        if (value <= 0) {
            fragment.etAmount.setError(fragment.getString(R.string.holdings_amount_required));
            fragment.etAmount.requestFocus();
            return;
        }
        fragment.showSnackbar(fragment.loading);
        fragment.getApiComponent().topUp(amount, "MANDIRI", PrefHelper.getString(PrefKey.TOKEN))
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
                        if (response.getCode() != null && response.getCode() == 0) {
                            fragment.etAmount.setText("");
                            fragment.showSuccessMessage(response.getInfo());
                        } else {
                            fragment.showInfoDialog(response.getInfo());
                        }
                    }
                });
    }
}
