/*
 * Shows a regular purchase summary as one header row followed by one row per PackageReguler, so
 * position 0 is the header and position n is package n - 1. getItemViewType picks the row kind by
 * position, and onCreateViewHolder inflates the matching layout. onBindViewHolder fills the header
 * from the bankData map, or fills a package row from the list. The header is always present, even
 * when the package list is null or empty.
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
import com.minofen.investasik.data.api.beans.PackageReguler;
import com.minofen.investasik.util.CurrencyFormatter;

import java.util.HashMap;
import java.util.List;

/**
 * Summary of a regular purchase: a header with the investment account and bank, then one row per
 * fund with its period, monthly amount, fee and monthly auto-debit total.
 */
public class SummaryRegulerPurchaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes; only position 0 gets TYPE_HEADER.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_PACKAGE = 1;

    private Context context;
    private List<PackageReguler> packages;
    /**
     * Read only by the header, under the keys "ifua_id", "ifua_type", "bank_name",
     * "account_number" and "account_name"; it must not be null, because the header row always
     * binds.
     */
    private HashMap<String, String> bankData;

    public SummaryRegulerPurchaseAdapter(Context context, List<PackageReguler> packages, HashMap<String, String> bankData) {
        this.context = context;
        this.packages = packages;
        this.bankData = bankData;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_PACKAGE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            return new HeaderHolder(inflater.inflate(R.layout.row_summary_reguler_header, parent, false));
        }
        return new PackageHolder(inflater.inflate(R.layout.row_summary_reguler_purchase, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The branch is chosen by holder class rather than by position; this agrees with
        // getItemViewType because the holder kind was created from the same position rule.
        if (viewHolder instanceof HeaderHolder) {
            HeaderHolder holder = (HeaderHolder) viewHolder;
            holder.tvIfua.setText(bankData.get("ifua_id") + " - " + bankData.get("ifua_type"));
            holder.tvBankName.setText(bankData.get("bank_name"));
            holder.tvAccountNumber.setText(bankData.get("account_number"));
            holder.tvAccountName.setText(bankData.get("account_name"));
            return;
        }
        PackageHolder holder = (PackageHolder) viewHolder;
        // Shifted by one for the header: position 1 binds packages.get(0).
        PackageReguler item = packages.get(position - 1);
        holder.tvPackageName.setText(item.getPackageName());
        // The period is the lookup value the form sent, e.g. "12 Bulan".
        holder.tvPeriod.setText(context.getString(R.string.summary_reguler_period,
                item.getReguler_period() != null ? item.getReguler_period() : "-"));
        holder.tvAmount.setText(CurrencyFormatter.formatIdrGrouped(item.getMonthlyInvestmentAmount()));
        // The fee line joins the formatted percentage and the formatted fee amount with " | ".
        holder.tvFee.setText(CurrencyFormatter.formatPercent(item.getMonthly_investment_fee_percentage()) + " | "
                + CurrencyFormatter.formatGermanNumber(item.getMonthlyInvestmentFee()));
        holder.tvTotal.setText(CurrencyFormatter.formatIdrGrouped(item.getTotalMonthlyAutodebet()));
    }

    @Override
    public int getItemCount() {
        // One more than the package count, to make room for the header; a null list still yields
        // the single header row.
        return packages != null ? packages.size() + 1 : 1;
    }

    public static class HeaderHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvIfua)
        TextView tvIfua;
        @Bind(R.id.tvBankName)
        TextView tvBankName;
        @Bind(R.id.tvAccountNumber)
        TextView tvAccountNumber;
        @Bind(R.id.tvAccountName)
        TextView tvAccountName;

        public HeaderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class PackageHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvPackageName)
        TextView tvPackageName;
        @Bind(R.id.tvPeriod)
        TextView tvPeriod;
        @Bind(R.id.tvAmount)
        TextView tvAmount;
        @Bind(R.id.tvFee)
        TextView tvFee;
        @Bind(R.id.tvTotal)
        TextView tvTotal;

        /**
         * Binding at construction lets recycled package rows keep their views.
         */
        public PackageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
