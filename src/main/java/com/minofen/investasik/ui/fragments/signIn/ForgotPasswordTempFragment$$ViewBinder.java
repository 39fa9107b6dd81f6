/*
 * Wires the forgot-password layout to its fragment with ButterKnife. bind looks up the required
 * email field and the submit button, and routes button clicks to submitForgotPassword. unbind
 * clears the field reference after the base class unbinds its own.
 */
package com.minofen.investasik.ui.fragments.signIn;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

public class ForgotPasswordTempFragment$$ViewBinder<T extends ForgotPasswordTempFragment> extends BaseFragment$$ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so views bound by BaseFragment are ready before this class's
        // views.
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.etEmail, "field 'etEmail'");
        target.etEmail = finder.castView(view, R.id.etEmail, "field 'etEmail'");
        view = finder.findRequiredView(source, R.id.bSubmit, "method 'submitForgotPassword'");
        // A debouncing listener ignores rapid repeat taps, so one burst of clicks leads to a
        // single validation.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.submitForgotPassword();
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Only the field is nulled; the click listener stays on the button view.
        target.etEmail = null;
    }
}
