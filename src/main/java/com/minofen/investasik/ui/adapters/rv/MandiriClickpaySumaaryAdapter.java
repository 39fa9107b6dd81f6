/*
 * Supplies the cart payment summary hooks for Mandiri ClickPay from one TrxTransCode shared by
 * every row. A null TrxTransCode gives "-" for the order number and the account, and the ClickPay
 * string resource for the method.
 */
package com.minofen.investasik.ui.adapters.rv;

import android.content.Context;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.TrxTransCode;
import com.minofen.investasik.data.api.responses.CartListResponse;
import com.minofen.investasik.ui.fragments.checkout.MandiriClickpaySummaryFragment;

import java.util.List;

/**
 * The cart items paid with Mandiri ClickPay: the order number and method of the transaction.
 */
public class MandiriClickpaySumaaryAdapter extends CartPaymentSummaryAdapter {
    private final TrxTransCode trxTransCode;

    public MandiriClickpaySumaaryAdapter(Context context, List<CartListResponse> items, TrxTransCode trxTransCode,
                                         MandiriClickpaySummaryFragment fragment) {
        super(context, items);
        this.trxTransCode = trxTransCode;
    }

    @Override
    protected String orderNumber() {
        return trxTransCode != null ? trxTransCode.getOrderNumber() : "-";
    }

    @Override
    protected String accountFallback() {
        // Used only for items without a package transaction; when a TrxTransCode is present but
        // its IFUA number is null, that null is passed on.
        return trxTransCode != null ? trxTransCode.getIfuaNumber() : "-";
    }

    @Override
    protected String amountFallback(CartListResponse item) {
        return item.getTransactionAmount();
    }

    @Override
    protected String methodName() {
        // The transaction's own method name is preferred, and the string resource covers both a
        // null transaction and a null name.
        return trxTransCode != null && trxTransCode.getPaymentMethodName() != null
                ? trxTransCode.getPaymentMethodName() : context.getString(R.string.checkout_method_mandiri_clickpay);
    }
}
