/*
 * Connects ActivationAccountFragment's view fields, two click handlers and one string resource to
 * the views found in the given source, after the parent binder has done its own binding. Unbind
 * runs the parent's unbind and then clears the two view fields.
 */
package com.minofen.investasik.ui.fragments.activation;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

public class ActivationAccountFragment$$ViewBinder<T extends ActivationAccountFragment> extends BaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the id is missing. The quoted description names the field or
    // method in that failure message.
    view = finder.findRequiredView(source, R.id.etActivationCode, "field 'etActivationCode'");
    target.etActivationCode = finder.castView(view, R.id.etActivationCode, "field 'etActivationCode'");
    view = finder.findRequiredView(source, R.id.tvClue, "field 'tvClue'");
    target.tvClue = finder.castView(view, R.id.tvClue, "field 'tvClue'");
    view = finder.findRequiredView(source, R.id.bAktivasi, "method 'bAktivasi'");
    // The debouncing listener ignores repeated clicks in quick succession, so a double tap does
    // not start validation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.bAktivasi();
      }
    });
    view = finder.findRequiredView(source, R.id.bResend, "method 'resend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.resend();
      }
    });
    Context context = finder.getContext(source);
    // The resource string is read once, at bind time. The fragment later formats it with the
    // email.
    target.activationClue = context.getResources().getString(R.string.activation_clue);
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.etActivationCode = null;
    target.tvClue = null;
  }
}
