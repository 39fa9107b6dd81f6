/*
 * Shows each package of a regular investment in a row_summary_package row: its name, its period
 * and three monthly money lines. onBindViewHolder passes each money value through idr before
 * placing it in its string resource, so every amount shares one format and a missing one still
 * prints.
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
import com.minofen.investasik.data.api.beans.PackageDetail;
import com.minofen.investasik.util.CurrencyFormatter;

import java.util.List;

/**
 * Read-only rows of the packages of a new regular account, for SummaryInvestAccount.
 */
public class SummaryPackageAdapter extends RecyclerView.Adapter<SummaryPackageAdapter.SummaryPackageHolder> {

    private final Context context;
    private final List<PackageDetail> items;

    public SummaryPackageAdapter(Context context, List<PackageDetail> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public SummaryPackageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_summary_package, parent, false);
        return new SummaryPackageHolder(view);
    }

    @Override
    public void onBindViewHolder(SummaryPackageHolder holder, int position) {
        PackageDetail item = items.get(position);
        holder.tvPackageName.setText(item.getPackageName());
        holder.tvRegulerPeriod.setText(context.getString(R.string.invest_summary_period, item.getRegulerPeriod()));
        // The amount, fee and total are each formatted on their own; the total is read from the
        // package, not added up here.
        holder.tvInvestmentAmount.setText(context.getString(R.string.invest_summary_amount, idr(item.getMonthlyInvestmentAmount())));
        holder.tvInvestmentFee.setText(context.getString(R.string.invest_summary_fee, idr(item.getMonthlyInvestmentFee())));
        holder.tvTotalAutodebet.setText(context.getString(R.string.invest_summary_total, idr(item.getTotalMonthlyAutodebet())));
    }

    /**
     * Maps a null amount to 0 before formatting, so a package with a missing value shows a
     * formatted zero rather than failing. For example, null becomes 0, and 1500000.0 is passed on
     * as it is.
     */
    private String idr(Double amount) {
        return CurrencyFormatter.formatIdrGrouped(amount == null ? 0 : amount);
    }

    @Override
    public int getItemCount() {
        // A null package list gives no rows instead of failing.
        return items != null ? items.size() : 0;
    }

    public static class SummaryPackageHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvPackageName)
        TextView tvPackageName;
        @Bind(R.id.tvRegulerPeriod)
        TextView tvRegulerPeriod;
        @Bind(R.id.tvInvestmentAmount)
        TextView tvInvestmentAmount;
        @Bind(R.id.tvInvestmentFee)
        TextView tvInvestmentFee;
        @Bind(R.id.tvTotalAutodebet)
        TextView tvTotalAutodebet;

        public SummaryPackageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
