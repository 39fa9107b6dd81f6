/*
 * Binds the toolbar and title views of SignUpActivity after the parent binder, then loads the
 * signup_registration string resource into the registration field through the context obtained
 * from the source.
 */
package com.minofen.investasik.ui.activities;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.minofen.investasik.R;

public class SignUpActivity$$ViewBinder<T extends SignUpActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        // The string is read from resources once at bind time. Unbind leaves it in place and
        // clears only the two view fields.
        Context context = finder.getContext(source);
        target.registration = context.getResources().getString(R.string.signup_registration);
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.toolbar = null;
        target.title = null;
    }
}
