/*
 * Fills a list of transfer order rows from TrxTransCode items, one row per position.
 * onCreateViewHolder inflates a row and TransferHolder binds its text views. onBindViewHolder
 * formats the order number, account, amount, virtual account and payment method through string
 * resources, and sets a click that opens the pending order for that row. The payment type given at
 * construction is used only when an item has no method name of its own. The item list is kept as
 * passed, not copied, so changes to it need a notify call before they show.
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
import com.minofen.investasik.util.CurrencyFormatter;
import com.minofen.investasik.data.api.beans.TrxTransCode;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.fragments.pending_order.DetailPendingOrderFragment;

import java.util.List;

/**
 * One row per created transfer order (bank transfer or VA Permata): order number, investment
 * account and payment method; a null list is treated as empty.
 */
public class SummaryPaymentTransferAdapter extends RecyclerView.Adapter<SummaryPaymentTransferAdapter.TransferHolder> {
    /**
     * Used both to inflate rows and to resolve strings; the row click casts it to BaseActivity, so
     * it must be one.
     */
    private Context context;
    private List<TrxTransCode> items;
    private String paymentType;

    public SummaryPaymentTransferAdapter(Context context, List<TrxTransCode> items, String paymentType) {
        this.context = context;
        this.items = items;
        this.paymentType = paymentType;
    }

    @Override
    public TransferHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_summary_payment_transfer, parent, false);
        return new TransferHolder(view);
    }

    @Override
    public void onBindViewHolder(TransferHolder holder, int position) {
        final TrxTransCode item = items.get(position);
        holder.tvOrderNumber.setText(context.getString(R.string.checkout_row_order_number, item.getOrderNumber()));
        // The account argument is the number, a dash, then the mapped type; an ifuaType of "lmp"
        // gives "<number> - LUMPSUM".
        holder.tvIfua.setText(context.getString(R.string.checkout_row_account,
                item.getIfuaNumber() + " - " + accountType(item.getIfuaType())));
        holder.tvAmount.setText(context.getString(R.string.checkout_row_amount,
                item.getTotalAmount() != null ? CurrencyFormatter.formatIdrGrouped(item.getTotalAmount()) : "-"));
        // Only a virtual-account payment has a number to pay into.
        holder.tvVirtualAccount.setVisibility(item.getVirtualAccount() != null ? View.VISIBLE : View.GONE);
        // Rows are recycled, so visibility is set on every bind in both directions; the text is
        // set even when the view is hidden.
        holder.tvVirtualAccount.setText(context.getString(R.string.checkout_row_virtual_account, item.getVirtualAccount()));
        // The server's method name wins; the type the payment screen passed is the fallback.
        String method = item.getPaymentMethodName() != null && !item.getPaymentMethodName().equals("")
                ? item.getPaymentMethodName() : methodLabel(paymentType);
        // For example, an empty method name with paymentType "TRANS_BCA" shows the BCA transfer
        // label, and an unknown type shows the raw type string.
        holder.tvPaymentMethod.setText(context.getString(R.string.checkout_row_payment_method, method));
        // The order waits for its money: a tap opens it, where the transfer proof is uploaded.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item is final, so each listener captures its own row's order; the account number
                // and order number select which pending order opens.
                DetailPendingOrderFragment.show((BaseActivity) context, item.getIfuaNumber(), item.getOrderNumber());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    /**
     * Maps the account type code to a display word: "lmp" and "REG" in any letter case become
     * LUMPSUM and REGULER, any other code is shown as given, and null becomes an empty string.
     */
    private String accountType(String ifuaType) {
        if ("lmp".equalsIgnoreCase(ifuaType)) {
            return "LUMPSUM";
        } else if ("REG".equalsIgnoreCase(ifuaType)) {
            return "REGULER";
        }
        return ifuaType != null ? ifuaType : "";
    }

    /**
     * Resolves the fallback method label: the three known codes match case-sensitively to their
     * string resources, anything else is shown as is, and null is shown as empty.
     */
    private String methodLabel(String type) {
        if ("TRANS_MANDIRI".equals(type)) {
            return context.getString(R.string.checkout_method_transfer_mandiri);
        } else if ("TRANS_BCA".equals(type)) {
            return context.getString(R.string.checkout_method_transfer_bca);
        } else if ("VA_PERMATA".equals(type)) {
            return context.getString(R.string.checkout_method_va_permata);
        }
        return type != null ? type : "";
    }

    public static class TransferHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tvOrderNumber)
        TextView tvOrderNumber;
        @Bind(R.id.tvIfua)
        TextView tvIfua;
        @Bind(R.id.tvAmount)
        TextView tvAmount;
        @Bind(R.id.tvVirtualAccount)
        TextView tvVirtualAccount;
        @Bind(R.id.tvPaymentMethod)
        TextView tvPaymentMethod;

        /**
         * Binding here, once per inflated row, fills the view fields so onBindViewHolder can reuse
         * them across recycles.
         */
        public TransferHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
