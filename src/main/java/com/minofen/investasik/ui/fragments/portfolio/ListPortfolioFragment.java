/*
 * Lists the holdings of one investment account group and sends taps on a row to PortfolioActivity.
 * showFragment passes invAccGroupId as an argument, and onCreate makes the PortfolioListPresenter
 * and reads the id back. onViewCreated sets up the list and redraws a portfolioResponse this
 * instance already holds; if it holds none, it asks the presenter to load one. It always asks for
 * cart items too. The loading, content, error and empty-state methods toggle overlapping views,
 * and each sets every visibility it depends on.
 */
package com.minofen.investasik.ui.fragments.portfolio;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.PortfolioInvestment;
import com.minofen.investasik.data.api.responses.CartListResponse;
import com.minofen.investasik.data.api.responses.PortfolioInvestmentListResponse;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.activities.ListOfCatalogueActivity;
import com.minofen.investasik.ui.activities.PortfolioActivity;
import com.minofen.investasik.ui.adapters.rv.PortfolioByProductTypeAdapter;
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.minofen.investasik.util.ItemClickSupport;

import java.util.List;

/**
 * The older portfolio list: the holdings of one investment account group, loaded by
 * PortfolioListPresenter; a tap opens the holding in PortfolioActivity.
 */
public class ListPortfolioFragment extends BaseFragment {
    public static final String TAG = ListPortfolioFragment.class.getSimpleName();

    @Bind(R.id.llPortfolio) LinearLayout llPortfolio;
    @Bind(R.id.llNoPortfolio) LinearLayout llNoPortfolio;
    @Bind(R.id.rv) RecyclerView rv;
    @Bind(R.id.lnProgressBar) LinearLayout lnProgressBar;
    @Bind(R.id.lnDismissBar) RelativeLayout lnDismissBar;
    @Bind(R.id.pbLoading) ProgressBar pbLoading;
    @Bind(R.id.lnConnectionError) LinearLayout lnConnectionError;

    private PortfolioListPresenter presenter;
    PortfolioInvestmentListResponse portfolioResponse;
    public List<CartListResponse> cartList;
    /**
     * Boxed, but filled from getInt, so it is never null after onCreate; it is 0 if the argument
     * is absent.
     */
    Integer invAccGroupId;

    /**
     * Needs a non-null id, because putInt unboxes it.
     */
    public static void showFragment(BaseActivity activity, Integer invAccGroupId) {
        if (!activity.hasFragment(TAG)) {
            Bundle args = new Bundle();
            args.putInt("invAccGroupId", invAccGroupId);
            ListPortfolioFragment fragment = new ListPortfolioFragment();
            fragment.setArguments(args);
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, fragment, TAG);
            transaction.commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_list_portfolio;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new PortfolioListPresenter(this);
        invAccGroupId = getArguments().getInt("invAccGroupId");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each row view carries its PortfolioInvestment as its tag. Taps on rows whose investment
        // composition is null or empty do nothing.
        ItemClickSupport.from(rv).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, int position, View v) {
                PortfolioInvestment investment = (PortfolioInvestment) v.getTag();
                if (investment.getInvestmentComposition() != null && investment.getInvestmentComposition().size() > 0) {
                    // Reads the ifua and account type from portfolioResponse. Rows only exist
                    // after showPortfolio has built them from that response.
                    PortfolioActivity.startPortfolioActivity((BaseActivity) getActivity(), investment,
                            portfolioResponse.getData().getIfua(), invAccGroupId, portfolioResponse.getData().getAccountType());
                }
            }
        });
        // A response kept from an earlier view of this fragment instance is shown at once instead
        // of being loaded again.
        if (portfolioResponse != null) {
            showPortfolio();
        } else {
            presenter.loadPortfolioInvestments(invAccGroupId);
        }
        // Cart items are requested on every view creation, whether or not the portfolio came from
        // memory.
        presenter.loadCartItems();
    }

    public void showPortfolio() {
        // Requires portfolioResponse with data, and hands its investment list to the adapter.
        rv.setAdapter(new PortfolioByProductTypeAdapter(getActivity(), portfolioResponse.getData().getInvestmentList()));
    }

    /**
     * Exactly one of the two blocks is visible: true shows the empty-state block and hides the
     * list.
     */
    void showEmptyState(boolean show) {
        llNoPortfolio.setVisibility(show ? View.VISIBLE : View.GONE);
        llPortfolio.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * Loading and error share the lnProgressBar overlay. Loading shows it with the spinner and
     * hides the error; showContent later hides it and reveals lnDismissBar.
     */
    public void showLoading() {
        pbLoading.setVisibility(View.VISIBLE);
        lnConnectionError.setVisibility(View.GONE);
        lnProgressBar.setVisibility(View.VISIBLE);
        lnDismissBar.setVisibility(View.GONE);
    }

    public void showContent() {
        lnProgressBar.setVisibility(View.GONE);
        lnDismissBar.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps the same overlay open but swaps the spinner for the error block, whose try-again link
     * calls retryConnection.
     */
    public void showConnectionError() {
        lnProgressBar.setVisibility(View.VISIBLE);
        lnDismissBar.setVisibility(View.GONE);
        pbLoading.setVisibility(View.GONE);
        lnConnectionError.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.bStartToInvest)
    void startToInvest() {
        ListOfCatalogueActivity.start((BaseActivity) getActivity());
    }

    @OnClick(R.id.tvTryAgain)
    void retryConnection() {
        // Reloads only the portfolio list; cart items are not requested again.
        presenter.loadPortfolioInvestments(invAccGroupId);
    }
}
