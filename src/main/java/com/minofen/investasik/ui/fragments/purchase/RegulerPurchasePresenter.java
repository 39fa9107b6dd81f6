/*
 * Drives the regular-purchase screen through a chain of network calls, each run on the io
 * scheduler with results delivered on the Android main thread so the fragment's views can be
 * touched. checkKycLookup is the entry point: it makes sure KYC lookup data is in Realm, then
 * fetchCustomerData loads the customer for the fragment's ifuaId. Only on that success does
 * fetchPackageList load the packages the fragment renders. submitProductPurchase sends the chosen
 * packages and, on success, stores the result on the fragment and opens its summary. Every step
 * reads the session token from preferences at request time and reports progress through the
 * fragment's loading, content and dialog methods and its status flags.
 */
package com.minofen.investasik.ui.fragments.purchase;

import android.graphics.Color;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.PackageListReguler;
import com.minofen.investasik.data.api.requests.AddProductRegulerRequest;
import com.minofen.investasik.data.api.requests.CustomerDataByIfuaRequest;
import com.minofen.investasik.data.api.requests.KycLookupRequest;
import com.minofen.investasik.data.api.requests.PurchasePackageListRequest;
import com.minofen.investasik.data.api.responses.CustomerDataByIfuaResponse;
import com.minofen.investasik.data.api.responses.KycLookupResponse;
import com.minofen.investasik.data.api.responses.PackageListRegulerResponse;
import com.minofen.investasik.data.api.responses.ProductRegulerResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.data.realm.RealmHelper;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class RegulerPurchasePresenter {

    /**
     * Every callback reads and writes this fragment's fields and views directly, so the field
     * names used here form the contract between the two classes.
     */
    private RegulerPurchaseFragment fragment;

    public RegulerPurchasePresenter(RegulerPurchaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Builds a fresh request rather than changing the caller's. It carries over the ifua number,
     * packages and apss type and takes the token from preferences, so any token the caller set is
     * ignored.
     */
    private AddProductRegulerRequest copyWithToken(AddProductRegulerRequest model) {
        AddProductRegulerRequest copy = new AddProductRegulerRequest();
        copy.setToken(PrefHelper.getString(PrefKey.TOKEN));
        copy.setIfuaNumber(model.getIfuaNumber());
        copy.setPackages(model.getPackages());
        copy.setApssType(model.getApssType());
        return copy;
    }

    public void submitProductPurchase(AddProductRegulerRequest model) {
        // showContent is called in both onError and onNext, so whichever one ends the call clears
        // the loading state.
        fragment.showLoading();
        fragment.getApiComponent().addProductReguler(copyWithToken(model)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new Observer<ProductRegulerResponse>() {
            @Override
            public void onCompleted() {
                // do nothing.
            }

            @Override
            public void onError(Throwable e) {
                fragment.showContent();
                fragment.isSubmitting = true;
                fragment.showConnectionError();
            }

            @Override
            public void onNext(ProductRegulerResponse response) {
                fragment.showContent();
                fragment.isSubmitting = false;
                // Code 0 is success. Any other code shows the server's info text in a failure
                // dialog, and the summary stays closed.
                if(response.getCode()==0){
                    // Stored before the dialog opens, so it is already set when the OK button
                    // calls showSummary.
                    fragment.productRegulerIfua = response.getData();
                    final MaterialDialog.Builder popup = new MaterialDialog.Builder(fragment.getActivity())
                            .iconRes(R.mipmap.ic_launcher)
                            .backgroundColor(Color.WHITE)
                            .title(R.string.success)
                            .titleColor(Color.BLACK)
                            .content("Transaksi berhasil")
                            .contentGravity(GravityEnum.CENTER)
                            .contentColor(Color.GRAY)
                            .positiveText(R.string.ok)
                            .positiveColor(Color.GRAY)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    fragment.showSummary();
                                    dialog.dismiss();
                                }
                            })
                            .cancelable(false);
                    popup.show();
                }
                else{
                    final MaterialDialog.Builder popup = new MaterialDialog.Builder(fragment.getActivity())
                            .iconRes(R.mipmap.ic_launcher)
                            .backgroundColor(Color.WHITE)
                            .title(R.string.redeemtion_failed_title)
                            .titleColor(Color.BLACK)
                            .content(response.getInfo())
                            .contentGravity(GravityEnum.CENTER)
                            .contentColor(Color.GRAY)
                            .positiveText(R.string.redeemtion_failed_tutup)
                            .positiveColor(Color.GRAY)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    dialog.dismiss();
                                }
                            })
                            .cancelable(true);

                    popup.show();

                }

            }
        });
    }

    /**
     * Returns a new list of new PackageListReguler objects, with the twelve listed fields copied
     * one by one, so setters called on the copies leave the input's elements untouched. An empty
     * input gives an empty list, while a null list or a null element throws NullPointerException.
     */
    public List<PackageListReguler> copyPackageList(List<PackageListReguler> data) {

        List<PackageListReguler> dataList = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            PackageListReguler packageListReguler = new PackageListReguler();
            packageListReguler.setId(data.get(i).getId());
            packageListReguler.setProspectusKey(data.get(i).getProspectusKey());
            packageListReguler.setFeePercentage(data.get(i).getFeePercentage());
            packageListReguler.setFeePrice(data.get(i).getFeePrice());
            packageListReguler.setTransactionAmount(data.get(i).getTransactionAmount());
            packageListReguler.setTotal(data.get(i).getTotal());
            packageListReguler.setCode(data.get(i).getCode());
            packageListReguler.setName(data.get(i).getName());
            packageListReguler.setTimePeriod(data.get(i).getTimePeriod());
            packageListReguler.setMinSubscription(data.get(i).getMinSubscription());
            packageListReguler.setAccept(data.get(i).isAccept());
            packageListReguler.setFirst(data.get(i).isFirst());
            dataList.add(packageListReguler);
        }

        return dataList;
    }

    public void fetchCustomerData(String ifua) {
        fragment.showLoading();
        fragment.getApiComponent()
                .getCustomerDataByIfua(buildCustomerDataRequest(ifua))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Observer<CustomerDataByIfuaResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        fragment.showContent();
                        fragment.showConnectionError();
                        System.out.println("conn errr get customer >>");
                    }

                    @Override
                    public void onNext(CustomerDataByIfuaResponse response) {
                        fragment.showContent();

                        // On success the flag is set, the customer is bound, and the package list
                        // is fetched with the same ifua. A non-zero code stops the chain here with
                        // a dialog.
                        if (response.getCode() == 0) {
                            fragment.isRetrying = true;
                            fragment.bindCustomerData(response);
                            // fetchPackageList shows the loading view again, so the screen stays
                            // busy until the packages arrive.
                            fetchPackageList(ifua);
                            System.out.println("data customer success >>");
                        } else {
                            fragment.isRetrying = false;
                            fragment.showDialog(response.getInfo());
                            System.out.println("data customer not success >>");
                        }

                    }
                });
    }

    /**
     * A non-empty Realm lookup table lets checkKycLookup skip the network fetch; once any rows
     * exist, this presenter does not fetch them again.
     */
    private boolean hasKycLookup() {
        return RealmHelper.getKycLookupSize(fragment.getLookupRealm()) > 0;
    }

    private KycLookupRequest createKycLookupRequest() {
        KycLookupRequest model = new KycLookupRequest();
        model.setToken(PrefHelper.getString(PrefKey.TOKEN));

        return model;
    }

    /**
     * Loading is shown up front because both branches end in fetchCustomerData with
     * fragment.ifuaId, so that field must be set before this is called.
     */
    void checkKycLookup() {
        fragment.showLoading();

        if (!hasKycLookup()) {
            fragment.getApiComponent().getKycLookup(createKycLookupRequest())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .subscribe(new Observer<KycLookupResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            fragment.showContent();
                            fragment.showConnectionError();
                            System.out.println("conn error lookup >>");
                        }

                        @Override
                        public void onNext(KycLookupResponse response) {
                            fragment.showContent();
                            if (response.getCode() == 0) {
                                // The lookup rows are written before the customer fetch starts, so
                                // a later checkKycLookup takes the cached branch.
                                RealmHelper.createKycLookup(fragment.getRealm(), response.getKycLookupList());
                                fetchCustomerData(fragment.ifuaId);
                                System.out.println("data lookup not exis>>");
                                fragment.isProcessing = true;
                            } else {
                                fragment.isProcessing = false;
                                fragment.showDialog(response.getInfo());

                            }
                        }
                    });
        } else {
            System.out.println("data lookup already exis>>");
            // isProcessing becomes true on both the cached path and a successful fetch, and false
            // only when the server returns a non-zero code. A connection error leaves it
            // unchanged.
            fragment.isProcessing = true;
            fetchCustomerData(fragment.ifuaId);
        }
    }


    /**
     * Each request builder reads the token from preferences when it is called, so every request
     * carries whatever token is stored at that moment.
     */
    public CustomerDataByIfuaRequest buildCustomerDataRequest(String ifua) {
        CustomerDataByIfuaRequest model = new CustomerDataByIfuaRequest();
        model.setToken(PrefHelper.getString(PrefKey.TOKEN));
        model.setIfuaNumber(ifua);

        return model;
    }

    public void fetchPackageList(String ifua) {
        fragment.showLoading();
        fragment.getApiComponent()
                .getPurchasePackageList(buildPackageListRequest(ifua))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Observer<PackageListRegulerResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        fragment.showContent();
                        fragment.showConnectionError();
                        System.out.println("conn error get package >>");
                    }

                    @Override
                    public void onNext(PackageListRegulerResponse response) {
                        fragment.showContent();

                        // There are three outcomes. Code 0 with a non-empty list loads the
                        // packages, and code 0 with a null list shows a fixed no-data message.
                        // Anything else, including code 0 with an empty list, shows the server's
                        // info text. For example, code 0 with an empty list fails both the size
                        // check and the null check, so it lands in the last branch.
                        if (response.getCode() == 0 && response.getPackageListRegulers() != null
                                && response.getPackageListRegulers().size() > 0) {
                            fragment.isLoaded = true;
                            fragment.packageListReguler = response.getPackageListRegulers();
                            // The list is assigned before addPackage, so the new packages are in
                            // place when addPackage runs.
                            fragment.addPackage();
                            System.out.println("data package success >>");
                        } else if (response.getCode() == 0 && response.getPackageListRegulers() == null) {
                            fragment.isLoaded = false;
                            fragment.showDialog("Data tidak tersedia");
                            System.out.println("data package not success >>");
                        } else {
                            System.out.println("data package not success >>");
                            fragment.isLoaded = false;
                            fragment.showDialog(response.getInfo());
                        }
                    }
                });
    }

    public PurchasePackageListRequest buildPackageListRequest(String ifua) {
        PurchasePackageListRequest model = new PurchasePackageListRequest();
        model.setToken(PrefHelper.getString(PrefKey.TOKEN));
        model.setIfua(ifua);

        return model;
    }
}
