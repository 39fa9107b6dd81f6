/*
 * Drives the rows of a regular purchase form, one row per entry of packages. Each row has a
 * package spinner, a time period spinner, an amount field, fee and total fields, an accept
 * checkbox, and remove and prospectus buttons. onBindViewHolder fills a row from packages and
 * catalogPackages at the same position, then attaches listeners that recompute fee and total from
 * the catalog entry whose id matches the row's chosen package. Each row keeps its working state in
 * its holder, and collectSelections later reads every holder back into packages by index, while
 * remove and prospectus clicks go to the ItemActionListener with the row position.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.KycLookup;
import com.minofen.investasik.data.api.beans.ListPackage;
import com.minofen.investasik.data.api.beans.PackageListReguler;
import com.minofen.investasik.data.api.beans.SubscriptionFee;
import com.minofen.investasik.ui.fragments.purchase.RegulerPurchasePresenter;
import com.minofen.investasik.util.CurrencyFormatter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RegulerPurchaseAdapter extends RecyclerView.Adapter<RegulerPurchaseAdapter.RegulerPurchaseHolder>implements Validator.ValidationListener {

    /**
     * Row data, one entry per row; collectSelections writes the form values back into these same
     * objects.
     */
    List<PackageListReguler> packages;
    /**
     * Spinner options shared by all rows; each bind replaces it, and the package spinner listeners
     * read this field to map a spinner position to a package id.
     */
    List<ListPackage> packageOptions;
    List<KycLookup> timePeriods;
    /**
     * Catalog of selectable packages, read by row position in onBindViewHolder and searched by id
     * for names, prospectus keys and fee rules.
     */
    List<PackageListReguler> catalogPackages;
    private PackageListReguler currentPackage, catalogPackage;
    private Context context;
    /**
     * Every holder passed to onBindViewHolder, in bind order; collectSelections pairs
     * holders.get(i) with packages.get(i).
     */
    private List<RegulerPurchaseHolder> holders;
    private ItemActionListener listener;

    /**
     * The given lists are stored as they are, not copied, so changes made here show in the
     * caller's lists.
     */
    public RegulerPurchaseAdapter(RegulerPurchasePresenter presenter, List<PackageListReguler> packages, List<PackageListReguler> catalogPackages, Context context, ItemActionListener listener,List<KycLookup> timePeriods) {
        this.packages = packages;
        this.catalogPackages = catalogPackages;
        holders = new ArrayList<>();
        this.context = context;
        this.timePeriods = timePeriods;
        this.listener = listener;
    }

    private void showProspectus(int position) {
        listener.onProspectusClick(position);
    }

    private void removeItem(int position) {
        listener.onRemoveClick(position);
    }

    /**
     * Copies each row's entered values into its package entry and returns the same packages list.
     * When emptyAmount is true, rows with no amount or no time period also get an error shown on
     * that field. A holder must exist at every index below packages.size().
     */
    public List<PackageListReguler> collectSelections(Boolean emptyAmount) {
        for (int i = 0; i < packages.size(); i++) {
            PackageListReguler packageList = packages.get(i);
            RegulerPurchaseHolder reguler = holders.get(i);
            // The amount is stored as raw text, and the fee field's display text, percent and
            // amount together, is stored as the fee percentage.
            packageList.setTransactionAmount(String.valueOf(reguler.edtAmount.getText()));
            packageList.setFeePercentage(reguler.edtFee.getText().toString());

            // Name and prospectus key come from the catalog entry with the same id; if several
            // match, the last one wins.
            for (PackageListReguler catalog : catalogPackages) {
                if (catalog.getId() == packageList.getId()) {
                    packageList.setProspectusKey(catalog.getProspectusKey());
                    packageList.setName(catalog.getName());
                }
            }

            // An amount of "0", an empty amount or a row with no computed total counts as empty
            // and gets a fee price of zero.
            if (reguler.edtAmount.getText().toString().equals("0") || reguler.edtAmount.getText().toString().equals("") || reguler.totalAmount == null) {
                packageList.setFeePrice((double) 0);
                if (emptyAmount)
                    reguler.edtAmount.setError("Mohon isi nilai transaksi");
            } else {
                // The fee price is total minus amount, so a total of 1010000 and an amount of
                // 1000000 give 10000; the amount text must parse as a double.
                packageList.setFeePrice(reguler.totalAmount - Double.parseDouble(reguler.edtAmount.getText().toString()));
            }

            // BigDecimal.valueOf goes through Double.toString, so a total of 1010000.0 is stored
            // as "1010000.0".
            if (reguler.totalAmount != null)
                packageList.setTotal(BigDecimal.valueOf(reguler.totalAmount).toString());
            else packageList.setTotal("0");

            // This and the next two if statements each store the holder's value unchanged, since
            // each else branch covers only the zero or false case.
            if (reguler.minSubscription != 0) {
                packageList.setMinSubscription(reguler.minSubscription);
            } else packageList.setMinSubscription(0);

            if (reguler.packageId != 0) {
                packageList.setId(reguler.packageId);
            } else packageList.setId(0);

            if (reguler.firstPurchase) {
                packageList.setFirst(true);
            } else packageList.setFirst(false);

            // An empty period means none was chosen; the error goes on the spinner's selected
            // view, which must be a TextView for the cast to hold.
            if (!reguler.timePeriod.equals("")) {
                packageList.setTimePeriod(reguler.timePeriod);
            } else {
                packageList.setTimePeriod("");
                if (emptyAmount)
                    ((TextView) reguler.sTimePeriod.getSelectedView()).setError("Mohon isi periode");
            }
            if (reguler.cbAccept.isChecked()) {
                packageList.setAccept(true);
            } else packageList.setAccept(false);

            packages.set(i, packageList);
        }
        return packages;
    }

    /**
     * Builds id and name pairs for the package spinner and also stores the result in
     * packageOptions.
     */
    public List<ListPackage> toListPackages(List<PackageListReguler> packageListReguler) {
        packageOptions = new ArrayList<>();

        for (PackageListReguler item : packageListReguler) {
            ListPackage listPackage = new ListPackage();
            listPackage.setId(item.getId());
            listPackage.setName(item.getName());
            packageOptions.add(listPackage);
        }
        return packageOptions;
    }

    @Override
    public RegulerPurchaseHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_reguler_purchase, parent, false);
        return new RegulerPurchaseHolder(view);
    }

    @Override
    public void onBindViewHolder(final RegulerPurchaseHolder viewHolder, final int position) {
        // catalogPackages is read at the same position as packages, so it needs at least as many
        // entries; the catalog entry becomes the row's tag.
        catalogPackage = catalogPackages.get(position);
        currentPackage = packages.get(position);
        viewHolder.itemView.setTag(catalogPackage);

        Type collectionType = new TypeToken<List<ListPackage>>() {
        }.getType();
        Gson gson = new Gson();
        // The Gson round trip turns the id and name pairs into a List<ListPackage> through the
        // TypeToken. After bindPackageSpinner inserts its blank entry, index 0 of this list is
        // that entry with id 0, so spinner positions index straight into packageOptions.
        packageOptions = (List<ListPackage>) gson.fromJson(gson.toJsonTree(toListPackages(catalogPackages)).toString(), collectionType);
        // String.valueOf turns a null id into "null", which bindPackageSpinner treats as no
        // selection.
        bindPackageSpinner(viewHolder.sSelectReksaDana, packageOptions, String.valueOf(currentPackage.getId()));
        bindTimePeriodSpinner(viewHolder.sTimePeriod,timePeriods,String.valueOf(currentPackage.getTimePeriod()));

        // A chosen package enables the other inputs; the 0 branch only clears packageId.
        if(currentPackage.getId() != 0){
            viewHolder.packageId = packageOptions.get(viewHolder.sSelectReksaDana.getSelectedItemPosition()).getId();
            viewHolder.sTimePeriod.setClickable(true);
            viewHolder.cbAccept.setEnabled(true);
            viewHolder.edtAmount.setEnabled(true);
        }else{
            viewHolder.packageId = 0;
        }
        // If the stored period matched no spinner item, the spinner stays at index 0 and that
        // item's value is taken.
        if(!currentPackage.getTimePeriod().equals("")){
            viewHolder.timePeriod = String.valueOf(timePeriods.get(viewHolder.sTimePeriod.getSelectedItemPosition()).getValue());
        }else{
            viewHolder.timePeriod = "";
        }
        viewHolder.cbAccept.setChecked(currentPackage.isAccept());
        if (viewHolder.cbAccept.isChecked()) {
            viewHolder.accepted = true;
        } else {
            viewHolder.accepted = false;
        }
        // A first purchase locks the package choice by disabling its spinner.
        if (currentPackage.isFirst()) {
            viewHolder.firstPurchase = true;
            viewHolder.sSelectReksaDana.setEnabled(false);
        } else {
            viewHolder.firstPurchase = false;
            viewHolder.sSelectReksaDana.setEnabled(true);
        }

        /**
         * listeners
         */

        viewHolder.sSelectReksaDana.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Index 0 is the blank entry, so picking it sets packageId to 0; fee and total are
                // recomputed below only when an amount is already entered.
                viewHolder.packageId = packageOptions.get(viewHolder.sSelectReksaDana.getSelectedItemPosition()).getId();
                viewHolder.cbAccept.setEnabled(true);
                viewHolder.sTimePeriod.setClickable(true);
                viewHolder.edtAmount.setEnabled(true);
                if(!viewHolder.edtAmount.getText().toString().equals("")){
                    for(PackageListReguler packages: catalogPackages){
                        if(viewHolder.packageId == packages.getId()){
                            if(packages.isSpecialFee()){
                                // The amount text must parse as a long. A special fee applies to
                                // the whole amount: amount 1000000 at 0.005 gives fee 5000 and
                                // total 1005000.
                                Long transactionAmount = Long.parseLong(viewHolder.edtAmount.getText().toString());
                                double fee = (packages.getPcgSpecialFee() * transactionAmount);
                                viewHolder.edtFee.setText(CurrencyFormatter.formatPercent(packages.getPcgSpecialFee()) + " | " + CurrencyFormatter.formatGermanNumber(fee));
                                Double total = transactionAmount + (packages.getPcgSpecialFee() * transactionAmount);
                                viewHolder.edtTotal.setText(CurrencyFormatter.formatIdrGrouped(total));
                                viewHolder.totalAmount = total;

                            }else{
                                // Every tier is checked in turn and each match overwrites fee and
                                // total, so the last matching tier wins; if none matches, the
                                // earlier fee, total and totalAmount stay.
                                for(int i = 0; i < packages.getSubscriptionFeeList().size(); i++){
                                    Long transactionAmount = Long.parseLong(viewHolder.edtAmount.getText().toString());
                                    SubscriptionFee subscriptionFee = packages.getSubscriptionFeeList().get(i);
                                    Long amountMinimum = subscriptionFee.getAmountMin().longValue();
                                    Long amountMaximum = subscriptionFee.getAmountMax().longValue();
                                    // A maximum of 0 marks an open tier, raised above the amount
                                    // so any amount at or above the minimum matches. With tiers 0
                                    // to 10000000 at 0.02 and 10000001 to 0 at 0.01, amount
                                    // 20000000 falls in the second, giving fee 200000.
                                    if(amountMaximum == 0){
                                        amountMaximum = transactionAmount + 1;
                                    }
                                    if(transactionAmount >= amountMinimum && transactionAmount <= amountMaximum){
                                        double fee = (subscriptionFee.getFeePercentage() * transactionAmount);
                                        viewHolder.edtFee.setText(CurrencyFormatter.formatPercent(subscriptionFee.getFeePercentage()) + " | " + CurrencyFormatter.formatGermanNumber(fee));
                                        Double total = transactionAmount + (subscriptionFee.getFeePercentage() * transactionAmount);
                                        viewHolder.edtTotal.setText(CurrencyFormatter.formatIdrGrouped(total));
                                        viewHolder.totalAmount = total;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        viewHolder.sTimePeriod.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stores the chosen item's value as the row's period for collectSelections.
                viewHolder.timePeriod = timePeriods.get(viewHolder.sTimePeriod.getSelectedItemPosition()).getValue();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // A holder whose value is zero keeps zero; only a nonzero value is replaced by the package
        // minimum.
        if (viewHolder.minSubscription != 0) {
            viewHolder.minSubscription = currentPackage.getMinSubscription();
        } else {
            viewHolder.minSubscription = 0;
        }

        // Restores a saved amount. The watcher is added only further down, so on a new holder this
        // setText runs no watcher and the fee is computed here by the same rules as the listeners.
        if(!currentPackage.getTransactionAmount().equals("")){
            viewHolder.edtAmount.setText(currentPackage.getTransactionAmount());
            for(PackageListReguler packages: catalogPackages){
                if(currentPackage.getId() == packages.getId()){
                    if(packages.isSpecialFee()){
                        Long transactionAmount = Long.parseLong(viewHolder.edtAmount.getText().toString());
                        double fee = (packages.getPcgSpecialFee() * transactionAmount);
                        viewHolder.edtFee.setText(CurrencyFormatter.formatPercent(packages.getPcgSpecialFee()) + " | " + CurrencyFormatter.formatGermanNumber(fee));
                        Double total = transactionAmount + (packages.getPcgSpecialFee() * transactionAmount);
                        viewHolder.edtTotal.setText(CurrencyFormatter.formatIdrGrouped(total));
                        viewHolder.totalAmount = total;

                    }else{
                        for(int i = 0; i < packages.getSubscriptionFeeList().size(); i++){
                            Long transactionAmount = Long.parseLong(viewHolder.edtAmount.getText().toString());
                            SubscriptionFee subscriptionFee = packages.getSubscriptionFeeList().get(i);
                            Long amountMinimum = subscriptionFee.getAmountMin().longValue();
                            Long amountMaximum = subscriptionFee.getAmountMax().longValue();
                            if(amountMaximum == 0){
                                amountMaximum = transactionAmount + 1;
                            }
                            if(transactionAmount >= amountMinimum && transactionAmount <= amountMaximum){
                                double fee = (subscriptionFee.getFeePercentage() * transactionAmount);
                                viewHolder.edtFee.setText(CurrencyFormatter.formatPercent(subscriptionFee.getFeePercentage()) + " | " + CurrencyFormatter.formatGermanNumber(fee));
                                Double total = transactionAmount + (subscriptionFee.getFeePercentage() * transactionAmount);
                                viewHolder.edtTotal.setText(CurrencyFormatter.formatIdrGrouped(total));
                                viewHolder.totalAmount = total;
                            }
                        }
                    }
                }
            }
        }

        // Recomputes on every edit from the row's current packageId; an id with no catalog match
        // leaves fee and total as they are.
        viewHolder.edtAmount.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(!s.toString().equalsIgnoreCase("")){
                    for(PackageListReguler packages: catalogPackages){
                        if(viewHolder.packageId == packages.getId()){
                            if(packages.isSpecialFee()){
                                Long transactionAmount = Long.parseLong(s.toString());
                                double fee = (packages.getPcgSpecialFee() * transactionAmount);
                                viewHolder.edtFee.setText(CurrencyFormatter.formatPercent(packages.getPcgSpecialFee()) + " | " + CurrencyFormatter.formatGermanNumber(fee));
                                Double total = transactionAmount + (packages.getPcgSpecialFee() * transactionAmount);
                                viewHolder.edtTotal.setText(CurrencyFormatter.formatIdrGrouped(total));
                                viewHolder.totalAmount = total;

                            }else{
                                for(int i = 0; i < packages.getSubscriptionFeeList().size(); i++){
                                    Long transactionAmount = Long.parseLong(s.toString());
                                    SubscriptionFee subscriptionFee = packages.getSubscriptionFeeList().get(i);
                                    Long amountMinimum = subscriptionFee.getAmountMin().longValue();
                                    Long amountMaximum = subscriptionFee.getAmountMax().longValue();
                                    if(amountMaximum == 0){
                                        amountMaximum = transactionAmount + 1;
                                    }
                                    if(transactionAmount >= amountMinimum && transactionAmount <= amountMaximum){
                                        double fee = (subscriptionFee.getFeePercentage() * transactionAmount);
                                        viewHolder.edtFee.setText(CurrencyFormatter.formatPercent(subscriptionFee.getFeePercentage()) + " | " + CurrencyFormatter.formatGermanNumber(fee));
                                        Double total = transactionAmount + (subscriptionFee.getFeePercentage() * transactionAmount);
                                        viewHolder.edtTotal.setText(CurrencyFormatter.formatIdrGrouped(total));
                                        viewHolder.totalAmount = total;
                                    }
                                }
                            }
                        }
                    }
                }else {
                    // Emptying the amount resets only the displayed fee and total; totalAmount
                    // keeps its last value.
                    viewHolder.edtFee.setText("0% | 0");
                    viewHolder.edtTotal.setText("0");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

        });

        // The position captured at bind time is handed to the listener as is.
        viewHolder.rlRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeItem(position);
            }
        });

        viewHolder.rlProspektus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProspectus(position);
            }
        });

        // Appends on every bind, so the order of binds decides which holder collectSelections
        // pairs with which package.
        holders.add(viewHolder);
    }

    @Override
    public int getItemCount() {
        // A null packages list shows no rows.
        return packages != null ? packages.size() : 0;
    }

    /**
     * Selects the first item without animation.
     */
    protected void setSpinnerItems(Spinner spinner, List<KycLookup> items) {
        spinner.setAdapter(new ArrayAdapter<KycLookup>(context, R.layout.spinner, items));
        spinner.setSelection(0,false);
    }

    @Override
    public void onValidationSucceeded() {

    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {

    }

    /**
     * Inserts a blank entry with id 0 at index 0 of the given list itself, then selects the entry
     * whose id equals selectedValue. For catalog ids 5 and 7 the spinner holds blank, 5, 7, and
     * "7" selects position 2. "null" and "" keep position 0, and any other value must parse as an
     * Integer.
     */
    public void bindPackageSpinner(Spinner spinner, List<ListPackage> packages, String selectedValue) {
        if(packages == null){
            packages = new ArrayList<>();
        }

        ListPackage listPackage = new ListPackage();
        listPackage.setName("");
        listPackage.setId(0);
        packages.add(0,listPackage);

        spinner.setAdapter(new ArrayAdapter<ListPackage>(context, R.layout.spinner, packages));
        spinner.setSelection(0, false);

        if (!selectedValue.equalsIgnoreCase("null")) {
            int i = 0;
            for (ListPackage item : packages) {
                if (selectedValue.equals("")) {

                } else if (item.getId().equals(Integer.valueOf(selectedValue))) {
                    spinner.setSelection(i, false);
                    break;
                }
                i++;
            }
        }
    }

    /**
     * Selects the first item whose value equals selectedValue ignoring case; with no match the
     * spinner stays at index 0 from setSpinnerItems.
     */
    protected void bindTimePeriodSpinner(Spinner spinner, List<KycLookup> items, String selectedValue) {
        setSpinnerItems(spinner, items);

        int i = 0;
        for (KycLookup item : items) {
            if (item.getValue().equalsIgnoreCase(selectedValue)) {
                spinner.setSelection(i, false);
                break;
            } else i++;
        }
    }

    /**
     * Receives the adapter position of the row whose button was clicked.
     */
    public interface ItemActionListener {
        void onRemoveClick(int position);

        void onProspectusClick(int position);
    }

    /**
     * Holds one row's views and its working state, which the adapter's listeners update and
     * collectSelections reads.
     */
    public static class RegulerPurchaseHolder extends RecyclerView.ViewHolder {

        private double minSubscription;
        private boolean firstPurchase;
        private boolean accepted;
        /**
         * 0 means no package is chosen.
         */
        private int packageId;
        /**
         * An empty string means no period is chosen.
         */
        private String timePeriod;
        /**
         * Null until a fee is computed; then the amount plus its fee.
         */
        private Double totalAmount;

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

        public RegulerPurchaseHolder(View itemView) {
            super(itemView);
            // Assigns the @Bind fields from itemView.
            ButterKnife.bind(this, itemView);
        }

    }
}
