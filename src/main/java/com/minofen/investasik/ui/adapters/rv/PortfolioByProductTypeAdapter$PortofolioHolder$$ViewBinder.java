/*
 * Copies the five row views of a PortofolioHolder (package image, name, last NAV date, market
 * value and gain/loss text) into its fields by resource id, and nulls them all on unbind so the
 * holder no longer holds the row's views.
 */
package com.minofen.investasik.ui.adapters.rv;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.minofen.investasik.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PortfolioByProductTypeAdapter$PortofolioHolder$$ViewBinder<T extends PortfolioByProductTypeAdapter.PortofolioHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup throws if the row layout lacks the id, and castView throws if the view is
        // not of the field's type, here CircleImageView.
        view = finder.findRequiredView(source, R.id.ivPackage, "field 'ivPackage'");
        target.ivPackage = finder.castView(view, R.id.ivPackage, "field 'ivPackage'");
        view = finder.findRequiredView(source, R.id.tvPackageName, "field 'tvPackageName'");
        target.tvPackageName = finder.castView(view, R.id.tvPackageName, "field 'tvPackageName'");
        view = finder.findRequiredView(source, R.id.tvLastNavDate, "field 'tvLastNavDate'");
        target.tvLastNavDate = finder.castView(view, R.id.tvLastNavDate, "field 'tvLastNavDate'");
        view = finder.findRequiredView(source, R.id.tvMarketValue, "field 'tvMarketValue'");
        target.tvMarketValue = finder.castView(view, R.id.tvMarketValue, "field 'tvMarketValue'");
        view = finder.findRequiredView(source, R.id.tvUrealizeGainLossPercent, "field 'tvUrealizeGainLossPercent'");
        target.tvUrealizeGainLossPercent = finder.castView(view, R.id.tvUrealizeGainLossPercent, "field 'tvUrealizeGainLossPercent'");
    }

    @Override
    public void unbind(T target) {
        // After unbind the holder's fields stay null until bind runs again.
        target.ivPackage = null;
        target.tvPackageName = null;
        target.tvLastNavDate = null;
        target.tvMarketValue = null;
        target.tvUrealizeGainLossPercent = null;
    }
}
