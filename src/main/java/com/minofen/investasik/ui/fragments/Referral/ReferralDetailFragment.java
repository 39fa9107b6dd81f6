/*
 * Shows the customer's referral link and lets it be shared as plain text through the system
 * chooser. A ReferralPresenter created in onViewCreated loads the link. The screen switches
 * between a loading layer, an error view inside that layer, and the content layer through
 * showProgressBar, dismissProgressBar, showContent and connectionError. Tapping try again reloads
 * through the same presenter.
 */
package com.minofen.investasik.ui.fragments.Referral;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.OnClick;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.responses.ReferralResponse;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.fragments.BaseFragment;

/**
 * The customer's referral link, loaded by ReferralPresenter, with a button to share it.
 */
public class ReferralDetailFragment extends BaseFragment {
    public static final String TAG = ReferralDetailFragment.class.getSimpleName();

    @Bind(R.id.tvReferralLink) TextView tvReferralLink;
    @Bind(R.id.lnProgressBar) LinearLayout lnProgressBar;
    @Bind(R.id.lnDismissBar) RelativeLayout lnDismissBar;
    @Bind(R.id.pbLoading) ProgressBar pbLoading;
    @Bind(R.id.lnConnectionError) LinearLayout lnConnectionError;

    ReferralPresenter presenter;
    ReferralResponse referralResponse;

    /**
     * Does nothing when a fragment with this TAG is already present, so a repeated call does not
     * replace and reload the screen.
     */
    public static void show(BaseActivity activity) {
        if (!activity.hasFragment(TAG)) {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, new ReferralDetailFragment(), TAG);
            transaction.commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_referral_detail;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created here, once the view exists, and is replaced whenever the view
        // is recreated.
        presenter = new ReferralPresenter(this);
        presenter.loadReferralLink();
    }

    public void showProgressBar() {
        pbLoading.setVisibility(View.VISIBLE);
        lnConnectionError.setVisibility(View.GONE);
        lnProgressBar.setVisibility(View.VISIBLE);
        lnDismissBar.setVisibility(View.GONE);
    }

    /**
     * Hides only the loading layer; showContent must follow to reveal the content that
     * showProgressBar hid.
     */
    public void dismissProgressBar() {
        lnProgressBar.setVisibility(View.GONE);
    }

    public void showContent() {
        lnDismissBar.setVisibility(View.VISIBLE);
    }

    /**
     * The loading layer stays visible but shows the error view instead of its spinner, and the
     * content stays hidden.
     */
    public void connectionError() {
        lnProgressBar.setVisibility(View.VISIBLE);
        pbLoading.setVisibility(View.GONE);
        lnConnectionError.setVisibility(View.VISIBLE);
        lnDismissBar.setVisibility(View.GONE);
    }

    @OnClick(R.id.tvTryAgain)
    void retryConnection() {
        presenter.loadReferralLink();
    }

    @OnClick(R.id.bShare)
    void onClickShare() {
        // The share text is read from what is on screen, so nothing is shared until the link has
        // been put into tvReferralLink.
        String link = tvReferralLink.getText().toString();
        if (link.isEmpty()) return;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, link);
        startActivity(Intent.createChooser(intent, getString(R.string.referral_share)));
    }
}
