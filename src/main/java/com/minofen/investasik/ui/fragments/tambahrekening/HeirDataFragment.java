/*
 * Collects the heirs for a new account, shows them in a RecyclerView through HeirDataAdapter, and
 * on next validates them, copies them into addAccountRequest and posts NEXT_FORM on the Rx bus.
 * Adding or removing a heir rebuilds the heirs list from the adapter's current items and then
 * builds a new adapter over that list. Relationship lookups are loaded in onViewCreated before the
 * first adapter is created. The "type" argument read in onCreate picks the REGULER or LUMPSUM
 * branch when heirs are submitted.
 */
package com.minofen.investasik.ui.fragments.tambahrekening;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.HeirList;
import com.minofen.investasik.data.api.beans.HeirListReguler;
import com.minofen.investasik.data.api.beans.KycLookup;
import com.minofen.investasik.ui.adapters.rv.HeirDataAdapter;
import com.minofen.investasik.util.eventBus.RxBusObject;

import java.util.ArrayList;
import java.util.List;

public class HeirDataFragment extends AccountFormFragment implements HeirDataAdapter.HeirRemoveListener {

    @Bind(R.id.btnNext)
    Button btnNext;

    @Bind(R.id.lnProgressBar)
    LinearLayout lnProgressBar;

    @Bind(R.id.lnDismissBar)
    RelativeLayout lnDismissBar;

    @Bind(R.id.pbLoading)
    ProgressBar pbLoading;

    @Bind(R.id.lnConnectionError)
    LinearLayout lnConnectionError;

    /**
     * Relationship options from loadKycLookups("RELATIONSHIP_HEIR"); every adapter built by
     * setupAdapter receives this same list.
     */
    List<KycLookup> relationships;

    /**
     * Comes from the "type" argument; submitHeirs writes the request only for "REGULER" or
     * "LUMPSUM", and a null value throws at its first equals call.
     */
    String heirType;

    /**
     * Working list handed to each new adapter; resetHeirs, copyHeirsFromAdapter and onItemRemoved
     * replace it with a fresh ArrayList rather than clearing it.
     */
    public List<HeirListReguler> heirs;

    @Bind(R.id.rv)
    RecyclerView rv;

    @Bind(R.id.btnAdd)
    Button btnAdd;

    /**
     * Replaced by setupAdapter on every add, remove and reset, so it always reflects the last list
     * passed in.
     */
    HeirDataAdapter heirAdapter;

    public HeirDataFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_tambah_rekening_data_ahli_waris;
    }

    /**
     * All four strings start as "" rather than null, so validateHeirs can call equals and length
     * on every field of a blank row without a null check.
     */
    private void appendBlankHeir() {
        HeirListReguler heir = new HeirListReguler();
        heir.setPhoneNumber("");
        heir.setHeirName("");
        heir.setRelationshipCode("");
        heir.setRelationshipDetail("");
        heirs.add(heir);
    }

    /**
     * Discards every existing entry and leaves exactly one blank heir.
     */
    private void resetHeirs() {
        heirs = new ArrayList<>();
        HeirListReguler heir = new HeirListReguler();
        heir.setPhoneNumber("");
        heir.setHeirName("");
        heir.setRelationshipCode("");
        heir.setRelationshipDetail("");
        heirs.add(heir);
    }

    private void loadRelationships() {
        relationships = new ArrayList<>();
        // Reads the lookups first because initHeirView passes relationships to the adapter it
        // builds.
        relationships = loadKycLookups("RELATIONSHIP_HEIR");
        // Needs rv to be bound already, so this may only run from onViewCreated or later.
        initHeirView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadRelationships();
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    /**
     * Builds a new adapter over the current heirs and relationships, with this fragment as the
     * remove listener, and swaps it into rv in place of any earlier adapter.
     */
    private void setupAdapter() {
        heirAdapter = new HeirDataAdapter(getActivity(), heirs, relationships, this);
        rv.setAdapter(heirAdapter);
    }

    /**
     * Maps each HeirListReguler to a HeirList, reading from heirs and not from the adapter.
     * Relationship detail is copied only when the code matches "oth" ignoring case; for any other
     * code the detail is left unset. Both branches build the same list, and an unknown heirType
     * leaves addAccountRequest unchanged.
     */
    private void submitHeirs() {
        if (heirType.equals("REGULER")) {
            List<HeirList> heirListt = new ArrayList<>();

            for (int i = 0; i < heirs.size(); i++) {
                HeirList listt = new HeirList();
                listt.setHeirName(heirs.get(i).getHeirName());
                listt.setHeirMobileNumber(heirs.get(i).getPhoneNumber());
                listt.setHeirRelationship(heirs.get(i).getRelationshipCode());
                if (heirs.get(i).getRelationshipCode().equalsIgnoreCase("oth")) {
                    listt.setHeirRelationshipDetail(heirs.get(i).getRelationshipDetail());
                }

                heirListt.add(listt);
            }

            // Replaces the request's heir list with the one built here.
            addAccountRequest.setHeirList(heirListt);
        } else if (heirType.equals("LUMPSUM")) {
            List<HeirList> lumpsumHeir = new ArrayList<>();

            for (int i = 0; i < heirs.size(); i++) {
                HeirList listt = new HeirList();
                listt.setHeirName(heirs.get(i).getHeirName());
                listt.setHeirMobileNumber(heirs.get(i).getPhoneNumber());
                listt.setHeirRelationship(heirs.get(i).getRelationshipCode());
                if (heirs.get(i).getRelationshipCode().equalsIgnoreCase("oth")) {
                    listt.setHeirRelationshipDetail(heirs.get(i).getRelationshipDetail());
                }

                lumpsumHeir.add(listt);
            }

            addAccountRequest.setHeirList(lumpsumHeir);
        }
    }

    /**
     * Copies the adapter's items into new objects so that heirs holds the user's edits. When the
     * adapter has no items, heirs is left untouched.
     */
    private void copyHeirsFromAdapter() {
        if (heirAdapter.getItems() != null && heirAdapter.getItems().size() != 0) {
            heirs = new ArrayList<>();
            for (int i = 0; i < heirAdapter.getItems().size(); i++) {
                HeirListReguler heir = new HeirListReguler();
                heir.setHeirName(heirAdapter.getItems().get(i).getHeirName());
                heir.setRelationshipCode(heirAdapter.getItems().get(i).getRelationshipCode());
                heir.setRelationshipDetail(heirAdapter.getItems().get(i).getRelationshipDetail());
                heir.setPhoneNumber(heirAdapter.getItems().get(i).getPhoneNumber());

                heirs.add(heir);
            }
        }
    }

    @Override
    public void onBackTambahRekening() {
        // The main fragment answers TO_PAGE_BEFORE_HEIR by moving its pager to the page before the
        // heirs.
        getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.TO_PAGE_BEFORE_HEIR, null));
    }

    @Override
    public void onNewInputtedInvest() {

    }

    /**
     * Both branches reset the list, so every call starts from one blank heir whatever heirs held
     * before.
     */
    public void initHeirView() {
        if (heirs == null || heirs.size() == 0) {
            resetHeirs();
        }else {
            resetHeirs();
        }

        setupAdapter();
    }

    /**
     * When the list is empty it becomes one blank row; otherwise the user's edits are copied back
     * first and a blank row is appended. For example, 2 adapter items become 3 heirs: two copies
     * plus one blank.
     */
    public void addHeir() {
        if (heirs == null || heirs.size() == 0) {
            resetHeirs();
        } else {
            copyHeirsFromAdapter();
            appendBlankHeir();
        }

        setupAdapter();
    }

    public void showIncompleteDataMessage() {
        Toast.makeText(getContext(), "Silahkan lengkapi data yang dibutuhkan", Toast.LENGTH_LONG).show();
    }

    /**
     * Checks items in order and returns false with a specific toast at the first failure: empty
     * relationship code; for "oth", an empty detail or one shorter than 4; an empty phone or one
     * shorter than 3; an empty name or one shorter than 3. For example, phone "12" has length 2,
     * which is below 3, so that item fails on the second phone check.
     */
    public boolean validateHeirs() {
        boolean bool = false;
        // An empty or null item list counts as invalid.
        if (heirAdapter.getItems() == null || heirAdapter.getItems().size() == 0) {
            bool = false;
            Toast.makeText(getContext(), "Data tidak boleh kosong!", Toast.LENGTH_LONG).show();
        } else {
            for (int i = 0; i < heirAdapter.getItems().size(); i++) {
                if (heirAdapter.getItems().get(i).getRelationshipCode().equals("")) {
                    Toast.makeText(getContext(), "Hubungan dengan ahli waris tidak boleh kosong!", Toast.LENGTH_LONG).show();
                    return false;
                } else if (heirAdapter.getItems().get(i).getRelationshipCode().equals("oth")) {
                    // "oth" relationships need a written detail
                    if (heirAdapter.getItems().get(i).getRelationshipDetail().equals("")) {
                        Toast.makeText(getContext(), "Hubungan dengan ahli waris tidak boleh kosong!", Toast.LENGTH_LONG).show();
                        return false;
                    } else if (heirAdapter.getItems().get(i).getRelationshipDetail().length() < 4) {
                        Toast.makeText(getContext(), "Hubungan dengan ahli waris tidak sesuai!", Toast.LENGTH_LONG).show();
                        return false;
                    }
                }
                // Phone and name checks run for every item once its relationship checks pass.
                if (heirAdapter.getItems().get(i).getPhoneNumber().equals("")) {
                    Toast.makeText(getContext(), "Phone number tidak boleh kosong!", Toast.LENGTH_LONG).show();
                    return false;
                } else if (heirAdapter.getItems().get(i).getPhoneNumber().length() < 3) {
                    Toast.makeText(getContext(), "Phone number tidak sesuai!", Toast.LENGTH_LONG).show();
                    return false;
                } else if (heirAdapter.getItems().get(i).getHeirName().equals("")) {
                    Toast.makeText(getContext(), "Nama ahli waris tidak boleh kosong!", Toast.LENGTH_LONG).show();
                    return false;
                } else if (heirAdapter.getItems().get(i).getHeirName().length() < 3) {
                    Toast.makeText(getContext(), "Nama ahli waris tidak sesuai!", Toast.LENGTH_LONG).show();
                    return false;
                }
            }
            // Reached only after every item has passed all checks.
            bool = true;
        }
        return bool;
    }

    @OnClick(R.id.btnAdd) void btnAdd() {
        addHeir();
    }

    /**
     * On failure, showIncompleteDataMessage adds a general toast after the specific one from
     * validateHeirs. On success the heirs are written into the request, and NEXT_FORM moves the
     * main fragment's pager forward.
     */
    @OnClick(R.id.btnNext) void btnNext() {
        if (!validateHeirs()) {
            showIncompleteDataMessage();
        } else {
            submitHeirs();
            getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.NEXT_FORM, null));
        }
    }

    /**
     * Rebuilds heirs from the adapter's items, drops the entry at position, and installs a new
     * adapter. For example, 3 items with position 1 leave items 0 and 2. Nothing happens when the
     * adapter is empty, and a position outside the rebuilt list makes remove throw
     * IndexOutOfBoundsException.
     */
    @Override
    public void onItemRemoved(int position) {
        if (heirAdapter.getItems() != null && heirAdapter.getItems().size() != 0) {
            heirs = new ArrayList<>();
            for (int i = 0; i < heirAdapter.getItems().size(); i++) {
                HeirListReguler heir = new HeirListReguler();
                heir.setHeirName(heirAdapter.getItems().get(i).getHeirName());
                heir.setRelationshipCode(heirAdapter.getItems().get(i).getRelationshipCode());
                heir.setRelationshipDetail(heirAdapter.getItems().get(i).getRelationshipDetail());
                heir.setPhoneNumber(heirAdapter.getItems().get(i).getPhoneNumber());

                heirs.add(heir);
            }

            heirs.remove(position);

            setupAdapter();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires an arguments bundle; getArguments() returns null when none was set, and this
        // line would then throw.
        heirType = getArguments().getString("type");
        // Starts empty; initHeirView replaces it with a single blank heir once the view exists.
        heirs = new ArrayList<>();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
