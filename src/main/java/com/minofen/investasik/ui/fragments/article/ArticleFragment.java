/*
 * Shows a single-column list of news articles with pull-to-refresh, plus an overlay that switches
 * between a loading spinner and a connection error with a retry action. The fragment owns the
 * views and one ArticlePresenter. The presenter fetches data, writes news, newsFeedResponse and
 * cartItems straight into the public fields, and calls showLoading, showNews, showContent or
 * showConnectionError to move between states. A load starts on every resume, on each swipe and on
 * each retry tap.
 */
package com.minofen.investasik.ui.fragments.article;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.News;
import com.minofen.investasik.data.api.responses.CartListResponse;
import com.minofen.investasik.data.api.responses.NewsFeedResponse;
import com.minofen.investasik.ui.activities.ArticleActivity;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.activities.NewsActivity;
import com.minofen.investasik.ui.adapters.rv.NewsFeedAdapter;
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.minofen.investasik.util.ItemClickSupport;

import java.util.List;

public class ArticleFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Used as the fragment manager tag, so showFragment can tell whether this screen is already
     * added.
     */
    public static final String TAG = ArticleFragment.class.getSimpleName();
    ArticlePresenter presenter;
    public List<CartListResponse> cartItems;
    @Bind(R.id.swipe_container)
    SwipeRefreshLayout swipe_container;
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

    NewsFeedResponse newsFeedResponse;
    public List<News> news;

    /**
     * Does nothing when a fragment with this tag exists. Otherwise it replaces whatever sits in
     * the activity's container, animating entry and exit. The transaction is not added to the back
     * stack.
     */
    public static void showFragment(final BaseActivity activity) {
        if (!activity.hasFragment(TAG)) {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
            transaction.replace(R.id.container, new ArticleFragment(), TAG);
            transaction.commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_list_of_article;
    }

    /**
     * The error state keeps the overlay up but swaps the spinner for the error panel, so the list
     * stays hidden until a later load succeeds.
     */
    public void showConnectionError() {
        lnProgressBar.setVisibility(View.VISIBLE);
        lnDismissBar.setVisibility(View.GONE);
        pbLoading.setVisibility(View.GONE);
        lnConnectionError.setVisibility(View.VISIBLE);
    }

    /**
     * The content state hides the whole overlay and leaves spinner and error visibility inside it
     * for showLoading to reset.
     */
    public void showContent() {
        lnProgressBar.setVisibility(View.GONE);
        lnDismissBar.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a new adapter from the current news field on every call, so the list shows the latest
     * response the presenter stored.
     */
    public void showNews() {
        NewsFeedAdapter news_adapter = new NewsFeedAdapter(getActivity(), news);
        rv.setAdapter(news_adapter);
    }

    /**
     * The loading state resets both panels inside the overlay, which matters after an error has
     * left the error panel visible.
     */
    public void showLoading() {
        pbLoading.setVisibility(View.VISIBLE);
        lnConnectionError.setVisibility(View.GONE);
        lnProgressBar.setVisibility(View.VISIBLE);
        lnDismissBar.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        presenter.loadNews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here rather than in onResume, so one presenter serves every load while the
        // fragment lives.
        presenter = new ArticlePresenter(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().setTitle("Article");


        // This listener takes over from the fragment's own onRefresh as the swipe handler, and it
        // also switches the indicator on before loading.
        swipe_container.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipe_container.setRefreshing(true);
                presenter.loadNews();
            }
        });

        // Posting defers the first load until the view is attached, so the refresh indicator can
        // appear. This runs on every resume, so the feed reloads each time the screen returns.
        swipe_container.post(new Runnable() {
            @Override
            public void run() {
                swipe_container.setRefreshing(true);
                presenter.loadNews();
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A grid with one span, where every item spans one cell, lays items out as a plain
        // vertical list.
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        rv.setLayoutManager(manager);
        ItemClickSupport.from(rv).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView recyclerView, int position, View v) {
                // The tapped item's News is read from the view's tag. The host activity is cast to
                // ArticleActivity, so the fragment must live in that activity or the cast throws.
                News news = (News) v.getTag();
                NewsActivity.startNewsActivity((ArticleActivity) getActivity(), news);
            }
        });
    }

    @OnClick(R.id.tvTryAgain)
    void retryConnection() {
        presenter.loadNews();
    }

}
