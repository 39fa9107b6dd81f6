/*
 * Lists Faspay transactions in row_summary_faspay rows. Each row shows the transaction id as the
 * order number, the payment method name, and one date chosen by the step given to the constructor.
 * The date line is hidden whenever no date applies, so rows for any other step, or with a missing
 * date, show only two lines.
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
import com.minofen.investasik.data.api.beans.TrxFaspay;
import com.minofen.investasik.util.DateUtils;

import java.util.List;

/**
 * One row per Faspay transaction: its payment method code and, like the summary, the NAV date on
 * step 1 or the payment deadline on step 2; a null list is treated as empty.
 */
public class SummaryFaspayTwoAdapter extends RecyclerView.Adapter<SummaryFaspayTwoAdapter.FaspayHolder> {
    private Context context;
    private List<TrxFaspay> items;
    /**
     * Boxed, so a null step is allowed and shows no date on any row.
     */
    private Integer trxStep;

    public SummaryFaspayTwoAdapter(Context context, List<TrxFaspay> items, Integer trxStep) {
        this.context = context;
        this.items = items;
        this.trxStep = trxStep;
    }

    @Override
    public FaspayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_summary_faspay, parent, false);
        return new FaspayHolder(view);
    }

    @Override
    public void onBindViewHolder(FaspayHolder holder, int position) {
        TrxFaspay item = items.get(position);
        holder.tvOrderNumber.setText(context.getString(R.string.checkout_row_order_number,
                item.getTrxId() != null ? item.getTrxId() : "-"));
        holder.tvPaymentMethod.setText(context.getString(R.string.checkout_row_payment_method,
                item.getPaymentMethodName() != null ? item.getPaymentMethodName() : "-"));
        String date = "";
        // Only step 1 (the price date) and step 2 (the settlement cut-off) show a date, each only
        // when its string is neither null nor empty. A step of 3 matches neither branch and leaves
        // the date empty.
        if (trxStep != null && trxStep == 1 && item.getPriceDate() != null && !item.getPriceDate().equals("")) {
            date = context.getString(R.string.checkout_row_nab_date,
                    DateUtils.formatDate(DateUtils.parseDate(item.getPriceDate(), "yyyy-MM-dd hh:mm:ss"), "dd-MM-yyyy"));
        } else if (trxStep != null && trxStep == 2 && item.getSettlementCutOff() != null && !item.getSettlementCutOff().equals("")) {
            // The deadline keeps hours and minutes in 24-hour form, while the price date above
            // keeps only day, month and year.
            date = context.getString(R.string.checkout_row_deadline,
                    DateUtils.formatDate(DateUtils.parseDate(item.getSettlementCutOff(), "yyyy-MM-dd HH:mm:ss"), "dd-MM-yyyy HH:mm"));
        }
        holder.tvDate.setText(date);
        // GONE rather than a blank line, so an empty date takes no space. The visibility is reset
        // on every bind because holders are reused.
        holder.tvDate.setVisibility(date.equals("") ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public static class FaspayHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvOrderNumber)
        TextView tvOrderNumber;
        @Bind(R.id.tvPaymentMethod)
        TextView tvPaymentMethod;
        @Bind(R.id.tvDate)
        TextView tvDate;

        public FaspayHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
