/*
 * ButterKnife binder that wires the four dashboard views into NewDashboardFragment2 by resource id
 * after the base class binds its own fields. It clears them again on unbind.
 */
package com.minofen.investasik.ui.fragments.new_dashboard;

import android.view.View;

import butterknife.ButterKnife;

import com.minofen.investasik.R;

public class NewDashboardFragment2$$ViewBinder<T extends com.minofen.investasik.ui.fragments.new_dashboard.NewDashboardFragment2> extends com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder<T> {
    /**
     * findRequiredView fails with an exception when an id is absent from the inflated layout, so
     * each id here must exist in the fragment's layout.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.homeViewpager, "field 'homeViewpager'");
        target.homeViewpager = finder.castView(view, R.id.homeViewpager, "field 'homeViewpager'");
        view = finder.findRequiredView(source, R.id.progressBar, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.progressBar, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.circleMenuPageIndicator, "field 'circlePageIndicator'");
        target.circlePageIndicator = finder.castView(view, R.id.circleMenuPageIndicator, "field 'circlePageIndicator'");
        view = finder.findRequiredView(source, R.id.dashboard_grid, "field 'gridView'");
        target.gridView = finder.castView(view, R.id.dashboard_grid, "field 'gridView'");
    }

    /**
     * Nulling the fields after the base unbind keeps the fragment from holding views once the
     * binding is released.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        target.homeViewpager = null;
        target.progressBar = null;
        target.circlePageIndicator = null;
        target.gridView = null;
    }
}
