/*
 * Fills MainActivity's four view fields, including the drawer and its list, from the layout and
 * clears them on unbind; both steps run the base binder first.
 */
package com.minofen.investasik.ui.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.minofen.investasik.R;

/**
 * Binds MainActivity's toolbar, title, drawer and drawer list after the base bindings.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // Each lookup fails with the quoted description if the id is missing, and castView fails
        // if the view is not of the field's type, so a layout without the drawer cannot bind.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
        target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
        view = finder.findRequiredView(source, R.id.rvDrawer, "field 'rvDrawer'");
        target.rvDrawer = finder.castView(view, R.id.rvDrawer, "field 'rvDrawer'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // All four fields read null after unbind, so the views are no longer held.
        target.toolbar = null;
        target.title = null;
        target.drawerLayout = null;
        target.rvDrawer = null;
    }
}
