/*
 * Fills a RecyclerView with row_summary_cart_payment rows that summarise a cart after payment.
 * onBindViewHolder takes the product and account from each item and asks a subclass's four hooks
 * for what the item may lack. The order number and method name are the same on every row. The
 * account and amount fallbacks are used only when the item has no package transaction or no total.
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
import com.minofen.investasik.data.api.responses.CartListResponse;
import com.minofen.investasik.util.CurrencyFormatter;

import java.util.List;

/**
 * One row per paid cart item after a card or internet-banking payment: the order number, the
 * package, its investment account, amount and payment method; a null list is treated as empty.
 * Each channel's adapter says where the order number, fallbacks and method name come from.
 */
public abstract class CartPaymentSummaryAdapter extends RecyclerView.Adapter<CartPaymentSummaryAdapter.SummaryHolder> {
    /**
     * Shared with subclasses, which use it to read their own strings.
     */
    protected final Context context;
    private final List<CartListResponse> items;

    protected CartPaymentSummaryAdapter(Context context, List<CartListResponse> items) {
        this.context = context;
        this.items = items;
    }

    protected abstract String orderNumber();

    protected abstract String accountFallback();

    /**
     * Receives the item so that a channel can read its own amount field; a null return shows "-"
     * on the amount line.
     */
    protected abstract String amountFallback(CartListResponse item);

    protected abstract String methodName();

    @Override
    public SummaryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_summary_cart_payment, parent, false);
        return new SummaryHolder(view);
    }

    @Override
    public void onBindViewHolder(SummaryHolder holder, int position) {
        CartListResponse item = items.get(position);
        holder.tvOrderNumber.setText(context.getString(R.string.checkout_row_order_number, orderNumber()));
        holder.tvProductName.setText(item.getFundPackages() != null ? item.getFundPackages().getFundPackageName() : "");
        // With a package transaction the account reads as ifua, a dash, then the goal: ifua 123
        // and goal Education give "123 - Education". Without one, the subclass fallback is used.
        String account = item.getTrxPkg() != null
                ? item.getTrxPkg().getIfua() + " - " + item.getTrxPkg().getInvestmentGoal() : accountFallback();
        holder.tvIfua.setText(context.getString(R.string.checkout_row_account, account));
        // The item's own total wins, and the fallback is asked only when that total is null; a
        // null from both shows "-" instead of a formatted amount.
        String amount = item.getTotal() != null ? item.getTotal() : amountFallback(item);
        holder.tvAmount.setText(context.getString(R.string.checkout_row_amount,
                amount != null ? CurrencyFormatter.formatIdrString(amount) : "-"));
        holder.tvPaymentMethod.setText(context.getString(R.string.checkout_row_payment_method, methodName()));
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public static class SummaryHolder extends RecyclerView.ViewHolder {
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

        public SummaryHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
