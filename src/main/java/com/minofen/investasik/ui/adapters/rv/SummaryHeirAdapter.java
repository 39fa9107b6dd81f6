/*
 * Shows each heir as three read-only lines in a row_summary_heir row: the name as given, and the
 * phone and relationship wrapped in their string resources. ButterKnife fills the holder's views
 * when it is created, and onBindViewHolder only formats the HeirList at the position. A null list
 * gives no rows.
 */
package com.minofen.investasik.ui.adapters.rv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.HeirList;

import java.util.List;

/**
 * Read-only rows of the heirs of a new account, for SummaryInvestAccount.
 */
public class SummaryHeirAdapter extends RecyclerView.Adapter<SummaryHeirAdapter.SummaryHeirHolder> {

    private final Context context;
    private final List<HeirList> items;

    public SummaryHeirAdapter(Context context, List<HeirList> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public SummaryHeirHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_summary_heir, parent, false);
        return new SummaryHeirHolder(view);
    }

    /**
     * A written relationship detail (given for "other") is shown instead of the relationship code.
     */
    @Override
    public void onBindViewHolder(SummaryHeirHolder holder, int position) {
        HeirList item = items.get(position);
        String detail = item.getHeirRelationshipDetail();
        // A null or empty detail falls back to the relationship field. For example, detail
        // "Cousin" with relationship "OTH" shows Cousin, while detail "" shows OTH.
        String relationship = detail != null && !detail.isEmpty() ? detail : item.getHeirRelationship();
        holder.tvHeirName.setText(item.getHeirName());
        holder.tvHeirPhone.setText(context.getString(R.string.invest_summary_phone, item.getHeirMobileNumber()));
        holder.tvHeirRelationship.setText(context.getString(R.string.invest_summary_relationship, relationship));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Holds the three text views of one heir row; they are filled once in the constructor and
     * reused as rows scroll.
     */
    public static class SummaryHeirHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvHeirName)
        TextView tvHeirName;
        @Bind(R.id.tvHeirPhone)
        TextView tvHeirPhone;
        @Bind(R.id.tvHeirRelationship)
        TextView tvHeirRelationship;

        public SummaryHeirHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
