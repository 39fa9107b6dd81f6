/*
 * Drives a KYC (identity check) form screen by chaining remote calls and writing their results
 * into fields of the view it was given. initKyc starts the load chain: lookup data goes into Realm
 * if none is stored, then KYC data, then banks, countries, provinces and cities. Each step stores
 * its result on the view and starts the next from its onNext. The last step serializes the lists
 * to JSON for setupPager, and any failure stops the chain with hasError set. Separate calls save
 * or submit the form, re-read KYC data for OCR, validate an ID number and refresh the stored
 * customer status.
 */
package com.minofen.investasik.ui.fragments.kycnew;

import android.util.Log;
import android.widget.Toast;

import com.minofen.investasik.data.api.beans.Bank;
import com.minofen.investasik.data.api.beans.City;
import com.minofen.investasik.data.api.beans.Country;
import com.minofen.investasik.data.api.beans.Kyc;
import com.minofen.investasik.data.api.beans.State;
import com.minofen.investasik.data.api.requests.CountryRequest;
import com.minofen.investasik.data.api.requests.KycDataRequest;
import com.minofen.investasik.data.api.requests.KycLookupRequest;
import com.minofen.investasik.data.api.requests.ValidasiNIK;
import com.minofen.investasik.data.api.responses.GenericResponse;
import com.minofen.investasik.data.api.responses.KycLookupResponse;
import com.minofen.investasik.data.api.responses.LoadKycDataResponse;
import com.minofen.investasik.data.api.responses.SaveDataKycResponse;
import com.minofen.investasik.data.api.responses.StatusCustomerResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.data.realm.RealmHelper;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.activities.KycFinishActivity;
import com.google.gson.Gson;

import org.modelmapper.ModelMapper;

import java.util.List;

import rx.Observer;

/**
 * Holds no state of its own beyond the view; every network result is written straight into the
 * view's public fields (kycDataRequest, loadKycResponse, banks, countries, hasError), so the view
 * must outlive the pending calls.
 */
public class KycPersonalDataPresenter
{
    /**
     * Shared target of every callback: it supplies the API component, Realm instances and
     * activity, and receives loaded data, loading and error state.
     */
    KycPersonalDataMain view;
    
    public KycPersonalDataPresenter(KycPersonalDataMain view)
    {
        this.view = view;
    }

    /**
     * Each request factory stamps only the saved session token from preferences; callers fill any
     * other fields themselves.
     */
    private CountryRequest createCountryRequest()
    {
        CountryRequest countryRequest = new CountryRequest();
        countryRequest.setToken(PrefHelper.getString(PrefKey.TOKEN));
        return countryRequest;
    }

    private KycDataRequest createKycDataRequest()
    {
        KycDataRequest request = new KycDataRequest();
        request.setToken(PrefHelper.getString(PrefKey.TOKEN));
        return request;
    }

    private KycLookupRequest createKycLookupRequest()
    {
        KycLookupRequest request = new KycLookupRequest();
        request.setToken(PrefHelper.getString(PrefKey.TOKEN));
        return request;
    }

    /**
     * Turns the server's Kyc record into the editable form model: ModelMapper copies properties
     * whose names match into a new KycDataRequest. With no record, the form starts from an empty
     * request, so view.kycDataRequest is never left null after a load.
     */
    private void copyKyc(Kyc kyc)
    {
        if (kyc != null) {
            ModelMapper modelMapper = new ModelMapper();
            view.kycDataRequest = modelMapper.map(kyc, KycDataRequest.class);
        } else {
            view.kycDataRequest = new KycDataRequest();
        }
    }
    
    /**
     * True when the Realm lookup table holds at least one row; initKyc uses it to skip the lookup
     * download on later visits.
     */
    private boolean hasKycLookupData()
    {
        return RealmHelper.getKycLookupSize(view.getLookupRealm()) > 0;
    }

    /**
     * Builds the payload for saveKycData by copying each form field into a fresh request instead
     * of sending the form object itself. The token is read again from preferences, so a request
     * mapped from server data without a token still carries the current session.
     */
    private KycDataRequest buildSubmitRequest(KycDataRequest kycDataRequest)
    {
        // Logs the whole form as given, before copying, including ID numbers and image fields.
        timber.log.Timber.i("Submitted KYC Data To WS: %s", kycDataRequest);
        KycDataRequest request = new KycDataRequest();
        request.setToken(PrefHelper.getString(PrefKey.TOKEN));
        request.setCitizenship(kycDataRequest.getCitizenship());
        request.setIdType(kycDataRequest.getIdType());
        request.setIdNumber(kycDataRequest.getIdNumber());
        request.setTaxId(kycDataRequest.getTaxId());
        request.setBirthDate(kycDataRequest.getBirthDate());
        request.setNationality(kycDataRequest.getNationality());
        request.setIdImage(kycDataRequest.getIdImage());
        request.setSelfieImage(kycDataRequest.getSelfieImage());
        request.setTaxIdImage(kycDataRequest.getTaxIdImage());

        request.setGender(kycDataRequest.getGender());
        request.setBirthPlace(kycDataRequest.getBirthPlace());
        request.setMaritalStatus(kycDataRequest.getMaritalStatus());
        request.setReligion(kycDataRequest.getReligion());
        request.setMotherName(kycDataRequest.getMotherName());
        request.setEducation(kycDataRequest.getEducation());
        request.setAnnualIncome(kycDataRequest.getAnnualIncome());
        request.setFundSource(kycDataRequest.getFundSource());
        request.setInvestmentPurpose(kycDataRequest.getInvestmentPurpose());

        request.setIdAddress(kycDataRequest.getIdAddress());
        request.setIdCountry(kycDataRequest.getIdCountry());
        request.setIdProvince(kycDataRequest.getIdProvince());
        request.setIdCity(kycDataRequest.getIdCity());
        request.setIdPostalCode(kycDataRequest.getIdPostalCode());

        request.setOccupation(kycDataRequest.getOccupation());
        request.setEmployer(kycDataRequest.getEmployer());
        request.setJobPosition(kycDataRequest.getJobPosition());
        request.setOfficeAddress(kycDataRequest.getOfficeAddress());
        request.setOfficeCountry(kycDataRequest.getOfficeCountry());
        request.setOfficeProvince(kycDataRequest.getOfficeProvince());
        request.setOfficeCity(kycDataRequest.getOfficeCity());
        request.setOfficePostalCode(kycDataRequest.getOfficePostalCode());

        request.setAdditionalIncome(kycDataRequest.getAdditionalIncome());
        request.setAdditionalFundSource(kycDataRequest.getAdditionalFundSource());
        request.setMailingAddressType(kycDataRequest.getMailingAddressType());
        request.setMailingAddress(kycDataRequest.getMailingAddress());
        request.setMailingCountry(kycDataRequest.getMailingCountry());
        request.setMailingProvince(kycDataRequest.getMailingProvince());
        request.setMailingCity(kycDataRequest.getMailingCity());
        request.setMailingPostalCode(kycDataRequest.getMailingPostalCode());

        request.setFundSourceName(kycDataRequest.getFundSourceName());
        request.setFundSourceRelationship(kycDataRequest.getFundSourceRelationship());
        request.setFundSourceIdType(kycDataRequest.getFundSourceIdType());
        request.setFundSourceIdNumber(kycDataRequest.getFundSourceIdNumber());
        request.setFundSourceOccupation(kycDataRequest.getFundSourceOccupation());
        request.setFundSourceEmployer(kycDataRequest.getFundSourceEmployer());
        request.setFundSourceOfFundSource(kycDataRequest.getFundSourceOfFundSource());
        
        request.setBeneficiaryType(kycDataRequest.getBeneficiaryType());
        request.setBeneficiaryName(kycDataRequest.getBeneficiaryName());
        request.setBeneficiaryRelationship(kycDataRequest.getBeneficiaryRelationship());
        request.setBeneficiaryIdType(kycDataRequest.getBeneficiaryIdType());
        request.setBeneficiaryIdNumber(kycDataRequest.getBeneficiaryIdNumber());
        request.setBeneficiaryOccupation(kycDataRequest.getBeneficiaryOccupation());
        request.setBeneficiaryEmployer(kycDataRequest.getBeneficiaryEmployer());
        request.setBeneficiaryFundSource(kycDataRequest.getBeneficiaryFundSource());
        request.setBeneficiaryAnnualIncome(kycDataRequest.getBeneficiaryAnnualIncome());

        request.setBeneficiaryRelationshipOther(kycDataRequest.getBeneficiaryRelationshipOther());

        request.setHeirName(kycDataRequest.getHeirName());
        request.setHeirMobileNumber(kycDataRequest.getHeirMobileNumber());
        request.setHeirRelationship(kycDataRequest.getHeirRelationship());
        request.setHeirRelationshipOther(kycDataRequest.getHeirRelationshipOther());
        request.setHeirInvestmentGoal(kycDataRequest.getHeirInvestmentGoal());

        // The bank account list and questionnaire are passed as the same references held by the
        // form, not duplicated.
        request.setBankAccountLists(kycDataRequest.getBankAccountLists());

        request.setRiskQuestionnaire(kycDataRequest.getRiskQuestionnaire());

        // Marks every save or submit as coming from the Android client, whatever the form held.
        request.setAppsType("ANDROID");
        return request;
    }



    /**
     * Third step of the load chain, after loadKycData. The call runs on the io scheduler and its
     * callbacks on the main thread, as in every call here, so they can touch the view directly.
     */
    public void loadBanks() {
        view.getApiComponent().getBanks("999", "0", PrefHelper.getString(PrefKey.TOKEN)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new Observer<List<Bank>>() {
            public void onCompleted() {
            }

            // Failure ends the chain here: loading is hidden and hasError lets the view tell that
            // the screen has no data.
            public void onError(Throwable throwable) {
                view.showConnectionError();
                view.hideLoading();
                view.hasError = Boolean.valueOf(true);
            }

            // Banks are stored on the view, and countries are loaded next whether or not the list
            // is empty, so an empty bank list does not stop the chain.
            public void onNext(List<Bank> list) {
                view.banks = list;
                view.hasError = Boolean.valueOf(false);
                if (list != null && list.size() > 0) {
                    KycPersonalDataPresenter.this.loadCountries();
                } else {
                    KycPersonalDataPresenter.this.loadCountries();
                }
            }
        });
    }

    /**
     * Fourth step: fetches countries and hands them to loadStates so the final step can pass all
     * three lists to the pager together.
     */
    public void loadCountries() {
        view.getApiComponent().getCountries(createCountryRequest()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new Observer<List<Country>>() {
            public void onCompleted() {
            }

            public void onError(Throwable throwable) {
                view.showConnectionError();
                view.hideLoading();
                view.hasError = Boolean.valueOf(true);
            }

            // Every branch requests provinces for the same country id "52" with the just-loaded
            // list. All branches read view.loadKycResponse.getData(), so this relies on
            // loadKycData having stored a response with data first.
            public void onNext(List<Country> list) {
                view.countries = list;
                view.hasError = Boolean.valueOf(false);
                if (list != null && list.size() > 0) {
                    if (view.loadKycResponse.getData().getLegalCountry() != null) {
                        KycPersonalDataPresenter.this.loadStates("52", list);
                    } else {
                        KycPersonalDataPresenter.this.loadStates("52", list);
                    }
                } else if (view.loadKycResponse.getData().getLegalCountry() != null) {
                    KycPersonalDataPresenter.this.loadStates("52", list);
                } else {
                    KycPersonalDataPresenter.this.loadStates("52", list);
                }
            }
        });
    }

    /**
     * Last step of the chain. The countries and states arrive as parameters rather than from view
     * fields, so the three lists that reach setupPager come from the same run of the chain.
     */
    public void loadCities(String provinceId, final List<Country> countries, final List<State> states) {
        view.getApiComponent().getCities(provinceId, PrefHelper.getString(PrefKey.TOKEN)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new Observer<List<City>>() {
            public void onCompleted() {
            }

            public void onError(Throwable th) {
                view.showConnectionError();
                view.hideLoading();
                view.hasError = Boolean.valueOf(true);
            }

            // Loading is hidden here and not earlier, so the spinner shown by initKyc stays up
            // across every step of a successful chain.
            public void onNext(List<City> list) {
                view.hideLoading();
                view.hasError = Boolean.valueOf(false);
                // The pager receives the lists as JSON strings, each made by a new Gson instance;
                // a null list becomes the JSON text "null".
                String countriesJson = new Gson().toJson(countries);
                String statesJson = new Gson().toJson(states);
                String citiesJson = new Gson().toJson(list);
                // Both branches call setupPager with the same three strings, so an empty city list
                // still builds the pager, just with no cities.
                if (list.size() > 0) {
                    view.setupPager(countriesJson, statesJson, citiesJson);
                    view.hideLoading();
                    return;
                }
                view.setupPager(countriesJson, statesJson, citiesJson);
                view.hideLoading();
            }
        });
    }

    /**
     * Entry point of the load chain. Loading is shown once here and hidden by loadCities on
     * success or by whichever step fails.
     */
    void initKyc()
    {
        view.showLoading();
        // Lookup lists are downloaded only when Realm has none; otherwise the chain goes straight
        // to loadKycData, so stored lookups are not refreshed by this path.
        if (!hasKycLookupData()) {
            view.getApiComponent().getKycLookup(createKycLookupRequest())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .subscribe(new Observer<KycLookupResponse>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.hideLoading();
                            view.showConnectionError();
                            view.hasError = true;
                        }

                        @Override
                        public void onNext(KycLookupResponse kycLookupResponse) {
                            view.hasError = false;
                            // Lookups are written through view.getRealm(), while the presence
                            // check reads through view.getLookupRealm().
                            RealmHelper.createKycLookup(view.getRealm(), kycLookupResponse.getKycLookupList());
                            loadKycData();
                        }
                    });
        } else {
            loadKycData();
        }
    }

    /**
     * Fifth step: loads the provinces of one country, then picks which province's cities to fetch.
     */
    public void loadStates(String countryId, final List<Country> countries) {
        view.getApiComponent().getStates(countryId, PrefHelper.getString(PrefKey.TOKEN)).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new Observer<List<State>>() {
            public void onCompleted() {
            }

            public void onError(Throwable th) {
                view.showConnectionError();
                view.hideLoading();
                view.hasError = Boolean.valueOf(true);
            }

            public void onNext(List<State> list) {
                view.hasError = Boolean.valueOf(false);

                // When provinces come back, a known home province triggers a city load for it,
                // otherwise cities are loaded for "ID-JK". That load calls setupPager when it
                // answers.
                if (list.size() > 0) {
                    String homeProvince = view.loadKycResponse.getData().getHomeProvince();
                    if (homeProvince != null) {
                        KycPersonalDataPresenter.this.loadCities(homeProvince, countries, list);
                    } else {
                        KycPersonalDataPresenter.this.loadCities("ID-JK", countries, list);
                    }
                } else {
                    // With no provinces returned, the home province from the KYC data is passed on
                    // as is, even when it is null; the "ID-JK" default applies only when the list
                    // is non-empty.
                    String homeProvince = view.loadKycResponse.getData().getHomeProvince();
                    KycPersonalDataPresenter.this.loadCities(homeProvince, countries, list);
                }
            }
        });
    }

    /**
     * Same mapping as copyKyc: non-null data is mapped into a new form model, null gives an empty
     * one. The source text does not affect the result.
     */
    public void copyKycWithSource(Kyc kyc, String str) {
        if (kyc != null) {
            ModelMapper modelMapper = new ModelMapper();
            view.kycDataRequest = modelMapper.map(kyc, KycDataRequest.class);
            return;
        }
        view.kycDataRequest = new KycDataRequest();
    }

    /**
     * Saves the form in its current state. On success the customer status is refreshed first;
     * completeness 100 then shows the finish dialog, and anything lower shows the submit dialog
     * with the caller's showDialog flag. A failed call hides loading and shows a connection error,
     * but does not set hasError.
     */
    void saveKycDraft(KycDataRequest request, final Boolean showDialog)
    {
        view.showLoading();
        view.getApiComponent().saveKycData(buildSubmitRequest(request))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Observer<SaveDataKycResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showConnectionError();
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(SaveDataKycResponse saveDataKycResponse) {
                        view.hideLoading();
                        // A code of 0 means the server accepted the save; any other code shows the
                        // server's info text as a short toast and leaves the screen as it is.
                        if (saveDataKycResponse.getCode() == 0) {
                            updateCustomerStatus();
                            // Completeness is compared exactly with 100, so a form counts as
                            // finished only at exactly 100.
                            if (saveDataKycResponse.getData().getCompleteness() == 100) {
                                view.showFinishDialog(saveDataKycResponse.getInfo());
                            } else {
                                view.showSubmitDialog(saveDataKycResponse.getInfo(), showDialog);
                            }
                        } else {
                            Toast.makeText(view.getActivity(), saveDataKycResponse.getInfo(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Sends the same payload as saveKycDraft but reacts differently to success: a complete form
     * closes this screen and opens the finish screen, while an incomplete one always shows the
     * submit dialog.
     */
    void submitKycData(KycDataRequest request, String source)
    {
        view.showLoading();
        view.getApiComponent().saveKycData(buildSubmitRequest(request))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Observer<SaveDataKycResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showConnectionError();
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(SaveDataKycResponse saveDataKycResponse) {
                        view.hideLoading();
                        if (saveDataKycResponse.getCode() == 0) {

                            if (saveDataKycResponse.getData().getCompleteness() == 100) {
                                // The activity is finished before KycFinishActivity.start receives
                                // it, so the finish screen replaces this one instead of stacking
                                // on it.
                                view.getActivity().finish();
                                KycFinishActivity.start((BaseActivity) view.getActivity());
                            } else {
                                view.showSubmitDialog(saveDataKycResponse.getInfo(), true);
                            }
                            // The status refresh runs after the screen change; its result goes
                            // only to preferences, so the closed activity is not touched.
                            updateCustomerStatus();
                        } else {
                            Toast.makeText(view.getActivity(), saveDataKycResponse.getInfo(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Refreshes the cached account status. Network errors are ignored, so the stored value simply
     * stays unchanged.
     */
    void updateCustomerStatus()
    {
        view.getApiComponent().getCustomerStatus(PrefHelper.getString(PrefKey.TOKEN))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Observer<StatusCustomerResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(StatusCustomerResponse statusCustomerResponse) {
                // Maps the server's text case-insensitively to short codes: "activated" gives
                // "ACT", "pending" gives "PEN", "verified" gives "VER". Any other text, or a
                // non-zero code, leaves the stored status unchanged.
                if (statusCustomerResponse.getCode() == 0) {
                    if (statusCustomerResponse.getData().equalsIgnoreCase("activated")) {
                        PrefHelper.putString(PrefKey.CUSTOMER_STATUS, "ACT");
                    } else if (statusCustomerResponse.getData().equalsIgnoreCase("pending")) {
                        PrefHelper.putString(PrefKey.CUSTOMER_STATUS, "PEN");
                    } else if (statusCustomerResponse.getData().equalsIgnoreCase("verified")) {
                        PrefHelper.putString(PrefKey.CUSTOMER_STATUS, "VER");
                    }
                }
            }
        });
    }

    /**
     * Second step of the load chain: fetches the saved KYC record and continues to loadBanks.
     */
    void loadKycData()
    {
        view.getApiComponent().getKycData(createKycDataRequest())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Observer<LoadKycDataResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showConnectionError();
                        view.hasError = true;
                    }

                    @Override
                    public void onNext(LoadKycDataResponse loadKycDataResponse) {
                        view.hasError = false;
                        // The full response is kept because later steps read the legal country and
                        // home province from it.
                        view.loadKycResponse = loadKycDataResponse;
                        // Fills the form model from the server data before any list is loaded, so
                        // the pager built at the end of the chain starts from the saved answers.
                        copyKyc(loadKycDataResponse.getData());
                        loadBanks();
                    }
                });
    }

    /**
     * Reloads the KYC record for the OCR path and replaces the form model with it, without
     * restarting the lookup chain or the pager. Errors are dropped silently, with no loading or
     * error state changed.
     */
    void loadOcrKycData()
    {
        view.getApiComponent().getKycData(createKycDataRequest())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Observer<LoadKycDataResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(LoadKycDataResponse loadKycDataResponse) {
                        copyKycWithSource(loadKycDataResponse.getData(), "OCR");
                        // The citizenship page is refreshed only when the server returned a
                        // record; a null record still resets the form to an empty request first.
                        if (loadKycDataResponse.getData() != null) {
                            view.updateCitizenshipFragment(loadKycDataResponse.getData().getIdNumber());
                        }
                    }
                });
    }

    /**
     * Checks an ID number with the server before the form may advance to the next page.
     */
    void validateNik(String idNumber)
    {
        ValidasiNIK request = new ValidasiNIK();
        request.setToken(PrefHelper.getString(PrefKey.TOKEN));
        request.setIdNumber(idNumber);
        view.getApiComponent().validateNik(request)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Observer<GenericResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(GenericResponse genericResponse) {
                        Log.d("kyc_dev", "" + genericResponse.getCode());
                        // Code 0 moves to the next page; any other code shows the server's info
                        // text in a dialog. On a network error neither happens, so the user stays
                        // on the current page with no message.
                        if (genericResponse.getCode() == 0) {
                            view.nextPage();
                        } else {
                            view.showInfoDialog(genericResponse.getInfo());
                        }
                    }

                });
    }
}
