/*
 * Supplies the cart payment summary hooks for BCA KlikPay from the redirect data, which gives the
 * order number and the fallback amount. The method is always the KlikPay string resource.
 */
package com.minofen.investasik.ui.adapters.rv;

import android.content.Context;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.RedirectDataBcaKlikPay;
import com.minofen.investasik.data.api.responses.CartListResponse;
import com.minofen.investasik.ui.fragments.checkout.SummaryBcaKlikpayFragment;

import java.util.List;

/**
 * The cart items paid with BCA KlikPay: the KlikPay transaction number, and its total when an item
 * has none.
 */
public class SummaryBcaKlikpayAdapter extends CartPaymentSummaryAdapter {
    private final RedirectDataBcaKlikPay redirectData;

    public SummaryBcaKlikpayAdapter(Context context, List<CartListResponse> items, RedirectDataBcaKlikPay redirectData,
                                    SummaryBcaKlikpayFragment fragment) {
        super(context, items);
        this.redirectData = redirectData;
    }

    @Override
    protected String orderNumber() {
        return redirectData != null ? redirectData.getTransactionNo() : "-";
    }

    @Override
    protected String accountFallback() {
        // This channel has no account source, so items without a package transaction show "-".
        return "-";
    }

    @Override
    protected String amountFallback(CartListResponse item) {
        // The same redirect total is returned for every item that lacks a total. Without redirect
        // data this returns null, which the base shows as "-".
        return redirectData != null ? redirectData.getTotalAmount() : null;
    }

    @Override
    protected String methodName() {
        return context.getString(R.string.checkout_method_bca_klikpay);
    }
}
