/*
 * Loads the regular-account investment packages for SelectReksaDanaFragment and copies package
 * lists item by item. loadPackageList shows loading, runs the request on the io scheduler and
 * handles the answer on the main thread. There it stores the packages on the fragment as
 * secondaryPackages and rebuilds its adapter. Answers that arrive after the fragment's view is
 * gone are ignored.
 */
package com.minofen.investasik.ui.fragments.tambahrekening;

import com.minofen.investasik.data.api.beans.PackageListReguler;
import com.minofen.investasik.data.api.requests.PackageListRequest;
import com.minofen.investasik.data.api.responses.PackageListRegulerResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;

import java.util.ArrayList;
import java.util.List;

public class PackageListPresenter {

    SelectReksaDanaFragment fragment;

    public PackageListPresenter(SelectReksaDanaFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Builds new PackageListReguler objects in the same order, copying id, fees, amounts, code,
     * name, time period, minimum subscription and the accept flag. Changing a copy, such as its
     * accept flag, therefore leaves the source items as they were. An empty input gives an empty
     * list.
     */
    public List<PackageListReguler> copyPackageList(List<PackageListReguler> pl) {
        List<PackageListReguler> list = new ArrayList<>();

        for (int i = 0; i < pl.size(); i++) {
            PackageListReguler p = new PackageListReguler();
            p.setId(pl.get(i).getId());
            p.setFeePercentage(pl.get(i).getFeePercentage());
            p.setFeePrice(pl.get(i).getFeePrice());
            p.setTransactionAmount(pl.get(i).getTransactionAmount());
            p.setTotal(pl.get(i).getTotal());
            p.setCode(pl.get(i).getCode());
            p.setName(pl.get(i).getName());
            p.setTimePeriod(pl.get(i).getTimePeriod());
            p.setMinSubscription(pl.get(i).getMinSubscription());
            p.setAccept(pl.get(i).isAccept());
            list.add(p);
        }


        return list;
    }

    public void loadPackageList() {


        fragment.showLoading();
        fragment.getApiComponent().getPackageListReguler(buildPackageListRequest())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Observer<PackageListRegulerResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // getView is null once the fragment's view is destroyed, and in that case
                        // the screen is not touched.
                        if (fragment.getView() == null) {
                            return;
                        }
                        // showContent replaces the loading state before the connection error is
                        // shown.
                        fragment.showContent();
                        fragment.showConnectionError();
                    }

                    @Override
                    public void onNext(PackageListRegulerResponse packageListRegulerResponse) {
                        if (fragment.getView() == null) {
                            return;
                        }
                        fragment.showContent();
                        // The field is set before resetAndSetupAdapter, so that call runs with the
                        // new list in place.
                        fragment.secondaryPackages = packageListRegulerResponse.getPackageListRegulers();

                        fragment.resetAndSetupAdapter();
                    }
                });

    }

    /**
     * Only the token from preferences is set.
     */
    public PackageListRequest buildPackageListRequest() {
        PackageListRequest request = new PackageListRequest();
        request.setToken(PrefHelper.getString(PrefKey.TOKEN));
        return request;
    }
}
