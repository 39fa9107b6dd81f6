/*
 * Shows a list of PieChartDataDashboard entries in a RecyclerView, each row being a colour swatch
 * and a fund type name. Rows are inflated from row_piechart_desc, the holder's views are found
 * through ButterKnife, and each bind reads the entry at the row's position.
 */
package com.minofen.investasik.ui.adapters.rv;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.PieChartDataDashboard;

import java.util.List;

public class PieChartDescAdapter  extends RecyclerView.Adapter<PieChartDescAdapter.PieChartDescHolder>{

    /**
     * May be null; getItemCount then reports no rows.
     */
    private List<PieChartDataDashboard>items;

    public PieChartDescAdapter(Context context, List<PieChartDataDashboard> items) {

        this.items = items;
    }

    @Override
    public void onBindViewHolder(PieChartDescHolder holder, int position) {

        PieChartDataDashboard pieChartData = items.get(position);
        holder.itemView.setTag(pieChartData);
        // Color.parseColor expects a string such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for any other form, so every entry needs a valid colour.
        holder.colorFundType.setBackgroundColor(Color.parseColor(pieChartData.getFundTypeColors()));
        holder.tvFundTypeName.setText(pieChartData.getIndividualFundType());

    }

    @Override
    public PieChartDescAdapter.PieChartDescHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_piechart_desc, parent, false);
        return new PieChartDescHolder(view);

    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public static class PieChartDescHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.colorFundType)
        View colorFundType;
        @Bind(R.id.tvFundTypeName)
        TextView tvFundTypeName;


        public PieChartDescHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields from itemView; without this call they stay null and
            // onBindViewHolder fails on them.
            ButterKnife.bind(this, itemView);
        }
    }
}
