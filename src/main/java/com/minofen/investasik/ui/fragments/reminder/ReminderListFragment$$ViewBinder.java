/*
 * Binds ReminderListFragment to its layout. bind first lets BaseFragment$$ViewBinder bind the
 * inherited views, then stores the list and empty-text views and routes add-button taps to
 * onClickAdd. unbind clears the same two fields after the base class has cleared its own.
 */
package com.minofen.investasik.ui.fragments.reminder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

/**
 * Binds the reminder list views and wires the add button.
 */
public class ReminderListFragment$$ViewBinder<T extends ReminderListFragment> extends BaseFragment$$ViewBinder<T> {

    /**
     * findRequiredView fails with the quoted description if the id is not in the inflated layout,
     * so a layout without rv, tvEmpty or bAdd stops binding here.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
        target.rv = finder.castView(view, R.id.rv, "field 'rv'");
        view = finder.findRequiredView(source, R.id.tvEmpty, "field 'tvEmpty'");
        target.tvEmpty = finder.castView(view, R.id.tvEmpty, "field 'tvEmpty'");
        view = finder.findRequiredView(source, R.id.bAdd, "method 'onClickAdd'");
        // The debouncing listener makes a quick double tap open the edit screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAdd();
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);
        // Only the fields are reset; the add button keeps its listener until the view itself is
        // discarded.
        target.rv = null;
        target.tvEmpty = null;
    }
}
