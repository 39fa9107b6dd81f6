/*
 * Looks up each of SummaryHolder's five text views in the inflated row and stores it in the
 * holder's field, then clears the fields again on unbind. bind runs once per holder, from
 * SummaryHolder's constructor through ButterKnife.bind, before any onBindViewHolder call reads the
 * fields.
 */
package com.minofen.investasik.ui.adapters.rv;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.minofen.investasik.R;

/**
 * Binds the order, product, account, amount and payment method views of SummaryHolder.
 */
public class CartPaymentSummaryAdapter$SummaryHolder$$ViewBinder<T extends CartPaymentSummaryAdapter.SummaryHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView stops the bind with an error when the row layout lacks the id, and the
        // quoted field name is what that error names; castView then checks that the view is a
        // TextView.
        view = (View) finder.findRequiredView(source, R.id.tvOrderNumber, "field 'tvOrderNumber'");
        target.tvOrderNumber = (TextView) finder.castView(view, R.id.tvOrderNumber, "field 'tvOrderNumber'");
        view = (View) finder.findRequiredView(source, R.id.tvProductName, "field 'tvProductName'");
        target.tvProductName = (TextView) finder.castView(view, R.id.tvProductName, "field 'tvProductName'");
        view = (View) finder.findRequiredView(source, R.id.tvIfua, "field 'tvIfua'");
        target.tvIfua = (TextView) finder.castView(view, R.id.tvIfua, "field 'tvIfua'");
        view = (View) finder.findRequiredView(source, R.id.tvAmount, "field 'tvAmount'");
        target.tvAmount = (TextView) finder.castView(view, R.id.tvAmount, "field 'tvAmount'");
        view = (View) finder.findRequiredView(source, R.id.tvPaymentMethod, "field 'tvPaymentMethod'");
        target.tvPaymentMethod = (TextView) finder.castView(view, R.id.tvPaymentMethod, "field 'tvPaymentMethod'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the holder's references to the row's views.
        target.tvOrderNumber = null;
        target.tvProductName = null;
        target.tvIfua = null;
        target.tvAmount = null;
        target.tvPaymentMethod = null;
    }
}
