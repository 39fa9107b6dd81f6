/*
 * Connects the payment fragment's views and handlers once its layout exists. bind first runs the
 * base binder. It then looks up each required view by id, casts it into the matching fragment
 * field, and attaches listeners that forward to fragment methods. The pay, cancel and try-again
 * views get debouncing click listeners, and the card number field gets a text watcher. unbind runs
 * the base unbind and then nulls the fields that bind set, so the fragment holds no views from a
 * destroyed layout.
 */
package com.minofen.investasik.ui.fragments.checkout;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

public class MandiriClickpayFragment$$ViewBinder<T extends MandiriClickpayFragment> extends BaseFragment$$ViewBinder<T> {
  /**
   * findRequiredView throws with the given description when the id is not in the layout, and
   * castView does the same when the view's type does not fit the field. Every view looked up here
   * must therefore exist in the payment layout with a matching type, or binding fails before the
   * fragment is usable.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.etChallengeCode1, "field 'etChallengeCode1'");
    target.etChallengeCode1 = finder.castView(view, R.id.etChallengeCode1, "field 'etChallengeCode1'");
    view = finder.findRequiredView(source, R.id.etChallengeCode2, "field 'etChallengeCode2'");
    target.etChallengeCode2 = finder.castView(view, R.id.etChallengeCode2, "field 'etChallengeCode2'");
    view = finder.findRequiredView(source, R.id.etChallengeCode3, "field 'etChallengeCode3'");
    target.etChallengeCode3 = finder.castView(view, R.id.etChallengeCode3, "field 'etChallengeCode3'");
    view = finder.findRequiredView(source, R.id.ivPackage, "field 'ivPackage'");
    target.ivPackage = finder.castView(view, R.id.ivPackage, "field 'ivPackage'");
    view = finder.findRequiredView(source, R.id.tvPackageName, "field 'tvPackageName'");
    target.tvPackageName = finder.castView(view, R.id.tvPackageName, "field 'tvPackageName'");
    view = finder.findRequiredView(source, R.id.tvTotal, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tvTotal, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.bBayar, "field 'bBayar' and method 'bBayar'");
    target.bBayar = finder.castView(view, R.id.bBayar, "field 'bBayar'");
    // The debouncing listener ignores a second click posted before the first has been handled, so
    // a double tap cannot run bBayar twice and open two confirm dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.bBayar();
      }
    });
    view = finder.findRequiredView(source, R.id.bCancel, "field 'bCancel' and method 'bCancel'");
    target.bCancel = finder.castView(view, R.id.bCancel, "field 'bCancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.bCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.etMandiriClickpayToken, "field 'etMandiriClickpayToken'");
    target.etMandiriClickpayToken = finder.castView(view, R.id.etMandiriClickpayToken, "field 'etMandiriClickpayToken'");
    view = finder.findRequiredView(source, R.id.etCardNumber, "field 'etCardNumber' and method 'etCardNumberTextChanged'");
    target.etCardNumber = finder.castView(view, R.id.etCardNumber, "field 'etCardNumber'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.etCardNumberTextChanged(s, start, before, count);
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.lnProgressBar, "field 'lnProgressBar'");
    target.lnProgressBar = finder.castView(view, R.id.lnProgressBar, "field 'lnProgressBar'");
    view = finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pbLoading, "field 'pbLoading'");
    view = finder.findRequiredView(source, R.id.lnConnectionError, "field 'lnConnectionError'");
    target.lnConnectionError = finder.castView(view, R.id.lnConnectionError, "field 'lnConnectionError'");
    view = finder.findRequiredView(source, R.id.lnDismissBar, "field 'lnDismissBar'");
    target.lnDismissBar = finder.castView(view, R.id.lnDismissBar, "field 'lnDismissBar'");
    // The try-again view is bound only for its click and has no field, so unbind has nothing of
    // its own to clear.
    view = finder.findRequiredView(source, R.id.tvTryAgain, "method 'retryConnection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.retryConnection();
      }
    });
  }

  /**
   * Only the fields are nulled here. The click and text listeners set in bind stay attached to
   * their views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.etChallengeCode1 = null;
    target.etChallengeCode2 = null;
    target.etChallengeCode3 = null;
    target.ivPackage = null;
    target.tvPackageName = null;
    target.tvTotal = null;
    target.bBayar = null;
    target.bCancel = null;
    target.etMandiriClickpayToken = null;
    target.etCardNumber = null;
    target.lnProgressBar = null;
    target.pbLoading = null;
    target.lnConnectionError = null;
    target.lnDismissBar = null;

  }
}
