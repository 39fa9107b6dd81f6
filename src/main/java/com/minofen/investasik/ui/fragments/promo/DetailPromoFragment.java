/*
 * Shows one promo in two passes. onViewCreated fills the title, period, quota, description and
 * image from the PromoResponse passed in, then asks PromoDetailPresenter for the detail. The
 * detail arrives as the raw string promoContent and is drawn by showPromoDetail, which switches to
 * the UI thread. A promo without both period dates also asks the presenter for the period, which
 * showPromoPeriod draws. All quota display goes through showQuota.
 */
package com.minofen.investasik.ui.fragments.promo;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.PromoDetail;
import com.minofen.investasik.data.api.beans.PromoResponse;
import com.minofen.investasik.data.api.responses.PromoDetailResponse;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.fragments.BaseFragment;

/**
 * One promo: the PromoResponse from the list at once, then the detail that PromoDetailPresenter
 * loads (quota and joined count, and the period of a promo opened from a slide); "join" sends the
 * join request.
 */
public class DetailPromoFragment extends BaseFragment {
    public static final String TAG = DetailPromoFragment.class.getSimpleName();

    @Bind(R.id.ivPromo)
    ImageView ivPromo;
    @Bind(R.id.tvPromoTitle)
    TextView tvPromoTitle;
    @Bind(R.id.tvPromoPeriod)
    TextView tvPromoPeriod;
    @Bind(R.id.tvPromoQuota)
    TextView tvPromoQuota;
    @Bind(R.id.webView)
    WebView webView;

    PromoDetailPresenter presenter;
    PromoResponse promo;
    /**
     * Holds the raw detail reply, which must be set before showPromoDetail runs; while it is null
     * nothing is drawn.
     */
    String promoContent;

    /**
     * Does nothing if a fragment with TAG is already shown. The replace is not added to the back
     * stack, so Back cannot undo it.
     */
    public static void show(BaseActivity activity, PromoResponse promo) {
        if (!activity.hasFragment(TAG)) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("promo", promo);
            DetailPromoFragment fragment = new DetailPromoFragment();
            fragment.setArguments(bundle);
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, fragment, TAG);
            transaction.commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_detail_promo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        promo = (PromoResponse) getArguments().getSerializable("promo");
        presenter = new PromoDetailPresenter(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvPromoTitle.setText(promo.getTitle());
        // The period line needs both dates. If either is missing, the line is hidden until
        // showPromoPeriod finds an end date.
        if (promo.getEffectiveStart() != null && promo.getEffectiveEnd() != null) {
            tvPromoPeriod.setText(getString(R.string.promo_period, promo.getEffectiveStart(), promo.getEffectiveEnd()));
        } else {
            tvPromoPeriod.setVisibility(View.GONE);
            presenter.loadPromoPeriod();
        }
        showQuota(promo.getJoined(), promo.getQuota());
        // The full description is preferred and the intro text is the fallback; with neither, the
        // web view stays blank.
        String description = promo.getDescription() != null ? promo.getDescription() : promo.getIntrotext();
        if (description != null) {
            webView.loadData(description, "text/html; charset=utf-8", "UTF-8");
        }
        // The grey placeholder shows until Glide has loaded the image.
        Glide.with(getActivity()).load(PromoFragment.imageUrl(promo)).placeholder(R.color.grey_200).into(ivPromo);
        presenter.loadPromoDetail();
    }

    public void showLoading() {
        showSnackbar(loading);
    }

    public void hideProgress() {
        hideLoading();
    }

    /**
     * The presenter's Retrofit callback may arrive off the main thread, so the views are set there.
     */
    public void showPromoDetail() {
        // A detached fragment has no activity to post to, so the reply is dropped.
        if (getActivity() == null) return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                renderPromoDetail();
            }
        });
    }

    /**
     * promoContent is the raw reply: a JSON PromoDetailResponse updates title and quota, any other
     * text is shown as the promo's HTML.
     */
    private void renderPromoDetail() {
        // getView is null once the view is destroyed, so a late reply touches no views. A reply
        // counts as JSON only when its trimmed text starts with "{". For example, "<p>Hi</p>" goes
        // to the web view, while a "{...}" reply that fails to parse changes nothing.
        if (promoContent == null || getView() == null) return;
        if (!promoContent.trim().startsWith("{")) {
            webView.loadData(promoContent, "text/html; charset=utf-8", "UTF-8");
            return;
        }
        PromoDetailResponse response = null;
        try {
            response = new Gson().fromJson(promoContent, PromoDetailResponse.class);
        } catch (JsonParseException e) {
            // an unreadable reply leaves the list's data on screen
        }
        // The detail's title replaces the list title only when present, and the quota is redrawn
        // from the detail either way.
        if (response != null && response.getData() != null) {
            PromoDetail detail = response.getData();
            if (detail.getTitle() != null) tvPromoTitle.setText(detail.getTitle());
            showQuota(detail.getJoined(), detail.getQuota());
        }
    }

    /** The period (its end date) and quota from the promo's detail. */
    void showPromoPeriod(PromoDetail detail) {
        if (getView() == null) return;
        // Only the end date is used; without it, the period line keeps whatever it showed before.
        if (detail.getEffectiveEnd() != null) {
            tvPromoPeriod.setText(getString(R.string.promo_period_until, detail.getEffectiveEnd()));
            tvPromoPeriod.setVisibility(View.VISIBLE);
        }
        showQuota(detail.getJoined(), detail.getQuota());
    }

    /**
     * A null quota hides the line. A null joined count is shown as 0, so joined null and quota 100
     * give promo_quota with 0 and 100.
     */
    private void showQuota(Integer joined, Integer quota) {
        if (quota == null) {
            tvPromoQuota.setVisibility(View.GONE);
            return;
        }
        tvPromoQuota.setVisibility(View.VISIBLE);
        tvPromoQuota.setText(getString(R.string.promo_quota, joined != null ? joined : 0, quota));
    }

    @OnClick(R.id.bJoin)
    void onClickJoin() {
        // Each debounced click calls joinPromo, and this method adds no check of its own.
        presenter.joinPromo();
    }
}
