/*
 * Shows the wallet screen as a view for WalletDataLoader. The loader is created once in onCreate.
 * Each time the view is built, the pending row is reset and the balance, pending and history loads
 * start together. The loader writes walletBalance, pendingTransaction and walletHistory, which are
 * package-visible, and then calls the matching show or error method here, so each method draws
 * only from those fields. The top-up buttons replace this screen with the BCA or Mandiri form.
 */
package com.minofen.investasik.ui.fragments.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.OnClick;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.TopUpTransaction;
import com.minofen.investasik.data.api.responses.WalletBalanceResponse;
import com.minofen.investasik.network.ApiClient;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.minofen.investasik.util.CurrencyFormatter;

import java.util.List;

/**
 * The wallet: balance, the first top-up still waiting, and the top-up history, all loaded by
 * WalletDataLoader; the buttons open the BCA and Mandiri top-up forms.
 */
public class WalletFragment extends BaseFragment {
    public static final String TAG = WalletFragment.class.getSimpleName();

    @Bind(R.id.tvBalance) TextView tvBalance;
    @Bind(R.id.pbBalance) ProgressBar pbBalance;
    @Bind(R.id.lnPendingTrx) LinearLayout lnPendingTrx;
    @Bind(R.id.lnNoPendingTrx) LinearLayout lnNoPendingTrx;
    @Bind(R.id.tvPendingStatus) TextView tvPendingStatus;
    @Bind(R.id.pbHistory) ProgressBar pbHistory;
    @Bind(R.id.tvHistoryError) TextView tvHistoryError;
    @Bind(R.id.llHistory) LinearLayout llHistory;

    private WalletDataLoader loader;
    /**
     * Results the loader writes before calling the matching show method; any of them may still be
     * null.
     */
    WalletBalanceResponse.Data walletBalance;
    TopUpTransaction pendingTransaction;
    List<TopUpTransaction> walletHistory;

    public static void show(BaseActivity activity) {
        if (!activity.hasFragment(TAG)) {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, new WalletFragment(), TAG);
            transaction.commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_wallet;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loader = new WalletDataLoader(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts from the no-pending state every time the view is built, before any result
        // arrives.
        lnPendingTrx.setVisibility(View.GONE);
        lnNoPendingTrx.setVisibility(View.VISIBLE);
        loader.loadBalance();
        loader.loadPendingTransactions();
        loader.loadHistory(null);
    }

    public ApiClient.ApiService getApi() {
        return getApiComponent();
    }

    public void showBalanceLoading() {
        pbBalance.setVisibility(View.VISIBLE);
        tvBalance.setVisibility(View.GONE);
    }

    public void hideBalanceLoading() {
        pbBalance.setVisibility(View.GONE);
        tvBalance.setVisibility(View.VISIBLE);
    }

    public void showBalance() {
        // A missing response and a missing balance both display as a zero amount rather than blank
        // text.
        Double balance = walletBalance != null ? walletBalance.getBalance() : null;
        tvBalance.setText(CurrencyFormatter.formatIdrSpaced(balance != null ? balance : 0));
    }

    public void onBalanceError() {
        // The loading spinner is removed first so the error text in tvBalance is visible.
        hideBalanceLoading();
        tvBalance.setText(connectionError);
    }

    public void showPendingTransaction() {
        // Text is written only while lnPendingTrx is visible; onViewCreated hides it, so it must
        // be shown before this is called or nothing changes.
        if (pendingTransaction != null && lnPendingTrx.getVisibility() == View.VISIBLE) {
            tvPendingStatus.setText(getString(R.string.holdings_pending_topup, CurrencyFormatter.formatIdrSpaced(pendingTransaction.getAmount()),
                    pendingTransaction.getTrxDate(), pendingTransaction.getVirtualAccount()));
        }
    }

    public void showHistoryLoading() {
        // Also hides an earlier error, so a retry starts from a clean state.
        pbHistory.setVisibility(View.VISIBLE);
        tvHistoryError.setVisibility(View.GONE);
    }

    public void hideHistoryLoading() {
        pbHistory.setVisibility(View.GONE);
    }

    public void showHistoryError(String message) {
        tvHistoryError.setVisibility(View.VISIBLE);
        tvHistoryError.setText(message);
    }

    public void showHistory() {
        // Cleared first so a reload replaces the rows rather than adding to them.
        llHistory.removeAllViews();
        // A null or empty list leaves no rows and shows noData through the error text.
        if (walletHistory == null || walletHistory.isEmpty()) {
            showHistoryError(noData);
            return;
        }
        for (TopUpTransaction transaction : walletHistory) {
            TextView row = new TextView(getActivity());
            // setPadding takes pixels, so this is 8 pixels above and below each row whatever the
            // screen density.
            row.setPadding(0, 8, 0, 8);
            row.setText(getString(R.string.holdings_history_row, transaction.getTrxDate(), CurrencyFormatter.formatIdrSpaced(transaction.getAmount()),
                    transaction.getVirtualAccount(), transaction.getTrxStatus()));
            llHistory.addView(row);
        }
    }

    @OnClick(R.id.bTopUpBca)
    void topUpBca() {
        TopUpBCAFragment.show((BaseActivity) getActivity());
    }

    @OnClick(R.id.bTopUpMandiri)
    void topUpMandiri() {
        // The Mandiri form is opened with showFragment, not show as for BCA.
        TopUpMandiriFragment.showFragment((BaseActivity) getActivity());
    }
}
