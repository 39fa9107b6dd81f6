/*
 * Binds the support fragment's RecyclerView by id into its rv field after the base bindings,
 * failing if the layout lacks that view, and clears the field on unbind after the base cleanup.
 */
package com.minofen.investasik.ui.fragments.support;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

public class SupportFragment$$ViewBinder<T extends SupportFragment> extends BaseFragment$$ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.rv = null;
  }
}
