/*
 * Binds the checkout payment-list fragment's views and click handlers once the base binder has
 * done its own. For each view id, bind looks the required view up in the source, casts it to the
 * field's type and assigns it to the target fragment. It also attaches debounced click listeners
 * to the retry and proceed views, which call the fragment's retryConnection and onClickProceed.
 * unbind runs the base unbind and then nulls the seven view fields.
 */
package com.minofen.investasik.ui.fragments.checkout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

public class PaymentListNew2Fragment$$ViewBinder<T extends PaymentListNew2Fragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder goes first, so fields declared in the base fragment are bound before this
    // fragment's own.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the layout has no view with this id; the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.lnProgressBar, "field 'lnProgressBar'");
    target.lnProgressBar = finder.castView(view, R.id.lnProgressBar, "field 'lnProgressBar'");
    view = finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pbLoading, "field 'pbLoading'");
    view = finder.findRequiredView(source, R.id.lnConnectionError, "field 'lnConnectionError'");
    target.lnConnectionError = finder.castView(view, R.id.lnConnectionError, "field 'lnConnectionError'");
    view = finder.findRequiredView(source, R.id.lnDismissBar, "field 'lnDismissBar'");
    target.lnDismissBar = finder.castView(view, R.id.lnDismissBar, "field 'lnDismissBar'");
    view = finder.findRequiredView(source, R.id.llNoReminder, "field 'llNoReminder'");
    target.llNoReminder = finder.castView(view, R.id.llNoReminder, "field 'llNoReminder'");
    view = finder.findRequiredView(source, R.id.txvTotal, "field 'txvTotal'");
    target.txvTotal = finder.castView(view, R.id.txvTotal, "field 'txvTotal'");
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.tvTryAgain, "method 'retryConnection'");
    // ButterKnife's debouncing listener drops rapid repeat taps, so one burst of taps makes one
    // retry request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retryConnection();
      }
    });
    view = finder.findRequiredView(source, R.id.bProceed, "method 'onClickProceed'");
    // The same debouncing stops a double tap on proceed from starting two payment submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProceed();
      }
    });
  }

  /**
   * Only the view fields are cleared, so the fragment keeps no views after its view is torn down.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.lnProgressBar = null;
    target.pbLoading = null;
    target.lnConnectionError = null;
    target.lnDismissBar = null;
    target.llNoReminder = null;
    target.txvTotal = null;
    target.rv = null;
  }
}
