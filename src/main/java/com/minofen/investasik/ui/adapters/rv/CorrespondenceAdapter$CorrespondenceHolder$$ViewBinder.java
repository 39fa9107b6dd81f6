/*
 * Links the value, description and address views of a CorrespondenceHolder to its fields through
 * ButterKnife. unbind clears all three fields.
 */
package com.minofen.investasik.ui.adapters.rv;

import android.view.View;

import butterknife.ButterKnife;

import com.minofen.investasik.R;

public class CorrespondenceAdapter$CorrespondenceHolder$$ViewBinder<T extends CorrespondenceAdapter.CorrespondenceHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing view or one of the wrong type fails with an error naming the quoted field.
    view = finder.findRequiredView(source, R.id.tvValue, "field 'tvValue'");
    target.tvValue = finder.castView(view, R.id.tvValue, "field 'tvValue'");
    view = finder.findRequiredView(source, R.id.tvDesc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tvDesc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.llAddress, "field 'llAddress'");
    target.llAddress = finder.castView(view, R.id.llAddress, "field 'llAddress'");
  }

  @Override public void unbind(T target) {
    target.tvValue = null;
    target.tvDesc = null;
    target.llAddress = null;
  }
}
