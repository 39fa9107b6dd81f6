/*
 * Fills DetailPromoActivity's toolbar and title from the layout and clears them on unbind, and
 * runs the base binder first in both steps.
 */
package com.minofen.investasik.ui.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.minofen.investasik.R;

/**
 * Binds the required toolbar and title views
 * of DetailPromoActivity after the base bindings.
 */
public class DetailPromoActivity$$ViewBinder<T extends DetailPromoActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // A missing id, or a view of the wrong type, fails here with the quoted field description
        // instead of leaving the field null.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // After unbind the fields read null, so the views are no longer referenced.
        target.toolbar = null;
        target.title = null;
    }
}
