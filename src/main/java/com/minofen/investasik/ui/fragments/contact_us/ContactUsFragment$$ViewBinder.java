/*
 * Fills the contact-us fragment's view fields from the inflated layout, wires the retry label's
 * tap to a refetch, and clears those fields again on unbind. Each step first calls the base
 * binder, so base fields are bound before these and released before these are nulled. Every lookup
 * is required, so a layout without one of these ids makes binding fail instead of leaving a null
 * field.
 */
package com.minofen.investasik.ui.fragments.contact_us;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

public class ContactUsFragment$$ViewBinder<T extends ContactUsFragment> extends BaseFragment$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        target.lnProgressBar = (LinearLayout) finder.castView((android.view.View) finder.findRequiredView(source, R.id.lnProgressBar, "field 'lnProgressBar'"), R.id.lnProgressBar, "field 'lnProgressBar'");
        target.lnDismissBar = (RelativeLayout) finder.castView((android.view.View) finder.findRequiredView(source, R.id.lnDismissBar, "field 'lnDismissBar'"), R.id.lnDismissBar, "field 'lnDismissBar'");
        target.pbLoading = (ProgressBar) finder.castView((android.view.View) finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'"), R.id.pbLoading, "field 'pbLoading'");
        target.lnConnectionError = (LinearLayout) finder.castView((android.view.View) finder.findRequiredView(source, R.id.lnConnectionError, "field 'lnConnectionError'"), R.id.lnConnectionError, "field 'lnConnectionError'");

        // The retry label is not stored in a field. Its tap goes through
        // DebouncingOnClickListener, which drops rapid repeat taps, and then calls retryConnection
        // to start a new fetch.
        view = finder.findRequiredView(source, R.id.tvTryAgain, "method 'retryConnection'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.retryConnection();
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // After this the four panel fields are null, so the fragment's show methods may only run
        // between bind and unbind.
        target.lnProgressBar = null;
        target.lnDismissBar = null;
        target.pbLoading = null;
        target.lnConnectionError = null;
    }
}
