/*
 * Loads state and city lists for the employment step and writes them straight into the fragment's
 * public fields, adapters and views. Each method first shows the fragment's loading state. It then
 * requests a list with the token read from preferences. On the main thread it either stores the
 * list, hands it to the adapter and shows content, or shows the connection-error view.
 * restoreOfficeCity does the same and also fills the city text and officeCityId from the city
 * whose id matches the office city already held in the fragment's KYC request. Calls are
 * independent, and a later response overwrites whatever an earlier one stored.
 */
package com.minofen.investasik.ui.fragments.kycnew;

import com.minofen.investasik.data.api.beans.City;
import com.minofen.investasik.data.api.beans.State;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;

import java.util.List;

public class EmploymentCityPresenter {
    /**
     * Every callback writes through this reference, so a response that arrives later still lands
     * on this fragment's fields and views.
     */
    private Kyc6EmploymentDataTwoFragment fragment;

    public EmploymentCityPresenter(Kyc6EmploymentDataTwoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The request runs on the IO scheduler and results are delivered on the Android main thread,
     * which is why onNext can touch the adapter and views directly.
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

                        // An empty list takes the same path as a non-empty one: it replaces the
                        // stored list and leaves the adapter with no cities.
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
     * Replaces the city list as fetchCities does, then selects the saved office city if it appears
     * in the returned list.
     */
    public void restoreOfficeCity(String officeCityId) {
        fragment.showLoading();
        fragment.getApiComponent().getCities(officeCityId, PrefHelper.getString(PrefKey.TOKEN))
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
                            fragment.cityAdapter.setCities(fragment.cities);
                            // The first city whose id, as a string, equals the request's office
                            // city wins; with no match the text field and officeCityId keep their
                            // previous values.
                            for(City city: cities){
                                // Only text and officeCityId are set on a match.
                                if(String.valueOf(city.getId()).equals(fragment.kycRequest.getOfficeCity())){
                                    fragment.edit_textcity.setText(city.getCityName());
                                    fragment.officeCityId = String.valueOf(city.getId());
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
     * Fills the state list the same way fetchCities fills cities; an empty response clears the
     * adapter's states.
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

                        // An error leaves fragment.states as it was and switches the screen to the
                        // connection-error view.
                        fragment.showConnectionError();
                    }

                    @Override
                    public void onNext(List<State> states) {
                        if(states.size()>0) {
                            fragment.states = states;
                            fragment.stateAdapter.setStates(fragment.states);
                            fragment.showContent();
                        }else{
                            fragment.states = states;
                            fragment.stateAdapter.setStates(fragment.states);
                            fragment.showContent();
                        }
                    }
                });

    }
}
