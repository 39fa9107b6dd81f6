/*
 * Backs a list view of states, filling the name TextView of each list_view_items row with the
 * state name. Rows are recycled through a ViewHolder kept in each view's tag. setStates replaces
 * the shown list and redraws, while allStates keeps a copy of the list given at construction.
 */
package com.minofen.investasik.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.State;

import java.util.ArrayList;
import java.util.List;

public class StateAdapter extends BaseAdapter {

    Context context;
    LayoutInflater inflater;
    private List<State> states = null;
    private ArrayList<State> allStates;

    public StateAdapter(Context ctx, List<State> stateList) {
        this.context = ctx;
        this.states = stateList;
        inflater = LayoutInflater.from(ctx);
        this.allStates = new ArrayList<State>();
        this.allStates.addAll(stateList);
    }

    public class ViewHolder {
        TextView nameView;
    }

    @Override
    public int getCount() {
        // Counts the current states list, so it reflects the last setStates call.
        return states.size();
    }

    @Override
    public State getItem(int position) {
        return states.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so the same state gets a different id after the list is replaced
        // or reordered.
        return position;
    }

    public void setStates(List<State> stateList) {
        this.states = stateList;
        notifyDataSetChanged();
    }


    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final ViewHolder holder;

        // A new row gets its TextView looked up once and cached in the tag; a recycled row reads
        // it back instead of searching again.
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
        holder.nameView.setText(states.get(position).getStateName());

        return view;
    }

}
