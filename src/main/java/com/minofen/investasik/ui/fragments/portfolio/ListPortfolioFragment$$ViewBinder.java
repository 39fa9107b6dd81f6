/*
 * Binds ListPortfolioFragment's list, empty-state, loading and error views by id after the parent
 * binder. It also hooks two buttons to fragment methods: bStartToInvest to startToInvest, and
 * tvTryAgain to retryConnection. Both listeners debounce, so a rapid second tap is dropped. The
 * buttons are never stored in fields, so unbind has nothing to clear for them.
 */
package com.minofen.investasik.ui.fragments.portfolio;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

/**
 * Binds the list views and the two click handlers by id.
 */
public class ListPortfolioFragment$$ViewBinder<T extends ListPortfolioFragment>
        extends BaseFragment$$ViewBinder<T> {
    /**
     * Every lookup is required, so a layout change that drops any of these ids throws at bind time
     * and names the field.
     */
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        target.llPortfolio = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.llPortfolio, "field 'llPortfolio'"), R.id.llPortfolio, "field 'llPortfolio'");
        target.llNoPortfolio = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.llNoPortfolio, "field 'llNoPortfolio'"), R.id.llNoPortfolio, "field 'llNoPortfolio'");
        target.rv = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
        target.lnProgressBar = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.lnProgressBar, "field 'lnProgressBar'"), R.id.lnProgressBar, "field 'lnProgressBar'");
        target.lnDismissBar = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.lnDismissBar, "field 'lnDismissBar'"), R.id.lnDismissBar, "field 'lnDismissBar'");
        target.pbLoading = ((ProgressBar)finder.castView((View)finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'"), R.id.pbLoading, "field 'pbLoading'"));
        target.lnConnectionError = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.lnConnectionError, "field 'lnConnectionError'"), R.id.lnConnectionError, "field 'lnConnectionError'");
       ((View)finder.findRequiredView(source, R.id.bStartToInvest, "method 'startToInvest'")).setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
        {
            // The binder sits in the fragment's package, so it can reach the package-private
            // startToInvest.
            public void doClick(View view) {
                target.startToInvest();
            }
        });
        ((View)finder.findRequiredView(source, R.id.tvTryAgain, "method 'retryConnection'")).setOnClickListener(new butterknife.internal.DebouncingOnClickListener()
        {
            // Calls retryConnection on the same fragment the views were bound to.
            public void doClick(View view) {
                target.retryConnection();
            }
        });
    }

    /**
     * Nulls only the seven view fields after the parent unbind. The two click listeners stay on
     * their views.
     */
    public void unbind(T target) {
        super.unbind(target);
        target.llPortfolio = null;
        target.llNoPortfolio = null;
        target.rv = null;
        target.lnProgressBar = null;
        target.lnDismissBar = null;
        target.pbLoading = null;
        target.lnConnectionError = null;
    }
}
