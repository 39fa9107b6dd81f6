/*
 * Backs a list view of cities, inflating list_view_items for each new row and writing the city
 * name into its name TextView. cities is the list shown, and setCities swaps it and triggers a
 * redraw. allCities holds a copy of the constructor's list.
 */
package com.minofen.investasik.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.City;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    private List<City> cities = null;
    private ArrayList<City> allCities;

    public CityAdapter(Context context, List<City> cityList) {
        this.context = context;
        this.cities = cityList;
        inflater = LayoutInflater.from(context);
        this.allCities = new ArrayList<City>();
        this.allCities.addAll(cityList);
    }

    public class ViewHolder {
        TextView nameView;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public City getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so a city's id changes whenever the list is replaced or
        // reordered.
        return position;
    }


    public void setCities(List<City> cityList) {
        this.cities = cityList;
        notifyDataSetChanged();
    }


    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;

        // A new row gets a ViewHolder stored as its tag, and a recycled row reuses that tag. This
        // way findViewById runs only once per row view.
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
        holder.nameView.setText(cities.get(position).getCityName());

        return view;
    }

}
