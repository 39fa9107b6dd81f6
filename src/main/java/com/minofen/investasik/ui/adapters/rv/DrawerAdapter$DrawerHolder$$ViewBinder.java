/*
 * Binds the icon and name views of a DrawerHolder with ButterKnife and nulls both fields on
 * unbind.
 */
package com.minofen.investasik.ui.adapters.rv;

import android.view.View;

import butterknife.ButterKnife;

import com.minofen.investasik.R;

public class DrawerAdapter$DrawerHolder$$ViewBinder<T extends DrawerAdapter.DrawerHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup is followed by a cast to the field's declared type. An absent view
    // stops binding with an error.
    view = finder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.ivIcon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
  }

  @Override public void unbind(T target) {
    target.ivIcon = null;
    target.tvName = null;
  }
}
