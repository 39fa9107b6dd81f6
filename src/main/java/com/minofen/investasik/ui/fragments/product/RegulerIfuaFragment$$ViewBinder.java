/*
 * Binds the seven views that RegulerIfuaFragment declares with @Bind, after the base fragment's
 * own bindings, and clears them again on unbind.
 */
package com.minofen.investasik.ui.fragments.product;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

public class RegulerIfuaFragment$$ViewBinder<T extends RegulerIfuaFragment> extends BaseFragment$$ViewBinder<T> {
  /**
   * Each view is found by id in source and cast to the field's type. findRequiredView throws,
   * citing the quoted field name, when the layout lacks the id, so every id here must exist in the
   * fragment's layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.llPortfolio, "field 'llPortfolio'");
    target.llPortfolio = finder.castView(view, R.id.llPortfolio, "field 'llPortfolio'");
    view = finder.findRequiredView(source, R.id.llNoPortfolio, "field 'llNoPortfolio'");
    target.llNoPortfolio = finder.castView(view, R.id.llNoPortfolio, "field 'llNoPortfolio'");
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.lnProgressBar, "field 'lnProgressBar'");
    target.lnProgressBar = finder.castView(view, R.id.lnProgressBar, "field 'lnProgressBar'");
    view = finder.findRequiredView(source, R.id.lnDismissBar, "field 'lnDismissBar'");
    target.lnDismissBar = finder.castView(view, R.id.lnDismissBar, "field 'lnDismissBar'");
    view = finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pbLoading, "field 'pbLoading'");
    view = finder.findRequiredView(source, R.id.lnConnectionError, "field 'lnConnectionError'");
    target.lnConnectionError = finder.castView(view, R.id.lnConnectionError, "field 'lnConnectionError'");
  }

  /**
   * Nulls every bound field after the base class unbinds, so no view reference outlives the
   * fragment's view.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.llPortfolio = null;
    target.llNoPortfolio = null;
    target.rv = null;
    target.lnProgressBar = null;
    target.lnDismissBar = null;
    target.pbLoading = null;
    target.lnConnectionError = null;
  }
}
