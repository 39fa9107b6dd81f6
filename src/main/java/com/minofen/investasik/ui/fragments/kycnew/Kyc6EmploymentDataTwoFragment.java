/*
 * Shows and checks the office address step of a KYC form, with country, state and city picked from
 * searchable dialogs. newInstance packs the request and three JSON lists into arguments; onCreate
 * unpacks them and builds the presenter, and onViewCreated runs populateForm, which parses the
 * lists with Gson, builds the adapters and restores earlier choices from kycRequest. The chosen
 * ids live in officeCountryId, officeStateCode and officeCityId, which the dialogs and
 * populateForm set or reset, and saveOfficeData copies them with the typed text into kycRequest.
 * Moving between steps is done by posting RxBus events, whose kind depends on the stored customer
 * status and on isFormValid.
 */
package com.minofen.investasik.ui.fragments.kycnew;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.Bind;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.City;
import com.minofen.investasik.data.api.beans.Country;
import com.minofen.investasik.data.api.beans.State;
import com.minofen.investasik.data.api.requests.KycDataRequest;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.ui.adapters.CityAdapter;
import com.minofen.investasik.ui.adapters.CountryAdapter;
import com.minofen.investasik.ui.adapters.StateAdapter;
import com.minofen.investasik.util.eventBus.RxBusObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * kycRequest, getRxBus and getTrimmedText are inherited rather than declared here.
 */
public class Kyc6EmploymentDataTwoFragment extends BaseKycFormFragment{

    /**
     * isFormValid does not consult these annotations; it reads the text itself.
     */
    @NotEmpty(messageResId = R.string.rules_no_empty)
    @Bind(R.id.etOfficeAddress)
    EditText etOfficeAddress;
    @NotEmpty(messageResId = R.string.rules_no_empty)
    @Bind(R.id.etOfficePostalCode)
    EditText etOfficePostalCode;

    /**
     * Raw JSON from the arguments; parsed into the lists below only in populateForm.
     */
    private String jsonCountry, jsonState,jsonCity;
    /**
     * Full parsed lists; every search filter starts from these, so shortening a query widens the
     * results again.
     */
    public List<Country>countries;
    public List<State>states;
    public List<City>cities;

    /**
     * Current selections; "" means nothing chosen, which isFormValid reports as missing and
     * saveOfficeData writes as is.
     */
    public String  officeCountryId="", officeStateCode="", officeCityId="";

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
     * Each adapter is shared by an inline list and its search dialog, so a filter applied in the
     * dialog changes both.
     */
    CountryAdapter countryAdapter;
    StateAdapter stateAdapter;
    CityAdapter cityAdapter;

    EmploymentCityPresenter presenter;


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

    /**
     * The argument keys used here must match the ones read back in onCreate.
     */
    public static Fragment newInstance(KycDataRequest kycDataRequest, String jsonCountry, String jsonState, String jsonCity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("kycDataRequest", kycDataRequest);
        bundle.putString("jsonCountry", jsonCountry);
        bundle.putString("jsonState", jsonState);
        bundle.putString("jsonCity", jsonCity);
        Fragment fragment = new Kyc6EmploymentDataTwoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reached only on paths where isFormValid has just returned true.
     */
    private void saveOfficeData() {
        kycRequest.setOfficeAddress(getTrimmedText(etOfficeAddress));
        kycRequest.setOfficePostalCode(getTrimmedText(etOfficePostalCode));
        kycRequest.setOfficeCountry(officeCountryId);
        kycRequest.setOfficeProvince(officeStateCode);
        kycRequest.setOfficeCity(officeCityId);
    }


    @Override
    public void collectInputWithoutValidation() {

        // Pending and verified customers advance without validating or saving; populateForm has
        // already disabled their fields.
        if(PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("PEN")||PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("VER")) {
            getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.NEXT_FORM, null));
        }
        else{
            // Other statuses must pass isFormValid; on failure a toast is shown and the form stays
            // on this step.
            if (!isFormValid()) {
                showIncompleteDataMessage();
            } else {
                saveOfficeData();
                getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.NEXT_FORM, null));
            }
        }
    }

    @Override
    public void returnToPreviousPageFromKyc() {
        getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.BACK_TO_PAGE, null));
    }

    @Override
    public void onValidationSucceeded() {
        super.onValidationSucceeded();
    }

    @Override
    public void saveKycDataOnBack() {
        // Unlike the forward path, validation runs here for every status.
        if (!isFormValid()) {
            showIncompleteDataMessage();
        } else {
            // Only ACT and REG save the office data and post the request; any other status
            // finishes the step without saving.
            if (PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("ACT") || PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("REG")) {
                saveOfficeData();
                getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.SAVE_KYC_DATA, kycRequest));
            } else {
                getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.FINISH_STEP, null));
            }
        }
    }

    @Override
    public void returnToPreviousPage() {

    }


    /**
     * The overlay stays up but shows the error view instead of the spinner.
     */
    public void showConnectionError() {
        lnProgressBar.setVisibility(View.VISIBLE);
        lnDismissBar.setVisibility(View.GONE);
        pbLoading.setVisibility(View.GONE);
        lnConnectionError.setVisibility(View.VISIBLE);
    }

    /**
     * Only the spinners and the two text fields are disabled here.
     */
    public void disableFields() {
        sCountry.setEnabled(false);
        sState.setEnabled(false);
        sCity.setEnabled(false);

        etOfficeAddress.setEnabled(false);
        etOfficePostalCode.setEnabled(false);
    }
    /**
     * Hides the loading overlay and shows the content layer.
     */
    public void showContent() {
        lnProgressBar.setVisibility(View.GONE);
        lnDismissBar.setVisibility(View.VISIBLE);
    }

    public void populateForm() {

        // Fields are disabled before being filled, so restored values show read-only for these
        // statuses.
        if(PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("VER")||PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("PEN")){
            disableFields();
        }

        etOfficeAddress.setText(kycRequest.getOfficeAddress());
        etOfficePostalCode.setText(kycRequest.getOfficePostalCode());
        try{
            Type listCountry = new TypeToken<List<Country>>(){}.getType();
            // TypeToken supplies the generic List type that Gson needs to build List<Country>
            // rather than raw maps.
            countries = new Gson().fromJson(jsonCountry, listCountry);

            Type listState = new TypeToken<List<State>>(){}.getType();
            states = new Gson().fromJson(jsonState, listState);

            Type listCity = new TypeToken<List<City>>(){}.getType();
            cities = new Gson().fromJson(jsonCity, listCity);

            countryAdapter = new CountryAdapter(getContext(),countries);
            stateAdapter = new StateAdapter(getContext(),states);
            cityAdapter = new CityAdapter(getContext(), cities);

            list.setAdapter(countryAdapter);
            // Three cases: null selects a default, "" or the text "null" leaves the country empty,
            // anything else is parsed as an id.
            if(kycRequest.getOfficeCountry()==null){
                // Default country id when none is stored yet
                for (Country country : countries) {
                    // Ids are compared as ints; the first matching country wins and sets both the
                    // shown name and officeCountryId.
                    if (country.getId() == Integer.valueOf("52").intValue()) {
                        edit_text.setText(country.getCountryName());
                        officeCountryId = String.valueOf(country.getId());
                        break;
                    }
                }
            }else{
                Log.d("nadia","nadia6" + kycRequest.getOfficeCountry() + " , " + kycRequest.getOfficeProvince() + " , " + kycRequest.getOfficeCity());
                Log.d("nadia","nadia6" + states);
                Log.d("nadia","nadia6" + cities);
                if(kycRequest.getOfficeCountry().equals("") || kycRequest.getOfficeCountry().equals("null")){

                }else{
                    for (Country country : countries) {
                        // A stored "12" is parsed to 12 and matched against country ids;
                        // non-numeric text throws NumberFormatException, which the catch below
                        // absorbs, skipping every later step in this block.
                        if (country.getId() == Integer.valueOf(kycRequest.getOfficeCountry()).intValue()) {
                            edit_text.setText(country.getCountryName());
                            officeCountryId = String.valueOf(country.getId());
                            break;
                        }
                    }
                }
            }

            // States are matched by code; a match also fetches that state's cities so the city
            // dialog lists the right entries.
            if(kycRequest.getOfficeProvince()!=null&&!kycRequest.getOfficeProvince().equals("")){
                for (State state:states) {
                    if(state.getStateCode().equals(kycRequest.getOfficeProvince())){
                        edit_textstate.setText(state.getStateName());
                        officeStateCode = state.getStateCode();
                        presenter.fetchCities(officeStateCode);
                        break;
                    }
                }
            }
            // City restoration is left to the presenter with the state code found above, which is
            // still "" when no state matched.
            if(kycRequest.getOfficeCity()!=null){
                Log.d("nadia","nadia citi" + kycRequest.getOfficeCity());
                if(kycRequest.getOfficeCity().equals("")){

                }else{
                    presenter.restoreOfficeCity(officeStateCode);
                }
            }

            // Click listeners are attached only after parsing and restoring finish, since they are
            // inside the same try block.
            edit_text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showCountryDialog(getActivity());
                }
            });

            edit_textstate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showStateDialog(getActivity());
                }
            });

            edit_textcity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showCityDialog(getActivity());
                }
            });


        }catch (Exception e){
            // Failures are only printed; the form stays in whatever state it reached.
            e.printStackTrace();
        }
    }


    public void showIncompleteDataMessage() {
        Toast.makeText(getContext(), "Silahkan lengkapi data yang dibutuhkan", Toast.LENGTH_LONG).show();
    }



    /**
     * Builds a fresh dialog on each call over the shared countryAdapter.
     */
    public void showCountryDialog(final Activity a) {


        final Dialog dialog = new Dialog(a);
        // Not cancelable, so it closes only through the button or by picking an item.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_recycler);

        final EditText text = (EditText) dialog.findViewById(R.id.edit_search);
        final ListView view = (ListView) dialog.findViewById(R.id.list_search);
        final Button btndialogsearch= (Button) dialog.findViewById(R.id.btndialogsearch);
        // The dialog's list and the inline list both use countryAdapter, so filtering here is seen
        // in both.
        view.setAdapter(countryAdapter);

        btndialogsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });


        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Case-insensitive substring match over the full list: the query "AN" or "an"
                // keeps a name like "Japan".
                List<Country> copy = new ArrayList<>();
                for (final Country c : countries) {
                    if (c.getCountryName().toLowerCase().contains(text.getText().toString().toLowerCase())) {
                        copy.add(c);
                    }
                }
                countryAdapter.setCountries(copy);
                countryAdapter.notifyDataSetChanged();
            }
        });

        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // position indexes the adapter's current list, which may be the filtered copy.
                edit_text.setText(countryAdapter.getItem(position).getCountryName());
                Log.d("nadia", "nadiacount >>" + countryAdapter.getItem(position).getId());
                officeCountryId = String.valueOf(countryAdapter.getItem(position).getId());
                Log.d("nadia","nadiacount >>" + officeCountryId);
                // Picking a country clears the shown state and city text and loads the states for
                // the new country. officeStateCode and officeCityId are reset as well.
                officeStateCode = "";
                officeCityId = "";
                // The empty second argument asks for states of the new country with no state
                // preselected.
                presenter.fetchStates(officeCountryId,"");

                // Clearing the search fires the watcher with an empty query, which every name
                // contains, so the adapter gets the full list back.
                text.setText(null);

                edit_textstate.setText(null);
                edit_textcity.setText(null);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Same dialog pattern over cities; picking a city only sets officeCityId and loads nothing
     * further.
     */
    public void showCityDialog(final Activity a) {


        final Dialog dialog = new Dialog(a);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_recycler);

        final EditText text = (EditText) dialog.findViewById(R.id.edit_search);
        final ListView view = (ListView) dialog.findViewById(R.id.list_search);
        final Button btndialogsearch= (Button) dialog.findViewById(R.id.btndialogsearch);
        view.setAdapter(cityAdapter);

        btndialogsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                List<City> copy = new ArrayList<>();
                // Filters from the cities field, so the result reflects whatever list that field
                // holds when typing.
                for (final City c : cities) {
                    if (c.getCityName().toLowerCase().contains(text.getText().toString().toLowerCase())) {
                        copy.add(c);
                    }
                }
                cityAdapter.setCities(copy);
                cityAdapter.notifyDataSetChanged();
            }
        });

        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                edit_textcity.setText(cityAdapter.getItem(position).getCityName());
                Log.d("nadia", "nadiacount >>" + cityAdapter.getItem(position).getId());
                // The city id is kept as text, matching how saveOfficeData passes it on.
                officeCityId = String.valueOf(cityAdapter.getItem(position).getId());
                Log.d("nadia","nadiacount >>" + officeCityId);
                text.setText(null);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Same pattern as the country dialog, over the states list. Picking a state loads its cities
     * and clears the city text and officeCityId.
     */
    public void showStateDialog(final Activity a) {


        final Dialog dialog = new Dialog(a);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_recycler);

        final EditText text = (EditText) dialog.findViewById(R.id.edit_search);
        final ListView view = (ListView) dialog.findViewById(R.id.list_search);
        final Button btndialogsearch= (Button) dialog.findViewById(R.id.btndialogsearch);
        view.setAdapter(stateAdapter);

        btndialogsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Same case-insensitive substring filter, applied to state names.
                List<State> copy = new ArrayList<>();
                for (final State c : states) {
                    if (c.getStateName().toLowerCase().contains(text.getText().toString().toLowerCase())) {
                        copy.add(c);
                    }
                }
                stateAdapter.setStates(copy);
                stateAdapter.notifyDataSetChanged();
            }
        });

        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                edit_textstate.setText(stateAdapter.getItem(position).getStateName());
                Log.d("nadia", "nadiacount >>" + stateAdapter.getItem(position).getStateCode());
                // The state code becomes officeStateCode; officeCityId is cleared because a city
                // from the old state no longer applies.
                officeStateCode = String.valueOf(stateAdapter.getItem(position).getStateCode());
                officeCityId = "";
                Log.d("nadia","nadiacount >>" + officeStateCode);
                // Loads the cities for the chosen state so the city dialog shows them.
                presenter.fetchCities(officeStateCode);

                // Resets the state filter through the watcher before the dialog closes.
                text.setText(null);

                edit_textcity.setText(null);
                dialog.dismiss();
            }
        });

        dialog.show();
    }



    /**
     * Shows the overlay with the spinner and hides the error view; showContent reverses it.
     */
    public void showLoading() {
        pbLoading.setVisibility(View.VISIBLE);
        lnConnectionError.setVisibility(View.GONE);
        lnProgressBar.setVisibility(View.VISIBLE);
        lnDismissBar.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_register_data_pekerjaan_2;
    }

    /**
     * Checks only when the occupation is set and is not "IRT", and only when an address was typed;
     * an empty address passes whatever the selections are. Example: address "Jl" (2 chars) with no
     * city fails twice, marking both fields.
     */
    public boolean isFormValid() {
        boolean isValid = true;

        String office_address = etOfficeAddress.getText().toString();
        String postal_code = etOfficePostalCode.getText().toString();


        if (kycRequest.getOccupation() != null && !kycRequest.getOccupation().equals("IRT")) {

            // Each check below runs even after an earlier one fails, so every missing field gets
            // its own error mark.
            if (!office_address.isEmpty()) {
                if (office_address.length() < 3) {
                    etOfficeAddress.setError("Mohon isi alamat dengan benar");
                    isValid = false;
                }
                if (officeCountryId.equals("")) {
                    edit_text.setError("Mohon isi kolom ini");
                    isValid = false;
                }
                if (officeStateCode.equals("")) {
                    edit_textstate.setError("Mohon isi kolom ini");
                    isValid = false;
                }
                if (officeCityId.equals("")) {
                    edit_textcity.setError("Mohon isi kolom ini");
                    isValid = false;
                }
            }
        }
        // true unless one of the checks above set an error.
        return isValid;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        KycDataRequest kycDataRequest = (KycDataRequest) getArguments().getSerializable("kycDataRequest");
        jsonCountry = getArguments().getString("jsonCountry");
        jsonState = getArguments().getString("jsonState");
        jsonCity = getArguments().getString("jsonCity");

        // Built here, before onViewCreated, because populateForm already calls the presenter.
        presenter = new EmploymentCityPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base view setup so the bound fields are available.
        populateForm();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
