/*
 * Shows a package's performance with no network call; everything comes from the Packages in the
 * arguments. The last date labels the last NAV, and the first date labels the change. Each fund
 * line with values adds one row with its label, its last value and its relative change from first
 * to last value. If performance, dates or data are missing, only the text held in noData is shown.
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
import com.minofen.investasik.data.api.beans.Packages;
import com.minofen.investasik.data.api.beans.PackagesPerformance;
import com.minofen.investasik.data.api.beans.PerformanceData;
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.minofen.investasik.util.CurrencyFormatter;

import java.util.List;

/**
 * Performance tab of a package: for each of its funds the last NAV and its change over the
 * period, from the package's PackagesPerformance.
 */
public class PackagePerformanceFragment extends BaseFragment {

    @Bind(R.id.tvLastNav)
    TextView tvLastNav;
    @Bind(R.id.tvNavChange)
    TextView tvNavChange;
    @Bind(R.id.lnNavHistory)
    LinearLayout lnNavHistory;

    public static Fragment newInstance(Packages packages) {
        Fragment fragment = new PackagePerformanceFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("packages", packages);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_package_performance;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Packages packages = (Packages) getArguments().getSerializable("packages");
        PackagesPerformance performance = packages.getPerformance();
        List<String> dates = performance == null ? null : performance.getPerformanceDate();
        // dates is non-null only when performance is, so getPerformanceData is called only on an
        // existing performance.
        if (dates == null || dates.isEmpty() || performance.getPerformanceData() == null) {
            tvLastNav.setText(noData);
            tvNavChange.setText("");
            return;
        }
        tvLastNav.setText(getString(R.string.catalogue_last_nav, dates.get(dates.size() - 1)));
        tvNavChange.setText(getString(R.string.catalogue_nav_change, dates.get(0)));
        // Cleared first so the rows added below are the only ones shown.
        lnNavHistory.removeAllViews();
        for (PerformanceData line : performance.getPerformanceData()) {
            List<Double> values = line.getValue();
            // A fund line with no values is skipped rather than producing a row.
            if (values == null || values.isEmpty()) {
                continue;
            }
            double first = values.get(0);
            double last = values.get(values.size() - 1);
            TextView row = new TextView(getActivity());
            row.setText(getString(R.string.catalogue_fund_nav, line.getLabel(),
                    CurrencyFormatter.formatGerman4Decimals(last),
                    CurrencyFormatter.formatPercent(first == 0 ? 0 : (last - first) / first)));
            lnNavHistory.addView(row);
        }
    }
}
