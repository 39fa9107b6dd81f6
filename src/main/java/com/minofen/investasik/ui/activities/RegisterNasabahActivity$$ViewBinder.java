/*
 * Wires the toolbar and title views of RegisterNasabahActivity to their layout ids after the
 * parent binder has bound the inherited fields, and clears both references on unbind.
 */
package com.minofen.investasik.ui.activities;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.minofen.investasik.R;

public class RegisterNasabahActivity$$ViewBinder<T extends RegisterNasabahActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
    }

    /**
     * The parent unbind runs first, then both view fields are nulled so the activity keeps no view
     * references after teardown.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        target.toolbar = null;
        target.title = null;
    }
}
