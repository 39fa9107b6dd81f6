/*
 * Binds the risk-profile fragment's list, progress, error and result views into its fields after
 * the base binder's own, and wires the try-again text to the fragment's tvTryAgain method. Every
 * view is required, so a layout missing one of these ids fails during bind. Unbind sets the fields
 * back to null but leaves the click listener on the view.
 */
package com.minofen.investasik.ui.fragments.kycnew;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

public class Kyc13AdvancedRiskProfileFragment$$ViewBinder<T extends Kyc13AdvancedRiskProfileFragment> extends BaseFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
        target.rv = finder.castView(view, R.id.rv, "field 'rv'");
        view = finder.findRequiredView(source, R.id.llResultScore, "field 'llResultScore'");
        target.llResultScore = finder.castView(view, R.id.llResultScore, "field 'llResultScore'");
        view = finder.findRequiredView(source, R.id.lnProgressBar, "field 'lnProgressBar'");
        target.lnProgressBar = finder.castView(view, R.id.lnProgressBar, "field 'lnProgressBar'");
        view = finder.findRequiredView(source, R.id.lnDismissBar, "field 'lnDismissBar'");
        target.lnDismissBar = finder.castView(view, R.id.lnDismissBar, "field 'lnDismissBar'");
        view = finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
        target.pbLoading = finder.castView(view, R.id.pbLoading, "field 'pbLoading'");
        view = finder.findRequiredView(source, R.id.lnConnectionError, "field 'lnConnectionError'");
        target.lnConnectionError = finder.castView(view, R.id.lnConnectionError, "field 'lnConnectionError'");
        view = finder.findRequiredView(source, R.id.tvValue, "field 'tvValue'");
        target.tvValue = finder.castView(view, R.id.tvValue, "field 'tvValue'");
        view = finder.findRequiredView(source, R.id.tvScore, "field 'tvScore'");
        target.tvScore = finder.castView(view, R.id.tvScore, "field 'tvScore'");
        view = finder.findRequiredView(source, R.id.tvDescription, "field 'tvDescription'");
        target.tvDescription = finder.castView(view, R.id.tvDescription, "field 'tvDescription'");
        // One lookup serves both the field and the click binding, which the description string
        // names together so a missing view reports both uses.
        view = finder.findRequiredView(source, R.id.tvTryAgain, "field 'tvTryAgain' and method 'tvTryAgain'");
        target.tvTryAgain = finder.castView(view, R.id.tvTryAgain, "field 'tvTryAgain'");
        // ButterKnife's debouncing listener drops a second tap that arrives before the first has
        // been handled, so the presenter is not asked to reload twice at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The anonymous listener holds the final target and calls the fragment's
                // package-visible retry method directly.
                target.tvTryAgain();
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Nulling every bound field here releases the views once the fragment's view is destroyed.
        target.rv = null;
        target.llResultScore = null;
        target.lnProgressBar = null;
        target.lnDismissBar = null;
        target.pbLoading = null;
        target.lnConnectionError = null;
        target.tvValue = null;
        target.tvScore = null;
        target.tvDescription = null;
        target.tvTryAgain = null;
    }
}
