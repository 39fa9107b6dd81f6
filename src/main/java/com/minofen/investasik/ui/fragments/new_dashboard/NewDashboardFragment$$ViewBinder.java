/*
 * Wires the dashboard's pager, progress bar and four text views into the matching fields of
 * NewDashboardFragment once its layout exists, and clears them again on unbind. The parent binder
 * runs first, so the base fields are set before these. Every lookup goes through findRequiredView,
 * so a layout without one of these ids fails at bind time instead of leaving a null field.
 */
package com.minofen.investasik.ui.fragments.new_dashboard;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

/**
 * Binds the older dashboard's slider and value views by id.
 */
public class NewDashboardFragment$$ViewBinder<T extends NewDashboardFragment> extends BaseFragment$$ViewBinder<T> {
    /**
     * Each view is found by id and then cast to the field's type. The quoted field name appears in
     * the exception if the view is absent or of the wrong type.
     */
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        target.homeViewpager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.homeViewpager, "field 'homeViewpager'"), R.id.homeViewpager, "field 'homeViewpager'");
        target.progressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'"), R.id.progressBar, "field 'progressBar'");
        target.tvTotalMarketValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTotalMarketValue, "field 'tvTotalMarketValue'"), R.id.tvTotalMarketValue, "field 'tvTotalMarketValue'");
        target.tvWalletBalance = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvWalletBalance, "field 'tvWalletBalance'"), R.id.tvWalletBalance, "field 'tvWalletBalance'");
        target.tvProfileStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvProfileStatus, "field 'tvProfileStatus'"), R.id.tvProfileStatus, "field 'tvProfileStatus'");
        target.tvError = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvError, "field 'tvError'"), R.id.tvError, "field 'tvError'");
    }

    /**
     * Nulls every view field after the parent unbind, so the fragment keeps no views past the end
     * of its layout. Any callback that touches these fields afterwards will find null.
     */
    public void unbind(T target) {
        super.unbind(target);
        target.homeViewpager = null;
        target.progressBar = null;
        target.tvTotalMarketValue = null;
        target.tvWalletBalance = null;
        target.tvProfileStatus = null;
        target.tvError = null;
    }
}
