/*
 * Fetches state and city lists for the correspondence KYC page and writes them into the fields and
 * adapters of Kyc9AdvancedCorrespondenceFragment. Each call shows loading, sends the saved token,
 * runs the request on the io scheduler and handles the result on the main thread. loadCities and
 * loadStates replace the stored list and adapter data. matchMailingCity also finds the city whose
 * id equals the request's mailing city and fills the city text and cityId from it. Each error
 * handler only calls showConnectionError.
 */
package com.minofen.investasik.ui.fragments.kycnew;

import com.minofen.investasik.data.api.beans.City;
import com.minofen.investasik.data.api.beans.State;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;

import java.util.List;

public class CityStateLoader {

    /**
     * Every result lands here: cities, states, both adapters, cityId and the city text field are
     * written directly from the main thread.
     */
    private Kyc9AdvancedCorrespondenceFragment fragment;

    public CityStateLoader(Kyc9AdvancedCorrespondenceFragment fragment) {
        this.fragment = fragment;
    }


    /**
     * An empty result is stored as well, so the adapter is cleared and does not keep the cities of
     * an earlier state.
     */
    public void loadCities(String stateCode) {
        fragment.showLoading();
        fragment.getApiComponent()
                .getCities(stateCode, PrefHelper.getString(PrefKey.TOKEN))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Observer<List<City>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        fragment.showConnectionError();

                    }

                    @Override
                    public void onNext(List<City> list) {
                        // This is the only handler in the class that calls hideLoading before
                        // showContent.
                        fragment.hideLoading();
                        if (list.size() > 0) {
                            fragment.cities = list;
                            fragment.cityAdapter.setCities(list);
                            fragment.showContent();
                        } else {
                            fragment.cities = list;
                            fragment.cityAdapter.setCities(list);
                            fragment.showContent();
                        }
                    }
                });
    }

    /**
     * Matching compares the city id as a string with kycRequest.getMailingCity(), so "12" matches
     * id 12. A mailing city that matches nothing leaves the text and cityId unchanged, though the
     * list and adapter are still replaced.
     */
    public void matchMailingCity(String stateCode){
        fragment.showLoading();
        fragment.getApiComponent()
                .getCities(stateCode, PrefHelper.getString(PrefKey.TOKEN))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Observer<List<City>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        fragment.showConnectionError();

                    }

                    @Override
                    public void onNext(List<City> list) {
                        if (list.size() > 0) {
                            fragment.cities = list;
                            fragment.cityAdapter.setCities(list);
                            for (City c : list) {
                                if (String.valueOf(c.getId()).equals(fragment.kycRequest.getMailingCity())) {
                                    fragment.edit_textcity.setText(c.getCityName());
                                    fragment.cityId = String.valueOf(c.getId());
                                    // Stops at the first city with a matching id.
                                    break;
                                }
                            }
                            fragment.showContent();
                        } else {
                            fragment.cities = list;
                            // The adapter is refreshed with the cities for both empty and
                            // non-empty results.
                            fragment.cityAdapter.setCities(list);
                            fragment.showContent();
                        }
                    }
                });

    }


    /**
     * Loads states for countryCode; as with cities, an empty result still replaces the stored list
     * and adapter data.
     */
    public void loadStates(String countryCode, String stateCode) {
        fragment.showLoading();
        fragment.getApiComponent()
                .getStates(countryCode, PrefHelper.getString(PrefKey.TOKEN))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Observer<List<State>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        fragment.showConnectionError();

                    }

                    // Both branches update the adapter and call showContent.
                    @Override
                    public void onNext(List<State> list) {
                        if (list.size() > 0) {
                            fragment.states = list;
                            fragment.stateAdapter.setStates(list);
                            fragment.showContent();
                        } else {
                            fragment.states = list;
                            fragment.stateAdapter.setStates(list);
                            fragment.showContent();
                        }


                    }
                });

    }
}
