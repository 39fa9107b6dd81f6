/*
 * Backs a RecyclerView of editable subscription rows, one per entry of packages, where each row
 * picks a package from availablePackages, a time period, an amount and an acceptance box.
 * onBindViewHolder restores a row from its stored entry, computes fee and total from the chosen
 * package's SubscriptionFee tiers, and attaches listeners that recompute them as the user edits.
 * Bound holders are kept in holders by position, so collectPackages can later copy what each row
 * shows back into its packages entry. Remove and prospectus clicks only go out through Callback;
 * the adapter never removes entries itself.
 */
package com.minofen.investasik.ui.adapters.rv;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.KycLookup;
import com.minofen.investasik.data.api.beans.ListPackage;
import com.minofen.investasik.data.api.beans.PackageListReguler;
import com.minofen.investasik.data.api.beans.SubscriptionFee;
import com.minofen.investasik.ui.fragments.tambahrekening.PackageListPresenter;
import com.minofen.investasik.util.CurrencyFormatter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class SelectReksaDanaListAdapter extends RecyclerView.Adapter<SelectReksaDanaListAdapter.SelectReksaDanaHolder> {
    /**
     * Row entries shown by the list and written back in place by collectPackages; their count is
     * the item count, and a null list shows no rows.
     */
    List<PackageListReguler> packages;
    private Context context;
    /**
     * Holders are stored at their bound position. collectPackages reads holders.get(i) as the view
     * for packages.get(i).
     */
    private List<SelectReksaDanaHolder> holders;
    /**
     * Entry of the row bound last; it is a single field for all rows, and the package spinner
     * listener of any row can reassign it.
     */
    private PackageListReguler rowPackage;
    /**
     * Entry of availablePackages at the bound position, used only as the row view's tag; it is
     * read by the same index as packages, so availablePackages needs at least as many items as
     * packages.
     */
    private PackageListReguler catalogPackage;
    private Callback callback;
    List<PackageListReguler> availablePackages;
    List<KycLookup> timePeriods;
    /**
     * Spinner items built by the latest bind; each bind replaces it, and the listeners of every
     * row index it with their own spinner position.
     */
    List<ListPackage> listPackages;

    /**
     * Keeps the given lists by reference and does not store presenter; holders starts empty and
     * grows as rows bind.
     */
    public SelectReksaDanaListAdapter(PackageListPresenter presenter, List<PackageListReguler> packages, List<PackageListReguler> availablePackages,
                                      Context context, Callback callback, List<KycLookup> timePeriods) {
        this.packages = packages;
        this.availablePackages = availablePackages;
        this.holders = new ArrayList<>();
        this.context = context;
        this.timePeriods = timePeriods;
        this.callback = callback;
    }

    protected void populateSpinner(Spinner spinner, List<KycLookup> list) {
        ArrayAdapter<KycLookup> arrayAdapter = new ArrayAdapter<KycLookup>(context, R.layout.spinner, list);
        spinner.setAdapter(arrayAdapter);
        spinner.setSelection(0, false);
    }

    /**
     * Inserts a blank item with id 0 at the head of list, which changes the caller's list, so
     * index 0 means no package. It then selects the item whose id equals selection parsed as an
     * int, and "null" or an empty selection keeps index 0. For example, ids [4, 7] with selection
     * "7" become [0, 4, 7], and index 2 is selected.
     */
    public void populatePackageSpinner(Spinner spinner, List<ListPackage> list, String selection) {
        if(list == null) {
            list = new ArrayList<ListPackage>();
        }
        ListPackage em = new ListPackage();
        em.setName("");
        em.setId(0);
        list.add(0, em);
        ArrayAdapter<ListPackage> arrayAdapter = new ArrayAdapter<ListPackage>(context, R.layout.spinner, list);
        spinner.setAdapter(arrayAdapter);
        spinner.setSelection(0, false);
        int i = 0;
        if (!selection.equalsIgnoreCase("null")) {
            for (ListPackage data : list) {
                if (!selection.equals("")) {
                    // Integer.valueOf runs again for every item, and a selection that is not a
                    // number throws NumberFormatException here.
                    if (data.getId().intValue() == Integer.valueOf(selection)) {
                        spinner.setSelection(i, false);
                        return;
                    }
                }
                i+=1;
            }
        }
    }

    /**
     * Selects the first lookup whose value equals selection, ignoring case; with no match,
     * including an empty selection, the index 0 set by populateSpinner stays.
     */
    protected void populateTimePeriodSpinner(Spinner spinner, List<KycLookup> list, String selection) {
        populateSpinner(spinner, list);
        int i = 0;
        for (KycLookup timePeriod : list) {
            if (timePeriod.getValue().equalsIgnoreCase(selection)) {
                spinner.setSelection(i, false);
                return;
            }
            i+=1;
        }
    }

    /**
     * The first argument is whatever findProspectusKey returned, passed on in the url position.
     */
    private void openProspectus(String url, String title) {
        callback.onOpenProspectus(url, title);
    }

    /**
     * Linear search by id that returns the first matching entry's prospectus key, or an empty
     * string when no entry has that id.
     */
    private String findProspectusKey(int packageSelected) {
        for (int x = 0; x < availablePackages.size(); x++) {
            if (availablePackages.get(x).getId() == packageSelected) {
                return availablePackages.get(x).getProspectusKey();
            }
        }
        return "";
    }

    /**
     * Only reports the index to the callback; packages and holders are left unchanged here.
     */
    private void removeRow(int index) {
        callback.onRemoveRow(index);
    }

    /**
     * Copies each bound row's current views and holder values into the packages entry with the
     * same index and returns that same list. Row i is read from holders.get(i), so holders must
     * have at least as many slots as packages has entries. Null slots, meaning rows not currently
     * bound, are skipped, and their entries keep their earlier values. The fee price is total
     * minus amount: a total of 5100000 with an amount of 5000000 gives 100000. An empty or "0"
     * amount, or no computed total, gives 0.
     */
    public List<PackageListReguler> collectPackages() {
        for (int i = 0; i < packages.size(); i++) {
            PackageListReguler submitPackage = packages.get(i);
            SelectReksaDanaHolder h = holders.get(i);
            if (h == null) {
                continue;
            }
            submitPackage.setTransactionAmount(String.valueOf(h.edtAmount.getText()));
            submitPackage.setFeePercentage(h.edtFee.getText().toString());
            submitPackage.setName(h.sSelectReksaDana.getSelectedItem().toString());
            if(h.edtAmount.getText().toString().equals("0") || h.edtAmount.getText().toString().equals("")) {
                submitPackage.setFeePrice(0.0);
            } else {
                if(h.total != null) {
                    submitPackage.setFeePrice(h.total - Double.parseDouble(h.edtAmount.getText().toString()));
                } else {
                    submitPackage.setFeePrice(0.0);
                }
            }
            if(h.total != null) {
                // BigDecimal.valueOf goes through Double.toString, so 5100000.0 is written as
                // "5100000.0", and 10200000.0 comes out as "1.02E+7".
                submitPackage.setTotal(BigDecimal.valueOf(h.total).toString());
            } else {
                submitPackage.setTotal("0");
            }
            if(h.minSubscription != 0) {
                submitPackage.setMinSubscription(h.minSubscription);
            } else {
                submitPackage.setMinSubscription(0.0);
            }
            if(h.packageId != 0) {
                submitPackage.setId(h.packageId);
            } else {
                submitPackage.setId(0);
            }
            if(!h.timePeriod.equals("")) {
                submitPackage.setTimePeriod(h.timePeriod);
            } else {
                submitPackage.setTimePeriod("");
            }
            if(h.cbAccept.isChecked()) {
                submitPackage.setAccept(true);
            } else {
                submitPackage.setAccept(false);
            }
            packages.set(i, submitPackage);
        }
        return packages;
    }

    /**
     * Copies only id and name of each entry into new ListPackage objects, and also stores the
     * result in listPackages; empty input gives an empty list.
     */
    public List<ListPackage> buildListPackages(List<PackageListReguler> data) {
        listPackages = new ArrayList<>();
        for(PackageListReguler pck : data) {
            ListPackage listPackage = new ListPackage();
            listPackage.setId(pck.getId());
            listPackage.setName(pck.getName());
            listPackages.add(listPackage);
        }
        return listPackages;
    }

    @Override
    public int getItemCount() {
        if (packages != null) {
            return packages.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(SelectReksaDanaHolder viewHolder, int position) {
        final int posFinal = position;
        final SelectReksaDanaHolder holder = viewHolder;

        if(availablePackages == null) {
            return;
        }

        catalogPackage = availablePackages.get(position);
        rowPackage = packages.get(posFinal);

        // The tag is the catalog entry at the same index, not the package selected in this row.
        holder.itemView.setTag(catalogPackage);

        // copy the package list through JSON so each row gets its own instances
        final Type spcType = new TypeToken<List<ListPackage>>() {}.getType();
        final Gson gson = new Gson();
        // Because the blank item that populatePackageSpinner inserts goes into this fresh copy,
        // repeated binds do not keep adding blank items to one shared list.
        listPackages = gson.fromJson(gson.toJsonTree(buildListPackages(availablePackages)).toString(), spcType);
        populatePackageSpinner(holder.sSelectReksaDana, listPackages, String.valueOf(rowPackage.getId()));
        populateTimePeriodSpinner(holder.sTimePeriod, timePeriods, String.valueOf(rowPackage.getTimePeriod()));

        // A stored id of 0 means no package, so time period, acceptance and amount stay locked
        // until one is chosen; the id read back is 0 when the stored id was not found, because
        // index 0 is the blank item.
        if(rowPackage.getId() != 0) {
            holder.packageId = listPackages.get(holder.sSelectReksaDana.getSelectedItemPosition()).getId();
            holder.sTimePeriod.setClickable(true);
            holder.cbAccept.setEnabled(true);
            holder.edtAmount.setEnabled(true);
        } else {
            holder.packageId = 0;
            holder.sTimePeriod.setClickable(false);
            holder.cbAccept.setEnabled(false);
            holder.edtAmount.setEnabled(false);
        }

        if(rowPackage.getTimePeriod().equals("")) {
            holder.timePeriod = "";
        } else {
            // Reads the value back from the spinner position, so a stored period that matches no
            // lookup falls back to the first lookup's value.
            holder.timePeriod = String.valueOf(timePeriods.get(holder.sTimePeriod.getSelectedItemPosition()).getValue());
        }

        holder.cbAccept.setChecked(rowPackage.isAccept());

        if(holder.cbAccept.isChecked()) {
            holder.accepted = true;
        } else {
            holder.accepted = false;
        }

        if(rowPackage.getMinSubscription() != 0) {
            holder.minSubscription = rowPackage.getMinSubscription();
        } else {
            holder.minSubscription = 0;
        }

        // Choosing the blank item locks and clears the row, and choosing a package unlocks it.
        // When an amount is present, fee and total are recomputed against the new package's tiers;
        // otherwise only minSubscription is refreshed.
        holder.sSelectReksaDana.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The id comes from the adapter-wide listPackages, indexed by this row's spinner
                // position.
                holder.packageId = listPackages.get(holder.sSelectReksaDana.getSelectedItemPosition()).getId();
                if(!parent.getSelectedItem().toString().equals("")) {
                    holder.cbAccept.setEnabled(true);
                    holder.sTimePeriod.setClickable(true);
                    holder.edtAmount.setEnabled(true);
                } else {
                    holder.cbAccept.setEnabled(false);
                    holder.sTimePeriod.setClickable(false);
                    holder.edtAmount.setEnabled(false);
                    holder.cbAccept.setChecked(false);
                    holder.cbAccept.setEnabled(false);
                    populateTimePeriodSpinner(holder.sTimePeriod, timePeriods, "");
                    // Clearing the amount fires its TextWatcher first, which writes "0%" and "0";
                    // the next two lines then replace those with empty text.
                    holder.edtAmount.setText("");
                    holder.edtFee.setText("");
                    holder.edtTotal.setText("");
                }
                // Cleared before the tier scan so that a package with no matching tier does not
                // keep the total from the previous package.
                holder.total = null;
                if(!holder.edtAmount.getText().toString().equals("")) {
                    for (PackageListReguler pckgList : availablePackages) {
                        if (holder.packageId == pckgList.getId()) {
                            rowPackage = pckgList;
                            for (int x = 0; x < pckgList.getSubscriptionFeeList().size(); x++) {
                                // Long.parseLong throws on text that is not a whole number, such
                                // as one with a decimal point or one past the long range.
                                Long amount = Long.parseLong(holder.edtAmount.getText().toString());
                                SubscriptionFee subPackage = pckgList.getSubscriptionFeeList().get(x);
                                Long amtMin = subPackage.getAmountMin().longValue();
                                Long amtMax = subPackage.getAmountMax().longValue();
                                // A zero upper bound makes the tier open-ended: amtMax is lifted
                                // above the amount, so only the lower bound decides. For example,
                                // a tier from 10000000 with max 0 matches 25000000.
                                if (amtMax == 0) {
                                    amtMax = amount + 1;
                                }
                                // Tiers are checked in list order, and every matching tier
                                // overwrites the fee and total. The last match wins. If no tier
                                // matches, the fee and total fields keep their previous text and
                                // holder.total stays null. For
                                // example, 5000000 at 0.02 shows a fee of 100000 and a total of
                                // 5100000.
                                if (amount >= amtMin && amount <= amtMax) {
                                    double fee = amount * subPackage.getFeePercentage();
                                    holder.edtFee.setText(CurrencyFormatter.formatPercent(subPackage.getFeePercentage()) + " | " + CurrencyFormatter.formatGermanNumber(fee));
                                    Double total = amount + (amount * subPackage.getFeePercentage());
                                    holder.edtTotal.setText(CurrencyFormatter.formatIdrGrouped(total));
                                    holder.total = total;
                                }
                            }
                            holder.minSubscription = pckgList.getMinSubscription();
                        }
                    }
                } else {
                    for (PackageListReguler pckgList : availablePackages) {
                        if (holder.packageId == pckgList.getId()) {
                            holder.minSubscription = pckgList.getMinSubscription();
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        holder.sTimePeriod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected position indexes timePeriods directly, because populateSpinner
                // shows that list without inserting anything.
                holder.timePeriod = timePeriods.get(holder.sTimePeriod.getSelectedItemPosition()).getValue();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Shows fee and total for a stored amount using the same last-match tier rule as the
        // listeners. The setText call also fires any TextWatcher added to this EditText by earlier
        // binds of the same holder, before this bind adds its own.
        holder.total = null;
        if(!rowPackage.getTransactionAmount().equals("")) {
            holder.edtAmount.setText(rowPackage.getTransactionAmount());
            for (PackageListReguler pckgList : availablePackages) {
                if (rowPackage.getId() == pckgList.getId()) {
                    for (int x = 0; x < pckgList.getSubscriptionFeeList().size(); x++) {
                        // The stored amount must be whole digits, or parsing throws here.
                        Long amount = Long.parseLong(rowPackage.getTransactionAmount().toString());
                        SubscriptionFee subPackage = pckgList.getSubscriptionFeeList().get(x);
                        Long amtMin = subPackage.getAmountMin().longValue();
                        Long amtMax = subPackage.getAmountMax().longValue();
                        if (amtMax == 0) {
                            amtMax = amount + 1;
                        }
                        if (amount >= amtMin && amount <= amtMax) {
                            double fee = amount * subPackage.getFeePercentage();
                            holder.edtFee.setText(CurrencyFormatter.formatPercent(subPackage.getFeePercentage()) + " | " + CurrencyFormatter.formatGermanNumber(fee));
                            Double total = amount + (amount * subPackage.getFeePercentage());
                            holder.edtTotal.setText(CurrencyFormatter.formatIdrGrouped(total));
                            holder.total = total;
                        }
                    }
                }
            }
        }

        // Recomputes the fee and total on every keystroke against the currently chosen package.
        // Clearing the field shows "0%" and "0", and holder.total is cleared.
        holder.edtAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                holder.total = null;
                if (!s.toString().equalsIgnoreCase("")) {
                    for (PackageListReguler pckgList : availablePackages) {
                        // Uses holder.packageId, so the fee follows whichever package the bind or
                        // the package spinner listener set last.
                        if (holder.packageId == pckgList.getId()) {
                            for (int x = 0; x < pckgList.getSubscriptionFeeList().size(); x++) {
                                Long amount = Long.parseLong(s.toString());
                                SubscriptionFee subPackage = pckgList.getSubscriptionFeeList().get(x);
                                Long amtMin = subPackage.getAmountMin().longValue();
                                Long amtMax = subPackage.getAmountMax().longValue();
                                if (amtMax == 0) {
                                    amtMax = amount + 1;
                                }
                                if (amount >= amtMin && amount <= amtMax) {
                                    double fee = amount * subPackage.getFeePercentage();
                                    holder.edtFee.setText(CurrencyFormatter.formatPercent(subPackage.getFeePercentage()) + " | " + CurrencyFormatter.formatGermanNumber(fee));
                                    Double total = amount + (amount * subPackage.getFeePercentage());
                                    holder.edtTotal.setText(CurrencyFormatter.formatIdrGrouped(total));
                                    holder.total = total;
                                }
                            }
                        }
                    }
                } else {
                    holder.edtFee.setText("0%");
                    holder.edtTotal.setText("0");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        holder.rlRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // posFinal is the position at bind time, so if rows shift without this row being
                // bound again, the old index is reported.
                removeRow(posFinal);
            }
        });

        holder.rlProspektus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing while the blank item, whose id is 0, is selected.
                if(holder.packageId != 0) {
                    String title = listPackages.get(holder.sSelectReksaDana.getSelectedItemPosition()).getName();
                    findProspectusKey(holder.packageId);
                    // Passes the prospectus key rather than a URL; an id missing from
                    // availablePackages sends an empty key.
                    openProspectus(findProspectusKey(holder.packageId), title);
                }
            }
        });

        // A recycled holder may still occupy its previous slot, and nulling that slot keeps one
        // holder from being read for two rows in collectPackages.
        int oldIndex = holders.indexOf(holder);
        if (oldIndex >= 0) {
            holders.set(oldIndex, null);
        }
        // Pads with nulls so that set is in range when rows bind out of order; for example,
        // binding position 5 first grows holders to six slots, the first five null.
        while (holders.size() <= position) {
            holders.add(null);
        }
        holders.set(position, holder);
    }

    @Override
    public SelectReksaDanaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.row_select_reksa_dana, parent, false);
        return new SelectReksaDanaHolder(v);
    }

    /**
     * Receives the bound position on remove and, on a prospectus click, the key from
     * findProspectusKey together with the selected package's name.
     */
    public interface Callback {
        void onRemoveRow(int position);

        void onOpenProspectus(String prospectusKey, String title);
    }

    /**
     * One row's views plus the values that listeners update and collectPackages reads. A packageId
     * of 0 means no package. A null total means an empty amount, no matching tier, or no package.
     * timePeriod holds the chosen lookup value.
     */
    public static class SelectReksaDanaHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.sSelectReksaDana)
        Spinner sSelectReksaDana;
        @Bind(R.id.cbAccept)
        CheckBox cbAccept;
        @Bind(R.id.sTimePeriod)
        Spinner sTimePeriod;
        @Bind(R.id.edtAmount)
        EditText edtAmount;
        @Bind(R.id.edtFee)
        EditText edtFee;
        @Bind(R.id.edtTotal)
        EditText edtTotal;
        @Bind(R.id.rlProspektus)
        RelativeLayout rlProspektus;
        @Bind(R.id.rlRemove)
        RelativeLayout rlRemove;

        private double minSubscription;
        private int packageId;
        private String timePeriod;
        private boolean accepted;
        private Double total;

        public SelectReksaDanaHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through the ViewBinder for this holder, and fails if the row
            // layout lacks any of the bound ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
