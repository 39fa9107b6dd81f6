/*
 * Backs a list view of banks, showing each bank's name in a list_view_items row, with a
 * case-insensitive name search. banks is the list shown and is the same list object the caller
 * passed in. allBanks is a copy taken at construction that filter rebuilds banks from.
 */
package com.minofen.investasik.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.Bank;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BankAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    private List<Bank> banks = null;
    private ArrayList<Bank> allBanks;

    public BankAdapter(Context context, List<Bank> bankList) {
        this.context = context;
        this.banks = bankList;
        inflater = LayoutInflater.from(context);
        this.allBanks = new ArrayList<Bank>();
        // Without this copy, filter clearing banks would also wipe out the full set it searches.
        this.allBanks.addAll(bankList);
    }

    public class ViewHolder {
        TextView nameView;
    }

    @Override
    public int getCount() {
        return banks.size();
    }

    @Override
    public Bank getItem(int position) {
        return banks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Replaces the shown list, but allBanks is not updated. A later filter call still searches the
     * constructor's banks and writes the matches into this new list.
     */
    public void setBanks(List<Bank> bankList) {
        this.banks = bankList;
        notifyDataSetChanged();
    }


    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;

        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.list_view_items, null);
            // Locate the TextView in list_view_items.xml
            holder.nameView = (TextView) view.findViewById(R.id.name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Set the results into the TextView
        holder.nameView.setText(banks.get(position).getName());

        return view;
    }

    // Shows only the banks whose name contains the given text
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        // Clears the shown list in place, which also empties the list the caller passed in.
        // Example: with names "Bank Alpha" and "Beta", filter("AL") lowercases to "al" and keeps
        // only "Bank Alpha"; filter("") restores both. charText and each bank name must be
        // non-null.
        banks.clear();
        if (charText.length() == 0) {
            banks.addAll(allBanks);
        } else {
            for (Bank bnk : allBanks) {
                if (bnk.getName().toLowerCase(Locale.getDefault()).contains(charText)) {
                    banks.add(bnk);
                }
            }
        }
        notifyDataSetChanged();
    }
}
