/*
 * Wires ArticleFragment's layout into its fields. bind looks up each required view by id in the
 * source, casts it to the field's type, stores it on the target, and hooks the retry text to
 * retryConnection. unbind clears the same fields. Both call the parent binder first, so
 * BaseFragment's bindings are handled before these.
 */
package com.minofen.investasik.ui.fragments.article;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

public class ArticleFragment$$ViewBinder<T extends  ArticleFragment> extends BaseFragment$$ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails, citing the quoted field name, when the layout lacks this id, so
        // every id bound here must exist in the fragment's layout.
        view = finder.findRequiredView(source, R.id.swipe_container, "field 'swipe_container'");
        target.swipe_container = finder.castView(view, R.id.swipe_container, "field 'swipe_container'");
        view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
        target.rv = finder.castView(view, R.id.rv, "field 'rv'");
        view = finder.findRequiredView(source, R.id.lnProgressBar, "field 'lnProgressBar'");
        target.lnProgressBar = finder.castView(view, R.id.lnProgressBar, "field 'lnProgressBar'");
        view = finder.findRequiredView(source, R.id.lnDismissBar, "field 'lnDismissBar'");
        target.lnDismissBar = finder.castView(view, R.id.lnDismissBar, "field 'lnDismissBar'");
        view = finder.findRequiredView(source, R.id.pbLoading, "field 'pbLoading'");
        target.pbLoading = finder.castView(view, R.id.pbLoading, "field 'pbLoading'");
        view = finder.findRequiredView(source, R.id.lnConnectionError, "field 'lnConnectionError'");
        target.lnConnectionError = finder.castView(view, R.id.lnConnectionError, "field 'lnConnectionError'");
        // The retry view is not kept on the target and only gets a click handler. The debouncing
        // listener ignores a second click that arrives right after the first.
        view = finder.findRequiredView(source, R.id.tvTryAgain, "method 'retryConnection'");

            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.retryConnection();
                }
            });

    }

    @Override public void unbind(T target) {
        super.unbind(target);
        // Clearing each field after unbinding keeps the fragment from holding on to views that no
        // longer exist.
        target.swipe_container = null;
        target.rv = null;
        target.lnProgressBar = null;
        target.lnDismissBar = null;
        target.pbLoading = null;
        target.lnConnectionError = null;
    }
}
