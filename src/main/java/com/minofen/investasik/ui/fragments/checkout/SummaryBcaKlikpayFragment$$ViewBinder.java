/*
 * Connects SummaryBcaKlikpayFragment's view fields to the inflated layout once the base binder has
 * run, and clears them again on unbind. bind looks up each required view by id in source, casts it
 * to the field's type and stores it on target. It also wires the OK button's click to the
 * fragment's bOk method. unbind nulls the same eight fields so the fragment keeps no view
 * references after its views are gone.
 */
package com.minofen.investasik.ui.fragments.checkout;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

public class SummaryBcaKlikpayFragment$$ViewBinder<T extends SummaryBcaKlikpayFragment> extends BaseFragment$$ViewBinder<T> {
    /**
     * Runs the base binding first so inherited fields are set before these. findRequiredView
     * throws if an id is absent from the layout, and castView fails on a type mismatch; each error
     * message names the field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);


        View view;
        view = finder.findRequiredView(source, R.id.bOk, "field 'bOk' and method 'bOk'");
        target.bOk = (Button) finder.castView(view, R.id.bOk, "field 'bOk'");
        // The debouncing listener ignores clicks that follow before the main thread has handled
        // the first one, so a quick double tap does not run target.bOk twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    android.view.View clickedView
            ) {
                target.bOk();
            }
        });
        target.rv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
        target.txvOrderNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txvOrderNumber, "field 'txvOrderNumber'"), R.id.txvOrderNumber, "field 'txvOrderNumber'");
        target.txvRekeningInvestasi = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txvRekeningInvestasi, "field 'txvRekeningInvestasi'"), R.id.txvRekeningInvestasi, "field 'txvRekeningInvestasi'");
        target.txvKodeInvestor = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txvKodeInvestor, "field 'txvKodeInvestor'"), R.id.txvKodeInvestor, "field 'txvKodeInvestor'");
        target.txvMetodePembayaran = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txvMetodePembayaran, "field 'txvMetodePembayaran'"), R.id.txvMetodePembayaran, "field 'txvMetodePembayaran'");
        target.tvNABDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvNABDesc, "field 'tvNABDesc'"), R.id.tvNABDesc, "field 'tvNABDesc'");
        target.tvTermLongDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTermLongDesc, "field 'tvTermLongDesc'"), R.id.tvTermLongDesc, "field 'tvTermLongDesc'");
    }
    @Override public void unbind(T target) {
        // Clears the base binder's fields first, then each field set in bind; this list has to
        // match bind so no view stays reachable from the fragment.
        super.unbind(target);

        target.bOk = null;
        target.rv = null;
        target.txvOrderNumber = null;
        target.txvRekeningInvestasi = null;
        target.txvKodeInvestor = null;
        target.txvMetodePembayaran = null;
        target.tvNABDesc = null;
        target.tvTermLongDesc = null;
    }
}
