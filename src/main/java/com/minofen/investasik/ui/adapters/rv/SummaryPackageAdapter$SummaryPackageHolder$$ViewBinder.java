/*
 * Binds the five views of a SummaryPackageHolder row: the package name, regular period, monthly
 * amount, fee and total autodebit. unbind returns every field to null so the holder keeps no
 * views.
 */
package com.minofen.investasik.ui.adapters.rv;

import android.view.View;

import butterknife.ButterKnife;

import com.minofen.investasik.R;

/**
 * ButterKnife finds this binder by the holder's class name when SummaryPackageHolder calls
 * ButterKnife.bind, and it runs bind once per holder.
 */
public class SummaryPackageAdapter$SummaryPackageHolder$$ViewBinder<T extends SummaryPackageAdapter.SummaryPackageHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView stops the bind with an error naming the field if the row lacks the id;
        // castView's type comes from the field it is assigned to.
        view = finder.findRequiredView(source, R.id.tvPackageName, "field 'tvPackageName'");
        target.tvPackageName = finder.castView(view, R.id.tvPackageName, "field 'tvPackageName'");
        view = finder.findRequiredView(source, R.id.tvRegulerPeriod, "field 'tvRegulerPeriod'");
        target.tvRegulerPeriod = finder.castView(view, R.id.tvRegulerPeriod, "field 'tvRegulerPeriod'");
        view = finder.findRequiredView(source, R.id.tvInvestmentAmount, "field 'tvInvestmentAmount'");
        target.tvInvestmentAmount = finder.castView(view, R.id.tvInvestmentAmount, "field 'tvInvestmentAmount'");
        view = finder.findRequiredView(source, R.id.tvInvestmentFee, "field 'tvInvestmentFee'");
        target.tvInvestmentFee = finder.castView(view, R.id.tvInvestmentFee, "field 'tvInvestmentFee'");
        view = finder.findRequiredView(source, R.id.tvTotalAutodebet, "field 'tvTotalAutodebet'");
        target.tvTotalAutodebet = finder.castView(view, R.id.tvTotalAutodebet, "field 'tvTotalAutodebet'");
    }

    @Override
    public void unbind(T target) {
        target.tvPackageName = null;
        target.tvRegulerPeriod = null;
        target.tvInvestmentAmount = null;
        target.tvInvestmentFee = null;
        target.tvTotalAutodebet = null;
    }
}
