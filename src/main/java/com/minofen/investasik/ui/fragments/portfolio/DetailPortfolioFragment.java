/*
 * Shows one portfolio holding as tabs over a pager. showFragment packs the holding, ifuaId and
 * accountType into the arguments, and onCreate reads them back into fields. onViewCreated builds a
 * PortfolioTabsAdapter from them on the child fragment manager and links the tab strip to it.
 */
package com.minofen.investasik.ui.fragments.portfolio;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;

import com.google.android.material.tabs.TabLayout;
import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.Packages;
import com.minofen.investasik.data.api.beans.PortfolioInvestment;
import com.minofen.investasik.ui.activities.PortfolioActivity;
import com.minofen.investasik.ui.adapters.pager.PortfolioTabsAdapter;
import com.minofen.investasik.ui.fragments.BaseFragment;

/**
 * One portfolio holding, with the detail and investment-performance tabs of PortfolioTabsAdapter.
 */
public class DetailPortfolioFragment extends BaseFragment {
    public static final String TAG = DetailPortfolioFragment.class.getSimpleName();

    @Bind(R.id.tabs)
    TabLayout tabs;
    @Bind(R.id.pager)
    ViewPager pager;

    PortfolioInvestment investment;
    String ifuaId;
    String accountType;

    /**
     * Replaces the container without a back-stack entry, and only when no fragment tagged TAG is
     * already present.
     */
    public static void showFragment(PortfolioActivity activity, PortfolioInvestment investment, String ifuaId, String accountType) {
        if (!activity.hasFragment(TAG)) {
            DetailPortfolioFragment fragment = new DetailPortfolioFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("portfolio", investment);
            bundle.putString("ifuaId", ifuaId);
            bundle.putString("accountType", accountType);
            fragment.setArguments(bundle);
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, fragment, TAG);
            transaction.commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_detail_portfolio;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys must match those used in showFragment. A missing key yields null here rather
        // than an error.
        investment = (PortfolioInvestment) getArguments().getSerializable("portfolio");
        ifuaId = getArguments().getString("ifuaId");
        accountType = getArguments().getString("accountType");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child fragment manager makes the tab pages belong to this fragment, so they are
        // removed along with it.
        pager.setAdapter(new PortfolioTabsAdapter(getChildFragmentManager(), investment, new Packages(), ifuaId));
        // Called after the adapter is set, so the tab strip is built at once from that adapter's
        // pages.
        tabs.setupWithViewPager(pager);
    }
}
