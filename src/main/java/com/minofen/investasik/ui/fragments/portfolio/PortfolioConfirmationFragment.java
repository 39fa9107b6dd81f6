/*
 * Shows the top-up confirmation for one holding and sends the top-up through
 * PortfolioConfirmationPresenter. showFragment packs the investment and package into arguments,
 * and onCreate unpacks them. onViewCreated fills the static fields and starts three presenter
 * loads: cart items, fund allocation by package id, and fees. The fields fundAllocation and fees
 * are shared state that the buttons and showFees read. The document buttons pass the first
 * allocation to StoragePermissionHelper, and exportAllocationA and exportAllocationB queue a PDF
 * with the system DownloadManager.
 */
package com.minofen.investasik.ui.fragments.portfolio;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.OnClick;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.Fee;
import com.minofen.investasik.data.api.beans.FundAllocation;
import com.minofen.investasik.data.api.beans.Packages;
import com.minofen.investasik.data.api.beans.PortfolioInvestment;
import com.minofen.investasik.data.api.responses.CartListResponse;
import com.minofen.investasik.data.api.responses.FundAllocationResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.minofen.investasik.util.CurrencyFormatter;

import java.util.List;

/**
 * Top-up confirmation for one holding: the package's minimum top-up, its fee tiers and the
 * prospectus / fund fact sheet downloads; the transaction password adds the TOPUP to the cart.
 */
public class PortfolioConfirmationFragment extends BaseFragment {
    /**
     * Used as the fragment-manager tag and as the back-stack name, and it is what hasFragment
     * checks.
     */
    public static final String TAG = PortfolioConfirmationFragment.class.getSimpleName();

    @Bind(R.id.tvPackageName) TextView tvPackageName;
    @Bind(R.id.tvInvestmentAccount) TextView tvInvestmentAccount;
    @Bind(R.id.tvMarketValue) TextView tvMarketValue;
    @Bind(R.id.tvTopupAmount) TextView tvTopupAmount;
    @Bind(R.id.tvFees) TextView tvFees;
    @Bind(R.id.pbFee) ProgressBar pbFee;
    @Bind(R.id.etTransactionPassword) EditText etTransactionPassword;

    private PortfolioConfirmationPresenter presenter;
    PortfolioInvestment investment;
    Packages packages;
    public List<CartListResponse> cartList;
    /**
     * currentAllocation reads this field, so while it is null or empty the document buttons only
     * show a toast.
     */
    FundAllocationResponse fundAllocation;
    /**
     * showFees iterates this list without a null check, so it must be set before showFees is
     * called.
     */
    List<Fee> fees;

    /**
     * Does nothing when a fragment with TAG is already present, so a double tap can't stack two
     * confirmations. Because the fragment replaces R.id.container and is added to the back stack,
     * Back returns to the previous screen.
     */
    public static void showFragment(BaseActivity activity, PortfolioInvestment investment, Packages packages) {
        if (!activity.hasFragment(TAG)) {
            Bundle args = new Bundle();
            args.putSerializable("investment", investment);
            args.putSerializable("packages", packages);
            PortfolioConfirmationFragment fragment = new PortfolioConfirmationFragment();
            fragment.setArguments(args);
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, fragment, TAG);
            transaction.addToBackStack(TAG);
            transaction.commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_portfolio_confirmation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new PortfolioConfirmationPresenter(this);
        // getArguments is only non-null because showFragment always sets it.
        investment = (PortfolioInvestment) getArguments().getSerializable("investment");
        packages = (Packages) getArguments().getSerializable("packages");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvPackageName.setText(investment.getPackageName());
        tvInvestmentAccount.setText(investment.getInvestmentAccountNumber());
        tvMarketValue.setText(CurrencyFormatter.formatIdrWithDecimals(investment.getTotalInvestmentMarketValue()));
        // A null minimum top-up shows "-" instead of a formatted amount.
        tvTopupAmount.setText(packages.getMinTopupAmount() != null
                ? CurrencyFormatter.formatIdrGrouped(packages.getMinTopupAmount()) : "-");
        // The three loads start together, and each result goes to its own field or view.
        presenter.loadCartItems();
        presenter.loadFundAllocation(packages.getId());
        presenter.loadFees(packages);
    }

    /**
     * Swaps the fee text for the spinner while the tiers load, and hideFeeLoading swaps them back.
     */
    public void showFeeLoading() {
        pbFee.setVisibility(View.VISIBLE);
        tvFees.setVisibility(View.GONE);
    }

    public void hideFeeLoading() {
        pbFee.setVisibility(View.GONE);
        tvFees.setVisibility(View.VISIBLE);
    }

    /**
     * Each tier becomes "min - max : percent" on its own line, with the newline added only between
     * tiers. A missing minimum or fee counts as 0. A null or 0 maximum means the tier has no upper
     * bound and uses holdings_fee_no_max. For example, min 0, max null and fee 1 give the
     * formatted 0, the no-max text and the formatted 1.
     */
    public void showFees() {
        StringBuilder text = new StringBuilder();
        for (Fee fee : fees) {
            if (text.length() > 0) {
                text.append("\n");
            }
            String max = fee.getAmountMax() == null || fee.getAmountMax() == 0
                    ? getString(R.string.holdings_fee_no_max) : CurrencyFormatter.formatIdrGrouped(fee.getAmountMax());
            text.append(CurrencyFormatter.formatIdrGrouped(fee.getAmountMin() != null ? fee.getAmountMin() : 0))
                    .append(" - ").append(max).append(" : ")
                    .append(CurrencyFormatter.formatPercent(fee.getFeeAmount() != null ? fee.getFeeAmount() : 0));
        }
        tvFees.setText(text.toString());
    }

    /**
     * When there is no allocation, currentAllocation has already shown its toast and nothing else
     * happens.
     */
    @OnClick(R.id.bProspectus)
    void prospectus() {
        FundAllocation allocation = currentAllocation();
        if (allocation != null) {
            StoragePermissionHelper.runWithStoragePermissionA(this, allocation);
        }
    }

    /**
     * Same path as prospectus, but it hands off to runWithStoragePermissionB.
     */
    @OnClick(R.id.bFfs)
    void fundFactSheet() {
        FundAllocation allocation = currentAllocation();
        if (allocation != null) {
            StoragePermissionHelper.runWithStoragePermissionB(this, allocation);
        }
    }

    @OnClick(R.id.bTopUp)
    void topUp() {
        // Trimming applies to both the empty check and the submitted password, so a password of
        // only spaces counts as empty.
        String password = etTransactionPassword.getText().toString().trim();
        if (password.isEmpty()) {
            etTransactionPassword.setError(getString(R.string.holdings_password_required));
            etTransactionPassword.requestFocus();
            return;
        }
        presenter.submitTopup(investment, packages, password);
    }

    /**
     * Always returns the first entry, even when the package allocates to several funds.
     */
    private FundAllocation currentAllocation() {
        if (fundAllocation == null || fundAllocation.getData() == null || fundAllocation.getData().isEmpty()) {
            Toast.makeText(getActivity(), R.string.holdings_allocation_missing, Toast.LENGTH_SHORT).show();
            return null;
        }
        return fundAllocation.getData().get(0);
    }

    /**
     * Queues the download with type "prospectus". exportAllocationB differs only in the type "ffs"
     * and its label.
     */
    void exportAllocationA(FundAllocation allocation) {
        download(allocation, "prospectus", getString(R.string.holdings_prospectus));
    }

    void exportAllocationB(FundAllocation allocation) {
        download(allocation, "ffs", getString(R.string.holdings_ffs));
    }

    /**
     * The name is the label, a space and the product name. It is used as the notification title
     * and, with ".pdf" added, as the file name in the public Downloads folder. The URL starts from
     * the api.base.url system property or its default. The allocation's prospectus key, the type
     * and the stored session token are added as query parameters.
     */
    private void download(FundAllocation allocation, String type, String label) {
        String name = label + " " + allocation.getProductName();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(
                System.getProperty("api.base.url", "https://core.example/") + "attachFile/download?id="
                        + allocation.getProspectusKey() + "&type=" + type
                        + "&token=" + PrefHelper.getString(PrefKey.TOKEN)));
        request.setTitle(name);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name + ".pdf");
        // enqueue returns at once, so the toast only says the download started.
        DownloadManager manager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
        Toast.makeText(getActivity(), getString(R.string.holdings_downloading, name), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the request code and grant results on to StoragePermissionHelper after the base
        // handling.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        StoragePermissionHelper.onStoragePermissionResult(this, requestCode, grantResults);
    }
}
