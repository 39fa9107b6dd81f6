/*
 * Lets a KYC applicant choose where mail is sent, from a list of statement address types shown in
 * a RecyclerView. Type "1" reuses the identity address, type "2" the office address, and type "3"
 * opens a manual section where country, state and city are picked from searchable dialogs. Those
 * dialogs are filled from JSON lists passed in the fragment arguments, and state and city reloads
 * go through CityStateLoader. On forward or back navigation the form is validated, the choice is
 * copied into kycRequest, and the next step is announced over the RxBus. The customer status in
 * preferences decides whether the page can be edited: ACT and REG can edit it, while PEN and VER
 * only navigate.
 */
package com.minofen.investasik.ui.fragments.kycnew;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.City;
import com.minofen.investasik.data.api.beans.Country;
import com.minofen.investasik.data.api.beans.KycLookup;
import com.minofen.investasik.data.api.beans.LookupAddress;
import com.minofen.investasik.data.api.beans.State;
import com.minofen.investasik.data.api.requests.KycDataRequest;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.ui.adapters.CityAdapter;
import com.minofen.investasik.ui.adapters.CountryAdapter;
import com.minofen.investasik.ui.adapters.StateAdapter;
import com.minofen.investasik.ui.adapters.rv.CorrespondenceAdapter;
import com.minofen.investasik.util.ItemClickSupport;
import com.minofen.investasik.util.eventBus.RxBusObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The fragment's shared state is addressTypes, which holds a per-item selected flag for display,
 * plus addressType, countryId, stateCode and cityId. Each picker dialog and validateForm read and
 * write these fields directly.
 */
public class Kyc9AdvancedCorrespondenceFragment extends BaseKycFormFragment {
    @Bind(R.id.lnProgressBar)
    LinearLayout lnProgressBar;
    @Bind(R.id.lnDismissBar)
    RelativeLayout lnDismissBar;
    @Bind(R.id.pbLoading)
    ProgressBar pbLoading;
    @Bind(R.id.lnConnectionError)
    LinearLayout lnConnectionError;
    @Bind(R.id.sCountry)
    Spinner sCountry;
    @Bind(R.id.sState)
    Spinner sState;
    @Bind(R.id.sCity)
    Spinner sCity;
    /**
     * Beyond this annotation, validateForm below checks this field itself, but only when type "3"
     * is chosen.
     */
    @Bind(R.id.etOtherAddress)
    @NotEmpty(messageResId = R.string.rules_no_empty)
    EditText etOtherAddress;
    @Bind(R.id.etKodePos)
    @NotEmpty(messageResId = R.string.rules_no_empty)
    EditText etKodePos;
    @Bind(R.id.llOtherAddress)
    LinearLayout llOtherAddress;
    @Bind(R.id.tOtherAddress)
    TextView tOtherAddress;
    @Bind(R.id.llDetailAddress)
    LinearLayout llDetailAddress;
    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.list_view)
    ListView list;
    @Bind(R.id.edit_text)
    EditText edit_text;
    @Bind(R.id.llsearch)
    LinearLayout llsearch;
    @Bind(R.id.list_viewState)
    ListView listState;
    @Bind(R.id.edit_textState)
    EditText edit_textstate;
    @Bind(R.id.llsearchState)
    LinearLayout llsearchstate;
    @Bind(R.id.list_viewsCity)
    ListView listCity;
    @Bind(R.id.edit_textsCity)
    EditText edit_textcity;
    @Bind(R.id.llsearchsCity)
    LinearLayout llsearccity;


    CountryAdapter countryAdapter;
    StateAdapter stateAdapter;
    CityAdapter cityAdapter;
    /**
     * These three lists stay null until type "3" is set up, either by a tap or by
     * restoreSelection. The dialog filters always search these full lists, not the adapters'
     * current contents.
     */
    public List<Country> countries;
    public List<State> states;
    public List<City> cities;


    /**
     * Created in onCreate, so it already exists when onViewCreated calls restoreSelection, which
     * may use it.
     */
    CityStateLoader presenter;

    /**
     * Built by loadAddressTypes with every status false. The status flags are what
     * CorrespondenceAdapter receives to show the current choice.
     */
    List<LookupAddress> addressTypes;

    private String countryJson;
    private String stateJson;
    private String cityJson;

    /**
     * Holds the chosen type code. An empty string means nothing is chosen, and validateForm
     * rejects that.
     */
    String addressType = "";
    /**
     * Empty means not picked. Choosing a country empties stateCode and cityId, and choosing a
     * state empties cityId, so a lower level never survives a change above it.
     */
    public String countryId = "";
    public String stateCode = "";
    public String cityId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.f_register_lanjut_surat_menyurat;
    }


    /**
     * Marks the tapped type as the only selected one and redraws the list. For example, with 1
     * selected, tapping 3 sets 3 true and clears 1 and 2. The exception is occupation "IRT" with
     * code "2": only that item is set false and the other flags keep their values. If no code
     * matches, the list is still redrawn. If addressTypes is null or empty, nothing happens.
     */
    private void updateAddressStatus(LookupAddress addressType) {
        if (addressTypes != null && addressTypes.size() > 0) {
            for (int i = 0; i < addressTypes.size(); i++) {
                if (addressTypes.get(i).getCode().equals(addressType.getCode())) {
                    if (this.kycRequest.getOccupation() != null) {
                        if (this.kycRequest.getOccupation().equals("IRT") && addressType.getCode().equals("2")) {
                            addressTypes.get(i).setStatus(false);
                        } else {
                            addressTypes.get(i).setStatus(true);
                            clearOtherStatuses(addressType.getCode());
                        }
                    } else {
                        addressTypes.get(i).setStatus(true);
                        clearOtherStatuses(addressType.getCode());
                    }
                    break;
                }
            }
            updateAddressList();
        }
    }

    /**
     * Hides the manual section, since only type "3" uses it.
     */
    private void setAddressType(String addressType) {
        this.addressType = addressType;
        llDetailAddress.setVisibility(View.GONE);
    }

    /**
     * The argument keys written here must match the ones onCreate reads. The three JSON strings
     * are parsed later, each time type "3" is set up.
     */
    public static Fragment newInstance(KycDataRequest kycDataRequest ,String countries,String states,String cities) {
        Bundle args = new Bundle();
        Fragment fragment = new Kyc9AdvancedCorrespondenceFragment();
        args.putSerializable("kycDataRequest", kycDataRequest);
        args.putString("jsonCountry", countries);
        args.putString("jsonState", states);
        args.putString("jsonCity", cities);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies each STATEMENT_TYPE lookup into a LookupAddress with status false, keeping the
     * lookup's order and skipping entries whose code is empty. If there are no lookups,
     * addressTypes stays an empty list rather than null.
     */
    private void loadAddressTypes() {
        addressTypes = new ArrayList<>();


        if (loadKycLookups("STATEMENT_TYPE") != null && loadKycLookups("STATEMENT_TYPE").size() > 0) {
            LookupAddress lookupAddress;
            for (KycLookup lookup : loadKycLookups("STATEMENT_TYPE")) {
                if (!lookup.equals("") && !lookup.getCode().equals("")) {
                    lookupAddress = new LookupAddress();
                    lookupAddress.setCategory(lookup.getCategory());
                    lookupAddress.setCode(lookup.getCode());
                    lookupAddress.setSeq(lookup.getSeq());
                    lookupAddress.setValue(lookup.getValue());
                    lookupAddress.setStatus(false);
                    addressTypes.add(lookupAddress);
                }
            }
        }
    }

    /**
     * Copies the chosen source address into the mailing fields. For type "2" with an "IRT"
     * occupation, nothing is written and the earlier mailing data remains. Any type other than "1"
     * or "2" takes the values from the manual fields and the picked ids.
     */
    private void saveMailingAddress() {
        if (addressType.equals("1")) {
            kycRequest.setMailingAddressType("1");
            kycRequest.setMailingPostalCode(kycRequest.getIdPostalCode());
            kycRequest.setMailingAddress(kycRequest.getIdAddress());
            kycRequest.setMailingCountry(kycRequest.getIdCountry());
            kycRequest.setMailingProvince(kycRequest.getIdProvince());
            kycRequest.setMailingCity(kycRequest.getIdCity());
        } else if (addressType.equals("2")) {
            // Writing the constant first means a null occupation counts as non-"IRT" instead of
            // throwing.
            if (!"IRT".equals(this.kycRequest.getOccupation())) {
                kycRequest.setMailingAddressType("2");
                kycRequest.setMailingAddress(kycRequest.getOfficeAddress());
                kycRequest.setMailingCountry(kycRequest.getOfficeCountry());
                kycRequest.setMailingProvince(kycRequest.getOfficeProvince());
                kycRequest.setMailingCity(kycRequest.getOfficeCity());
                kycRequest.setMailingPostalCode(kycRequest.getOfficePostalCode());
            }
        } else {
            kycRequest.setMailingAddressType(addressType);
            // For the manual type, the country, province and city saved are the ids picked in the
            // dialogs, and they may still be empty if validation was skipped.
            kycRequest.setMailingPostalCode(getTrimmedText(etKodePos));
            kycRequest.setMailingAddress(getTrimmedText(etOtherAddress));
            kycRequest.setMailingCountry(countryId);
            kycRequest.setMailingProvince(stateCode);
            kycRequest.setMailingCity(cityId);
        }
    }

    /**
     * Enforces single selection by clearing every item whose code differs. Items that share the
     * given code all keep their status.
     */
    private void clearOtherStatuses(String code) {
        for (int i = 0; i < addressTypes.size(); i++) {
            if (!addressTypes.get(i).getCode().equals(code)) {
                addressTypes.get(i).setStatus(false);
            }
        }
    }

    /**
     * Decides the next page from the fund source. A null fund source, or FAM, SPS or OTH, posts
     * NEXT_FORM, and any other value posts TO_PAGE_BENEFECERY. PEN and VER customers move on
     * without validation and without writing the mailing address. Any other status must pass
     * validateForm first, or it gets a toast and stays on this page.
     */
    @Override
    public void collectInputWithoutValidation(){
        if (PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("PEN") || PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("VER")){
            if (this.kycRequest.getFundSource() != null){
                if (this.kycRequest.getFundSource().equals("FAM") || this.kycRequest.getFundSource().equals("SPS") || this.kycRequest.getFundSource().equals("OTH")){
                    getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.NEXT_FORM, null));
                }else{
                    getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.TO_PAGE_BENEFECERY, null));
                }
            }else{
                getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.NEXT_FORM, null));
            }
        }else {
            if (!validateForm()){
                showFillFormToast();
            }else{
                // As in the PEN/VER branch, a null fund source goes to the next form.
                if (this.kycRequest.getFundSource() == null || this.kycRequest.getFundSource().equals("FAM") || this.kycRequest.getFundSource().equals("SPS") || this.kycRequest.getFundSource().equals("OTH")){
                    saveMailingAddress();
                    getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.NEXT_FORM, null));
                }else{
                    saveMailingAddress();
                    getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.TO_PAGE_BENEFECERY, null));
                }
            }
        }
    }

    @Override
    public void returnToPreviousPage() {

    }

    /**
     * Goes back without validating or saving this page's input.
     */
    @Override
    public void returnToPreviousPageFromKyc() {
        getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.BACK_TO_PAGE, null));
    }

    /**
     * Validation runs for every status. Only ACT and REG write the mailing address and send the
     * whole kycRequest with SAVE_KYC_DATA. Other statuses post FINISH_STEP and leave kycRequest
     * unchanged.
     */
    @Override
    public void saveKycDataOnBack() {
        if (!validateForm()) {
            showFillFormToast();
        }else{
            if (PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("ACT") || PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("REG")){
                saveMailingAddress();
                getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.SAVE_KYC_DATA, kycRequest));
            }else{
                getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.FINISH_STEP, null));
            }
        }

    }

    /**
     * Keeps the overlay container visible but swaps the spinner for the error layout, with the
     * content bar hidden.
     */
    public void showConnectionError() {
        lnProgressBar.setVisibility(View.VISIBLE);
        lnDismissBar.setVisibility(View.GONE);
        pbLoading.setVisibility(View.GONE);
        lnConnectionError.setVisibility(View.VISIBLE);
    }

    /**
     * Called from restoreSelection for VER and PEN customers, whose data is shown read-only.
     */
    public void disableInputs(){
        sCountry.setEnabled(false);
        sState.setEnabled(false);
        sCity.setEnabled(false);
        etOtherAddress.setEnabled(false);
        etKodePos.setEnabled(false);
    }

    public void showContent() {
        lnProgressBar.setVisibility(View.GONE);
        lnDismissBar.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the screen from the saved mailing address type. It runs at the end of
     * onViewCreated, after loadAddressTypes, because it walks addressTypes. A null saved type
     * leaves nothing selected, but the list is redrawn either way.
     */
    public void restoreSelection() {
        if (PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("VER") || PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("PEN")){
            disableInputs();
        }
        if(kycRequest.getMailingAddressType() != null){
            for (int i=0; i< addressTypes.size(); i++){
                if(addressTypes.get(i).getCode().equals(kycRequest.getMailingAddressType())){
                    // The type "3" branch repeats the tap handler's setup in onViewCreated, so
                    // changes to one must be made to the other.
                    if(kycRequest.getMailingAddressType().equals("3")){
                        addressTypes.get(i).setStatus(true);
                        addressType = addressTypes.get(i).getCode();
                        llDetailAddress.setVisibility(View.VISIBLE);
                        etOtherAddress.setText(kycRequest.getMailingAddress());
                        etKodePos.setText(kycRequest.getMailingPostalCode());
                        Type type = new TypeToken<List<Country>>(){}.getType();
                        Gson gsonCountry =new Gson();
                        // The lists are parsed again from the argument strings each time, which
                        // replaces any earlier lists and adapters.
                        countries = gsonCountry.fromJson(countryJson,type);

                        Type typeState = new TypeToken<List<State>>(){}.getType();
                        Gson gsonState =new Gson();
                        states = gsonState.fromJson(stateJson,typeState);

                        Type typeCity = new TypeToken<List<City>>(){}.getType();
                        Gson gsonCity =new Gson();
                        cities = gsonCity.fromJson(cityJson,typeCity);

                        countryAdapter = new CountryAdapter(getContext(), countries);
                        stateAdapter = new StateAdapter(getContext(), states);
                        cityAdapter = new CityAdapter(getContext(), cities);

                        // Only the fragment's own list gets the country adapter here. The state
                        // and city adapters are attached when their dialogs open.
                        list.setAdapter(countryAdapter);

                        // With no saved country, the country whose id is 52 is preselected. A
                        // saved empty string instead leaves countryId unchanged and the field
                        // blank.
                        if(kycRequest.getMailingCountry() == null){
                            for (Country country : countries) {
                                if (country.getId() == Integer.valueOf("52").intValue()) {
                                    edit_text.setText(country.getCountryName());
                                    countryId = String.valueOf(country.getId());
                                    break;
                                }
                            }
                        }else{
                            if(!kycRequest.getMailingCountry().equals("")){
                                for (Country country : countries) {
                                    // The saved country must be a numeric id string, because
                                    // Integer.valueOf parses it for the comparison.
                                    if (country.getId() == Integer.valueOf(kycRequest.getMailingCountry()).intValue()) {
                                        edit_text.setText(country.getCountryName());
                                        countryId = String.valueOf(country.getId());
                                        break;
                                    }
                                }
                            }
                        }
                        if(kycRequest.getMailingProvince() != null){
                            if(!kycRequest.getMailingProvince().equals("")){
                                for (State state : states) {
                                    // The province is matched by state code. If nothing matches,
                                    // stateCode keeps its previous value, normally empty.
                                    if (state.getStateCode().equals(kycRequest.getMailingProvince())) {
                                        edit_textstate.setText(state.getStateName());
                                        stateCode = state.getStateCode();
                                        break;
                                    }
                                }
                            }
                        }
                        // region city
                        if(kycRequest.getMailingCity() != null){
                            if(!kycRequest.getMailingCity().equals("")){
                                // The city is matched through the presenter using the stateCode
                                // resolved just above, so this call must stay after the state
                                // loop.
                                presenter.matchMailingCity(stateCode);
                            }
                        }

                        // The pickers open only after type "3" has been set up, because these
                        // listeners are attached only here and in the matching tap handler.
                        edit_text.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showCountryDialog(getActivity());

                            }
                        });

                        edit_textstate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showStateDialog(getActivity());
                            }
                        });

                        edit_textcity.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showCityDialog(getActivity());
                            }
                        });

                    }else{
                        // Repeats the "IRT" rule from updateAddressStatus. Here, addressType is
                        // still set to the saved code even when that rule leaves the item
                        // unmarked.
                        if(this.kycRequest.getOccupation() != null){
                            if(this.kycRequest.getOccupation().equals("IRT") && addressTypes.get(i).getCode().equals("2")){
                                addressTypes.get(i).setStatus(false);
                            }else{
                                addressTypes.get(i).setStatus(true);
                            }
                        }else{
                            addressTypes.get(i).setStatus(true);
                        }
                        addressType = addressTypes.get(i).getCode();
                        llDetailAddress.setVisibility(View.GONE);
                    }
                }
            }
        }
        updateAddressList();
    }

    /**
     * Builds a new adapter on every call instead of notifying the existing one.
     */
    public void updateAddressList() {
        rv.setAdapter(new CorrespondenceAdapter(getActivity(), addressTypes, kycRequest));
    }

    public void showFillFormToast(){
        Toast.makeText(getContext(), "Silahkan lengkapi data yang dibutuhkan", Toast.LENGTH_LONG).show();
    }

    /**
     * Opens a searchable country list that cannot be cancelled, so it closes only through its
     * button or a pick. The dialog's search field and list are locals that shadow the fragment
     * fields of the same names.
     */
    public void showCountryDialog(Activity activity) {
        final Dialog d = new Dialog(activity);
        d.setCancelable(false);
        d.setContentView(R.layout.dialog_recycler);
        EditText edit_text = d.findViewById(R.id.edit_search);
        ListView list = d.findViewById(R.id.list_search);
        Button button = d.findViewById(R.id.btndialogsearch);
        list.setAdapter(countryAdapter);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A case-insensitive substring match over the full country list. For example,
                // typing "IN" keeps every name containing "in" anywhere. The result replaces the
                // shared adapter's list.
                List<Country> temp_supportedProductList = new ArrayList<>();
                for (Country country : countries) {
                    if (country.getCountryName().toLowerCase().contains(edit_text.getText().toString().toLowerCase())) {
                        temp_supportedProductList.add(country);
                    }
                }

                countryAdapter.setCountries(temp_supportedProductList);
                countryAdapter.notifyDataSetChanged();

            }
        });

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter's current, possibly filtered, list, so getItem
                // returns the row that was tapped.
                Kyc9AdvancedCorrespondenceFragment.this.edit_text.setText(countryAdapter.getItem(position).getCountryName());
                Log.d("dev","devcount >>"+countryAdapter.getItem(position).getId());
                // Picking a new country invalidates the chosen state and city, so the states are
                // reloaded and both text fields are cleared, along with stateCode and cityId.
                countryId = String.valueOf(countryAdapter.getItem(position).getId());
                stateCode = "";
                cityId = "";
                Log.d("dev","devcount >>"+countryId);
                // Passes an empty second argument alongside the new country id.
                presenter.loadStates(countryId,"");
                // edit_text here is the dialog's search field, not the fragment's country field
                // set above. Clearing it fires afterTextChanged with an empty query, which matches
                // every name and restores the full list in the shared adapter.
                edit_text.setText(null);
                edit_textstate.setText(null);
                edit_textcity.setText(null);
                d.dismiss();
            }
        });

        d.show();
    }

    /**
     * Works like the country dialog, but over cities. A pick sets only cityId, because nothing
     * sits below the city.
     */
    public void showCityDialog(Activity activity) {
        final Dialog d = new Dialog(activity);
        d.setCancelable(false);
        d.setContentView(R.layout.dialog_recycler);
        EditText edit_text = d.findViewById(R.id.edit_search);
        ListView list = d.findViewById(R.id.list_search);
        Button button = d.findViewById(R.id.btndialogsearch);
        list.setAdapter(cityAdapter);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                List<City> temp_supportedProductList = new ArrayList<>();
                for (City city : cities) {
                    if (city.getCityName().toLowerCase().contains(edit_text.getText().toString().toLowerCase())) {
                        temp_supportedProductList.add(city);
                    }
                }

                cityAdapter.setCities(temp_supportedProductList);
                cityAdapter.notifyDataSetChanged();

            }
        });

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Kyc9AdvancedCorrespondenceFragment.this.edit_textcity.setText(cityAdapter.getItem(position).getCityName());
                Log.d("dev","devcount >>"+cityAdapter.getItem(position).getId());
                cityId = String.valueOf(cityAdapter.getItem(position).getId());
                Log.d("dev","devcount >>"+cityId);
                // Clears the dialog's search field, which also restores the full city list in the
                // shared adapter.
                edit_text.setText(null);
                d.dismiss();
            }
        });

        d.show();
    }

    /**
     * Works like the country dialog, but over states. A pick triggers a city reload for the new
     * state code.
     */
    public void showStateDialog(Activity activity) {
        final Dialog d = new Dialog(activity);
        d.setCancelable(false);
        d.setContentView(R.layout.dialog_recycler);
        EditText edit_text = d.findViewById(R.id.edit_search);
        ListView list = d.findViewById(R.id.list_search);
        Button button = d.findViewById(R.id.btndialogsearch);
        list.setAdapter(stateAdapter);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                List<State> temp_supportedProductList = new ArrayList<>();
                for (State sate : states) {
                    if (sate.getStateName().toLowerCase().contains(edit_text.getText().toString().toLowerCase())) {
                        temp_supportedProductList.add(sate);
                    }
                }

                stateAdapter.setStates(temp_supportedProductList);
                stateAdapter.notifyDataSetChanged();

            }
        });

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Kyc9AdvancedCorrespondenceFragment.this.edit_textstate.setText(stateAdapter.getItem(position).getStateName());
                Log.d("dev","devcount >>"+stateAdapter.getItem(position).getStateCode());
                // A new state reloads the cities and clears the city text and cityId.
                stateCode = String.valueOf(stateAdapter.getItem(position).getStateCode());
                cityId = "";
                Log.d("dev","devcount >>"+stateCode);
                presenter.loadCities(stateCode);
                // edit_text is the dialog's search field, while edit_textcity is the fragment's
                // city field; clearing both resets the filter and the stale city.
                edit_text.setText(null);
                edit_textcity.setText(null);
                d.dismiss();
            }
        });

        d.show();
    }

    /**
     * Shows the overlay with the spinner and hides both the error layout and the content.
     */
    public void showLoading() {
        pbLoading.setVisibility(View.VISIBLE);
        lnConnectionError.setVisibility(View.GONE);
        lnProgressBar.setVisibility(View.VISIBLE);
        lnDismissBar.setVisibility(View.GONE);
    }

    /**
     * Runs every check without stopping early, so all field errors appear together. Types "1" and
     * "2" pass once chosen. Type "3" also needs an address of at least three characters, so "Jl"
     * fails and "Jl." passes. It also needs a country id, state code and city id, and a missing
     * one puts the error on that picker field.
     */
    public boolean validateForm() {
        boolean valid = true;
        String rtAddress = etOtherAddress.getText().toString();
        String rtPostCode = etKodePos.getText().toString();
        if (addressType.equals("")) {
            valid = false;
            Toast.makeText(getContext(), "Pilih tipe alamat", Toast.LENGTH_LONG).show();
        }
        // Only type "3" is checked against the manual inputs.
        if (addressType.equals("3")) {
            if (rtAddress.isEmpty() && rtAddress.length() <= 0) {
                valid = false;
                etOtherAddress.setError("Mohon isi kolom ini");
            }
            if (!rtAddress.isEmpty() && rtAddress.length() < 3) {
                valid = false;
                etOtherAddress.setError("Mohon isi alamat dengan benar");
            }

            if(countryId.equals("")){
                valid = false;
                edit_text.setError("Mohon isi kolom ini");
            }
            if(stateCode.equals("")){
                valid=false;
                edit_textstate.setError("Mohon isi kolom ini");
            }

            if(cityId.equals("")){
                valid=false;
                edit_textcity.setError("Mohon isi kolom ini");
            }

        }
        return valid;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The argument keys must match those written in newInstance. Creating the presenter here
        // guarantees it exists before onViewCreated.
        KycDataRequest kycDataRequest = (KycDataRequest) getArguments().getSerializable("kycDataRequest");
        this.countryJson =getArguments().getString("jsonCountry");
        this.stateJson =getArguments().getString("jsonState");
        this.cityJson =getArguments().getString("jsonCity");
        presenter = new CityStateLoader(Kyc9AdvancedCorrespondenceFragment.this);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onValidationSucceeded() {
        super.onValidationSucceeded();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // region alamat lain
        llDetailAddress.setVisibility(View.GONE);

        // A one-column grid whose every item spans one cell, so the address types lay out as a
        // single vertical list.
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        rv.setLayoutManager(layoutManager);
        // Must run before restoreSelection and before any tap, since both read addressTypes.
        loadAddressTypes();
        ItemClickSupport.from(rv).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, int position, View v) {
                // Each row view must carry its LookupAddress as the tag, or this cast fails.
                LookupAddress addressType = (LookupAddress) v.getTag();
                // The office option is ignored when no office address is on file, whether null or
                // empty.
                if (addressType.getCode().equals("2") && (kycRequest.getOfficeAddress() == null || kycRequest.getOfficeAddress().isEmpty())) {
                    return;
                }
                // Taps count only for ACT and REG customers; for any other status they change
                // nothing.
                if(addressType.getCode().toString().equals("3")){
                    if (PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("ACT") || PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("REG")){
                        updateAddressStatus(addressType);
                        Kyc9AdvancedCorrespondenceFragment.this.addressType = addressType.getCode().toString();
                        llDetailAddress.setVisibility(View.VISIBLE);
                        // The manual fields start from the saved mailing values, so a later save
                        // keeps them unless the user edits them.
                        etOtherAddress.setText(kycRequest.getMailingAddress());
                        etKodePos.setText(kycRequest.getMailingPostalCode());

                        Type type = new TypeToken<List<Country>>(){}.getType();
                        Gson gsonCountry =new Gson();
                        countries = gsonCountry.fromJson(Kyc9AdvancedCorrespondenceFragment.this.countryJson,type);

                        Type typeState = new TypeToken<List<State>>(){}.getType();
                        Gson gsonState =new Gson();
                        states = gsonState.fromJson(Kyc9AdvancedCorrespondenceFragment.this.stateJson,typeState);

                        Type typeCity = new TypeToken<List<City>>(){}.getType();
                        Gson gsonCity =new Gson();
                        cities = gsonCity.fromJson(Kyc9AdvancedCorrespondenceFragment.this.cityJson,typeCity);

                        countryAdapter = new CountryAdapter(getContext(), countries);
                        stateAdapter = new StateAdapter(getContext(), states);
                        cityAdapter = new CityAdapter(getContext(), cities);

                        list.setAdapter(countryAdapter);

                        if(kycRequest.getMailingCountry() == null){
                            for (Country country : countries) {
                                if (country.getId() == Integer.valueOf("52").intValue()) {
                                    edit_text.setText(country.getCountryName());
                                    countryId = String.valueOf(country.getId());
                                    break;
                                }
                            }
                        }else{
                            if(!kycRequest.getMailingCountry().equals("")){
                                for (Country country : countries) {
                                    if (country.getId() == Integer.valueOf(kycRequest.getMailingCountry()).intValue()) {
                                        edit_text.setText(country.getCountryName());
                                        countryId = String.valueOf(country.getId());
                                        break;
                                    }
                                }
                            }
                        }
                        if(kycRequest.getMailingProvince() != null){
                            if(!kycRequest.getMailingProvince().equals("")){
                                for (State state : states) {
                                    if (state.getStateCode().equals(kycRequest.getMailingProvince())) {
                                        edit_textstate.setText(state.getStateName());
                                        stateCode = state.getStateCode();
                                        break;
                                    }
                                }
                            }
                        }
                        // region city
                        if(kycRequest.getMailingCity() != null){
                            if(!kycRequest.getMailingCity().equals("")){
                                presenter.matchMailingCity(stateCode);
                            }
                        }

                        edit_text.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showCountryDialog(getActivity());

                            }
                        });

                        edit_textstate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showStateDialog(getActivity());
                            }
                        });

                        edit_textcity.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showCityDialog(getActivity());
                            }
                        });
                    }

                }else{
                    if (PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("ACT") || PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("REG")){
                        // The status update runs before the "IRT" check, so for "IRT" and code "2"
                        // the list is redrawn but addressType and the manual section stay as they
                        // were.
                        updateAddressStatus(addressType);

                        if(!"IRT".equals(Kyc9AdvancedCorrespondenceFragment.this.kycRequest.getOccupation()) || !addressType.getCode().equals("2")){
                            setAddressType(addressType.getCode());
                        }
                    }
                }
            }
        });
        // Applies any saved choice after the list and click handling exist, which also draws the
        // list the first time.
        restoreSelection();
    }
}
