/*
 * Runs one step of a KYC form. The user picks a country, a province and a city from searchable
 * dialogs, types an address and a postal code, and the values are written into the shared
 * kycRequest. onCreate reads the three option lists as JSON strings and creates a presenter.
 * onViewCreated asks that presenter for cities and then calls populateForm, which parses the JSON,
 * builds the adapters and restores earlier picks from kycRequest. The picks are kept in countryId,
 * stateCode and cityId. The dialogs set and clear them in a cascade, and validateInputs and
 * saveFormData read them. Moving between pages is done by posting events on the Rx bus, and the
 * event chosen depends on the stored customer status.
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.OnClick;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.adapters.CityAdapter;
import com.minofen.investasik.ui.adapters.CountryAdapter;
import com.minofen.investasik.ui.adapters.StateAdapter;
import com.minofen.investasik.data.api.beans.City;
import com.minofen.investasik.data.api.beans.Country;
import com.minofen.investasik.data.api.beans.State;
import com.minofen.investasik.data.api.requests.KycDataRequest;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.util.eventBus.RxBusObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Kyc4PersonalDataThreeFragment extends BaseKycFormFragment {


    @Bind(R.id.lnProgressBar)
    LinearLayout lnProgressBar;

    @Bind(R.id.lnDismissBar)
    RelativeLayout lnDismissBar;

    @Bind(R.id.pbLoading)
    ProgressBar pbLoading;

    @Bind(R.id.lnConnectionError)
    LinearLayout lnConnectionError;

    @Bind(R.id.sCountry)
    SearchableSpinner sCountry;

    @Bind(R.id.sState)
    SearchableSpinner sState;

    @Bind(R.id.sCity)
    SearchableSpinner sCity;

    @NotEmpty(messageResId = R.string.rules_no_empty)
    @Bind(R.id.etAddressId)
    EditText etAddressId;

    @NotEmpty(messageResId = R.string.rules_no_empty)
    @Bind(R.id.etKodePos)
    EditText etKodePos;

    @Bind(R.id.tvTryAgain)
    TextView tvTryAgain;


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
     * Raw JSON arrays taken from the arguments in onCreate. They are parsed only in populateForm.
     */
    private String countryJson;
    private String stateJson;
    private String cityJson;

    /**
     * Full, unfiltered lists parsed from the JSON. The search dialogs filter these lists into the
     * adapters, so the adapters' lists can shrink while these stay whole.
     */
    public List<Country> countries;
    public List<State> states;
    public List<City> cities;

    CountryAdapter countryAdapter;
    StateAdapter stateAdapter;
    CityAdapter cityAdapter;

    PersonalDataCityPresenter presenter;

    /**
     * The province code that is currently picked. An empty value means no province is chosen, and
     * validateInputs rejects it. It is reset to empty whenever a new country is picked.
     */
    public String stateCode = "";

    @Override
    protected int getLayoutId() {
        return R.layout.f_register_data_pribadi_3;
    }

    /**
     * The argument keys used here must match the ones onCreate reads back. The request is stored
     * as a Serializable and the lists as JSON strings.
     */
    public static Fragment newInstance(KycDataRequest kycRequest, String jsonCountry, String jsonState, String jsonCity) {
        Bundle args = new Bundle();
        args.putSerializable("kycDataRequest", kycRequest);
        args.putString("jsonCountry", jsonCountry);
        args.putString("jsonState", jsonState);
        args.putString("jsonCity", jsonCity);
        Fragment fragment = new Kyc4PersonalDataThreeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * For any status other than "PEN" or "VER", the form must pass validateInputs and be saved
     * before NEXT_FORM is posted. For those two statuses, populateForm disables the inputs, and
     * this method moves on without validating or saving.
     */
    @Override
    public void collectInputWithoutValidation() {
        if (!PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("PEN") && !PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("VER")) {
            if (validateInputs()) {
                saveFormData();
                getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.NEXT_FORM, null));
            } else {
                showIncompleteFormError();
            }
        } else {
            getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.NEXT_FORM, null));
        }

    }

    @Override
    public void returnToPreviousPage() {

    }

    @Override
    public void returnToPreviousPageFromKyc() {
        getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.BACK_TO_PAGE, null));
    }

    /**
     * Input is validated in every status. Only "ACT" and "REG" save the form and post
     * SAVE_KYC_DATA with the request. Any other status with valid input posts FINISH_STEP without
     * saving. Invalid input shows a toast and posts nothing.
     */
    @Override
    public void saveKycDataOnBack() {
        if (validateInputs()) {
            if (PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("ACT") || PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("REG")) {
                saveFormData();
                getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.SAVE_KYC_DATA, kycRequest));
            } else {
                getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.FINISH_STEP, null));
            }
        } else {
            showIncompleteFormError();
        }
    }

    /**
     * The picked country id as a string, where an empty value means none. populateForm sets it
     * either from the stored id or from the default country.
     */
    public String countryId = "";


    /**
     * Stays empty until a city is picked in its dialog. It is cleared again whenever the country
     * or the province changes.
     */
    public String cityId = "";

    /**
     * The overlay stays visible, but its spinner is replaced by the error view that holds the
     * retry text, and the content is hidden.
     */
    public void showConnectionError() {
        lnProgressBar.setVisibility(View.VISIBLE);
        lnDismissBar.setVisibility(View.GONE);
        pbLoading.setVisibility(View.GONE);
        lnConnectionError.setVisibility(View.VISIBLE);
    }

    public void disableInputs() {
        sCountry.setEnabled(false);
        sState.setEnabled(false);
        sCity.setEnabled(false);
        etAddressId.setEnabled(false);
        etKodePos.setEnabled(false);

    }

    /**
     * Only the overlay and the content are swapped. The spinner and error views keep their state,
     * and showLoading or showConnectionError set those views before the overlay is shown again.
     */
    public void showContent() {
        lnProgressBar.setVisibility(View.GONE);
        lnDismissBar.setVisibility(View.VISIBLE);
    }

    /**
     * Needs the JSON strings and the presenter that onCreate set up, and the request's stored
     * values. Restored picks go into the display texts and the selection fields together, so a
     * restored form passes validation without opening the dialogs.
     */
    public void populateForm() {

        if (PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("VER") || PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("PEN")) {
            disableInputs();
        }

        etKodePos.setText(kycRequest.getIdPostalCode());
        etAddressId.setText(kycRequest.getIdAddress());

        Type countryListType = new TypeToken<List<Country>>() {
        }.getType();
        // The TypeToken carries the generic list type, so Gson builds a List of Country rather
        // than of untyped maps.
        countries = new Gson().fromJson(countryJson, countryListType);

        Type stateListType = new TypeToken<List<State>>() {
        }.getType();
        states = new Gson().fromJson(stateJson, stateListType);

        Type cityListType = new TypeToken<List<com.minofen.investasik.data.api.beans.City>>() {
        }.getType();
        cities = new Gson().fromJson(cityJson, cityListType);

        countryAdapter = new CountryAdapter(getContext(), countries);
        stateAdapter = new StateAdapter(getContext(), states);
        cityAdapter = new CityAdapter(getContext(), cities);

        // Only the country adapter is attached to a list in the layout. The state and city
        // adapters are shown only inside their dialogs.
        list.setAdapter(countryAdapter);

        // Without a stored country, preselect the country with id 52
        if (kycRequest.getIdCountry() == null) {
            // If no country in the list has id 52, countryId stays empty, and validation fails
            // until the user picks a country.
            for (Country country : countries) {
                if (country.getId() == Integer.valueOf("52").intValue()) {
                    edit_text.setText(country.getCountryName());
                    countryId = String.valueOf(country.getId());
                    break;
                }
            }

        } else if (!kycRequest.getIdCountry().equals("")) {
            // The stored id is parsed with Integer.valueOf before it is compared with each
            // country's int id. An empty stored id skips this branch and leaves countryId empty.
            for (Country country : countries) {
                if (country.getId() == Integer.valueOf(kycRequest.getIdCountry()).intValue()) {
                    edit_text.setText(country.getCountryName());
                    countryId = String.valueOf(country.getId());
                    break;
                }
            }
        }


        // The province is matched by comparing code strings. When a match is found, its name is
        // displayed and stateCode is set. When nothing matches, stateCode keeps its current value.
        if (kycRequest.getIdProvince() != null) {
            if (!kycRequest.getIdProvince().equals("")) {
                for (State state : states) {
                    if (state.getStateCode().equals(kycRequest.getIdProvince())) {
                        edit_textstate.setText(state.getStateName());
                        stateCode = state.getStateCode();
                        break;
                    }
                }
            }
        }

        if (kycRequest.getIdCity() != null) {
            Log.d("tester", "tester citi" + kycRequest.getIdCity());
            if (!kycRequest.getIdCity().equals("") || !kycRequest.getIdCity().equals("null")) {
                // The city is restored through the presenter using the stateCode found above. If
                // no province matched, the call passes an empty string.
                presenter.restoreCity(stateCode);
            }
        }


        // The three text fields act as buttons that open the search dialogs. Each call to
        // populateForm sets these listeners again and replaces the earlier ones.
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

    public void showIncompleteFormError() {
        Toast.makeText(getContext(), "Silahkan lengkapi data yang dibutuhkan", Toast.LENGTH_LONG).show();
    }

    /**
     * Nothing is validated here, so callers run validateInputs first. The text inputs are trimmed,
     * and the three picks are copied exactly as they are held, including empty strings.
     */
    public void saveFormData() {

        kycRequest.setIdPostalCode(getTrimmedText(etKodePos));
        kycRequest.setIdAddress(getTrimmedText(etAddressId));

        kycRequest.setIdCountry(countryId);
        kycRequest.setIdProvince(stateCode);
        kycRequest.setIdCity(cityId);

        // The logging reads the selected ids held in fields.
        System.out.println("id country :  " + countryId);
        System.out.println("Provvv : " + stateCode + " city : "
                + cityId);
    }

    /**
     * A new dialog is built on every open, using the same layout as the other two pickers. It
     * cannot be cancelled, so it closes only through its button or through a pick.
     */
    public void showCountryDialog(Activity activity) {

        final Dialog dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_recycler);

        final EditText text = (EditText) dialog.findViewById(R.id.edit_search);
        ListView listview = (ListView) dialog.findViewById(R.id.list_search);
        listview.setAdapter(countryAdapter);
        Button btn = (Button) dialog.findViewById(R.id.btndialogsearch);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                List<Country> filteredList = new ArrayList<>();
                for (Country country : countries) {
                    // The match is a case-insensitive substring test, so an empty query matches
                    // every name. For example, "IN" keeps both "India" and "Finland".
                    if (country.getCountryName().toLowerCase().contains(text.getText().toString().toLowerCase())) {
                        filteredList.add(country);
                    }
                }
                // The filtered list is pushed into the shared adapter, so it stays filtered until
                // the query changes again.
                countryAdapter.setCountries(filteredList);
                countryAdapter.notifyDataSetChanged();
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position refers to the adapter's current, possibly filtered, list, so the
                // pick is the item the user sees.
                edit_text.setText(countryAdapter.getItem(position).getCountryName());
                Log.d("tester", "testercount >>" + countryAdapter.getItem(position).getId());
                Log.d("tester", "testercount >>" + String.valueOf(countryAdapter.getItem(position).getId()));
                countryId = String.valueOf(countryAdapter.getItem(position).getId());
                Log.d("tester", "testercount >>" + countryId);
                // States are requested for the new country, along with the stored province. The
                // old province and city are then cleared so they cannot survive a change of
                // country.
                presenter.fetchStates(countryId, kycRequest.getIdProvince());

                // Clearing the query runs afterTextChanged with an empty string. That restores the
                // full list in the adapter for the next time the dialog opens.
                text.setText(null);
                edit_textstate.setText(null);
                edit_textcity.setText(null);
                stateCode = "";
                cityId = "";

                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Works like the country dialog, but over the city list and adapter. A pick sets only cityId,
     * because nothing depends on the city.
     */
    public void showCityDialog(Activity activity) {

        final Dialog dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_recycler);

        final EditText text = (EditText) dialog.findViewById(R.id.edit_search);
        ListView listview = (ListView) dialog.findViewById(R.id.list_search);
        listview.setAdapter(cityAdapter);
        Button btn = (Button) dialog.findViewById(R.id.btndialogsearch);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                List<City> filteredList = new ArrayList<>();
                for (City city : cities) {
                    if (city.getCityName().toLowerCase().contains(text.getText().toString().toLowerCase())) {
                        filteredList.add(city);
                    }
                }
                cityAdapter.setCities(filteredList);
                cityAdapter.notifyDataSetChanged();
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                edit_textcity.setText(cityAdapter.getItem(position).getCityName());
                Log.d("tester", "testercount >>" + cityAdapter.getItem(position).getAtCityId());
                Log.d("tester", "testercount >>" + cityAdapter.getItem(position).getId());
                Log.d("tester", "testercount >>" + cityAdapter.getItem(position).getCityCode());
                // The city is stored by its id. Its atCityId and cityCode are only logged.
                cityId = String.valueOf(cityAdapter.getItem(position).getId());
                Log.d("tester", "testercount >>" + cityId);
                text.setText(null);
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Works like the country dialog, but over the province list. A pick starts loading the cities
     * of the chosen province.
     */
    public void showStateDialog(Activity activity) {

        final Dialog dialog = new Dialog(activity);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_recycler);

        final EditText text = (EditText) dialog.findViewById(R.id.edit_search);
        ListView listview = (ListView) dialog.findViewById(R.id.list_search);
        listview.setAdapter(stateAdapter);
        Button btn = (Button) dialog.findViewById(R.id.btndialogsearch);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                List<State> filteredList = new ArrayList<>();
                for (State state : states) {
                    if (state.getStateName().toLowerCase().contains(text.getText().toString().toLowerCase())) {
                        filteredList.add(state);
                    }
                }
                stateAdapter.setStates(filteredList);
                stateAdapter.notifyDataSetChanged();
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                edit_textstate.setText(stateAdapter.getItem(position).getStateName());
                Log.d("tester", "testercount >>" + stateAdapter.getItem(position).getStateCode());
                // stateCode holds the province's code, not an id. That code is what fetchCities
                // and the stored request use.
                stateCode = String.valueOf(stateAdapter.getItem(position).getStateCode());
                Log.d("tester", "testercount >>" + stateCode);
                presenter.fetchCities(stateCode);
                text.setText(null);
                // The previous city belonged to the old province, so both its text and cityId are
                // cleared.
                edit_textcity.setText(null);
                cityId = "";
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Shows the overlay with its spinner, hides any earlier connection error, and hides the
     * content until showContent or showConnectionError runs.
     */
    public void showLoading() {
        pbLoading.setVisibility(View.VISIBLE);
        lnConnectionError.setVisibility(View.GONE);
        lnProgressBar.setVisibility(View.VISIBLE);
        lnDismissBar.setVisibility(View.GONE);
    }


    /**
     * Every check runs instead of stopping at the first failure, so each faulty field gets its own
     * error mark. An empty address gets the "fill in" error. An address of one or two characters
     * gets the "fill correctly" error; for example, "Jl" fails and "Jl." passes. Country, province
     * and city must each be non-empty.
     */
    public boolean validateInputs() {
        String add = etAddressId.getText().toString();
        String code = etKodePos.getText().toString();
        boolean valid = true;


        if (add.isEmpty() && add.length() <= 0) {
            etAddressId.setError("Mohon isi kolom ini");
            valid = false;
        }

        if (!add.isEmpty() && add.length() < 3) {
            etAddressId.setError("Mohon isi alamat dengan benar");
            valid = false;

        }

        if (countryId.equals("")) {
            edit_text.setError("Mohon isi kolom benar");
            valid = false;
        }

        if (stateCode.equals("")) {
            edit_textstate.setError("Mohon isi kolom benar");
            valid = false;
        }

        if (cityId.equals("")) {
            edit_textcity.setError("Mohon isi kolom benar");
            valid = false;
        }


        return valid;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These keys are the ones written by newInstance. The fragment expects to be created
        // through newInstance so that the arguments exist.
        countryJson = getArguments().getString("jsonCountry");
        stateJson = getArguments().getString("jsonState");
        cityJson = getArguments().getString("jsonCity");
        KycDataRequest kycRequest = (KycDataRequest) getArguments().getSerializable("kycDataRequest");
        // The presenter is created here, with this fragment as its view. It therefore exists
        // before onViewCreated and populateForm call it.
        presenter = new PersonalDataCityPresenter(this);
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
        // Cities for the stored province are requested before populateForm runs, so the city list
        // starts loading without waiting for the user to pick a province.
        if (kycRequest.getIdProvince() != null) {
            if (!kycRequest.getIdProvince().equals("") || !kycRequest.getIdProvince().equals("null")) {
                presenter.fetchCities(kycRequest.getIdProvince());
            }
        }
        populateForm();
    }


    /**
     * Retrying repeats the city fetch with the current province code. When no province is chosen,
     * it uses the fixed code 3.
     */
    @OnClick(R.id.tvTryAgain)
    void tvTryAgain() {
        if (!stateCode.equals("")) {
            presenter.fetchCities(stateCode);
        } else {
            presenter.fetchCities(String.valueOf(3));
        }
    }
}
