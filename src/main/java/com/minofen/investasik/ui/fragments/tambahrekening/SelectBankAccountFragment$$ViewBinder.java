/*
 * Binds SelectBankAccountFragment's loading overlay, bank account spinner and two buttons, and
 * hooks retry(), btnNext() and btnNewAccount() to debouncing click listeners. The base binder runs
 * first in both bind and unbind; unbind then nulls the same seven fields.
 */
package com.minofen.investasik.ui.fragments.tambahrekening;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

/**
 * Binds the bank account page and routes its retry, next and new-account clicks.
 */
public class SelectBankAccountFragment$$ViewBinder<T extends SelectBankAccountFragment> extends BaseFragment$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.lnProgressBar, "field 'lnProgressBar'");
    target.lnProgressBar = finder.castView(view, R.id.lnProgressBar, "field 'lnProgressBar'");
    view = finder.findRequiredView(source, R.id.lnDismissBar, "field 'lnDismissBar'");
    target.lnDismissBar = finder.castView(view, R.id.lnDismissBar, "field 'lnDismissBar'");
    view = finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pbLoading, "field 'pbLoading'");
    // The connection error row is both a field and the retry button, so tapping the error reloads
    // the bank accounts.
    view = finder.findRequiredView(source, R.id.lnConnectionError, "field 'lnConnectionError' and method 'retry'");
    target.lnConnectionError = finder.castView(view, R.id.lnConnectionError, "field 'lnConnectionError'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.retry();
      }
    });
    view = finder.findRequiredView(source, R.id.sBankAccount, "field 'sBankAccount'");
    target.sBankAccount = finder.castView(view, R.id.sBankAccount, "field 'sBankAccount'");
    // Next and new-account each get a field and a listener on the same view. The debouncing
    // listener ignores rapid repeat taps, so a double tap on Next posts one page change.
    view = finder.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'btnNext'");
    target.btnNext = finder.castView(view, R.id.btnNext, "field 'btnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.btnNext();
      }
    });
    view = finder.findRequiredView(source, R.id.btnNewAccount, "field 'btnNewAccount' and method 'btnNewAccount'");
    target.btnNewAccount = finder.castView(view, R.id.btnNewAccount, "field 'btnNewAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.btnNewAccount();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the view fields are released; bankAccounts and accountType keep their values.
    target.lnProgressBar = null;
    target.lnDismissBar = null;
    target.pbLoading = null;
    target.lnConnectionError = null;
    target.sBankAccount = null;
    target.btnNext = null;
    target.btnNewAccount = null;
  }
}
