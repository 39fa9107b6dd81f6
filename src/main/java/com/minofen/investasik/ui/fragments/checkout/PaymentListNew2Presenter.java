/*
 * Drives the second checkout payment screen. Each request method shows the fragment's loading
 * state and sends one API call built from the stored login token and the fixed "ANDROID" apps
 * type. On the main thread it then writes the response into the fragment's public fields and asks
 * the fragment to open the next screen. A response code of 0 counts as success; any other code
 * shows the server's info text, and a thrown error shows the connection error. The create*
 * builders and toFaspayDetails only assemble request objects: submitFaspay, submitTransfer and
 * submitTransferAlt expect one of them, while requestBcaKlikpay, requestMandiriOrderNumber and
 * loadPaymentChannels build their own.
 */
package com.minofen.investasik.ui.fragments.checkout;

import com.minofen.investasik.data.api.beans.DetailBcaKlikpay;
import com.minofen.investasik.data.api.beans.PaymentDetail;
import com.minofen.investasik.data.api.beans.PaymentDetailFaspay;
import com.minofen.investasik.data.api.beans.ProductIdList;
import com.minofen.investasik.data.api.requests.BcaKlikpayTransRequest;
import com.minofen.investasik.data.api.requests.GetOrderNumberMandiriClickpayRequest;
import com.minofen.investasik.data.api.requests.PaymentFaspayRequest;
import com.minofen.investasik.data.api.requests.PaymentTransferRequest;
import com.minofen.investasik.data.api.responses.BcaKlikPayDataResponse;
import com.minofen.investasik.data.api.responses.MandiriClickpayOrderNumberResponse;
import com.minofen.investasik.data.api.responses.PaymentChannelList;
import com.minofen.investasik.data.api.responses.TrxFaspayResponse;
import com.minofen.investasik.data.api.responses.TrxTransCodeResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.activities.CartActivity;
import com.minofen.investasik.ui.activities.faspayshopeeactivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one fragment reference, and every callback reads and writes that fragment's fields
 * directly. Several success paths cast fragment.getActivity() to BaseActivity, so the fragment has
 * to be attached to such an activity when a response arrives.
 */
public class PaymentListNew2Presenter {
    private PaymentListNew2Fragment fragment;

    public PaymentListNew2Presenter(PaymentListNew2Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * paymentCode is final so the anonymous observer can pass it on to openBcaKlikpay; the request
     * body itself comes from createBcaKlikpayRequest with the same code and detail.
     */
    void requestBcaKlikpay(final String paymentCode, DetailBcaKlikpay detailBcaKlikpay) {
        fragment.showLoading();
        // subscribeOn(io) runs the network call off the main thread, and observeOn(mainThread)
        // delivers onNext and onError on the Android main thread, so the fragment's view methods
        // can be called from them.
        fragment.getApiComponent()
                .createBcaKlikpayTransaction(createBcaKlikpayRequest(paymentCode, detailBcaKlikpay))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Observer<BcaKlikPayDataResponse>() {
                    @Override
                    public void onNext(BcaKlikPayDataResponse bcaKlikPayDataResponse) {
                        fragment.showContent();
                        // On code 0 the cart count is reset first, then the nested transaction
                        // number is stored in channelTitle and handed to openBcaKlikpay with the
                        // redirect URL, referrer and data object.
                        if (bcaKlikPayDataResponse.getCode() == 0) {
                            ((BaseActivity) fragment.getActivity()).setCartCount(0);
                            fragment.channelTitle = bcaKlikPayDataResponse.getData().getData().getTransactionNo();

                            fragment.openBcaKlikpay(bcaKlikPayDataResponse.getData().getRedirectURL(), bcaKlikPayDataResponse.getData().getReferrer(),
                                    bcaKlikPayDataResponse.getData(), paymentCode, fragment.channelTitle);
                        } else {
                            // A non-zero code shows the server's info text and leaves the cart
                            // count unchanged.
                            fragment.showFailedDialog(bcaKlikPayDataResponse.getInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A thrown error skips onNext entirely, so the loading state that
                        // showLoading set has to be cleared here as well.
                        fragment.showConnectionError();
                        fragment.showContent();
                    }

                    // All handling happens in onNext and onError, so completion needs no work.
                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Fetches an order number before the click-pay screen opens; unlike the BCA, Faspay and
     * transfer success paths, this one does not reset the cart count.
     */
    void requestMandiriOrderNumber(final String paymentCode) {
        fragment.showLoading();
        fragment.getApiComponent()
                .getOrderNumberMandiriClickpay(createMandiriOrderRequest())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Observer<MandiriClickpayOrderNumberResponse>() {
                    @Override
                    public void onNext(MandiriClickpayOrderNumberResponse mandiriClickpayOrderNumberResponse) {
                        fragment.showContent();
                        if (mandiriClickpayOrderNumberResponse.getCode() == 0) {
                            // The whole response, its transaction number and its admin fee are
                            // stored on the fragment first, so they are already set when
                            // openMandiriClickpay runs; totalAmount takes the admin fee value
                            // exactly as returned.
                            fragment.mandiriClickpayResponse = mandiriClickpayOrderNumberResponse;
                            fragment.billingCode = mandiriClickpayOrderNumberResponse.getData().getTrxNo();
                            fragment.totalAmount = mandiriClickpayOrderNumberResponse.getData().getAdminFee();
                            fragment.openMandiriClickpay(paymentCode);

                        } else {
                            fragment.showFailedDialog(mandiriClickpayOrderNumberResponse.getInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        fragment.showConnectionError();
                        fragment.showContent();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Sends only the apps type and the stored token; the order number itself comes back in the
     * response.
     */
    public GetOrderNumberMandiriClickpayRequest createMandiriOrderRequest() {
        GetOrderNumberMandiriClickpayRequest getOrderNumberMandiriClickpayRequest = new GetOrderNumberMandiriClickpayRequest();
        getOrderNumberMandiriClickpayRequest.setAppsType("ANDROID");
        getOrderNumberMandiriClickpayRequest.setToken(PrefHelper.getString(PrefKey.TOKEN));
        return getOrderNumberMandiriClickpayRequest;
    }

    /**
     * paymentChannelCode is passed through unchanged, while the detail list is reduced by
     * toFaspayDetails to id and net amount pairs.
     */
    public PaymentFaspayRequest createFaspayRequest(String paymentChannelCode, List<PaymentDetail> detailList) {
        PaymentFaspayRequest paymentFaspayRequest = new PaymentFaspayRequest();
        paymentFaspayRequest.setToken(PrefHelper.getString(PrefKey.TOKEN));
        paymentFaspayRequest.setAppsType("ANDROID");
        paymentFaspayRequest.setPaymentChannelCode(paymentChannelCode);
        paymentFaspayRequest.setDetail(toFaspayDetails(detailList));
        return paymentFaspayRequest;
    }

    /**
     * fragment.productIdList has to be set before this is called, because createProductIdList
     * reads its products while the call is being built.
     */
    void loadPaymentChannels() {
        fragment.showLoading();
        fragment.getApiComponent()
                .getPaymentChannels(PrefHelper.getString(PrefKey.TOKEN), createProductIdList())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Observer<PaymentChannelList>() {
                    @Override
                    public void onNext(PaymentChannelList paymentChannelList) {
                        // The raw response is kept on the fragment even when its data is null or
                        // empty.
                        fragment.paymentChannelList = paymentChannelList;
                        if (paymentChannelList.getData() != null) {
                            fragment.paymentChannels = paymentChannelList.getData();
                            // Channels are bound only when the list has at least one entry. An
                            // empty list is stored but not bound. A null data leaves
                            // paymentChannels with its previous value. Both cases fall through to
                            // showContent.
                            if (fragment.paymentChannels.size() > 0) {
                                fragment.bindChannels();
                                fragment.showContent();
                                return;
                            }
                        }

                        fragment.showContent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        fragment.showConnectionError();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * The detail list is sent as given; only the Faspay request converts its details.
     */
    public PaymentTransferRequest createTransferRequest(String paymentMethod, List<PaymentDetail> detailList) {
        PaymentTransferRequest paymentTransferRequest = new PaymentTransferRequest();
        paymentTransferRequest.setToken(PrefHelper.getString(PrefKey.TOKEN));
        paymentTransferRequest.setAppsType("ANDROID");
        paymentTransferRequest.setPaymentMethod(paymentMethod);
        paymentTransferRequest.setDetail(detailList);
        return paymentTransferRequest;
    }

    /**
     * Builds a new request around the fragment's product collection and adds the apps type; a null
     * fragment.productIdList throws a NullPointerException here.
     */
    public ProductIdList createProductIdList() {
        ProductIdList productIdList = new ProductIdList();
        productIdList.setProducts(fragment.productIdList.getProducts());
        productIdList.setAppsType("ANDROID");
        return productIdList;
    }

    /**
     * paymentMethod receives the payment code chosen on screen, and the detail object is attached
     * unchanged.
     */
    public BcaKlikpayTransRequest createBcaKlikpayRequest(String paymentMethod, DetailBcaKlikpay detailBcaKlikpay) {
        BcaKlikpayTransRequest bcaKlikpayTransRequest = new BcaKlikpayTransRequest();
        bcaKlikpayTransRequest.setAppsType("ANDROID");
        bcaKlikpayTransRequest.setToken(PrefHelper.getString(PrefKey.TOKEN));
        bcaKlikpayTransRequest.setDetail(detailBcaKlikpay);
        bcaKlikpayTransRequest.setPaymentMethod(paymentMethod);
        return bcaKlikpayTransRequest;
    }

    /**
     * Converts each PaymentDetail into a PaymentDetailFaspay carrying only its id (as trx id) and
     * net amount, keeping the order. For example, details with ids 5 and 9 become two entries with
     * trx ids 5 and 9. A null input gives an empty list, not null.
     */
    List<PaymentDetailFaspay> toFaspayDetails(List<PaymentDetail> detailList) {
        List<PaymentDetailFaspay> faspayDetailslist = new ArrayList<>();

        if (detailList != null) {
            for (int i = 0; i < detailList.size(); i++) {
                PaymentDetailFaspay detailFaspay = new PaymentDetailFaspay();
                detailFaspay.setTrxId(detailList.get(i).getId());
                detailFaspay.setNetAmount(detailList.get(i).getNetAmount());
                faspayDetailslist.add(detailFaspay);
            }
        }

        return faspayDetailslist;
    }

    /**
     * mode is an Integer compared against int literals, so it is unboxed; a null mode throws. A
     * value other than 1 or 2 only stores the response and clears loading.
     */
    void submitFaspay(PaymentFaspayRequest paymentFaspayRequest, final Integer mode) {
        fragment.showLoading();
        fragment.getApiComponent()
                .createFaspayTransaction(paymentFaspayRequest)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Observer<TrxFaspayResponse>() {
                    @Override
                    public void onNext(TrxFaspayResponse trxFaspayResponse) {
                        // On code 0 the cart count is reset and the response stored before
                        // branching on mode, so both branches see trxFaspayResponse set.
                        if (trxFaspayResponse.getCode() == 0) {
                            ((BaseActivity) fragment.getActivity()).setCartCount(0);
                            fragment.trxFaspayResponse = trxFaspayResponse;
                            // mode 2 shows the summary, mode 1 continues to the payment page
                            if (mode == 2) {
                                fragment.openFaspaySummary();
                            } else if (mode == 1) {
                                // method code 713 is handled by its own activity
                                if (trxFaspayResponse.getData().get(0).getPaymentMethodCode().equals("713")) {
                                    // Both CartActivity's static instance and the host activity
                                    // are finished. The dedicated activity is then started from
                                    // the host with the first data entry's web URL, so leaving it
                                    // does not return to the cart or payment list.
                                    CartActivity.instance.finish();
                                    fragment.getActivity().finish();

                                    faspayshopeeactivity.start(
                                            ((BaseActivity) fragment.getActivity()),
                                            trxFaspayResponse.getData().get(0).getWeb_url()
                                    );


                                } else {
                                    // Every other method code opens the first data entry's
                                    // redirect URL inside the fragment.
                                    fragment.openFaspayOne(trxFaspayResponse.getData().get(0).getRedirectUrl());
                                }
                            }
                        } else {
                            fragment.showFailedDialog(trxFaspayResponse.getInfo());
                        }

                        // Unlike the other handlers, loading is cleared after the branch, so it
                        // runs after success, after failure and after the finish calls above.
                        fragment.showContent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The stack trace is printed before the connection error is shown and
                        // loading is cleared.
                        e.printStackTrace();
                        fragment.showConnectionError();
                        fragment.showContent();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * paymentCode is final so it can reach openTransferSummary inside the observer; the request is
     * built beforehand, typically by createTransferRequest.
     */
    void submitTransfer(PaymentTransferRequest paymentTransferRequest, final String paymentCode) {
        fragment.showLoading();
        fragment.getApiComponent()
                .createTransferTransaction(paymentTransferRequest)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Observer<TrxTransCodeResponse>() {
                    @Override
                    public void onNext(TrxTransCodeResponse trxTransCodeResponse) {
                        // Loading is cleared before either branch, so a failure dialog appears
                        // over the restored content.
                        fragment.showContent();
                        if (trxTransCodeResponse.getCode() == 0) {
                            ((BaseActivity) fragment.getActivity()).setCartCount(0);
                            fragment.trxTransCodeResponse = trxTransCodeResponse;
                            fragment.openTransferSummary(paymentCode);
                        } else {
                            fragment.showFailedDialog(trxTransCodeResponse.getInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        fragment.showConnectionError();
                        fragment.showContent();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }


    /**
     * Follows the same flow as submitTransfer but calls createTransferTransactionAlt and opens
     * openVaPermataSummary on success. Both methods store their result in the same
     * trxTransCodeResponse field.
     */
    void submitTransferAlt(PaymentTransferRequest paymentTransferRequest, final String paymentCode) {
        fragment.showLoading();
        fragment.getApiComponent()
                .createTransferTransactionAlt(paymentTransferRequest)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Observer<TrxTransCodeResponse>() {
                    @Override
                    public void onNext(TrxTransCodeResponse trxTransCodeResponse) {
                        fragment.showContent();
                        if (trxTransCodeResponse.getCode() == 0) {
                            ((BaseActivity) fragment.getActivity()).setCartCount(0);
                            fragment.trxTransCodeResponse = trxTransCodeResponse;
                            fragment.openVaPermataSummary(paymentCode);
                        } else {
                            fragment.showFailedDialog(trxTransCodeResponse.getInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        fragment.showConnectionError();
                        fragment.showContent();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
