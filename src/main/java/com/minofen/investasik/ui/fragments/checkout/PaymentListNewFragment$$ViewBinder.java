/*
 * ButterKnife binder that connects PaymentListNewFragment to its inflated layout. bind looks up
 * each annotated view by id, casts it to the field's type and assigns it. It also attaches
 * debounced click handlers that call retryConnection and onClickProceed, and reads four string
 * resources into the fragment. unbind clears the view fields again, so bind must run after the
 * layout is inflated and unbind before the views are discarded.
 */
package com.minofen.investasik.ui.fragments.checkout;

import android.content.res.Resources;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

public class PaymentListNewFragment$$ViewBinder<T extends PaymentListNewFragment> extends BaseFragment$$ViewBinder<T> {
  /**
   * Runs the parent binder first, then fills each view field of the target from source, the
   * inflated view that the finder searches. The target's fields have package access, so they are
   * assigned directly from here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Lets BaseFragment$$ViewBinder bind the fields declared in the parent class; leaving this out
    // would leave those fields null.
    super.bind(finder, target, source);
    View view;
    // findRequiredView throws if the id is missing from the layout, and the field description goes
    // into the message. A layout that drops any of these ids therefore fails at bind time rather
    // than with a later null pointer.
    view = finder.findRequiredView(source, R.id.lnProgressBar, "field 'lnProgressBar'");
    // castView converts the view to the declared field type, here LinearLayout; a view of another
    // class under this id makes it throw with the same description.
    target.lnProgressBar = finder.castView(view, R.id.lnProgressBar, "field 'lnProgressBar'");
    view = finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pbLoading, "field 'pbLoading'");
    view = finder.findRequiredView(source, R.id.lnConnectionError, "field 'lnConnectionError'");
    target.lnConnectionError = finder.castView(view, R.id.lnConnectionError, "field 'lnConnectionError'");
    view = finder.findRequiredView(source, R.id.lnDismissBar, "field 'lnDismissBar'");
    target.lnDismissBar = finder.castView(view, R.id.lnDismissBar, "field 'lnDismissBar'");
    view = finder.findRequiredView(source, R.id.llReminder, "field 'llReminder'");
    target.llReminder = finder.castView(view, R.id.llReminder, "field 'llReminder'");
    view = finder.findRequiredView(source, R.id.llNoReminder, "field 'llNoReminder'");
    target.llNoReminder = finder.castView(view, R.id.llNoReminder, "field 'llNoReminder'");
    view = finder.findRequiredView(source, R.id.rbMandiriClickpay, "field 'rbMandiriClickpay'");
    target.rbMandiriClickpay = finder.castView(view, R.id.rbMandiriClickpay, "field 'rbMandiriClickpay'");
    view = finder.findRequiredView(source, R.id.rbBcaKlikpay, "field 'rbBcaKlikpay'");
    target.rbBcaKlikpay = finder.castView(view, R.id.rbBcaKlikpay, "field 'rbBcaKlikpay'");
    view = finder.findRequiredView(source, R.id.rbVaPermata, "field 'rbVaPermata'");
    target.rbVaPermata = finder.castView(view, R.id.rbVaPermata, "field 'rbVaPermata'");
    view = finder.findRequiredView(source, R.id.rbTransferBca, "field 'rbTransferBca'");
    target.rbTransferBca = finder.castView(view, R.id.rbTransferBca, "field 'rbTransferBca'");
    view = finder.findRequiredView(source, R.id.rbTransferMandiri, "field 'rbTransferMandiri'");
    target.rbTransferMandiri = finder.castView(view, R.id.rbTransferMandiri, "field 'rbTransferMandiri'");
    view = finder.findRequiredView(source, R.id.txvTotal, "field 'txvTotal'");
    target.txvTotal = finder.castView(view, R.id.txvTotal, "field 'txvTotal'");
    view = finder.findRequiredView(source, R.id.llMandiriClickpay, "field 'llMandiriClickpay'");
    target.llMandiriClickpay = finder.castView(view, R.id.llMandiriClickpay, "field 'llMandiriClickpay'");
    view = finder.findRequiredView(source, R.id.llBcaKlikpay, "field 'llBcaKlikpay'");
    target.llBcaKlikpay = finder.castView(view, R.id.llBcaKlikpay, "field 'llBcaKlikpay'");
    view = finder.findRequiredView(source, R.id.llTransferVaPermata, "field 'llTransferVaPermata'");
    target.llTransferVaPermata = finder.castView(view, R.id.llTransferVaPermata, "field 'llTransferVaPermata'");
    view = finder.findRequiredView(source, R.id.llTransferBca, "field 'llTransferBca'");
    target.llTransferBca = finder.castView(view, R.id.llTransferBca, "field 'llTransferBca'");
    view = finder.findRequiredView(source, R.id.llTransferMandiri, "field 'llTransferMandiri'");
    target.llTransferMandiri = finder.castView(view, R.id.llTransferMandiri, "field 'llTransferMandiri'");
    view = finder.findRequiredView(source, R.id.rlWording, "field 'rlWording'");
    target.rlWording = finder.castView(view, R.id.rlWording, "field 'rlWording'");
    view = finder.findRequiredView(source, R.id.tvWording1, "field 'tvWording1'");
    target.tvWording1 = finder.castView(view, R.id.tvWording1, "field 'tvWording1'");
    view = finder.findRequiredView(source, R.id.tvWording2, "field 'tvWording2'");
    target.tvWording2 = finder.castView(view, R.id.tvWording2, "field 'tvWording2'");
    // The view is only used to attach a listener and is not stored; the description names the
    // method because a missing id breaks the click binding, not a field.
    view = finder.findRequiredView(source, R.id.tvTryAgain, "method 'retryConnection'");
    // DebouncingOnClickListener ignores clicks that follow too quickly after one it has accepted,
    // so a double tap does not start two reloads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.retryConnection();
      }
    });
    view = finder.findRequiredView(source, R.id.bProceed, "method 'onClickProceed'");
    // Same debouncing for the proceed button, which keeps a double tap from issuing the payment
    // request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickProceed();
      }
    });
    // Strings come from the Resources of the finder's context for source and are resolved once at
    // bind time; they are not refreshed unless bind runs again.
    Resources res = finder.getContext(source).getResources();
    target.bcaWording1 = res.getString(R.string.payment_bca_klikpay_wording1);
    target.bcaWording2 = res.getString(R.string.payment_bca_klikpay_wording2);
    target.mandiriWording1 = res.getString(R.string.payment_mandiri_clickpay_wording1);
    target.mandiriWording2 = res.getString(R.string.payment_mandiri_clickpay_wording2);
  }

  /**
   * Calls the parent's unbind, then drops the view references; the four string fields and the
   * click listeners already set on the views are left as they are.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.lnProgressBar = null;
    target.pbLoading = null;
    target.lnConnectionError = null;
    target.lnDismissBar = null;
    target.llReminder = null;
    target.llNoReminder = null;
    target.rbMandiriClickpay = null;
    target.rbBcaKlikpay = null;
    target.rbVaPermata = null;
    target.rbTransferBca = null;
    target.rbTransferMandiri = null;
    target.txvTotal = null;
    target.llMandiriClickpay = null;
    target.llBcaKlikpay = null;
    target.llTransferVaPermata = null;
    target.llTransferBca = null;
    target.llTransferMandiri = null;
    target.rlWording = null;
    target.tvWording1 = null;
    target.tvWording2 = null;
  }
}
