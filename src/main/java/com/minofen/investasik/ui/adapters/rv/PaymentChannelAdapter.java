/*
 * Lists payment channels as selectable rows and writes the chosen channel's details into the
 * owning checkout fragment. Each row shows a label or name plus short terms, and tapping either
 * the radio button or the card selects it. When the channel has long terms, a non-cancelable
 * dialog shows them first and only its OK button commits the choice; otherwise the choice is
 * committed at once. Committing records the position, copies five channel values into fields of
 * the fragment and rebinds every row so only the chosen radio stays checked.
 */
package com.minofen.investasik.ui.adapters.rv;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.PaymentChannelData;
import com.minofen.investasik.ui.fragments.checkout.PaymentListNew2Fragment;

import java.util.List;

public class PaymentChannelAdapter extends RecyclerView.Adapter<PaymentChannelAdapter.CartHolder> {

    /**
     * May be null, in which case the list shows zero rows.
     */
    private List<PaymentChannelData> channels;
    /**
     * Supplies the dialog's activity, strings and colors, and receives the selected channel's
     * values.
     */
    PaymentListNew2Fragment fragment;
    // -1 means no channel is selected yet
    int selectedPosition = -1;
    /**
     * Overwritten on every bind with that row's item.
     */
    private PaymentChannelData selectedChannel;

    public PaymentChannelAdapter(PaymentListNew2Fragment fragment, List<PaymentChannelData> channels) {
        this.channels = channels;
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(final CartHolder holder, final int position) {

        // The item is read via getAdapterPosition and kept on the holder, so the click listeners
        // below act on the channel of the row they belong to.
        holder.channelData = selectedChannel = channels.get(holder.getAdapterPosition());
        // The channel label is shown when present; a null label falls back to the channel name.
        if (holder.channelData.getChannelLabel() == null) {
            holder.tvChannelName.setText(holder.channelData.getChannelName());
        } else {
            holder.tvChannelName.setText(holder.channelData.getChannelLabel());
        }
        holder.tvShortDesc.setText(holder.channelData.getTermShortDesc());
        // After a refresh, every radio except the one at selectedPosition is cleared; with -1 none
        // is checked.
        holder.rbChannel.setChecked(selectedPosition == position);

        // Each bind sets a new listener, replacing the one from the row this recycled holder
        // showed before.
        holder.rbChannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A channel with long terms must be confirmed in a dialog first; when they are
                // null the selection happens straight away.
                if (holder.channelData.getTermLongDesc() != null) {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(fragment.getActivity());
                    builder.iconRes(R.mipmap.ic_launcher);
                    builder.backgroundColor(Color.WHITE);
                    builder.title(fragment.getString(R.string.terms_and_condition).toUpperCase());
                    builder.titleColor(Color.BLACK);
                    builder.content(holder.channelData.getTermLongDesc());
                    builder.contentColor(Color.GRAY);
                    builder.negativeText(R.string.cancel);
                    builder.negativeColor(Color.GRAY);
                    builder.positiveText(R.string.ok);
                    builder.positiveColor(fragment.getResources().getColor(R.color.colorPrimary));
                    // Only OK commits: tapping row 2 and confirming sets selectedPosition to 2 and
                    // copies code, step, source, callback and long terms to the fragment.
                    builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            Log.d("devuser", "payment" + holder.channelData.getChannelCode() +
                                    " - " + holder.channelData.getTrxStep() + " - " +
                                    holder.channelData.getChannelSource() + " - " +
                                    holder.channelData.getTermLongDesc());
                            // The position is read again at click time, so it matches the row even
                            // if items moved since binding.
                            selectedPosition = holder.getAdapterPosition();
                            fragment.selectedChannel = holder.channelData.getChannelCode();
                            fragment.paymentType = holder.channelData.getTrxStep();
                            fragment.paymentMethod = holder.channelData.getChannelSource();
                            fragment.faspayCode = holder.channelData.getChannelCallback();
                            fragment.orderNumber = holder.channelData.getTermLongDesc();
                            notifyDataSetChanged();
                            dialog.dismiss();
                        }
                    });
                    // Cancel stores nothing but still rebinds all rows, so the radio the tap just
                    // checked reverts to the stored selection.
                    builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            notifyDataSetChanged();
                            dialog.dismiss();
                        }
                    });
                    // Not cancelable, so the dialog closes only through OK or Cancel, and each of
                    // them dismisses it.
                    builder.cancelable(false);
                    builder.show();
                } else {
                    // Without long terms the choice is committed directly, with the same steps as
                    // the OK path.
                    selectedPosition = holder.getAdapterPosition();
                    fragment.selectedChannel = holder.channelData.getChannelCode();
                    fragment.paymentType = holder.channelData.getTrxStep();
                    fragment.paymentMethod = holder.channelData.getChannelSource();
                    fragment.faspayCode = holder.channelData.getChannelCallback();
                    fragment.orderNumber = holder.channelData.getTermLongDesc();
                    // A full refresh rather than a single item change, so the row that was checked
                    // before is unchecked too.
                    notifyDataSetChanged();
                }
            }
        });

        // Tapping anywhere on the card behaves like tapping the radio button, except that its OK
        // path writes no log line.
        holder.rlCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.channelData.getTermLongDesc() != null) {
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(fragment.getActivity());
                    builder.iconRes(R.mipmap.ic_launcher);
                    builder.backgroundColor(Color.WHITE);
                    builder.title(fragment.getString(R.string.terms_and_condition).toUpperCase());
                    builder.titleColor(Color.BLACK);
                    builder.content(holder.channelData.getTermLongDesc());
                    builder.contentColor(Color.GRAY);
                    builder.negativeText(R.string.cancel);
                    builder.negativeColor(Color.GRAY);
                    builder.positiveText(R.string.ok);
                    builder.positiveColor(fragment.getResources().getColor(R.color.colorPrimary));
                    builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            selectedPosition = holder.getAdapterPosition();
                            fragment.selectedChannel = holder.channelData.getChannelCode();
                            fragment.paymentType = holder.channelData.getTrxStep();
                            fragment.paymentMethod = holder.channelData.getChannelSource();
                            fragment.faspayCode = holder.channelData.getChannelCallback();
                            fragment.orderNumber = holder.channelData.getTermLongDesc();
                            notifyDataSetChanged();
                            dialog.dismiss();
                        }
                    });
                    builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            notifyDataSetChanged();
                            dialog.dismiss();
                        }
                    });
                    builder.cancelable(false);
                    builder.show();
                } else {
                    selectedPosition = holder.getAdapterPosition();
                    fragment.selectedChannel = holder.channelData.getChannelCode();
                    fragment.paymentType = holder.channelData.getTrxStep();
                    fragment.paymentMethod = holder.channelData.getChannelSource();
                    fragment.faspayCode = holder.channelData.getChannelCallback();
                    fragment.orderNumber = holder.channelData.getTermLongDesc();
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public CartHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_payment_channel, parent, false);
        return new CartHolder(view);
    }

    @Override
    public int getItemCount() {
        return channels != null ? channels.size() : 0;
    }

    /**
     * Returning the position makes every row its own view type, so a recycled holder is only
     * reused for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Ids equal positions; RecyclerView uses them only when stable ids are enabled, which this
     * class does not do.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class CartHolder extends RecyclerView.ViewHolder {
        /**
         * The channel bound to this row, set in onBindViewHolder and read by the row's click
         * listeners.
         */
        PaymentChannelData channelData;
        @Bind(R.id.tvChannelName)
        TextView tvChannelName;
        @Bind(R.id.tvShortDesc)
        TextView tvShortDesc;
        @Bind(R.id.rlCard)
        RelativeLayout rlCard;
        @Bind(R.id.rbChannel)
        RadioButton rbChannel;

        public CartHolder(View view) {
            super(view);
            // Fills the four annotated view fields from the inflated row so the adapter can use
            // them on bind.
            ButterKnife.bind(this, view);
        }
    }

}
