/*
 * Drives the first checkout payment screen with the same request pattern. Each method shows
 * loading and sends one API call on the io scheduler. On the main thread it then copies the
 * response into the fragment's public fields and calls a fragment callback. A non-zero code shows
 * the server's info text, and a thrown error shows the connection error. Loading is cleared
 * through hideProgressBar instead of showContent, and no handler here touches the cart count. The
 * builders attach the stored token and the fixed "ANDROID" apps type; submitTransfer and
 * submitTransferAlt take a prebuilt request, while the other requests build their own.
 */
package com.minofen.investasik.ui.fragments.checkout;

import com.minofen.investasik.data.api.beans.DetailBcaKlikpay;
import com.minofen.investasik.data.api.beans.PaymentDetail;
import com.minofen.investasik.data.api.requests.BcaKlikpayTransRequest;
import com.minofen.investasik.data.api.requests.GetOrderNumberMandiriClickpayRequest;
import com.minofen.investasik.data.api.requests.PaymentTransferRequest;
import com.minofen.investasik.data.api.responses.BcaKlikPayDataResponse;
import com.minofen.investasik.data.api.responses.MandiriClickpayOrderNumberResponse;
import com.minofen.investasik.data.api.responses.PaymentMethodResponse;
import com.minofen.investasik.data.api.responses.TrxTransCodeResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;

import java.util.List;

public class PaymentListNewPresenter {
    private PaymentListNewFragment fragment;

    public PaymentListNewPresenter(PaymentListNewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * paymentCode is final so the observer can pass it to onBcaKlikPayDataReceived together with
     * the response data.
     */
    void requestBcaKlikpay(final String paymentCode,DetailBcaKlikpay detailBcaKlikpay) {
        fragment.showLoading();
        fragment.getApiComponent()
                .createBcaKlikpayTransaction(createBcaKlikpayRequest(paymentCode,detailBcaKlikpay))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Observer<BcaKlikPayDataResponse>() {
                    @Override
                    public void onNext(BcaKlikPayDataResponse bcaKlikPayDataResponse) {
                        fragment.hideProgressBar();
                        // On code 0 the nested transaction number is stored in pendingText first
                        // and then passed, with the redirect URL, referrer and data object, to the
                        // fragment callback.
                        if (bcaKlikPayDataResponse.getCode() == 0) {
                            fragment.pendingText = bcaKlikPayDataResponse.getData().getData().getTransactionNo();
                            fragment.onBcaKlikPayDataReceived(bcaKlikPayDataResponse.getData().getRedirectURL(),bcaKlikPayDataResponse.getData().getReferrer(),
                                    bcaKlikPayDataResponse.getData(),paymentCode,fragment.pendingText);

                        } else {
                            fragment.showFailedDialog(bcaKlikPayDataResponse.getInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        fragment.showConnectionError();
                        // hideProgressBar follows the error message so the loading state that
                        // showLoading set is cleared.
                        fragment.hideProgressBar();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Builds its request with createMandiriOrderRequest, which needs only the stored token and
     * apps type.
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
                        fragment.hideProgressBar();
                        if (mandiriClickpayOrderNumberResponse.getCode() == 0) {
                            // The response, its transaction number (orderNumber) and its admin fee
                            // (totalAmount) are all set on the fragment before the callback is
                            // invoked with paymentCode.
                            fragment.mandiriOrderNumberResponse = mandiriClickpayOrderNumberResponse;
                            fragment.orderNumber = mandiriClickpayOrderNumberResponse.getData().getTrxNo();
                            fragment.totalAmount = mandiriClickpayOrderNumberResponse.getData().getAdminFee();
                            fragment.onRequestFailed(paymentCode);

                        } else {
                            fragment.showFailedDialog(mandiriClickpayOrderNumberResponse.getInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        fragment.showConnectionError();
                        fragment.hideProgressBar();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Sends the apps type and the stored token; the server returns the order number.
     */
    public GetOrderNumberMandiriClickpayRequest createMandiriOrderRequest() {
        GetOrderNumberMandiriClickpayRequest getOrderNumberMandiriClickpayRequest = new GetOrderNumberMandiriClickpayRequest();
        getOrderNumberMandiriClickpayRequest.setAppsType("ANDROID");
        getOrderNumberMandiriClickpayRequest.setToken(PrefHelper.getString(PrefKey.TOKEN));
        return getOrderNumberMandiriClickpayRequest;
    }


    /**
     * Sends only the stored token, with no product list.
     */
    void loadPaymentMethods() {
        fragment.showLoading();
        fragment.getApiComponent()
                .getPaymentMethods(PrefHelper.getString(PrefKey.TOKEN))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Observer<PaymentMethodResponse>() {
                    @Override
                    public void onNext(PaymentMethodResponse paymentMethodResponse) {
                        fragment.hideProgressBar();
                        // The response is stored without checking its code, and then
                        // updatePaymentAvailability is called.
                        fragment.paymentMethodResponse = paymentMethodResponse;
                        fragment.updatePaymentAvailability();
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
     * The detail list is passed through unchanged, with the stored token and the fixed apps type.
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
     * paymentMethod receives the screen's payment code, and the detail object is attached as
     * given.
     */
    public BcaKlikpayTransRequest createBcaKlikpayRequest(String paymentMethod,DetailBcaKlikpay detailBcaKlikpay){
        BcaKlikpayTransRequest bcaKlikpayTransRequest = new BcaKlikpayTransRequest();
        bcaKlikpayTransRequest.setAppsType("ANDROID");
        bcaKlikpayTransRequest.setToken(PrefHelper.getString(PrefKey.TOKEN));
        bcaKlikpayTransRequest.setDetail(detailBcaKlikpay);
        bcaKlikpayTransRequest.setPaymentMethod(paymentMethod);
        return bcaKlikpayTransRequest;
    }

    /**
     * paymentCode reaches onTransactionSuccess only when the response code is 0; the response is
     * stored in trxTransCodeResponse first.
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
                        fragment.hideProgressBar();
                        if (trxTransCodeResponse.getCode() == 0) {
                            fragment.trxTransCodeResponse = trxTransCodeResponse;
                            fragment.onTransactionSuccess(paymentCode);
                        } else {
                            fragment.showFailedDialog(trxTransCodeResponse.getInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        fragment.showConnectionError();
                        fragment.hideProgressBar();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }


    /**
     * Follows the same flow as submitTransfer but calls createTransferTransactionAlt. On code 0 it
     * stores into the same trxTransCodeResponse field and then calls onTransactionError with
     * paymentCode.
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
                        fragment.hideProgressBar();
                        if (trxTransCodeResponse.getCode() == 0) {
                            fragment.trxTransCodeResponse = trxTransCodeResponse;
                            fragment.onTransactionError(paymentCode);
                        } else {
                            fragment.showFailedDialog(trxTransCodeResponse.getInfo());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        fragment.showConnectionError();
                        fragment.hideProgressBar();
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }
}
