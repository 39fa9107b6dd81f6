/*
 * Loads province and city lists for the personal-address step and writes them into the fragment's
 * public fields, adapters and views. Every request reads the token from preferences, runs on the
 * IO scheduler and reports on the main thread. There, an error switches the fragment to its
 * connection-error view. restoreCity also picks out the city whose id equals the idCity already in
 * the fragment's KYC request and puts its name and id back into the form.
 */
package com.minofen.investasik.ui.fragments.kycnew;

import com.minofen.investasik.data.api.beans.City;
import com.minofen.investasik.data.api.beans.State;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;

import java.util.List;

public class PersonalDataCityPresenter {
    /**
     * All results are written through this reference rather than returned, so callbacks that
     * arrive late still update this fragment.
     */
    private Kyc4PersonalDataThreeFragment fragment;

    public PersonalDataCityPresenter(Kyc4PersonalDataThreeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Replaces the fragment's city list; an empty response is stored too, leaving the adapter with
     * no cities.
     */
    public void fetchCities(String stateCode) {
        fragment.showLoading();
        fragment.getApiComponent().getCities(stateCode, PrefHelper.getString(PrefKey.TOKEN))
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
                    public void onNext(List<City> cities) {

                        // Loading is hidden before content is shown; on error only the
                        // connection-error view is shown.
                        fragment.hideLoading();
                        if(cities.size()>0) {

                            fragment.cities = cities;
                            fragment.cityAdapter.setCities(fragment.cities);
                            fragment.showContent();
                        }else{
                            fragment.cities = cities;
                            fragment.cityAdapter.setCities(fragment.cities);
                            fragment.showContent();
                        }
                    }
                });

    }

    /**
     * Reloads the city list and restores the saved city selection from the fragment's KYC request.
     */
    public void restoreCity(String cityId) {
        fragment.showLoading();
        fragment.getApiComponent().getCities(cityId, PrefHelper.getString(PrefKey.TOKEN))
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
                    public void onNext(List<City> cities) {

                        if(cities.size()>0) {

                            fragment.cities = cities;

                            // Stops at the first city whose id, as a string, equals the request's
                            // idCity; without a match the text field and cityId stay as they were.
                            for(City city: cities){
                                if(String.valueOf(city.getId()).equals(fragment.kycRequest.getIdCity())){
                                    fragment.edit_textcity.setText(city.getCityName());
                                    fragment.cityId = String.valueOf(city.getId());
                                    break;
                                }
                            }
                            fragment.showContent();
                        }else{
                            fragment.cities = cities;
                            fragment.cityAdapter.setCities(fragment.cities);
                            fragment.showContent();
                        }
                    }
                });

    }

    /**
     * Loads the state list, hands it to the state adapter and shows content; an error shows the
     * connection-error view instead.
     */
    public void fetchStates(String countryCode, String webserviceToken) {
        fragment.showLoading();
        fragment.getApiComponent().getStates(countryCode, PrefHelper.getString(PrefKey.TOKEN))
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

                    @Override
                    public void onNext(List<State> states) {
                        if(states.size()>0) {
                            fragment.states = states;
                            fragment.stateAdapter.setStates(fragment.states);
                            fragment.showContent();
                        }else{
                            fragment.stateAdapter.setStates(states);
                            fragment.showContent();
                        }
                    }
                });

    }
}
