/*
 * Looks up the views of the payment web page layout and stores them in a BcaKlikpayFragment's
 * fields, after the base binder has bound its own fields; unbind reverses this by nulling the same
 * five fields after the base unbind.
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

public class BcaKlikpayFragment$$ViewBinder<T extends BcaKlikpayFragment> extends BaseFragment$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Every lookup is required, so the layout must contain each of these ids, or binding fails
    // with the quoted field name in the message.
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.lnProgressBar, "field 'lnProgressBar'");
    target.lnProgressBar = finder.castView(view, R.id.lnProgressBar, "field 'lnProgressBar'");
    view = finder.findRequiredView(source, R.id.lnDismissBar, "field 'lnDismissBar'");
    target.lnDismissBar = finder.castView(view, R.id.lnDismissBar, "field 'lnDismissBar'");
    view = finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pbLoading, "field 'pbLoading'");
    view = finder.findRequiredView(source, R.id.lnConnectionError, "field 'lnConnectionError'");
    target.lnConnectionError = finder.castView(view, R.id.lnConnectionError, "field 'lnConnectionError'");
    view = finder.findRequiredView(source, R.id.tvTryAgain, "method 'retryConnection'");
    // The retry text gets no field and is only wired to retryConnection, through a debouncing
    // listener that drops clicks arriving in quick succession.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.retryConnection();
        }
      });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.webView = null;
    target.lnProgressBar = null;
    target.lnDismissBar = null;
    target.pbLoading = null;
    target.lnConnectionError = null;
  }
}
