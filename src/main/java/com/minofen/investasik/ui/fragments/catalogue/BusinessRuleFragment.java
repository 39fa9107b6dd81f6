/*
 * Shows one package's business rules. The package code and minimum top-up come straight from the
 * Packages in the arguments, while the fee tiers are fetched from the API by that package's id.
 * newInstance stores the package under "packages", and onViewCreated reads it back and fills the
 * texts. loadFees then replaces a placeholder row in lnFees with one row per fee, a no-fee row or
 * an error row. Every row goes through addFeeRow, so lnFees only ever holds plain TextViews.
 */
package com.minofen.investasik.ui.fragments.catalogue;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.Bind;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.Fee;
import com.minofen.investasik.data.api.beans.Packages;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.minofen.investasik.util.CurrencyFormatter;

import java.util.List;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Business-rule tab of a package: its code, the minimum top-up and the subscription fee tiers
 * (getFees with transaction type 1).
 */
public class BusinessRuleFragment extends BaseFragment {

    @Bind(R.id.tvPackageCode)
    TextView tvPackageCode;
    @Bind(R.id.tvMinTopup)
    TextView tvMinTopup;
    @Bind(R.id.lnFees)
    LinearLayout lnFees;

    /**
     * Set in onViewCreated from the arguments. loadFees reads its id, so it must be set before
     * loadFees runs.
     */
    Packages packages;

    public static Fragment newInstance(Packages packages) {
        Fragment fragment = new BusinessRuleFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("packages", packages);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_business_rule;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        packages = (Packages) getArguments().getSerializable("packages");
        tvPackageCode.setText(packages.getPackageCode());
        // A null minimum shows "-" rather than a formatted zero.
        tvMinTopup.setText(packages.getMinTopupAmount() == null ? "-"
                : CurrencyFormatter.formatIdrGrouped(packages.getMinTopupAmount()));
        loadFees();
    }

    void loadFees() {
        // This placeholder row is removed by removeAllViews in both onNext and onError, so only
        // the result stays.
        addFeeRow(loading);
        // The second argument fixes the transaction type to 1. The request runs on the io
        // scheduler, and results come back on the main thread, where views may be touched.
        getApiComponent().getFees(packages.getId(), 1L, PrefHelper.getString(PrefKey.TOKEN))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Fee>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The fragment may already be detached when the response arrives. In that
                        // case nothing is drawn, and the views and getString are not used.
                        if (isAdded()) {
                            lnFees.removeAllViews();
                            addFeeRow(connectionError);
                        }
                    }

                    @Override
                    public void onNext(List<Fee> fees) {
                        if (!isAdded()) {
                            return;
                        }
                        lnFees.removeAllViews();
                        // A null or empty list shows the catalogue_no_fee text instead of leaving
                        // lnFees blank.
                        if (fees == null || fees.isEmpty()) {
                            addFeeRow(getString(R.string.catalogue_no_fee));
                            return;
                        }
                        for (Fee fee : fees) {
                            addFeeRow(feeText(fee));
                        }
                    }
                });
    }

    String feeText(Fee fee) {
        // Missing bounds and fee amounts count as 0. A null minimum therefore shows as a formatted
        // zero, and a null maximum is handled like a 0 maximum.
        double max = fee.getAmountMax() == null ? 0 : fee.getAmountMax();
        double min = fee.getAmountMin() == null ? 0 : fee.getAmountMin();
        double amount = fee.getFeeAmount() == null ? 0 : fee.getFeeAmount();
        // A maximum of 0 means the tier has no upper bound, as in CartListAdapter.
        String upper = max == 0 ? getString(R.string.catalogue_no_limit) : CurrencyFormatter.formatIdrGrouped(max);
        // For example, min 1000000 and max 0 give a row built from the grouped 1000000, the
        // catalogue_no_limit text and the percent-formatted fee amount.
        return getString(R.string.catalogue_fee_row, CurrencyFormatter.formatIdrGrouped(min), upper,
                CurrencyFormatter.formatPercent(amount));
    }

    void addFeeRow(String text) {
        // Each row is a new TextView with default styling, created from the host activity's
        // context.
        TextView row = new TextView(getActivity());
        row.setText(text);
        lnFees.addView(row);
    }
}
