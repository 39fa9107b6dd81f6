/*
 * Binds RedemptionActivity's toolbar and title, the plain views v1 to v4 and the three step images
 * to their ids, after the base binder, so the activity can redraw its step indicator. unbind sets
 * all nine fields to null.
 */
package com.minofen.investasik.ui.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.minofen.investasik.R;

public class RedemptionActivity$$ViewBinder<T extends com.minofen.investasik.ui.activities.RedemptionActivity> extends com.minofen.investasik.ui.activities.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.v1, "field 'v1'");
    // v1 to v4 are typed as plain View, so the found view is stored with no cast.
    target.v1 = view;
    view = finder.findRequiredView(source, R.id.v2, "field 'v2'");
    target.v2 = view;
    view = finder.findRequiredView(source, R.id.v3, "field 'v3'");
    target.v3 = view;
    view = finder.findRequiredView(source, R.id.v4, "field 'v4'");
    target.v4 = view;
    view = finder.findRequiredView(source, R.id.step1, "field 'step1'");
    // The step images are cast to ImageView, so a layout view of another type fails here rather
    // than later in setImageResource.
    target.step1 = finder.castView(view, R.id.step1, "field 'step1'");
    view = finder.findRequiredView(source, R.id.step2, "field 'step2'");
    target.step2 = finder.castView(view, R.id.step2, "field 'step2'");
    view = finder.findRequiredView(source, R.id.step3, "field 'step3'");
    target.step3 = finder.castView(view, R.id.step3, "field 'step3'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Unbind mirrors bind field for field, clearing after the base binder has cleared its own.
    target.toolbar = null;
    target.title = null;
    target.v1 = null;
    target.v2 = null;
    target.v3 = null;
    target.v4 = null;
    target.step1 = null;
    target.step2 = null;
    target.step3 = null;
  }
}
