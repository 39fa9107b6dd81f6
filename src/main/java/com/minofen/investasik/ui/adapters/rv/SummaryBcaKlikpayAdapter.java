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
import com.minofen.investasik.data.api.beans.RedirectDataBcaKlikPay;
import com.minofen.investasik.data.api.responses.CartListResponse;
import com.minofen.investasik.ui.fragments.checkout.SummaryBcaKlikpayFragment;
import com.minofen.investasik.util.CurrencyFormatter;

import java.util.List;

/**
 * One row per paid cart item after a BCA KlikPay payment: the KlikPay transaction number, the
 * package, its investment account and amount (the KlikPay total when the item has none); a null
 * list is treated as empty.
 */
public class SummaryBcaKlikpayAdapter extends RecyclerView.Adapter<SummaryBcaKlikpayAdapter.BcaKlikpayHolder> {
    private Context context;
    private List<CartListResponse> items;
    private RedirectDataBcaKlikPay redirectData;

    // The summary screen is passed in too, but it offers no callback: the rows are read-only.
    public SummaryBcaKlikpayAdapter(Context context, List<CartListResponse> items, RedirectDataBcaKlikPay redirectData,
                                    SummaryBcaKlikpayFragment fragment) {
        this.context = context;
        this.items = items;
        this.redirectData = redirectData;
    }

    @Override
    public BcaKlikpayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_summary_cart_payment, parent, false);
        return new BcaKlikpayHolder(view);
    }

    @Override
    public void onBindViewHolder(BcaKlikpayHolder holder, int position) {
        CartListResponse item = items.get(position);
        holder.tvOrderNumber.setText(context.getString(R.string.checkout_row_order_number,
                redirectData != null ? redirectData.getTransactionNo() : "-"));
        holder.tvProductName.setText(item.getFundPackages() != null ? item.getFundPackages().getFundPackageName() : "");
        holder.tvIfua.setText(context.getString(R.string.checkout_row_account, item.getTrxPkg() != null
                ? item.getTrxPkg().getIfua() + " - " + item.getTrxPkg().getInvestmentGoal() : "-"));
        String amount = item.getTotal();
        if (amount == null && redirectData != null) {
            amount = redirectData.getTotalAmount();
        }
        holder.tvAmount.setText(context.getString(R.string.checkout_row_amount,
                amount != null ? CurrencyFormatter.formatIdrString(amount) : "-"));
        holder.tvPaymentMethod.setText(context.getString(R.string.checkout_row_payment_method,
                context.getString(R.string.checkout_method_bca_klikpay)));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public static class BcaKlikpayHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvOrderNumber)
        TextView tvOrderNumber;
        @Bind(R.id.tvProductName)
        TextView tvProductName;
        @Bind(R.id.tvIfua)
        TextView tvIfua;
        @Bind(R.id.tvAmount)
        TextView tvAmount;
        @Bind(R.id.tvPaymentMethod)
        TextView tvPaymentMethod;

        public BcaKlikpayHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
