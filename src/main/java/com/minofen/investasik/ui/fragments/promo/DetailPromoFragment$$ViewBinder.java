/*
 * Binds DetailPromoFragment's image, title, period, quota and web views after the base fragment's,
 * and sends clicks on the join button to onClickJoin. unbind clears the view fields so the
 * fragment keeps no views after teardown.
 */
package com.minofen.investasik.ui.fragments.promo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

/**
 * Binds the promo detail views and wires the join button.
 */
public class DetailPromoFragment$$ViewBinder<T extends DetailPromoFragment> extends BaseFragment$$ViewBinder<T> {

    /**
     * Every lookup uses findRequiredView, so each of these ids must be present in the bound layout
     * or binding fails.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.ivPromo, "field 'ivPromo'");
        target.ivPromo = finder.castView(view, R.id.ivPromo, "field 'ivPromo'");
        view = finder.findRequiredView(source, R.id.tvPromoTitle, "field 'tvPromoTitle'");
        target.tvPromoTitle = finder.castView(view, R.id.tvPromoTitle, "field 'tvPromoTitle'");
        view = finder.findRequiredView(source, R.id.tvPromoPeriod, "field 'tvPromoPeriod'");
        target.tvPromoPeriod = finder.castView(view, R.id.tvPromoPeriod, "field 'tvPromoPeriod'");
        view = finder.findRequiredView(source, R.id.tvPromoQuota, "field 'tvPromoQuota'");
        target.tvPromoQuota = finder.castView(view, R.id.tvPromoQuota, "field 'tvPromoQuota'");
        view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
        target.webView = finder.castView(view, R.id.webView, "field 'webView'");
        view = finder.findRequiredView(source, R.id.bJoin, "method 'onClickJoin'");
        // DebouncingOnClickListener ignores clicks that come too close together, so a quick double
        // tap calls onClickJoin once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickJoin();
            }
        });
    }

    /**
     * The join button has no field, so nothing is cleared for it.
     */
    @Override public void unbind(T target) {
        super.unbind(target);
        target.ivPromo = null;
        target.tvPromoTitle = null;
        target.tvPromoPeriod = null;
        target.tvPromoQuota = null;
        target.webView = null;
    }
}
