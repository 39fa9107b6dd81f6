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
import com.minofen.investasik.data.api.beans.TrxTransCode;
import com.minofen.investasik.data.api.responses.CartListResponse;
import com.minofen.investasik.ui.fragments.checkout.MandiriClickpaySummaryFragment;
import com.minofen.investasik.util.CurrencyFormatter;

import java.util.List;

/**
 * One row per paid cart item after a Mandiri ClickPay payment: the order number and method of the
 * transaction, the package, its investment account and amount; a null list is treated as empty.
 */
public class MandiriClickpaySumaaryAdapter extends RecyclerView.Adapter<MandiriClickpaySumaaryAdapter.MandiriHolder> {
    private Context context;
    private List<CartListResponse> items;
    private TrxTransCode trxTransCode;

    // The summary screen is passed in too, but it offers no callback: the rows are read-only.
    public MandiriClickpaySumaaryAdapter(Context context, List<CartListResponse> items, TrxTransCode trxTransCode,
                                         MandiriClickpaySummaryFragment fragment) {
        this.context = context;
        this.items = items;
        this.trxTransCode = trxTransCode;
    }

    @Override
    public MandiriHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_summary_cart_payment, parent, false);
        return new MandiriHolder(view);
    }

    @Override
    public void onBindViewHolder(MandiriHolder holder, int position) {
        CartListResponse item = items.get(position);
        holder.tvOrderNumber.setText(context.getString(R.string.checkout_row_order_number,
                trxTransCode != null ? trxTransCode.getOrderNumber() : "-"));
        holder.tvProductName.setText(item.getFundPackages() != null ? item.getFundPackages().getFundPackageName() : "");
        String account = item.getTrxPkg() != null
                ? item.getTrxPkg().getIfua() + " - " + item.getTrxPkg().getInvestmentGoal()
                : trxTransCode != null ? trxTransCode.getIfuaNumber() : "-";
        holder.tvIfua.setText(context.getString(R.string.checkout_row_account, account));
        String amount = item.getTotal() != null ? item.getTotal() : item.getTransactionAmount();
        holder.tvAmount.setText(context.getString(R.string.checkout_row_amount,
                amount != null ? CurrencyFormatter.formatIdrString(amount) : "-"));
        String method = trxTransCode != null && trxTransCode.getPaymentMethodName() != null
                ? trxTransCode.getPaymentMethodName() : context.getString(R.string.checkout_method_mandiri_clickpay);
        holder.tvPaymentMethod.setText(context.getString(R.string.checkout_row_payment_method, method));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public static class MandiriHolder extends RecyclerView.ViewHolder {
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

        public MandiriHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
