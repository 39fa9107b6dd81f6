/*
 * Shows a user's investments for one product type as a vertical list, with loading,
 * connection-error and empty-portfolio states. showFragment swaps it into the activity's container
 * and passes the product type as an argument. The presenter is created in onCreate, before any
 * view exists, and onViewCreated either redraws a cached portfolioResponse or asks the presenter
 * to load investments, then always asks it to load cart items. The public show methods switch the
 * visibility of the bound views, and tapping an item opens the portfolio detail screen.
 */
package com.minofen.investasik.ui.fragments.portfolio;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.PortfolioInvestment;
import com.minofen.investasik.data.api.responses.CartListResponse;
import com.minofen.investasik.data.api.responses.InvestmentListByProductTypeResponse;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.activities.ListOfCatalogueActivity;
import com.minofen.investasik.ui.activities.PortfolioActivity;
import com.minofen.investasik.ui.adapters.rv.PortfolioByProductTypeAdapter;
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.minofen.investasik.util.ItemClickSupport;

import java.util.List;

public class ListPortfolioByProductTypeFragment extends BaseFragment
{
    public static final String TAG = ListPortfolioByProductTypeFragment.class.getSimpleName();

    @Bind(R.id.llPortfolio) LinearLayout llPortfolio;
    @Bind(R.id.llNoPortfolio) LinearLayout llNoPortfolio;
    @Bind(R.id.rv) RecyclerView rv;
    @Bind(R.id.lnProgressBar) LinearLayout lnProgressBar;
    @Bind(R.id.lnDismissBar) RelativeLayout lnDismissBar;
    @Bind(R.id.pbLoading) ProgressBar pbLoading;
    @Bind(R.id.lnConnectionError) LinearLayout lnConnectionError;
    /**
     * Created in onCreate so it already exists when onViewCreated and retryConnection call it.
     */
    private PortfolioByProductTypePresenter presenter;
    /**
     * When this is non-null at view creation, the list is rebuilt from it without a new load;
     * showPortfolio dereferences it, so it must be set before that call.
     */
    InvestmentListByProductTypeResponse portfolioResponse;
    Integer productType;
    public List<CartListResponse> cartList;


    @Override public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        presenter = new PortfolioByProductTypePresenter(this);
    }

    /**
     * Does nothing if a fragment with TAG is already present, so repeated calls never stack
     * copies. productType must be non-null because putInt unboxes it.
     */
    public static void showFragment(BaseActivity activity, Integer productType)
    {
        String tag = TAG;
        if (!activity.hasFragment(tag)) {
            Bundle args = new Bundle();
            args.putInt("product_type", productType);
            final FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            Fragment fragment = new ListPortfolioByProductTypeFragment();
            fragment.setArguments(args);
            transaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
            // replace removes whatever is in the container, and the transaction is not added to
            // the back stack.
            transaction.replace(R.id.container, fragment, tag);
            transaction.commit();
        } }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // setupItemClick installs a vertical LinearLayoutManager, and the one-column
        // GridLayoutManager set just after replaces it; with span count 1 and every span size 1,
        // each item still takes a full row.
        setupItemClick();

        GridLayoutManager mLayoutManager;
        mLayoutManager = new GridLayoutManager(getActivity(), 1);
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override public int getSpanSize(int position)
            {
                return 1;
            }

        });
        rv.setLayoutManager(mLayoutManager);

        // showFragment always sets this key; getInt would return 0 if it were absent.
        productType = getArguments().getInt("product_type");
        if (portfolioResponse != null) {
            showPortfolio();
        } else {
            presenter.loadInvestmentsByProductType(productType);
        }
        // Runs on every view creation, in both branches above.
        presenter.loadCartItems();
    }

    @OnClick(R.id.bStartToInvest) void startToInvest()
    {
        ListOfCatalogueActivity.start((BaseActivity)getActivity());
    }

    @SuppressLint("WrongConstant")
    private void setupItemClick() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(mLayoutManager);

        ItemClickSupport.from(rv).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, int position, View v) {
                PortfolioInvestment portfolioInvestment = (PortfolioInvestment) v.getTag();
                // showFragment puts no "CAT_ID" argument, so on that path catId is the default 0.
                Integer catId = getArguments().getInt("CAT_ID", 0);
                // Only investments with at least one composition entry open the detail screen; a
                // null or empty composition makes the tap do nothing.
                if (portfolioInvestment.getInvestmentComposition() != null && portfolioInvestment.getInvestmentComposition().size() > 0) {
                    PortfolioActivity.startPortfolioActivity((BaseActivity) getActivity(), portfolioInvestment, portfolioInvestment.getIfua(), catId, portfolioInvestment.getAccountType());
                }
            }
        });
    }

    /**
     * Loading state: spinner and its container shown, error view and dismiss bar hidden.
     */
    public void showLoading()
    {
        pbLoading.setVisibility(View.VISIBLE);
        lnConnectionError.setVisibility(View.GONE);
        lnProgressBar.setVisibility(View.VISIBLE);
        lnDismissBar.setVisibility(View.GONE);

    }

    public void showContent()
    {
        lnProgressBar.setVisibility(View.GONE);
        lnDismissBar.setVisibility(View.VISIBLE);

    }

    /**
     * Error state reuses the progress container but shows the error view in place of the spinner.
     */
    public void showConnectionError()
    {
        lnProgressBar.setVisibility(View.VISIBLE);
        lnDismissBar.setVisibility(View.GONE);
        pbLoading.setVisibility(View.GONE);
        lnConnectionError.setVisibility(View.VISIBLE);

    }

    @OnClick(R.id.tvTryAgain)
    void retryConnection()
    {
        // Re-reads the product type before reloading; cart items are not reloaded here.
        productType = getArguments().getInt("product_type");
        presenter.loadInvestmentsByProductType(productType);
    }

    @Override protected int getLayoutId()
    {
        return R.layout.f_list_portfolio_by_product_type;
    }

    public void showPortfolio()
    {
        // A new adapter is built on every call from the current response data.
        PortfolioByProductTypeAdapter adapter = new PortfolioByProductTypeAdapter(getActivity(), portfolioResponse.getData());
        rv.setAdapter(adapter);
    }

    /**
     * Exactly one of the two panels is visible: true shows the empty panel, false the list.
     */
    void showEmptyState(boolean show)
    {
        llNoPortfolio.setVisibility(show ? View.VISIBLE : View.GONE);
        llPortfolio.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    public void showInfoDialog(String message){
        MaterialDialog.Builder dialogBuilder = new MaterialDialog.Builder(getActivity());
        dialogBuilder.iconRes(R.mipmap.ic_launcher);

        //title
        dialogBuilder.backgroundColor(Color.WHITE);
        dialogBuilder.title(getString(R.string.infortmation).toUpperCase());
        dialogBuilder.titleColor(Color.BLACK);

        //content
        dialogBuilder.content(message);
        dialogBuilder.contentColor(Color.GRAY);

        //positive
        dialogBuilder.positiveText(R.string.ok);
        dialogBuilder.positiveColor(Color.GRAY);
        dialogBuilder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                // Pressing OK finishes the whole host activity, not only the dialog.
                getActivity().finish();
            }
        });

        dialogBuilder.show();
    }
}
