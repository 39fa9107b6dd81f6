/*
 * Base for the pages of the add-account form. It holds the AddAccountRequest that the pages fill
 * in, opens a Realm for lookup data, and fills spinners with lookups, banks, bank accounts and
 * countries. Every spinner list gets a blank entry at index 0, so nothing is chosen at first. The
 * select steps then move the selection to the entry whose code or id matches a saved value.
 * onCreate must run before getLookupRealm is read, onDestroy closes that Realm, and bus events for
 * going back or reading new input reach the subclass hooks only while the page is visible to the
 * user.
 */
package com.minofen.investasik.ui.fragments.tambahrekening;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.Bank;
import com.minofen.investasik.data.api.beans.BankAccount;
import com.minofen.investasik.data.api.beans.Country;
import com.minofen.investasik.data.api.beans.KycLookup;
import com.minofen.investasik.data.api.requests.AddAccountRequest;
import com.minofen.investasik.data.realm.RealmHelper;
import com.minofen.investasik.data.realm.model.KycLookupModel;
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.minofen.investasik.util.eventBus.RxBusObject;

import io.realm.Realm;
import io.realm.RealmResults;

import org.modelmapper.ModelMapper;

import java.util.ArrayList;
import java.util.List;

public abstract class AccountFormFragment extends BaseFragment {

    /**
     * Taken from the "accountRequest" argument when one is passed, otherwise a new empty request;
     * the pages read and write it.
     */
    AddAccountRequest addAccountRequest;
    public Realm lookupRealm;
    /**
     * Index the country spinner shows before a saved country is matched; 0 is the blank entry that
     * setupCountrySpinner inserts.
     */
    public int defaultCountryPosition = 0;

    /**
     * Set by setUserVisibleHint; onRxBusEvent forwards events to the subclass only while it is
     * true.
     */
    protected boolean userVisible = false;

    public AccountFormFragment() {
        // Required empty public constructor
    }

    /**
     * Trims leading and trailing whitespace, so an input of only spaces reads as an empty string.
     */
    protected String readText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * The spinner's adapter must hold KycLookup items, as setupKycSpinner gives it; the blank
     * entry from loadKycLookups returns an empty code.
     */
    protected String getSelectedCode(Spinner spinner) {
        return ((KycLookup) spinner.getSelectedItem()).getCode();
    }

    /**
     * Builds the list for one category: first a blank lookup with empty code and value and seq 0,
     * then each stored lookup of that category mapped to KycLookup by ModelMapper. With nothing
     * stored, the result holds only the blank entry.
     */
    protected List<KycLookup> loadKycLookups(String category) {
        // Assigns the inherited realm field, not lookupRealm, which onCreate opens.
        realm = Realm.getDefaultInstance();
        List<KycLookup> lookups = new ArrayList<>();
        KycLookupModel emptyModel = new KycLookupModel();
        emptyModel.setCategory(category);
        emptyModel.setCode("");
        emptyModel.setValue("");
        emptyModel.setSeq(0);
        KycLookup empty = new ModelMapper().map(emptyModel, KycLookup.class);
        lookups.add(empty);

        RealmResults<KycLookupModel> kycLookupModels = RealmHelper.readKycLookupListByCategory(realm, category);
        if (kycLookupModels != null) {
            for (KycLookupModel lookupModel : kycLookupModels) {
                KycLookup kycLookup = new ModelMapper().map(lookupModel, KycLookup.class);
                lookups.add(kycLookup);
            }
        }

        return lookups;
    }

    public Realm getLookupRealm() {
        return lookupRealm;
    }

    /**
     * Selects index 0, which is the blank entry when the list comes from loadKycLookups; passing
     * false to setSelection skips the selection animation.
     */
    protected void setupKycSpinner(Spinner spinner, List<KycLookup> list) {
        ArrayAdapter<KycLookup> adapter = new ArrayAdapter<>(getContext(), R.layout.spinner, list);
        spinner.setAdapter(adapter);
        spinner.setSelection(0, false);
    }

    public void setupBankSpinner(Spinner spinner, List<Bank> list, String selectedBankId) {
        List<Bank> bankList = list == null ? new ArrayList<Bank>() : list;
        Bank b = new Bank();
        b.setId("");
        b.setName("");
        // The blank entry is inserted into the list passed in, not a copy, so that list grows by
        // one and every bank moves up one index.
        bankList.add(0, b);
        ArrayAdapter<Bank> adapter = new ArrayAdapter<>(getContext(), R.layout.spinner, bankList);
        spinner.setAdapter(adapter);
        spinner.setSelection(0, false);

        // A saved id equal to the text "null", in any case, keeps the blank entry. Otherwise the
        // first bank whose id matches, ignoring case, is selected, and with no match index 0
        // stays.
        if(!selectedBankId.equalsIgnoreCase("null")) {
            int selectedIndex = 0;
            for (Bank bank : bankList) {
                if (bank.getId().equalsIgnoreCase(selectedBankId)) {
                    spinner.setSelection(selectedIndex, false);
                    break;
                }
                selectedIndex++;
            }
        }
    }

    public void setupBankAccountSpinner(Spinner spinner, List<BankAccount> list, String selectedAccountId) {
        List<BankAccount> accountList = list == null ? new ArrayList<BankAccount>() : list;
        BankAccount b = new BankAccount();
        b.setBankAccountId(0);
        b.setBankName("");
        b.setBankAccountNumber("");
        // As with banks, the blank account with id 0 goes to index 0 of the caller's list, and the
        // spinner starts on it.
        accountList.add(0, b);
        ArrayAdapter<BankAccount> adapter = new ArrayAdapter<>(getContext(), R.layout.spinner, accountList);
        spinner.setAdapter(adapter);
        spinner.setSelection(0, false);

    }

    public void setupCountrySpinner(Spinner spinner, List<Country> list, String selectedCountryId) {
        List<Country> countryList = list == null ? new ArrayList<Country>() : list;
        Country c = new Country();
        c.setCountryName("");
        c.setId(0);
        c.setNumericCode("");
        c.setAtCountryCode("");
        c.setAlpha3Code("");
        countryList.add(0, c);
        ArrayAdapter<Country> adapter = new ArrayAdapter<>(getContext(), R.layout.spinner, countryList);
        spinner.setAdapter(adapter);
        // Starts on defaultCountryPosition, then moves to the saved country if one matches below.
        spinner.setSelection(defaultCountryPosition, false);

        // selectedCountryId must be "null" or numeric text, because Integer.valueOf parses it.
        // Example: "0" matches the blank country whose id is 0, so index 0 is selected.
        if(!selectedCountryId.equalsIgnoreCase("null")) {
            int selectedIndex = 0;
            for (Country country : countryList) {
                if (country.getId() == Integer.valueOf(selectedCountryId)) {
                    spinner.setSelection(selectedIndex, false);
                    break;
                }
                selectedIndex++;
            }
        }
    }

    /**
     * Replaces the adapter, then selects the first entry whose code matches, ignoring case. With a
     * list from loadKycLookups, a code of "" selects the blank entry and an unknown code leaves
     * index 0.
     */
    protected void selectKycLookup(Spinner spinner, List<KycLookup> kycLookupList, String code) {
        setupKycSpinner(spinner, kycLookupList);
        int selectedIndex = 0;
        for (KycLookup kycLookup : kycLookupList) {
            if (kycLookup.getCode().equalsIgnoreCase(code)) {
                spinner.setSelection(selectedIndex, false);
                break;
            }
            selectedIndex++;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
    }

    @Override
    public void onRxBusEvent(RxBusObject.RxBusKey rxKey, Object object) {
        super.onRxBusEvent(rxKey, object);

        // Any other key is handled only by super.
        switch (rxKey) {
            case GET_NEW_INPUTTED_INVEST:
                if (userVisible) {
                    onNewInputtedInvest();
                }
                break;
            case BACK_TAMBAH_REKENING:
                if (userVisible) {
                    onBackTambahRekening();
                }
                break;
        }
    }

    public abstract void onBackTambahRekening();

    public abstract void onNewInputtedInvest();

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        // Opened here and closed in onDestroy; getLookupRealm hands it out, so readers must not
        // use it after onDestroy.
        lookupRealm = Realm.getDefaultInstance();

        // The argument under this key must be a Serializable AddAccountRequest; without it the
        // form starts from an empty request.
        if (getArguments() != null && getArguments().get("accountRequest") != null) {
            addAccountRequest = (AddAccountRequest) getArguments().getSerializable("accountRequest");
        } else {
            addAccountRequest = new AddAccountRequest();
        }
    }

    @Override
    public void onDestroy() {
        // Closes the Realm opened in onCreate before the base class tears down.
        lookupRealm.close();
        super.onDestroy();
    }
}
