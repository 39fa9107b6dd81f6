/*
 * Binds RePasswordFragment: stores the info text and the three input fields, and routes debounced
 * bSubmit taps to submitNewPassword. unbind nulls the four fields after the base class has cleared
 * its own.
 */
package com.minofen.investasik.ui.fragments.signIn;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

public class RePasswordFragment$$ViewBinder<T extends RePasswordFragment> extends BaseFragment$$ViewBinder<T> {
    /**
     * finder need not be final here because the listener captures only target.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // Each lookup fails with its quoted description if the id is missing from f_re_password.
        view = finder.findRequiredView(source, R.id.tvInfo, "field 'tvInfo'");
        target.tvInfo = finder.castView(view, R.id.tvInfo, "field 'tvInfo'");
        view = finder.findRequiredView(source, R.id.etCode, "field 'etCode'");
        target.etCode = finder.castView(view, R.id.etCode, "field 'etCode'");
        view = finder.findRequiredView(source, R.id.etNewPassword, "field 'etNewPassword'");
        target.etNewPassword = finder.castView(view, R.id.etNewPassword, "field 'etNewPassword'");
        view = finder.findRequiredView(source, R.id.etConfirmPassword, "field 'etConfirmPassword'");
        target.etConfirmPassword = finder.castView(view, R.id.etConfirmPassword, "field 'etConfirmPassword'");
        view = finder.findRequiredView(source, R.id.bSubmit, "method 'submitNewPassword'");
        // A quick double tap on submit starts validation only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.submitNewPassword();
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        // The submit button keeps its listener; only the stored fields are cleared.
        target.tvInfo = null;
        target.etCode = null;
        target.etNewPassword = null;
        target.etConfirmPassword = null;
    }
}
