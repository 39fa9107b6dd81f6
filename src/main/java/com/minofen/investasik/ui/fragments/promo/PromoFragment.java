/*
 * Shows a pull-to-refresh list of promos and opens a detail screen when one is tapped. Every load
 * goes through presenter.loadPromoList(), whether it comes from the first show, a swipe or a
 * try-again tap. The presenter is given this fragment, and the public showLoading, dismissLoading,
 * showLoadError and showPromoList methods switch the screen between its states. showPromoList
 * reads the public promos list, so that list must be set before the call. Each list is shown by a
 * fresh PromoAdapter whose rows load images with Glide from the URL that imageUrl builds.
 */
package com.minofen.investasik.ui.fragments.promo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.PromoResponse;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.activities.DetailPromoActivity;
import com.minofen.investasik.ui.fragments.BaseFragment;

import java.util.List;

/**
 * Promo list with pull to refresh, filled by PromoListPresenter; a tap opens the promo's detail.
 */
public class PromoFragment extends BaseFragment {
    public static final String TAG = PromoFragment.class.getSimpleName();

    @Bind(R.id.swipe_container)
    SwipeRefreshLayout swipe_container;
    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.tvEmpty)
    TextView tvEmpty;
    @Bind(R.id.lnProgressBar)
    LinearLayout lnProgressBar;
    @Bind(R.id.lnDismissBar)
    RelativeLayout lnDismissBar;
    @Bind(R.id.pbLoading)
    ProgressBar pbLoading;
    @Bind(R.id.lnConnectionError)
    LinearLayout lnConnectionError;

    PromoListPresenter presenter;
    /**
     * Read only by showPromoList. Null and empty both show tvEmpty, and the adapter counts null as
     * zero rows.
     */
    public List<PromoResponse> promos;

    /**
     * Does nothing when the activity already reports a fragment under TAG, so repeated calls don't
     * stack copies. Otherwise it replaces whatever is in R.id.container.
     */
    public static void showFragment(BaseActivity activity) {
        if (!activity.hasFragment(TAG)) {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, new PromoFragment(), TAG);
            transaction.commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_promo;
    }

    /**
     * Puts the screen in its loading state: the container and spinner are visible, and the error
     * row and dismiss bar are hidden. This also replaces an error state left by showLoadError.
     */
    public void showLoading() {
        pbLoading.setVisibility(View.VISIBLE);
        lnConnectionError.setVisibility(View.GONE);
        lnProgressBar.setVisibility(View.VISIBLE);
        lnDismissBar.setVisibility(View.GONE);
    }

    /**
     * Only swaps the container for the dismiss bar. pbLoading and lnConnectionError keep whatever
     * showLoading or showLoadError last set.
     */
    public void dismissLoading() {
        lnProgressBar.setVisibility(View.GONE);
        lnDismissBar.setVisibility(View.VISIBLE);
    }

    /**
     * The presenter only calls this on error, so it also stops the refresh indicator.
     */
    public void showLoadError() {
        swipe_container.setRefreshing(false);
        // Uses the same container as the loading state, but with the spinner hidden and the error
        // row shown, so the try-again tap can start another load.
        lnProgressBar.setVisibility(View.VISIBLE);
        pbLoading.setVisibility(View.GONE);
        lnConnectionError.setVisibility(View.VISIBLE);
        lnDismissBar.setVisibility(View.GONE);
    }

    public void showPromoList() {
        tvEmpty.setVisibility(promos == null || promos.isEmpty() ? View.VISIBLE : View.GONE);
        // A new adapter on each call replaces the whole list, so a refresh never merges with rows
        // already shown.
        rv.setAdapter(new PromoAdapter(promos));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created before the refresh listener and the first load, because both
        // use it. The layout manager is also in place before any adapter arrives.
        presenter = new PromoListPresenter(this);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipe_container.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadPromoList();
            }
        });
        // Starts the first load as soon as the view exists, without waiting for a swipe.
        presenter.loadPromoList();
    }

    @OnClick(R.id.tvTryAgain)
    void retryConnection() {
        // Uses the same entry point as a swipe, so a retry behaves exactly like a refresh.
        presenter.loadPromoList();
    }

    void openPromo(PromoResponse promo) {
        // Requires the host to be a BaseActivity; any other host makes this cast throw
        // ClassCastException.
        DetailPromoActivity.launch((BaseActivity) getActivity(), promo);
    }

    static String imageUrl(PromoResponse promo) {
        // image_android wins when it is non-null, and image is used otherwise. For example,
        // image_android "42" yields the base followed by "attachFile/download?id=42". The base
        // comes from the system property api.base.url, with a fixed default when the property is
        // unset.
        String image = promo.getImage_android() != null ? promo.getImage_android() : promo.getImage();
        return System.getProperty("api.base.url", "https://core.example/") + "attachFile/download?id=" + image;
    }

    class PromoAdapter extends RecyclerView.Adapter<PromoHolder> {
        /**
         * Keeps the list exactly as the caller passed it, so getItemCount and onBindViewHolder
         * read the same instance.
         */
        private final List<PromoResponse> items;

        PromoAdapter(List<PromoResponse> items) {
            this.items = items;
        }

        @Override
        public PromoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with attachToRoot false so that the RecyclerView, not the inflater, adds
            // the row to its parent.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_promo, parent, false);
            return new PromoHolder(view);
        }

        @Override
        public void onBindViewHolder(PromoHolder holder, int position) {
            final PromoResponse promo = items.get(position);
            holder.tvPromoTitle.setText(promo.getTitle());
            holder.tvPromoIntro.setText(promo.getIntrotext());
            // The promo_period string takes the effective start and end values as its two format
            // arguments.
            holder.tvPromoPeriod.setText(getString(R.string.promo_period, promo.getEffectiveStart(), promo.getEffectiveEnd()));
            // The grey placeholder fills the image while Glide loads. Because rows are recycled,
            // into() also replaces an image left by the row's previous item.
            Glide.with(getActivity()).load(imageUrl(promo)).placeholder(R.color.grey_200).into(holder.ivPromo);
            // promo is final, so the listener captures this row's item at bind time, and a rebind
            // for another position installs a new listener.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openPromo(promo);
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows, so showPromoList can pass null without crashing.
            return items != null ? items.size() : 0;
        }
    }

    static class PromoHolder extends RecyclerView.ViewHolder {
        ImageView ivPromo;
        TextView tvPromoTitle;
        TextView tvPromoIntro;
        TextView tvPromoPeriod;

        /**
         * Finds the four views once per inflated row, so binding a recycled row does no tree
         * search.
         */
        PromoHolder(View view) {
            super(view);
            ivPromo = (ImageView) view.findViewById(R.id.ivPromo);
            tvPromoTitle = (TextView) view.findViewById(R.id.tvPromoTitle);
            tvPromoIntro = (TextView) view.findViewById(R.id.tvPromoIntro);
            tvPromoPeriod = (TextView) view.findViewById(R.id.tvPromoPeriod);
        }
    }
}
