/*
 * Looks up FaspayHolder's three text views in a row_summary_faspay row when the holder is built,
 * and nulls them on unbind.
 */
package com.minofen.investasik.ui.adapters.rv;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.minofen.investasik.R;

/**
 * Binds the order number, payment method and date views of FaspayHolder.
 */
public class SummaryFaspayTwoAdapter$FaspayHolder$$ViewBinder<T extends SummaryFaspayTwoAdapter.FaspayHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is required, so a missing id or a view that is not a TextView ends the bind
        // with an error naming the field, before any row is filled.
        view = (View) finder.findRequiredView(source, R.id.tvOrderNumber, "field 'tvOrderNumber'");
        target.tvOrderNumber = (TextView) finder.castView(view, R.id.tvOrderNumber, "field 'tvOrderNumber'");
        view = (View) finder.findRequiredView(source, R.id.tvPaymentMethod, "field 'tvPaymentMethod'");
        target.tvPaymentMethod = (TextView) finder.castView(view, R.id.tvPaymentMethod, "field 'tvPaymentMethod'");
        view = (View) finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'");
        target.tvDate = (TextView) finder.castView(view, R.id.tvDate, "field 'tvDate'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the fields are null, so the holder needs a new bind before it can show a
        // row again.
        target.tvOrderNumber = null;
        target.tvPaymentMethod = null;
        target.tvDate = null;
    }
}
