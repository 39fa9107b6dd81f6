/*
 * Assigns the tabs and pager views of DetailPortfolioFragment after the parent binder, looking
 * each up as a required view by id, and sets both back to null on unbind.
 */
package com.minofen.investasik.ui.fragments.portfolio;

import android.view.View;

import butterknife.ButterKnife;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

/**
 * Binds the tab strip and the pager of f_detail_portfolio.
 */
public class DetailPortfolioFragment$$ViewBinder<T extends DetailPortfolioFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // castView takes its type from the field, so the layout's tabs must be a TabLayout and pager a
    // ViewPager.
    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tabs = null;
    target.pager = null;
  }
}
