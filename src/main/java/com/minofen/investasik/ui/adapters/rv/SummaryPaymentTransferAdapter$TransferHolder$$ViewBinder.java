/*
 * Looks up the five required text views of one transfer row, stores them in the holder's fields,
 * and clears them again on unbind; every field here must match a @Bind field in TransferHolder.
 */
package com.minofen.investasik.ui.adapters.rv;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.minofen.investasik.R;

/**
 * Binds the order number, account, amount, virtual account and payment method views of TransferHolder.
 */
public class SummaryPaymentTransferAdapter$TransferHolder$$ViewBinder<T extends SummaryPaymentTransferAdapter.TransferHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the row layout lacks the
        // id, and castView fails when the view is not a TextView, so a layout change shows up at
        // bind time rather than as a null later.
        view = (View) finder.findRequiredView(source, R.id.tvOrderNumber, "field 'tvOrderNumber'");
        target.tvOrderNumber = (TextView) finder.castView(view, R.id.tvOrderNumber, "field 'tvOrderNumber'");
        view = (View) finder.findRequiredView(source, R.id.tvIfua, "field 'tvIfua'");
        target.tvIfua = (TextView) finder.castView(view, R.id.tvIfua, "field 'tvIfua'");
        view = (View) finder.findRequiredView(source, R.id.tvAmount, "field 'tvAmount'");
        target.tvAmount = (TextView) finder.castView(view, R.id.tvAmount, "field 'tvAmount'");
        view = (View) finder.findRequiredView(source, R.id.tvVirtualAccount, "field 'tvVirtualAccount'");
        target.tvVirtualAccount = (TextView) finder.castView(view, R.id.tvVirtualAccount, "field 'tvVirtualAccount'");
        view = (View) finder.findRequiredView(source, R.id.tvPaymentMethod, "field 'tvPaymentMethod'");
        target.tvPaymentMethod = (TextView) finder.castView(view, R.id.tvPaymentMethod, "field 'tvPaymentMethod'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references lets the row's views be released; the holder must be bound again
        // before its fields are used.
        target.tvOrderNumber = null;
        target.tvIfua = null;
        target.tvAmount = null;
        target.tvVirtualAccount = null;
        target.tvPaymentMethod = null;
    }
}
