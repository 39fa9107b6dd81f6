/*
 * Builds and submits a debit card payment request, then shows its outcome in a dialog.
 * createDetail fills the card, id, token and net amount fields, and createRequest wraps that
 * detail with the stored session token, a fixed "ANDROID" apps type and the payment method.
 * submitPayment shows loading, sends the request on the io scheduler and handles the answer on the
 * main thread. A code of 0 clears the cart count, keeps the returned data on the fragment and
 * shows a success dialog leading to the summary. Any other code shows a failure dialog that
 * relaunches the cart.
 */
package com.minofen.investasik.ui.fragments.checkout;

import android.graphics.Color;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.MandiriClickpayDetail;
import com.minofen.investasik.data.api.requests.MandiriClickpayRequest;
import com.minofen.investasik.data.api.responses.TrxTransMandiriClickPayResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.activities.CartActivity;

public class MandiriClickpayPresenter {

    private MandiriClickpayFragment fragment;

    public MandiriClickpayPresenter(MandiriClickpayFragment fragment) {
        this.fragment = fragment;
    }

    public MandiriClickpayDetail createDetail(String debitCardNumber, int id, String mandiriClickpayToken, int netAmount) {
        MandiriClickpayDetail mandiriClickpayDetail = new MandiriClickpayDetail();
        mandiriClickpayDetail.setDebitCardNumber(debitCardNumber);
        mandiriClickpayDetail.setId(id);
        mandiriClickpayDetail.setMandiriClickpayToken(mandiriClickpayToken);
        mandiriClickpayDetail.setNetAmount(netAmount);

        return mandiriClickpayDetail;
    }

    /**
     * The token is read from preferences when the request is built, so it reflects whatever is
     * stored at that moment.
     */
    public MandiriClickpayRequest createRequest(String paymentMethod, MandiriClickpayDetail detail) {
        MandiriClickpayRequest mandiriClickpayRequest = new MandiriClickpayRequest();
        mandiriClickpayRequest.setToken(PrefHelper.getString(PrefKey.TOKEN));
        mandiriClickpayRequest.setAppsType("ANDROID");
        mandiriClickpayRequest.setPaymentMethod(paymentMethod);
        mandiriClickpayRequest.setDetail(detail);

        return mandiriClickpayRequest;
    }

    /**
     * The request is built when this is called; nothing is sent until the chain is subscribed at
     * the end.
     */
    void submitPayment(String paymentMethod, MandiriClickpayDetail detail) {
        fragment.showLoading();
        fragment.getApiComponent().mandiriClickpay(createRequest(paymentMethod, detail))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Observer<TrxTransMandiriClickPayResponse>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The answer can arrive after the fragment is detached; returning early
                        // avoids touching views or getActivity() while no activity is attached.
                        if (!fragment.isAdded()) {
                            return;
                        }
                        fragment.showConnectionError();
                    }

                    @Override
                    public void onNext(TrxTransMandiriClickPayResponse response) {
                        // Same guard as onError: the dialogs below need getActivity(), and the
                        // cast to BaseActivity needs it too.
                        if (!fragment.isAdded()) {
                            return;
                        }
                        fragment.showContent();
                        // Success path: the cart count is reset first, then the returned data is
                        // stored on the fragment's trxTransCode field before the dialog is shown.
                        if(response.getCode() == 0) {
                            ((BaseActivity) fragment.getActivity()).setCartCount(0);
                            fragment.trxTransCode = response.getData();
                            MaterialDialog.Builder builder = new MaterialDialog.Builder(fragment.getActivity());
                            builder.iconRes(R.mipmap.ic_launcher);
                            builder.backgroundColor(Color.WHITE);
                            builder.title(fragment.getString(R.string.transaksi_success));
                            builder.titleColor(Color.BLACK);
                            builder.content(R.string.transaksi_success_desc);
                            builder.contentColor(Color.GRAY);
                            builder.contentGravity(GravityEnum.CENTER);
                            builder.positiveText(R.string.ok);
                            builder.positiveColor(Color.GRAY);
                            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // Navigation to the summary happens before the dialog is
                                    // dismissed.
                                    fragment.goToSummary();
                                    dialog.dismiss();
                                }
                            });

                            // With cancelling turned off, back presses and outside touches cannot
                            // close the dialog, so OK is the only way forward.
                            builder.cancelable(false);
                            builder.show();
                        } else {
                            // Failure path: the dialog title is the failed string in upper case,
                            // and the body is the server's info text.
                            MaterialDialog.Builder builder = new MaterialDialog.Builder(fragment.getActivity());
                            builder.iconRes(R.mipmap.ic_launcher);
                            builder.backgroundColor(Color.WHITE);
                            builder.title(fragment.getString(R.string.transaksi_failed).toUpperCase());
                            builder.titleColor(Color.BLACK);
                            builder.content(response.getInfo());
                            builder.contentColor(Color.GRAY);
                            builder.positiveText(R.string.ok);
                            builder.positiveColor(Color.GRAY);
                            builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // The dialog is dismissed before the cart is relaunched, so it
                                    // does not stay over the new screen.
                                    dialog.dismiss();
                                    CartActivity.launch((BaseActivity) fragment.getActivity());
                                }
                            });

                            builder.show();
                        }

                    }
                });
    }
}
