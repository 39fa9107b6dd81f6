/*
 * Shows a category's investment accounts as a one-column list and opens ListPortfolioActivity with
 * an account's id when its row is tapped. The list is handed in through newInstance. onViewCreated
 * installs the click listener, swaps in a one-column grid layout manager, and then binds a
 * CategoryPortfolioAdapter over the list and the packages field.
 */
package com.minofen.investasik.ui.fragments.portfolio;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.InvestmentAccountInfo;
import com.minofen.investasik.data.api.beans.Packages;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.activities.ListPortfolioActivity;
import com.minofen.investasik.ui.adapters.rv.CategoryPortfolioAdapter;
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.minofen.investasik.util.ItemClickSupport;

import java.util.ArrayList;

public class DetailCatPortfolioRegulerFragment extends BaseFragment {

    @Bind(R.id.rv) RecyclerView rv;
    @Bind(R.id.llPortfolio) LinearLayout llPortfolio;
    @Bind(R.id.llNoPortfolio) LinearLayout llNoPortfolio;
    @Bind(R.id.lnProgressBar) LinearLayout lnProgressBar;
    @Bind(R.id.lnDismissBar) RelativeLayout lnDismissBar;
    @Bind(R.id.lnConnectionError) LinearLayout lnConnectionError;
    @Bind(R.id.pbLoading) ProgressBar pbLoading;

    /**
     * Never assigned in this class, so bindAdapter passes null to the adapter unless another class
     * in the package sets it.
     */
    Packages packages;
    /**
     * The click handler and the adapter read this same list, so row positions match list indexes.
     */
    public ArrayList<InvestmentAccountInfo> investmentAccounts = new ArrayList<>();

    // The given list becomes the fragment's list of accounts.
    public static Fragment newInstance(ArrayList<InvestmentAccountInfo> catPortfolio) {
        DetailCatPortfolioRegulerFragment fragment = new DetailCatPortfolioRegulerFragment();
        fragment.investmentAccounts = catPortfolio;
        return fragment;
    }

    @SuppressLint("WrongConstant")
    private void setupRecyclerView() {
        // This vertical manager is replaced by the grid in onViewCreated, but the click listener
        // attached here stays on rv.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        ((LinearLayoutManager)layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        ItemClickSupport.from(rv).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, int position, View v) {
                // The position indexes investmentAccounts directly: tapping the third row opens
                // the account at index 2.
                Integer categoryId = investmentAccounts.get(position).getId();
                ListPortfolioActivity.start((BaseActivity) getActivity(), categoryId);
            }
        });
    }

    public void bindAdapter() {
        // A null list, as from newInstance(null), becomes empty so the adapter shows no rows.
        if(investmentAccounts == null) {
            investmentAccounts = new ArrayList<>();
        }
        // A new adapter is built on each call. rv must already be bound, so this works only once
        // the view exists.
        rv.setAdapter(new CategoryPortfolioAdapter(getActivity(),
                investmentAccounts, packages));
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        // Only delegates to the base class and sets up no state of its own.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_list_category_portfolio;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
        // One span, with every item spanning 1, lays out one row per line, the same as a vertical
        // list.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        rv.setLayoutManager(layoutManager);
        // Bound last, after the final layout manager is in place.
        bindAdapter();
    }

}
