/*
 * Handles the API calls for RegulerIfuaFragment. loadPackageList fetches the regular program's
 * packages into the fragment's packageList, isInPackageList checks a package against that list,
 * and validateAndOpenPurchase asks whether an account may subscribe before the fragment opens the
 * purchase screen. Requests carry the stored token, run on the io scheduler and deliver results on
 * the main thread. Most callbacks check that the fragment's view still exists before touching it.
 */
package com.minofen.investasik.ui.fragments.product;

import com.minofen.investasik.data.api.beans.Packages;
import com.minofen.investasik.data.api.requests.PackageListRequest;
import com.minofen.investasik.data.api.requests.ValidateSubscRegulerRequest;
import com.minofen.investasik.data.api.responses.PackageListRegulerResponse;
import com.minofen.investasik.data.api.responses.ValidateIfuaRegulerResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;

import rx.Observer;

public class RegulerIfuaPresenter {

    private RegulerIfuaFragment fragment;

    public RegulerIfuaPresenter(RegulerIfuaFragment fragment) {
        this.fragment = fragment;

    }

    /**
     * Matches on id alone, and returns false when the list is null or empty, as it is before
     * loadPackageList's response arrives. Example: list ids 4, 7 and 9 with a package id of 7
     * gives true, and the loop still runs to the end after the match.
     */
    public boolean isInPackageList(Packages packages) {
        boolean isExists = false;
        if (fragment.packageList != null && fragment.packageList.size() > 0) {
            for (int index=0; index < fragment.packageList.size(); index++) {
                if (packages.getId() == fragment.packageList.get(index).getId()) {
                    isExists = true;
                }
            }
        }

        return isExists;
    }

    public void loadPackageList() {
        fragment.showLoading();
        fragment.getApiComponent().getPackageList(createPackageListRequest())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Observer<PackageListRegulerResponse>() {
                    @Override
                    public void onCompleted() { }

                    @Override
                    public void onError(Throwable e) {
                        // A failure replaces the spinner with the connection error, unless the
                        // view is already gone.
                        if (isViewGone()) return;
                        fragment.hideProgress();
                        fragment.showConnectionError();
                    }

                    @Override
                    public void onNext(PackageListRegulerResponse response) {
                        // The list is stored even when the view is gone, since it is a plain
                        // field; any code other than 0 keeps the previous list.
                        if (!isViewGone()) fragment.hideProgress();
                        if (response.getCode() == 0) {
                            fragment.packageList = response.getPackageListRegulers();
                        }
                    }
                });
    }

    public PackageListRequest createPackageListRequest() {
        PackageListRequest request = new PackageListRequest();
        request.setToken(PrefHelper.getString(PrefKey.TOKEN));

        return request;
    }

    /**
     * Shows the overlay spinner, then sends the account number and package code for validation.
     */
    public void validateAndOpenPurchase(final String ifuaNumber, String productCode) {
        fragment.showLoading();
        fragment.getApiComponent().validateSubscription(createValidateRequest(ifuaNumber, productCode))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Observer<ValidateIfuaRegulerResponse>() {
                    @Override
                    public void onCompleted() { }

                    @Override
                    public void onError(Throwable throwable) {
                        if (isViewGone()) return;
                        fragment.hideProgress();
                        fragment.showConnectionError();
                    }

                    @Override
                    public void onNext(ValidateIfuaRegulerResponse response) {
                        if (isViewGone()) return;
                        fragment.hideProgress();
                        // Codes 0 and 1 both let the purchase go ahead; any other code shows the
                        // server's info and keeps the user on the list.
                        if (response.getCode() == 0 || response.getCode() == 1) {
                            fragment.openPurchase(ifuaNumber);
                        } else {
                            fragment.showErrorDialog(response.getInfo());
                        }
                    }
                });
    }

    /**
     * True once the fragment is detached or its view destroyed, when the bound views may already
     * be null.
     */
    private boolean isViewGone() {
        return !fragment.isAdded() || fragment.getView() == null;
    }

    /**
     * Builds the validation body from the stored token, the account number and the package code.
     */
    public ValidateSubscRegulerRequest createValidateRequest(String ifuaNumber, String productCode) {
        ValidateSubscRegulerRequest request = new ValidateSubscRegulerRequest();
        request.setToken(PrefHelper.getString(PrefKey.TOKEN));
        request.setIfuaNumber(ifuaNumber);
        request.setProductCode(productCode);

        return request;
    }
}
