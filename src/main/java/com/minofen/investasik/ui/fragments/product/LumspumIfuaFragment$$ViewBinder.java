/*
 * Binds seven views of the account-list screen into LumspumIfuaFragment: the portfolio and
 * no-portfolio containers, the RecyclerView, lnProgressBar, lnDismissBar, the spinner and the
 * connection-error panel. No click handlers are wired here, and unbind nulls the same seven fields
 * after the base binder has done its own.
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

public class LumspumIfuaFragment$$ViewBinder<T extends LumspumIfuaFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Calling the base binder first fills the fields BaseFragment declares before this class's
    // own; unbind follows the same order by delegating first.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.llPortfolio, "field 'llPortfolio'");
    target.llPortfolio = finder.castView(view, R.id.llPortfolio, "field 'llPortfolio'");
    view = finder.findRequiredView(source, R.id.llNoPortfolio, "field 'llNoPortfolio'");
    target.llNoPortfolio = finder.castView(view, R.id.llNoPortfolio, "field 'llNoPortfolio'");
    // castView checks the found view against the field's declared type, here RecyclerView, and
    // fails binding if the layout uses a different widget under this id.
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
