/*
 * Attaches ReminderEditFragment's four form fields to the inflated layout and wires taps on the
 * date field, the time field and the save button. The base binder runs first. Each lookup throws
 * with the quoted description if its id is missing, and castView fails on a mismatched type.
 * unbind clears only the four fields.
 */
package com.minofen.investasik.ui.fragments.reminder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

/**
 * Binds the reminder form and wires the date, time and save clicks.
 */
public class ReminderEditFragment$$ViewBinder<T extends ReminderEditFragment> extends BaseFragment$$ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.etTitle, "field 'etTitle'");
        target.etTitle = finder.castView(view, R.id.etTitle, "field 'etTitle'");
        // The date field is both a bound field and a click target, so one lookup serves both the
        // cast and the listener.
        view = finder.findRequiredView(source, R.id.etDate, "field 'etDate' and method 'onClickDate'");
        target.etDate = finder.castView(view, R.id.etDate, "field 'etDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickDate();
            }
        });
        view = finder.findRequiredView(source, R.id.etTime, "field 'etTime' and method 'onClickTime'");
        target.etTime = finder.castView(view, R.id.etTime, "field 'etTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickTime();
            }
        });
        view = finder.findRequiredView(source, R.id.etNote, "field 'etNote'");
        target.etNote = finder.castView(view, R.id.etNote, "field 'etNote'");
        // Save taps are debounced, so a double tap within one main-loop pass runs onClickSave only
        // once.
        view = finder.findRequiredView(source, R.id.bSave, "method 'onClickSave'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSave();
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);
        target.etTitle = null;
        target.etDate = null;
        target.etTime = null;
        target.etNote = null;
    }
}
