/*
 * Lists the customer's investment accounts for a regular purchase of one package and passes
 * account picks to RegulerIfuaPresenter. onCreate builds the presenter and an empty package list.
 * Once the view exists, the fragment reads the product and package from its arguments, starts
 * loading the regular program's package list and attaches the adapter. When an account is picked,
 * the package must be in that list before the presenter validates it and openPurchase moves on.
 * The visibility helpers switch a shared overlay between spinner, connection error and hidden.
 */
package com.minofen.investasik.ui.fragments.product;

import android.annotation.SuppressLint;
import android.graphics.Color;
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

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.InvestmentAccountInfo;
import com.minofen.investasik.data.api.beans.PackageListReguler;
import com.minofen.investasik.data.api.beans.Packages;
import com.minofen.investasik.data.api.beans.ProductList;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.activities.ListOfRegulerPurchaseActivity;
import com.minofen.investasik.ui.adapters.rv.PurchaseIfuaRegulerAdapter;
import com.minofen.investasik.ui.fragments.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class RegulerIfuaFragment extends BaseFragment implements PurchaseIfuaRegulerAdapter.PurchaseSelectionListener {

    /**
     * Set by the generated view binder; null before binding and after unbind.
     */
    @Bind(R.id.llPortfolio) LinearLayout llPortfolio;
    @Bind(R.id.llNoPortfolio) LinearLayout llNoPortfolio;
    @Bind(R.id.rv) RecyclerView rv;
    @Bind(R.id.lnProgressBar) LinearLayout lnProgressBar;
    @Bind(R.id.lnDismissBar) RelativeLayout lnDismissBar;
    @Bind(R.id.pbLoading) ProgressBar pbLoading;
    @Bind(R.id.lnConnectionError) LinearLayout lnConnectionError;

    private RegulerIfuaPresenter presenter;
    /**
     * Handed to the adapter as the same list object; it starts empty, and nothing in this class
     * adds to it.
     */
    public List<InvestmentAccountInfo> accountInfoList = new ArrayList<>();
    /**
     * Replaced by the presenter when the package list call returns code 0. Until then it is the
     * empty list made in onCreate, so every package counts as not offered.
     */
    public List<PackageListReguler> packageList;
    /**
     * Read from the arguments in onViewCreated, then passed to the adapter and to the purchase
     * screen.
     */
    Packages packages;

    @Override
    protected int getLayoutId() {
        return R.layout.f_list_ifua;
    }

    /**
     * Both objects travel as Serializable arguments under "product" and "packages", and
     * onViewCreated reads them back by the same keys.
     */
    public static Fragment newInstance(ProductList product, Packages packages) {
        Fragment fragment = new RegulerIfuaFragment();
        Bundle args = new Bundle();
        args.putSerializable("product", product);
        args.putSerializable("packages", packages);
        fragment.setArguments(args);

        return fragment;
    }

    @SuppressLint("WrongConstant")
    private void setupLayoutManager() {
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(llm);
    }

    /**
     * Keeps the overlay visible but swaps the spinner for the connection error view.
     */
    public void showConnectionError(){
        lnProgressBar.setVisibility(View.VISIBLE);
        lnDismissBar.setVisibility(View.GONE);
        pbLoading.setVisibility(View.GONE);
        lnConnectionError.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the whole overlay, whether it holds the spinner or the error.
     */
    public void hideProgress() {
        lnProgressBar.setVisibility(View.GONE);
        lnDismissBar.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the purchase screen with the package from the arguments, not the one passed to
     * onIfuaSelected.
     */
    public void openPurchase(String ifuaNumber) {
        ListOfRegulerPurchaseActivity.start((BaseActivity) getActivity(), ifuaNumber, packages);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ProductList product = (ProductList) getArguments().getSerializable("product");
        packages = (Packages) getArguments().getSerializable("packages");

        // The load is asynchronous, so packageList may still be empty when the first account is
        // tapped. It needs the presenter from onCreate, which runs before this method.
        presenter.loadPackageList();

        setupLayoutManager();
        // One span, with every item one span wide, lays items out one per row.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        rv.setLayoutManager(layoutManager);
        setupAdapter();
    }

    public void setupAdapter() {
        rv.setAdapter(new PurchaseIfuaRegulerAdapter(getActivity(), accountInfoList, packages, this));
    }

    /**
     * Shows info under an information title; unlike the presenter's dialogs, this one can be
     * cancelled.
     */
    void showErrorDialog(String info){
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(getActivity());
        dialog.iconRes(R.mipmap.ic_launcher);
        dialog.backgroundColor(Color.WHITE);
        dialog.title(getString(R.string.infortmation).toUpperCase());
        dialog.titleColor(Color.BLACK);
        dialog.content(info);
        dialog.contentColor(Color.GRAY);
        dialog.positiveText(R.string.ok);
        dialog.positiveColor(Color.GRAY);
        dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                materialDialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shows the overlay with the spinner and hides any connection error left from an earlier
     * failure.
     */
    public void showLoading(){
        pbLoading.setVisibility(View.VISIBLE);
        lnConnectionError.setVisibility(View.GONE);
        lnProgressBar.setVisibility(View.VISIBLE);
        lnDismissBar.setVisibility(View.GONE);
    }

    /**
     * Checks membership by id first, so no validation request is sent for a package the regular
     * program does not offer; in that case the user gets a fixed message.
     */
    @Override
    public void onIfuaSelected(String ifuaId, Packages packages) {
        // Only packages offered in the regular program can be bought here
        if(presenter.isInPackageList(packages))
            presenter.validateAndOpenPurchase(ifuaId, packages.getPackageCode());
        else
            showErrorDialog("Produk ini tidak dijual dalam program Reguler");
    }

    /**
     * The presenter and package list are made here, before onViewCreated calls loadPackageList,
     * which needs both.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        packageList = new ArrayList<>();
        presenter = new RegulerIfuaPresenter(this);
    }
}
