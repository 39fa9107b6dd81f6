/*
 * Lists lookup addresses as selectable rows, with the code on the left and the description next to
 * it. Each bind first resets the row to enabled and clickable. Then it disables the entry with
 * code "2" when the KYC request has no office address. Otherwise it replaces the code text with a
 * check mark for an entry whose status is set.
 */
package com.minofen.investasik.ui.adapters.rv;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.LookupAddress;
import com.minofen.investasik.data.api.requests.KycDataRequest;

import java.util.List;

public class CorrespondenceAdapter extends RecyclerView.Adapter<CorrespondenceAdapter.CorrespondenceHolder> {


    private List<LookupAddress> addresses;
    private Context context;

    /**
     * This can be null. In that case the office-address rule never disables any row.
     */
    private KycDataRequest kycRequest;

    public CorrespondenceAdapter(Context context, List<LookupAddress> lookupAddresses, KycDataRequest kyc) {
        this.context = context;
        this.addresses = lookupAddresses;
        this.kycRequest = kyc;

    }

    /**
     * Builds a one-character string whose only character, a space, is covered by an ImageSpan from
     * index 0 to 1. The text then shows the ic_checked drawable in place of the space. Using the
     * application context keeps the span from holding the passed context.
     */
    private Spannable createCheckedSpan() {
        final Spannable spannable = new SpannableString(" ");
        spannable.setSpan(
                new ImageSpan(context.getApplicationContext(), R.drawable.ic_checked),
                0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    @Override
    public void onBindViewHolder(CorrespondenceHolder holder, int position) {

        LookupAddress data = this.addresses.get(position);
        holder.itemView.setTag(data);

        // The code text is set first, so rows without a check mark still show their code.
        holder.tvValue.setText(data.getCode());
        holder.tvDesc.setText(data.getValue());
        // Holders are recycled. Without this reset, a holder that was disabled for code "2" would
        // stay disabled when it is later bound to another address.
        holder.itemView.setEnabled(true);
        holder.tvValue.setEnabled(true);
        holder.tvDesc.setEnabled(true);
        holder.itemView.setClickable(true);

        // The entry with code "2" is disabled and not clickable when the KYC request has no
        // office address, null or empty. The early return also skips the check mark for it.
        if (data.getCode().equals("2") && kycRequest != null && (kycRequest.getOfficeAddress() == null || kycRequest.getOfficeAddress().isEmpty())) {
            holder.itemView.setEnabled(false);
            holder.tvValue.setEnabled(false);
            holder.tvDesc.setEnabled(false);
            holder.itemView.setClickable(false);
            return;
        }

        // Example: a row with code "1" and status true shows the check drawable instead of "1".
        // With status false it keeps showing "1". Code "2" with an empty office address never
        // reaches this check.
        if (data.isStatus()) {
            holder.tvValue.setText(this.createCheckedSpan());
            holder.tvValue.setEnabled(true);
        }

    }

    @Override
    public CorrespondenceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_statement_line, parent, false);
        return new CorrespondenceHolder(v);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return this.addresses != null ? this.addresses.size() : 0;
    }

    public static class CorrespondenceHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.llAddress)
        LinearLayout llAddress;

        @Bind(R.id.tvValue)
        TextView tvValue;

        @Bind(R.id.tvDesc)
        TextView tvDesc;

        public CorrespondenceHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

}
