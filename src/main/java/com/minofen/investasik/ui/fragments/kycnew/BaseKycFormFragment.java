/*
 * Shared base for KYC form pages: it sets up spinners for lookups, banks and branches, reads
 * lookup lists from the local Realm store and routes bus events to the page the user is viewing.
 * onCreate opens lookupRealm and restores the shared KycDataRequest from the arguments, creating
 * an empty one when none is passed, and onDestroy closes that Realm. setUserVisibleHint records
 * visibility, and onRxBusEvent uses it so only the visible page validates, collects or saves
 * input. Subclasses implement the four hooks these events dispatch to.
 */
package com.minofen.investasik.ui.fragments.kycnew;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.Bank;
import com.minofen.investasik.data.api.beans.Branch;
import com.minofen.investasik.data.api.beans.KycLookup;
import com.minofen.investasik.data.api.requests.KycDataRequest;
import com.minofen.investasik.data.realm.RealmHelper;
import com.minofen.investasik.data.realm.model.KycLookupModel;
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.minofen.investasik.util.eventBus.RxBusObject;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseKycFormFragment extends BaseFragment {

    /**
     * Passed between KYC pages through the "kycDataRequest" argument, and never null after
     * onCreate.
     */
    KycDataRequest kycRequest;

    public io.realm.Realm lookupRealm;
    /**
     * Mirrors setUserVisibleHint and decides which page answers bus events.
     */
    protected boolean userVisible = false;

    protected String getTrimmedText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Returns null when nothing is selected or the item's text is empty; otherwise it casts the
     * item to KycLookup, so the spinner's adapter must hold KycLookup items.
     */
    protected String getSelectedLookupCode(Spinner spinner) {
        if(spinner.getSelectedItem() != null && !spinner.getSelectedItem().toString().isEmpty()){

            return ((KycLookup)spinner.getSelectedItem()).getCode();
        }
        return null;
    }

    /**
     * Builds a list that always starts with a blank entry for the category (empty code and value,
     * seq 0), followed by every stored lookup of that category mapped field by field with
     * ModelMapper. If nothing is stored, the list holds only the blank entry. The default Realm is
     * opened into the inherited realm field.
     */
    protected List<KycLookup> loadKycLookups(String category) {
        realm = io.realm.Realm.getDefaultInstance();


        List<KycLookup> kycLookups = new ArrayList<>();

        org.modelmapper.ModelMapper mapper = new org.modelmapper.ModelMapper();

        KycLookupModel kycLookupModel = new KycLookupModel();
        kycLookupModel.setCategory(category);
        kycLookupModel.setCode("");
        kycLookupModel.setValue("");
        kycLookupModel.setSeq(0);
        kycLookups.add(mapper.map(kycLookupModel, KycLookup.class));

        RealmResults<KycLookupModel> kycLookupModels = RealmHelper.readKycLookupListByCategory(realm, category);
        if(kycLookupModels != null) {
            for (KycLookupModel model : kycLookupModels) {
                org.modelmapper.ModelMapper myMapper = new org.modelmapper.ModelMapper();
                KycLookup lookup = myMapper.map(model, KycLookup.class);
                kycLookups.add(lookup);
            }
        }


        return kycLookups;
    }

    public io.realm.Realm getLookupRealm() {
        return lookupRealm;
    }

    /**
     * Inserts a labelled placeholder at index 0 of the caller's own list and copies the category
     * of the current first item, so the list must not be empty; output from loadKycLookups always
     * meets this. setSelection with animate false selects the placeholder.
     */
    protected void setupLookupSpinner(Spinner spinner, List<KycLookup> kycLookups) {

        KycLookup emptyLookup = new KycLookup();
        emptyLookup.setCode("");
        emptyLookup.setCategory(kycLookups.get(0).getCategory());
        emptyLookup.setSeq(0);
        emptyLookup.setValue("Silahkan Pilih");
        kycLookups.add(0, emptyLookup);

        spinner.setAdapter(new ArrayAdapter<>(getContext(), R.layout.spinner, kycLookups));
        spinner.setSelection(0,false);
    }


    /**
     * A null list is replaced by a new empty one, so the spinner still gets the placeholder;
     * otherwise the given list is changed in place. selectedCode "null" (in any case) keeps the
     * placeholder. Any other code selects the first bank whose id matches it ignoring case, and an
     * empty code matches the placeholder's empty id.
     */
    public void setupBankSpinner(Spinner spinner, List<Bank> bank, String selectedCode) {
        List<Bank>bankList = new ArrayList<>();
        if(bank == null){
            bank = bankList;
        }

        Bank csLookup = new Bank();
        csLookup.setId("");
        csLookup.setName("Silahkan Pilih");
        bank.add(0, csLookup);
        spinner.setAdapter(new ArrayAdapter<>(getContext(), R.layout.spinner, bank));
        spinner.setSelection(0, false);

        int index = 0;
        if(!selectedCode.equalsIgnoreCase("null")){
            for (Bank c : bank) {
                if (c.getId().equalsIgnoreCase(selectedCode)) {
                    spinner.setSelection(index, false);
                    break;
                }
                index++;
            }
        }
    }


    //Branch Code
    public void setupBranchSpinner(Spinner spinner, List<Branch> branch, String selectedCode) {

        // Uses the same placeholder scheme as setupBankSpinner, with id 0 for the placeholder. An
        // empty selectedCode keeps the placeholder. Example: branches with ids 7 and 9 and
        // selectedCode "9" give the list [placeholder, 7, 9], and the loop selects index 2.
        List<Branch>branchList = new ArrayList<>();

        if(branch == null){
            branch = branchList;
        }

        Branch emptyLookup = new Branch();
        emptyLookup.setId(0);
        emptyLookup.setBranchName("Silahkan Pilih");
        branch.add(0, emptyLookup);
        spinner.setAdapter(new ArrayAdapter<>(getContext(), R.layout.spinner, branch));
        spinner.setSelection(0, false);

        int index = 0;
        if(!selectedCode.equalsIgnoreCase("null")) {
            for (Branch c : branch) {
                if (!selectedCode.equals("")) {
                    // Parsing happens for each item, so a code that is not numeric throws
                    // NumberFormatException on the first pass.
                    int code = Integer.valueOf(selectedCode);
                    if (c.getId().intValue() == code) {
                        spinner.setSelection(index, false);
                        break;
                    }
                    index++;
                }

            }
        }
    }


    /**
     * setupLookupSpinner inserts its placeholder into this same list before the loop, so the
     * indexes here line up with adapter positions. Example: [blank, A, B] becomes [placeholder,
     * blank, A, B], and selectedCode "b" selects index 3. An empty code matches the placeholder
     * first, and a null or unmatched code keeps it selected.
     */
    protected void selectLookupSpinnerItem(Spinner spinner, List<KycLookup> kycLookups, String selectedCode) {
        setupLookupSpinner(spinner, kycLookups);

        int index = 0;
        for (KycLookup lookup : kycLookups) {
            if(lookup.getCode() != null && selectedCode != null && lookup.getCode().equalsIgnoreCase(selectedCode)) {
                spinner.setSelection(index, false);
                break;
            }
            index++;
        }
    }


    @Override
    public void onRxBusEvent(RxBusObject.RxBusKey key, Object object) {
        super.onRxBusEvent(key, object);

        switch (key) {
            case GET_NEW_INPUTTED_KYC_DATA: {
                if(userVisible) {
                    getValidator().validate();
                }
                break;
            }
            case GET_NEW_INPUTTED_KYC_DATA_WITHOUT_VALIDATION: {
                if(userVisible) {
                    collectInputWithoutValidation();
                }
                break;
            }
            case SAVE_KYC_DATA_WHILE_BACK: {
                if(userVisible) {
                    saveKycDataOnBack();
                }
                break;
            }
            case TO_PAGE_BEFORE_KYC: {
                if(userVisible) {
                    // A hidden page still reacts to this event, through returnToPreviousPage
                    // instead.
                    returnToPreviousPageFromKyc();
                }
                else{
                    returnToPreviousPage();
                }
                break;
            }
            default: break;
        }
    }

    public abstract void collectInputWithoutValidation();

    public abstract void saveKycDataOnBack();

    public abstract void returnToPreviousPageFromKyc();

    public abstract void returnToPreviousPage();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opened here and closed in onDestroy, so it lasts for the whole fragment lifecycle;
        // loadKycLookups uses the separate inherited realm field instead.
        lookupRealm = io.realm.Realm.getDefaultInstance();
        // The key is checked before getSerializable, so a missing argument falls back to a fresh
        // request.
        if(getArguments() != null && getArguments().get("kycDataRequest") != null) {
            kycRequest = (KycDataRequest) getArguments().getSerializable("kycDataRequest");
        } else {
            kycRequest = new KycDataRequest();
        }
    }

    @Override
    public void onDestroy() {
        lookupRealm.close();
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
    }
}
