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
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.minofen.investasik.util.CurrencyFormatter;

import java.util.List;

/**
 * Performance tab of a package: the last NAV, its change over the period and the NAV history,
 * newest first, from the package's navDates and navValues.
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
        List<String> dates = packages.getNavDates();
        List<Double> values = packages.getNavValues();
        int count = dates == null || values == null ? 0 : Math.min(dates.size(), values.size());
        if (count == 0) {
            tvLastNav.setText(noData);
            tvNavChange.setText("");
            return;
        }
        double first = values.get(0);
        double last = values.get(count - 1);
        tvLastNav.setText(getString(R.string.catalogue_last_nav, dates.get(count - 1),
                CurrencyFormatter.formatGerman4Decimals(last)));
        double change = first == 0 ? 0 : (last - first) / first;
        tvNavChange.setText(getString(R.string.catalogue_nav_change, dates.get(0),
                CurrencyFormatter.formatPercent(change)));
        lnNavHistory.removeAllViews();
        for (int i = count - 1; i >= 0; i--) {
            TextView row = new TextView(getActivity());
            row.setText(dates.get(i) + "  :  " + CurrencyFormatter.formatGerman4Decimals(values.get(i)));
            lnNavHistory.addView(row);
        }
    }
}
