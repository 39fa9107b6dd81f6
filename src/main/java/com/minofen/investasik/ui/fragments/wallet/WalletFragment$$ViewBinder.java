/*
 * Connects WalletFragment's eight view fields and two top-up click handlers to the inflated views,
 * and releases the fields again. bind runs the base binder first and then looks up each id; a
 * missing view or one of the wrong type throws, naming the quoted field or method in the message.
 * The two buttons are never stored in fields, so unbind has nothing to clear for them.
 */
package com.minofen.investasik.ui.fragments.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

/**
 * Binds the wallet's balance, pending and history views and the two top-up buttons by id.
 */
public class WalletFragment$$ViewBinder<T extends WalletFragment> extends BaseFragment$$ViewBinder<T> {
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        // The outer cast repeats what castView already gives from the field's type; it changes
        // nothing at run time.
        target.tvBalance = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvBalance, "field 'tvBalance'"), R.id.tvBalance, "field 'tvBalance'");
        target.pbBalance = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.pbBalance, "field 'pbBalance'"), R.id.pbBalance, "field 'pbBalance'");
        target.lnPendingTrx = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lnPendingTrx, "field 'lnPendingTrx'"), R.id.lnPendingTrx, "field 'lnPendingTrx'");
        target.lnNoPendingTrx = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lnNoPendingTrx, "field 'lnNoPendingTrx'"), R.id.lnNoPendingTrx, "field 'lnNoPendingTrx'");
        target.tvPendingStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPendingStatus, "field 'tvPendingStatus'"), R.id.tvPendingStatus, "field 'tvPendingStatus'");
        target.pbHistory = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.pbHistory, "field 'pbHistory'"), R.id.pbHistory, "field 'pbHistory'");
        target.tvHistoryError = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvHistoryError, "field 'tvHistoryError'"), R.id.tvHistoryError, "field 'tvHistoryError'");
        target.llHistory = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.llHistory, "field 'llHistory'"), R.id.llHistory, "field 'llHistory'");
        ((View) finder.findRequiredView(source, R.id.bTopUpBca, "method 'topUpBca'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.topUpBca();
            }
        });
        ((View) finder.findRequiredView(source, R.id.bTopUpMandiri, "method 'topUpMandiri'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.topUpMandiri();
            }
        });
    }

    /**
     * Clears the fields after the base unbind; the listeners stay on the buttons and still hold
     * the fragment.
     */
    public void unbind(T target) {
        super.unbind(target);
        target.tvBalance = null;
        target.pbBalance = null;
        target.lnPendingTrx = null;
        target.lnNoPendingTrx = null;
        target.tvPendingStatus = null;
        target.pbHistory = null;
        target.tvHistoryError = null;
        target.llHistory = null;
    }
}
