/*
 * Fills and clears the four view fields of a payment channel row holder. bind finds each view by
 * id as a required view, then casts it to the field's type, passing the field name for error
 * messages; unbind sets all four fields back to null.
 */
package com.minofen.investasik.ui.adapters.rv;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.minofen.investasik.R;

public class PaymentChannelAdapter$CartHolder$$ViewBinder <T extends PaymentChannelAdapter.CartHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = (View) finder.findRequiredView(source, R.id.tvChannelName, "field 'tvChannelName'");
        target.tvChannelName = (TextView) finder.castView(view, R.id.tvChannelName, "field 'tvChannelName'");
        view = (View) finder.findRequiredView(source, R.id.tvShortDesc, "field 'tvShortDesc'");
        target.tvShortDesc = (TextView) finder.castView(view, R.id.tvShortDesc, "field 'tvShortDesc'");
        // The card container is bound as well, so the adapter can attach a click listener to the
        // whole row and not only to the radio button.
        view = (View) finder.findRequiredView(source, R.id.rlCard, "field 'rlCard'");
        target.rlCard = (RelativeLayout) finder.castView(view, R.id.rlCard, "field 'rlCard'");
        view = (View) finder.findRequiredView(source, R.id.rbChannel, "field 'rbChannel'");
        target.rbChannel = (RadioButton) finder.castView(view, R.id.rbChannel, "field 'rbChannel'");
    }

    @Override
    public void unbind(T target) {
        target.tvChannelName = null;
        target.tvShortDesc = null;
        target.rlCard = null;
        target.rbChannel = null;
    }
}
