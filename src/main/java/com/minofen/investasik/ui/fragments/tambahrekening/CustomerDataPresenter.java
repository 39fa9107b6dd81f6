/*
 * Loads the customer's data for one account type and hands it to CustomerDataFragment. Loading is
 * shown before the request and hidden on either outcome. A network error shows a connection error.
 * A response with code 0 is shown, and any other code marks the load failed and shows the server's
 * info text.
 */
package com.minofen.investasik.ui.fragments.tambahrekening;

import com.minofen.investasik.data.api.requests.CustomerDataRequest;
import com.minofen.investasik.data.api.responses.CustomerDataRekeningResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;

public class CustomerDataPresenter {

    CustomerDataFragment fragment;

    public CustomerDataPresenter(CustomerDataFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * from is sent as the request's account type; the call runs on the io scheduler and answers on
     * the main thread.
     */
    public void loadCustomerData(String from) {
        fragment.showLoading();

        fragment.getApiComponent().getCustomerData(buildCustomerDataRequest(from))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Observer<CustomerDataRekeningResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        fragment.hideLoading();
                        fragment.showConnectionError();

                    }

                    @Override
                    public void onNext(CustomerDataRekeningResponse customerDataRekeningResponse) {
                        fragment.hideLoading();

                        // Only code 0 counts as success; for example, code 1 calls onLoadFailed
                        // and then shows getInfo().
                        if (customerDataRekeningResponse.getCode() == 0){
                            fragment.showCustomerData(customerDataRekeningResponse);
                        } else {
                            fragment.onLoadFailed();
                            fragment.showInfo(customerDataRekeningResponse.getInfo());
                        }


                    }
                });

    }

    /**
     * The token is read from preferences each time a request is built.
     */
    public CustomerDataRequest buildCustomerDataRequest(String from) {
        CustomerDataRequest request = new CustomerDataRequest();
        request.setToken(PrefHelper.getString(PrefKey.TOKEN));
        request.setAccountType(from);
        return request;
    }
}
