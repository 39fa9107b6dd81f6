/*
 * Loads the customer's data for one account type and passes only its bank accounts to
 * SelectBankAccountFragment, which shows them. The request runs on the io scheduler and answers on
 * the main thread. Loading is hidden on either outcome, and a network error shows a connection
 * error.
 */
package com.minofen.investasik.ui.fragments.tambahrekening;

import com.minofen.investasik.data.api.requests.CustomerDataRequest;
import com.minofen.investasik.data.api.responses.CustomerDataRekeningResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;

public class SelectBankAccountPresenter {

    SelectBankAccountFragment fragment;

    public SelectBankAccountPresenter(SelectBankAccountFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * from is the account type sent with the request; the bank account list is stored on the
     * fragment before showBankAccounts is called.
     */
    public void loadBankAccount(String from) {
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
                        fragment.bankAccounts = customerDataRekeningResponse.getData().getBankAccount();
                        fragment.showBankAccounts();

                    }
                });

    }

    /**
     * Builds the same request as CustomerDataPresenter: the token from preferences plus the
     * account type.
     */
    public CustomerDataRequest buildCustomerDataRequest(String from) {
        CustomerDataRequest request = new CustomerDataRequest();
        request.setToken(PrefHelper.getString(PrefKey.TOKEN));
        request.setAccountType(from);
        return request;
    }
}
