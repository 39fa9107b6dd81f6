/*
 * Drives InvestAccountMainFragment: it loads the data the form pages need in a fixed chain and
 * submits the finished form as either a lumpsum or a regular account. The chain starts with
 * loadKycLookups, which fetches and stores KYC lookups only when none are stored. It continues
 * with loadBanks and then loadCountries, which hands both lists as JSON to setupPager and shows
 * the pages. Each submit turns the shared AddAccountRequest into a typed request and, on success,
 * opens the summary screen and finishes the activity. Every request is added to one
 * CompositeSubscription, so unsubscribe can drop them all.
 */
package com.minofen.investasik.ui.fragments.tambahrekening;

import android.widget.Toast;

import com.minofen.investasik.data.api.beans.Bank;
import com.minofen.investasik.data.api.beans.Country;
import com.minofen.investasik.data.api.requests.AddAccountLumpsumRequest;
import com.minofen.investasik.data.api.requests.AddAccountRegulerRequest;
import com.minofen.investasik.data.api.requests.AddAccountRequest;
import com.minofen.investasik.data.api.requests.CountryRequest;
import com.minofen.investasik.data.api.requests.KycLookupRequest;
import com.minofen.investasik.data.api.responses.InvestAccountResponse;
import com.minofen.investasik.data.api.responses.KycLookupResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.data.realm.RealmHelper;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.activities.SummaryInvestAccountActivity;
import com.google.gson.Gson;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class InvestAccountPresenter {


    /**
     * The screen whose loading, error and content states every callback drives.
     */
    InvestAccountMainFragment fragment;
    /**
     * The requests still running; cleared when the fragment's view goes, so no answer reaches a
     * closed screen.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public InvestAccountPresenter(InvestAccountMainFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Maps the form to a lumpsum request with account type "LMP" and app type "ANDROID"; unlike
     * the regular request it sends no package list. The whole form is logged first.
     */
    private AddAccountLumpsumRequest buildLumpsumRequest(AddAccountRequest addAccountRequest) {

        timber.log.Timber.i("Submitted Lumpsum Data To WS: %s", addAccountRequest);
        AddAccountLumpsumRequest accountLumpsumRequest = new AddAccountLumpsumRequest();
        accountLumpsumRequest.setToken(PrefHelper.getString(PrefKey.TOKEN));
        accountLumpsumRequest.setAccountTypeCode("LMP");
        accountLumpsumRequest.setGoalCode(addAccountRequest.getGoalCode());
        accountLumpsumRequest.setGoalDetail(addAccountRequest.getGoalDetail());
        accountLumpsumRequest.setApssType("ANDROID");
        accountLumpsumRequest.setBankId(addAccountRequest.getBankId());
        accountLumpsumRequest.setCountryId(addAccountRequest.getCountryId());
        accountLumpsumRequest.setBankAccountName(addAccountRequest.getBankAccountName());
        accountLumpsumRequest.setBankAccountNumber(addAccountRequest.getBankAccountNumber());
        accountLumpsumRequest.setBankAccountImage(addAccountRequest.getBankAccountImage());
        accountLumpsumRequest.setBankAccountId(addAccountRequest.getBankAccountId());

        accountLumpsumRequest.setBankBranchId(addAccountRequest.getBankBranchId());
        accountLumpsumRequest.setHeirList(addAccountRequest.getHeirList());

        return accountLumpsumRequest;
    }

    /**
     * Same mapping as the lumpsum request, but with account type "REG" and the chosen package list
     * added.
     */
    private AddAccountRegulerRequest buildRegulerRequest(AddAccountRequest addAccountRequest) {
        timber.log.Timber.i("Submitted Reguler Data To WS: %s", addAccountRequest);
        AddAccountRegulerRequest accountRegulerRequest = new AddAccountRegulerRequest();
        accountRegulerRequest.setToken(PrefHelper.getString(PrefKey.TOKEN));
        accountRegulerRequest.setAccountTypeCode("REG");
        accountRegulerRequest.setGoalCode(addAccountRequest.getGoalCode());
        accountRegulerRequest.setGoalDetail(addAccountRequest.getGoalDetail());
        accountRegulerRequest.setApssType("ANDROID");
        accountRegulerRequest.setBankAccountId(addAccountRequest.getBankAccountId());
        accountRegulerRequest.setHeirList(addAccountRequest.getHeirList());
        accountRegulerRequest.setPackageList(addAccountRequest.getPackageList());
        accountRegulerRequest.setBankId(addAccountRequest.getBankId());
        accountRegulerRequest.setCountryId(addAccountRequest.getCountryId());
        accountRegulerRequest.setBankAccountName(addAccountRequest.getBankAccountName());
        accountRegulerRequest.setBankBranchId(addAccountRequest.getBankBranchId());
        accountRegulerRequest.setBankAccountNumber(addAccountRequest.getBankAccountNumber());
        accountRegulerRequest.setBankAccountImage(addAccountRequest.getBankAccountImage());

        return accountRegulerRequest;
    }

    /**
     * The country and KYC lookup requests both carry only the token.
     */
    private CountryRequest buildCountryRequest() {
        CountryRequest countryRequest = new CountryRequest();
        countryRequest.setToken(PrefHelper.getString(PrefKey.TOKEN));
        return countryRequest;
    }

    private KycLookupRequest buildKycLookupRequest() {
        KycLookupRequest kycLookupRequest = new KycLookupRequest();
        kycLookupRequest.setToken(PrefHelper.getString(PrefKey.TOKEN));
        return kycLookupRequest;
    }

    /**
     * Counts stored lookups through the fragment's lookup Realm; a single stored lookup of any
     * category is enough to skip the fetch.
     */
    private boolean hasKycLookups() {
        int size = RealmHelper.getKycLookupSize(fragment.getLookupRealm());
        return size > 0;
    }

    /**
     * Second step of the chain; the bank list is stored on the fragment before its size is
     * checked.
     */
    public void loadBanks() {
        subscriptions.add(fragment.getApiComponent().getBanks("999","0", PrefHelper.getString(PrefKey.TOKEN))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Observer<List<Bank>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed call ends the chain in the error state, with no pages set up.
                        fragment.showError();
                        fragment.hideLoading();
                    }

                    @Override
                    public void onNext(List<Bank> banks) {
                        fragment.banks = banks;
                        // With a null or empty bank list the chain stops here, hiding the loading
                        // indicator and showing the error state with no pages set up.
                        if (banks == null || banks.size() <= 0) {
                            fragment.hideLoading();
                            fragment.showError();
                        }else {
                            loadCountries(banks);
                        }


                    }
                }));


    }

    /**
     * Third step; banks is passed in from loadBanks so that both lists can be handed to setupPager
     * together.
     */
    public void loadCountries(final List<Bank> banks) {
        subscriptions.add(fragment.getApiComponent().getCountries(buildCountryRequest())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Observer<List<Country>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        fragment.showError();
                        fragment.hideLoading();
                    }

                    @Override
                    public void onNext(List<Country> countries) {

                        // Both branches below show the pages with showContent; the two branches do the
                        // same thing.
                        fragment.hideLoading();
                        fragment.countries = countries;

                        // Both lists are turned into JSON for setupPager; a null countries list
                        // fails at the size check below.
                        String countriesJson = new Gson().toJson(countries);
                        String banksJson = new Gson().toJson(banks);

                        if (countries.size() > 0){
                            fragment.setupPager(countriesJson, banksJson);
                            fragment.showContent();
                        }else{
                            fragment.setupPager(countriesJson, banksJson);
                            fragment.showContent();
                        }


                    }
                }));

    }

    /**
     * Entry point of the load chain. The loading indicator shown here is hidden only by a later
     * step: an error in any step, an empty bank list, or the country response.
     */
    void loadKycLookups(String gote) {
        fragment.showLoading();

        // When lookups are already stored, the fetch is skipped and the chain goes straight to
        // banks.
        if (!hasKycLookups()) {
            subscriptions.add(fragment.getApiComponent().getKycLookup(buildKycLookupRequest())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .subscribe(new rx.Observer<KycLookupResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            fragment.hideLoading();
                            fragment.showError();

                        }

                        @Override
                        public void onNext(KycLookupResponse kycLookupResponse) {

                            // Lookups are stored through getRealm(), while hasKycLookups reads
                            // through getLookupRealm().
                            RealmHelper.createKycLookup(fragment.getRealm(), kycLookupResponse.getKycLookupList());
                            // Banks are requested only after the lookups have been written.
                            loadBanks();
                        }
                    }));
        }else {
            loadBanks();

        }
    }


    /**
     * Submits the form as a lumpsum account. Code 0 opens the summary with "LUMPSUM" and finishes
     * this activity; any other code keeps the form open and toasts the server's info; a network
     * error shows the error state.
     */
    void submitLumpsumAccount(AddAccountRequest addAccountRequest) {
        fragment.showLoading();

        subscriptions.add(fragment.getApiComponent().addAccountLumpsum(buildLumpsumRequest(addAccountRequest))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Observer<InvestAccountResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        fragment.showError();
                        fragment.hideLoading();
                    }

                    @Override
                    public void onNext(InvestAccountResponse accountResponse) {
                        fragment.hideLoading();
                        if (accountResponse.getCode() == 0) {
                            // The host activity must be a BaseActivity, since it is cast for
                            // startSummary; finish runs only after the summary screen has been
                            // started.
                            SummaryInvestAccountActivity.startSummary((BaseActivity) fragment.getActivity(), accountResponse.getInvestAccount(), "LUMPSUM");
                            fragment.getActivity().finish();
                        } else {
                            Toast.makeText(fragment.getActivity(), accountResponse.getInfo(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }));

    }

    /**
     * Same flow as submitLumpsumAccount, using the regular request and "REGULER" as the summary
     * type.
     */
    void submitRegulerAccount(AddAccountRequest addAccountRequest) {
        fragment.showLoading();

        subscriptions.add(fragment.getApiComponent().addAccountReguler(buildRegulerRequest(addAccountRequest))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Observer<InvestAccountResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        fragment.showError();
                        fragment.hideLoading();
                    }

                    @Override
                    public void onNext(InvestAccountResponse accountResponse) {
                        fragment.hideLoading();
                        if (accountResponse.getCode() == 0) {
                            SummaryInvestAccountActivity.startSummary((BaseActivity) fragment.getActivity(), accountResponse.getInvestAccount(), "REGULER");
                            fragment.getActivity().finish();
                        } else {
                            Toast.makeText(fragment.getActivity(), accountResponse.getInfo(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }));

    }

    /**
     * clear unsubscribes every pending request but leaves the composite open. Later loads or
     * submits on this presenter can therefore still be added and run, whereas unsubscribing the
     * composite itself would make it reject new ones.
     */
    void unsubscribe() {
        subscriptions.clear();
    }
}
