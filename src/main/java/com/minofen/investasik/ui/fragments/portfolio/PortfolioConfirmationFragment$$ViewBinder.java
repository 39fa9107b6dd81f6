/*
 * Binds the top-up confirmation screen of PortfolioConfirmationFragment: the text views describing
 * the package and amounts, a fee spinner, and the transaction password input. Three buttons are
 * wired to fragment methods through debouncing listeners: prospectus, fundFactSheet and topUp. As
 * in the other binders, the parent binds first, every lookup is required, and unbind nulls only
 * the fields, since the buttons are never stored.
 */
package com.minofen.investasik.ui.fragments.portfolio;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

/**
 * Binds the top-up confirmation views and its three buttons by id.
 */
public class PortfolioConfirmationFragment$$ViewBinder<T extends PortfolioConfirmationFragment>
        extends BaseFragment$$ViewBinder<T> {
    /**
     * Each cast puts the quoted field name into the error if the found view has another type, for
     * example if tvFees were not a TextView.
     */
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        target.tvPackageName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvPackageName, "field 'tvPackageName'"), R.id.tvPackageName, "field 'tvPackageName'");
        target.tvInvestmentAccount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvInvestmentAccount, "field 'tvInvestmentAccount'"), R.id.tvInvestmentAccount, "field 'tvInvestmentAccount'");
        target.tvMarketValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvMarketValue, "field 'tvMarketValue'"), R.id.tvMarketValue, "field 'tvMarketValue'");
        target.tvTopupAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTopupAmount, "field 'tvTopupAmount'"), R.id.tvTopupAmount, "field 'tvTopupAmount'");
        target.tvFees = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvFees, "field 'tvFees'"), R.id.tvFees, "field 'tvFees'");
        target.pbFee = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.pbFee, "field 'pbFee'"), R.id.pbFee, "field 'pbFee'");
        // The only editable view among these; the rest are display views and the fee spinner.
        target.etTransactionPassword = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etTransactionPassword, "field 'etTransactionPassword'"), R.id.etTransactionPassword, "field 'etTransactionPassword'");
        ((View) finder.findRequiredView(source, R.id.bProspectus, "method 'prospectus'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.prospectus();
            }
        });
        ((View) finder.findRequiredView(source, R.id.bFfs, "method 'fundFactSheet'")).setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.fundFactSheet();
            }
        });
        ((View) finder.findRequiredView(source, R.id.bTopUp, "method 'topUp'")).setOnClickListener(new DebouncingOnClickListener() {
            // Clicks that arrive before the debouncing listener re-enables are dropped, so a rapid
            // second tap does not reach topUp.
            public void doClick(View view) {
                target.topUp();
            }
        });
    }

    /**
     * Leaves the three button listeners on their views and clears only the seven field references.
     */
    public void unbind(T target) {
        super.unbind(target);
        target.tvPackageName = null;
        target.tvInvestmentAccount = null;
        target.tvMarketValue = null;
        target.tvTopupAmount = null;
        target.tvFees = null;
        target.pbFee = null;
        target.etTransactionPassword = null;
    }
}
