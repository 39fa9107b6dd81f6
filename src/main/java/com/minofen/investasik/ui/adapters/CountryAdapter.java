/*
 * Backs a list view of countries, one list_view_items row per entry, with the country name as the
 * row text. Rows are recycled through a ViewHolder kept in each view's tag. setCountries replaces
 * the shown list and redraws, while allCountries keeps a copy of the constructor's list.
 */
package com.minofen.investasik.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.Country;

import java.util.ArrayList;
import java.util.List;

public class CountryAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    private List<Country> countries = null;
    private ArrayList<Country> allCountries;

    public CountryAdapter(Context context, List<Country> countryList) {
        this.context = context;
        this.countries = countryList;
        inflater = LayoutInflater.from(context);
        this.allCountries = new ArrayList<Country>();
        // The copy holds the same Country objects; later adds or removals on countryList do not
        // reach it.
        this.allCountries.addAll(countryList);
    }

    public class ViewHolder {
        TextView nameView;
    }

    @Override
    public int getCount() {
        return countries.size();
    }

    @Override
    public Country getItem(int position) {
        return countries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setCountries(List<Country> countryList) {
        // The new list is used as given, not copied, so changes the caller makes to it show up on
        // the next redraw. It must not be null, since getCount calls size on it.
        this.countries = countryList;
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
        holder.nameView.setText(countries.get(position).getCountryName());

        return view;
    }

}
