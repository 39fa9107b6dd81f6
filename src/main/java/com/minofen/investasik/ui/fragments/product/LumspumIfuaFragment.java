/*
 * Lists the user's investment accounts for one product and package in a RecyclerView and forwards
 * a tapped account to LumpsumIfuaPresenter for a risk-profile check. newInstance packs product and
 * packages into the arguments; onViewCreated unpacks them, creates the presenter, sets the click
 * handler and layout, then attaches an adapter built from investmentAccounts.
 */
package com.minofen.investasik.ui.fragments.product;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.InvestmentAccountInfo;
import com.minofen.investasik.data.api.beans.Packages;
import com.minofen.investasik.data.api.beans.ProductList;
import com.minofen.investasik.ui.adapters.rv.CategoryPortfolioAdapter;
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.minofen.investasik.util.ItemClickSupport;

import java.util.List;

public class LumspumIfuaFragment extends BaseFragment{

    @Bind(R.id.llPortfolio)
    LinearLayout llPortfolio;
    @Bind(R.id.llNoPortfolio)
    LinearLayout llNoPortfolio;
    @Bind(R.id.rv)
    RecyclerView rv;

    @Bind(R.id.lnProgressBar)
    LinearLayout lnProgressBar;
    @Bind(R.id.lnDismissBar)
    RelativeLayout lnDismissBar;
    @Bind(R.id.pbLoading)
    ProgressBar pbLoading;
    @Bind(R.id.lnConnectionError)
    LinearLayout lnConnectionError;
    
    private LumpsumIfuaPresenter presenter;

    /**
     * Nothing in this class assigns it; the adapter rows and the click handler both read this same
     * list, so a row's position maps to the same entry in each.
     */
    public List<InvestmentAccountInfo> investmentAccounts;

    ProductList product;
    Packages packages;

    public static Fragment newInstance(ProductList product, Packages packages) {
        Fragment fragment = new LumspumIfuaFragment();
        Bundle args = new Bundle();
        args.putSerializable("product", product);
        args.putSerializable("packages", packages);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("WrongConstant")
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        // The handler looks up the tapped row's position in investmentAccounts and passes that
        // account with the current product to the presenter, which onViewCreated creates before
        // this listener is registered.
        ItemClickSupport.from(rv).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, int position, View itemView) {
                Log.d("robin", "5");
                InvestmentAccountInfo info = investmentAccounts.get(position);
                presenter.checkRiskProfile(product,info);
            }
        });
    }

    public void setupAdapter(){
        CategoryPortfolioAdapter articleAdapter = new CategoryPortfolioAdapter(getActivity(), investmentAccounts, packages);
        rv.setAdapter(articleAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_list_ifua;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        product = (ProductList) getArguments().getSerializable("product");
        packages = (Packages) getArguments().getSerializable("packages");
        presenter = new LumpsumIfuaPresenter(this);
        setupRecyclerView();

        // This GridLayoutManager replaces the linear one set in setupRecyclerView; with one column
        // and every item spanning it, rows still stack as a single vertical list.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                    return 1;
            }
        });
        rv.setLayoutManager(layoutManager);
        // Runs after the presenter and layout manager exist, so the adapter's first layout pass
        // and any tap find both in place.
        setupAdapter();
    }
}
