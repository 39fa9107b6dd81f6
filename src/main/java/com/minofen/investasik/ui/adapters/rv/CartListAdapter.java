/*
 * Shows cart rows in a RecyclerView and recalculates each row's fee and total while the user edits
 * the amount. onBindViewHolder fills a row from its CartListResponse and loads the product image
 * with Picasso. It also attaches a TextWatcher that picks the matching fee tier, writes the new
 * fee, total and amount back into that response, and then asks CartFragment to recompute the cart
 * total. The delete and document buttons forward to CartPresenter, while removeItem shortens the
 * list and notifies both the fragment and the RecyclerView.
 */
package com.minofen.investasik.ui.adapters.rv;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.Fee;
import com.minofen.investasik.data.api.responses.CartListResponse;
import com.minofen.investasik.data.api.responses.FundAllocationResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.ui.fragments.cart.CartFragment;
import com.minofen.investasik.ui.fragments.cart.CartPresenter;
import com.minofen.investasik.util.CurrencyFormatter;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CartListAdapter extends RecyclerView.Adapter<CartListAdapter.CartHolder> {

    /**
     * Kept by reference, not copied, and getItems returns the same list, so changes made through
     * it change what the adapter shows.
     */
    private List<CartListResponse> items;
    /**
     * Reassigned on every bind; the listeners read holder.item instead, because this field already
     * points at a different row after the next bind.
     */
    private CartListResponse currentItem;
    private CartPresenter actionListener;
    private Context context;
    private CartFragment cartFragment;

    /**
     * fundAllocationResponse is accepted but not stored.
     */
    public CartListAdapter(CartPresenter actionListener, List<CartListResponse> items, FundAllocationResponse fundAllocationResponse, Context ctx, CartFragment cartFragment) {
        this.items = items;

        this.context = ctx;
        this.actionListener = actionListener;
        this.cartFragment = cartFragment;
    }


    public List<CartListResponse> getItems() {
        return items;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id shifts after removeItem drops an earlier row.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type gives every row its own type, so a recycled
        // holder is only rebound to a row whose position equals the type it was created for; every
        // type still inflates the same layout.
        return position;
    }

    @Override
    public CartHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_cart_new, parent, false);
        return new CartHolder(v);
    }

    @Override
    public void onBindViewHolder(final CartHolder holder, int position) {

        // set values
        holder.item = currentItem = items.get(holder.getAdapterPosition());

        holder.tvProductName.setText(currentItem.getFundPackages().getFundPackageName());
        holder.tvIfua.setText(currentItem.getTrxPkg().getIfua() + " - " + currentItem.getTrxPkg().getInvestmentGoal());
        holder.tvAccountType.setText(currentItem.getTrxPkg().getAccountType());

        holder.edtAmount.setText(currentItem.getTransactionAmount());
        // getTotal holds a string that must parse as a double; Double.parseDouble throws on null
        // or non-numeric text.
        holder.edtTotal.setText(CurrencyFormatter.formatIdrGrouped(Double.parseDouble(currentItem.getTotal())));
        holder.edtFee.setText(currentItem.getFeePercentage() + " | " + CurrencyFormatter.formatGermanNumber(currentItem.getFeeAmount()));

        // SUBCR and TOPUP both label the row Pembelian; any other code leaves tvProductType as it
        // was.
        if (currentItem.getTransactionType().getTrxCode().equalsIgnoreCase("SUBCR")) {
            holder.tvProductType.setText("Pembelian");
        } else if (currentItem.getTransactionType().getTrxCode().equalsIgnoreCase("TOPUP")) {
            holder.tvProductType.setText("Pembelian");
        }

        // The base URL comes from the api.base.url system property, with the built-in host as
        // fallback, and the package image id and the stored token are appended as query
        // parameters.
        RequestCreator requestCreator = Picasso.with(context).load(System.getProperty("api.base.url", "https://core.fundstore.example/") + "attachFile/download?id=" + currentItem.getPackage().getPackageImage() + "&token=" + PrefHelper.getString(PrefKey.TOKEN));

        // The placeholder and the error image are both the launcher logo, so a failed load looks
        // the same as one still in progress.
        requestCreator.placeholder(R.drawable.ic_logo_launcher);
        requestCreator.error(R.drawable.ic_logo_launcher);

        requestCreator.into(holder.ivProduct);

        // The try only guards registering the watcher; exceptions thrown later inside
        // onTextChanged happen outside it.
        try {
            holder.edtAmount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Empty text resets fee and total to zero on screen and in the item, but
                    // leaves transactionAmount, feeAmount and feePrice as they were.
                    if (!s.toString().equalsIgnoreCase("")) {
                        CartListResponse newItem = holder.item;
                        // Every fee tier is tested, and each match overwrites the previous one, so
                        // when ranges overlap the last matching tier wins; with an empty fee list
                        // nothing changes.
                        for (int i = 0; i < newItem.getFeeList().size(); i++) {

                            // Long.parseLong throws NumberFormatException on text that is not a
                            // whole number within long range.
                            Long trxAmount = Long.parseLong(s.toString());
                            Fee fee = newItem.getFeeList().get(i);
                            Long amountMin = fee.getAmountMin().longValue();
                            Long amountMax = fee.getAmountMax().longValue();

                            // a zero maximum means the fee tier has no upper bound
                            if(amountMax == 0){
                               // Setting the bound just above trxAmount makes the upper check pass
                               // for any amount at or above amountMin.
                               amountMax = trxAmount + 1;
                            }

                            if (trxAmount >= amountMin && trxAmount <= amountMax) {
                                // getFeeAmount is a rate rather than a sum: with trxAmount
                                // 1,000,000 and rate 0.01, feeAmount is 10,000 and total is
                                // 1,010,000.
                                double feeAmount = trxAmount * fee.getFeeAmount();

                                holder.edtFee.setText(CurrencyFormatter.formatPercent(fee.getFeeAmount()) + " | " + CurrencyFormatter.formatGermanNumber(feeAmount));

                                Double total = trxAmount + (trxAmount * fee.getFeeAmount());
                                holder.edtTotal.setText(CurrencyFormatter.formatIdrGrouped(total));

                                holder.item.setFeePercentage(CurrencyFormatter.formatPercent(fee.getFeeAmount()));
                                holder.item.setFeeAmount(feeAmount);
                                holder.item.setTransactionAmount(trxAmount.toString());
                                holder.item.setTotal(total.toString());
                                // feePrice is total minus trxAmount, which is 10,000 in the
                                // example above, up to floating-point rounding.
                                holder.item.setFeePrice(total - trxAmount);
                            }

                        }
                    } else {
                        holder.edtFee.setText("0%");
                        holder.edtTotal.setText("0");

                        holder.item.setTotal("0");
                        holder.item.setFeePercentage("0%");
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Runs after every edit, including the empty-text branch, so the fragment
                    // recomputes from the totals just written into the items.
                    cartFragment.updateTotal();
                }
            });
        } catch (Exception e) {
            Log.d("TAG", "Error Exception : " + e.getMessage());
        }

        holder.bDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal goes through the presenter with the transaction id and the item; the
                // adapter's list only changes once removeItem is called.
                actionListener.removeCartItem(holder.item.getTrx().getId(), holder.item);
            }
        });
        holder.bProspectus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (items.size() > 0) {
                    // The second argument is what tells a prospectus request apart from the ffs
                    // request for the same package id.
                    actionListener.loadFundAllocation(holder.item.getPackages().getId(), "prospectus");
                }
            }
        });
        holder.bFfs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (items.size() > 0) {
                    actionListener.loadFundAllocation(holder.item.getPackages().getId(), "ffs");
                }
            }
        });

    }

    /**
     * indexOf relies on CartListResponse equality; if item is not in the list, index is -1 and
     * items.remove(-1) throws IndexOutOfBoundsException.
     */
    public void removeItem(CartListResponse item) {
        int index = items.indexOf(item);
        items.remove(index);
        // The fragment is told before notifyItemRemoved, so it already sees the shortened list.
        cartFragment.onCartItemRemoved(item);

        notifyItemRemoved(index);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }


    /**
     * Static, so it holds no reference to the adapter; item is set on each bind and read by that
     * row's listeners.
     */
    public static class CartHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ivProduct)
        CircleImageView ivProduct;

        private CartListResponse item;

        @Bind(R.id.bProspectus)
        ImageView bProspectus;
        @Bind(R.id.bFfs)
        ImageView bFfs;
        @Bind(R.id.bDelete)
        ImageView bDelete;
        @Bind(R.id.tvProductName)
        TextView tvProductName;
        @Bind(R.id.edtAmount)
        EditText edtAmount;
        @Bind(R.id.edtFee)
        EditText edtFee;
        @Bind(R.id.edtTotal)
        EditText edtTotal;
        @Bind(R.id.edtAmountWrapper)
        TextView edtAmountWrapper;
        @Bind(R.id.edtFeeWrapper)
        TextView edtFeeWrapper;
        @Bind(R.id.tvIfua)
        TextView tvIfua;
        @Bind(R.id.tvAccountType)
        TextView tvAccountType;
        @Bind(R.id.tvProductType)
        TextView tvProductType;

        public CartHolder(View itemView) {
            super(itemView);
            // Fills the @Bind fields through CartListAdapter$CartHolder$$ViewBinder, which fails
            // if any id is missing from row_cart_new.
            ButterKnife.bind(this, itemView);
        }
    }
}
