/*
 * Wires the sign-in layout to SignInFragment in ButterKnife's binder form. bind looks up each
 * required view by id, stores the three input fields on the target, and attaches click listeners
 * that call signIn, forgotPassword and signUp. unbind clears those stored fields after the base
 * binder has done its own part.
 */
package com.minofen.investasik.ui.fragments.signIn;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

public class SignInFragment$$ViewBinder<T extends SignInFragment> extends BaseFragment$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so its bindings exist before the ones added here.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with the quoted description if the id is missing from the layout,
        // instead of leaving the field null.
        view = finder.findRequiredView(source, R.id.etUsername, "field 'etUsername'");
        target.etUsername = finder.castView(view, R.id.etUsername, "field 'etUsername'");
        view = finder.findRequiredView(source, R.id.etPassword, "field 'etPassword'");
        target.etPassword = finder.castView(view, R.id.etPassword, "field 'etPassword'");
        view = finder.findRequiredView(source, R.id.cbRememberMe, "field 'cbRememberMe'");
        target.cbRememberMe = finder.castView(view, R.id.cbRememberMe, "field 'cbRememberMe'");
        view = finder.findRequiredView(source, R.id.bSignIn, "method 'signIn'");
        // The debouncing listener ignores repeat clicks that come in quick succession, so a double
        // tap does not start two sign-ins.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.signIn();
            }
        });
        view = finder.findRequiredView(source, R.id.bForgotPassword, "method 'forgotPassword'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.forgotPassword();
            }
        });
        view = finder.findRequiredView(source, R.id.bSignUp, "method 'signUp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.signUp();
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // Only the fields are cleared; the click listeners attached in bind are not removed here.
        target.etUsername = null;
        target.etPassword = null;
        target.cbRememberMe = null;
    }
}
