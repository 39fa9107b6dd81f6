/*
 * Binds the terms fragment's sign-up button and agreement checkbox after the base binder runs, and
 * routes debounced button clicks to the fragment's sign-up handler; unbind clears both fields
 * after the base unbind.
 */
package com.minofen.investasik.ui.fragments.registernasabah;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

public class RegisterNasabahSyaratKetenFragment$$ViewBinder<T extends RegisterNasabahSyaratKetenFragment> extends BaseFragment$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // One lookup serves both the field and the click listener, which is why the description
        // names both; a missing id fails here.
        view = (View) finder.findRequiredView(source, R.id.bSignUp, "field 'bSignUp' and method 'bDaftar'");
        target.bSignUp = (Button) finder.castView(view, R.id.bSignUp, "field 'bSignUp'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bDaftar();
            }
        });
        target.cbAgree = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cbAgree, "field 'cbAgree'"), R.id.cbAgree, "field 'cbAgree'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.bSignUp = null;
        target.cbAgree = null;

    }

}
