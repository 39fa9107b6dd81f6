/*
 * Binds the pending-order detail views into DetailPendingOrderFragment and hooks the upload button
 * to its chooseDocument method. The parent binder runs first, then each required view is looked up
 * by id and cast to its field's type. unbind clears the same fields after the parent. The upload
 * button is both stored in bUpload and given a debouncing click listener, so a rapid second tap
 * does not open the picker dialog again.
 */
package com.minofen.investasik.ui.fragments.pending_order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.fragments.BaseFragment$$ViewBinder;

public class DetailPendingOrderFragment$$ViewBinder<T extends DetailPendingOrderFragment> extends BaseFragment$$ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        // One local view is reused for every lookup. castView takes its target type from the field
        // it is assigned to, so each layout view must match its field's declared type.
        View view;
        view = finder.findRequiredView(source, R.id.txvOrderNumber, "field 'txvOrderNumber'");
        target.txvOrderNumber = finder.castView(view, R.id.txvOrderNumber, "field 'txvOrderNumber'");
        view = finder.findRequiredView(source, R.id.txvInvestmentNumber, "field 'txvInvestmentNumber'");
        target.txvInvestmentNumber = finder.castView(view, R.id.txvInvestmentNumber, "field 'txvInvestmentNumber'");
        view = finder.findRequiredView(source, R.id.txvDate, "field 'txvDate'");
        target.txvDate = finder.castView(view, R.id.txvDate, "field 'txvDate'");
        view = finder.findRequiredView(source, R.id.txvPaymentType, "field 'txvPaymentType'");
        target.txvPaymentType = finder.castView(view, R.id.txvPaymentType, "field 'txvPaymentType'");
        view = finder.findRequiredView(source, R.id.txvTotal, "field 'txvTotal'");
        target.txvTotal = finder.castView(view, R.id.txvTotal, "field 'txvTotal'");
        view = finder.findRequiredView(source, R.id.txvPriceDate, "field 'txvPriceDate'");
        target.txvPriceDate = finder.castView(view, R.id.txvPriceDate, "field 'txvPriceDate'");
        view = finder.findRequiredView(source, R.id.txvSettlementDate, "field 'txvSettlementDate'");
        target.txvSettlementDate = finder.castView(view, R.id.txvSettlementDate, "field 'txvSettlementDate'");
        view = finder.findRequiredView(source, R.id.imgOrder, "field 'imgOrder'");
        target.imgOrder = finder.castView(view, R.id.imgOrder, "field 'imgOrder'");
        view = finder.findRequiredView(source, R.id.txvFileName, "field 'txvFileName'");
        target.txvFileName = finder.castView(view, R.id.txvFileName, "field 'txvFileName'");
        // The description names both the field and the method, so an error for a missing button
        // points at both uses.
        view = finder.findRequiredView(source, R.id.bUpload, "field 'bUpload' and method 'chooseDocument'");
        target.bUpload = finder.castView(view, R.id.bUpload, "field 'bUpload'");
        // target is final, so the listener can call chooseDocument on the fragment it was bound
        // to.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.chooseDocument();
            }
        });
    }

    /**
     * Only field references are cleared. The click listener stays on the button view and goes away
     * with the layout.
     */
    @Override public void unbind(T target) {
        super.unbind(target);

        target.txvOrderNumber = null;
        target.txvInvestmentNumber = null;
        target.txvDate = null;
        target.txvPaymentType = null;
        target.txvTotal = null;
        target.txvPriceDate = null;
        target.txvSettlementDate = null;
        target.imgOrder = null;
        target.txvFileName = null;
        target.bUpload = null;
    }
}
