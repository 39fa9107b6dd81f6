/*
 * Binds ReferralDetailFragment's link text, loading and error containers and progress bar, and
 * wires the try-again text to retryConnection and the share button to onClickShare. super.bind and
 * super.unbind handle the fields BaseFragment declares before this class handles its own.
 */
package com.minofen.investasik.ui.fragments.Referral;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

/**
 * Binds the referral views and wires the retry and share clicks.
 */
public class ReferralDetailFragment$$ViewBinder<T extends ReferralDetailFragment> extends BaseFragment$$ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.tvReferralLink, "field 'tvReferralLink'");
        target.tvReferralLink = finder.castView(view, R.id.tvReferralLink, "field 'tvReferralLink'");
        view = finder.findRequiredView(source, R.id.lnProgressBar, "field 'lnProgressBar'");
        target.lnProgressBar = finder.castView(view, R.id.lnProgressBar, "field 'lnProgressBar'");
        view = finder.findRequiredView(source, R.id.lnDismissBar, "field 'lnDismissBar'");
        target.lnDismissBar = finder.castView(view, R.id.lnDismissBar, "field 'lnDismissBar'");
        view = finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
        target.pbLoading = finder.castView(view, R.id.pbLoading, "field 'pbLoading'");
        view = finder.findRequiredView(source, R.id.lnConnectionError, "field 'lnConnectionError'");
        target.lnConnectionError = finder.castView(view, R.id.lnConnectionError, "field 'lnConnectionError'");
        // tvTryAgain gets only a click handler and no field, so the fragment keeps no reference to
        // it; the description names the method in the error if the id is missing.
        view = finder.findRequiredView(source, R.id.tvTryAgain, "method 'retryConnection'");
        // DebouncingOnClickListener drops a click that comes right after another, so a quick
        // double tap does not start two loads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.retryConnection();
            }
        });
        view = finder.findRequiredView(source, R.id.bShare, "method 'onClickShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickShare();
            }
        });
    }

    /**
     * Clears the five view fields once the base class has cleared its own.
     */
    @Override public void unbind(T target) {
        super.unbind(target);
        target.tvReferralLink = null;
        target.lnProgressBar = null;
        target.lnDismissBar = null;
        target.pbLoading = null;
        target.lnConnectionError = null;
    }
}
