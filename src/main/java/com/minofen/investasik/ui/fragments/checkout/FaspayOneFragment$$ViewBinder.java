/*
 * Binds the checkout web-view fragment's layout views to its fields by id and wires the retry
 * control to its retryConnection method, after the base binder has done its own binding. unbind
 * clears each field that bind set.
 */
package com.minofen.investasik.ui.fragments.checkout;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

public class FaspayOneFragment$$ViewBinder<T extends FaspayOneFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so base-class fields are bound before this fragment's own.
    super.bind(finder, target, source);
    target.webView = finder.castView((View) finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
    target.lnProgressBar = finder.castView((View) finder.findRequiredView(source, R.id.lnProgressBar, "field 'lnProgressBar'"), R.id.lnProgressBar, "field 'lnProgressBar'");
    target.lnDismissBar = finder.castView((View) finder.findRequiredView(source, R.id.lnDismissBar, "field 'lnDismissBar'"), R.id.lnDismissBar, "field 'lnDismissBar'");
    target.pbLoading = finder.castView((View) finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'"), R.id.pbLoading, "field 'pbLoading'");
    target.lnConnectionError = finder.castView((View) finder.findRequiredView(source, R.id.lnConnectionError, "field 'lnConnectionError'"), R.id.lnConnectionError, "field 'lnConnectionError'");
    View view;
    // The retry view is not kept in a field; it only gets a debouncing click listener that calls
    // retryConnection on the fragment.
    view = finder.findRequiredView(source, R.id.tvTryAgain, "method 'retryConnection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.retryConnection();
      }
    });
  }

  @Override public void unbind(T target) {
    // After the base fields are released, the five view fields set in bind are nulled so the
    // fragment keeps no views once unbound.
    super.unbind(target);
    target.webView = null;
    target.lnProgressBar = null;
    target.lnDismissBar = null;
    target.pbLoading = null;
    target.lnConnectionError = null;
  }
}
