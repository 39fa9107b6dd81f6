/*
 * Shows the cart. CartPresenter loads items into cartItems, and refreshCartView wraps that list in
 * a new CartListAdapter and recomputes the total. The fee summary fans out: bFees asks the
 * presenter for each item's fees, showFees stores each answer by item position, and
 * dismissFeeDialog shows one dialog once every position has answered. Document download requests
 * pass through CartPermissionHelper, and downloadAllocation enqueues the file with the system
 * DownloadManager. The presenter is created per view and unsubscribed in onDestroyView.
 */
package com.minofen.investasik.ui.fragments.cart;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.CartList;
import com.minofen.investasik.data.api.beans.Fee;
import com.minofen.investasik.data.api.beans.FundAllocation;
import com.minofen.investasik.data.api.beans.Packages;
import com.minofen.investasik.data.api.responses.CartListResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.activities.CheckoutActivity;
import com.minofen.investasik.ui.adapters.rv.CartListAdapter;
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.minofen.investasik.util.CurrencyFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * The cart: CartPresenter loads the items into CartListAdapter; rows can be deleted, the fee tiers
 * shown, the prospectus or fund fact sheet downloaded, and checkout opens CheckoutActivity.
 */
public class CartFragment extends BaseFragment {

    public static final String TAG = CartFragment.class.getSimpleName();

    @Bind(R.id.lnProgressBar)
    LinearLayout lnProgressBar;
    @Bind(R.id.lnDismissBar)
    RelativeLayout lnDismissBar;
    @Bind(R.id.pbLoading)
    ProgressBar pbLoading;
    @Bind(R.id.lnConnectionError)
    LinearLayout lnConnectionError;
    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.tvTotal)
    TextView tvTotal;
    @Bind(R.id.bFees)
    Button bFees;
    @Bind(R.id.bCheckout)
    Button bCheckout;

    /**
     * Passed to CartListAdapter as it is, without a copy, so the adapter and this fragment work on
     * one list; only checkout sends a copy.
     */
    public List<CartListResponse> cartItems = new ArrayList<>();
    public CartListAdapter cartAdapter;
    CartPresenter presenter;
    /**
     * The progress dialog shown while fees load; null once it is dismissed.
     */
    MaterialDialog feeDialog;
    /**
     * Fee lists keyed by cart position; its size counts how many items have answered.
     */
    SparseArray<List<Fee>> fees = new SparseArray<>();

    public static void show(BaseActivity activity) {
        if (!activity.hasFragment(TAG)) {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, new CartFragment(), TAG);
            transaction.commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_cart;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter per view, since onDestroyView unsubscribes the old one.
        presenter = new CartPresenter(this);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        presenter.loadCart();
    }

    @Override
    public void onDestroyView() {
        // Called before super.onDestroyView, so the presenter is stopped while this fragment's
        // views still exist.
        presenter.unsubscribe();
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CartPermissionHelper.onPermissionResult(this, requestCode, grantResults);
    }

    @OnClick(R.id.lnConnectionError)
    void retry() {
        presenter.loadCart();
    }

    @OnClick(R.id.bFees)
    void bFees() {
        // An empty cart has no fees to ask for, so no dialog opens.
        if (cartItems.isEmpty()) {
            return;
        }
        // Answers from an earlier round are dropped, so the count in dismissFeeDialog starts from
        // zero.
        fees.clear();
        feeDialog = new MaterialDialog.Builder(getActivity())
                .content(loading)
                .progress(true, 0)
                .show();
        for (int i = 0; i < cartItems.size(); i++) {
            Packages packages = new Packages();
            // Only the package id is copied into a fresh Packages; i goes to the presenter with
            // it, one request per row.
            packages.setId(cartItems.get(i).getPackages().getId());
            presenter.loadFees(packages, true, i);
        }
    }

    @OnClick(R.id.bCheckout)
    void bCheckout() {
        if (cartItems.isEmpty()) {
            return;
        }
        // The total is recomputed first so the screen matches what is sent; the list is copied, so
        // later edits to cartItems do not change the CartList handed to checkout.
        updateTotal();
        CartList cartList = new CartList();
        cartList.setCartList(new ArrayList<>(cartItems));
        CheckoutActivity.start((BaseActivity) getActivity(), cartList);
    }

    public void showLoading() {
        pbLoading.setVisibility(View.VISIBLE);
        lnConnectionError.setVisibility(View.GONE);
        lnProgressBar.setVisibility(View.VISIBLE);
        lnDismissBar.setVisibility(View.GONE);
    }

    /**
     * The loading layer stays up with the error view in place of the spinner; tapping that view
     * calls retry.
     */
    public void showErrorState() {
        pbLoading.setVisibility(View.GONE);
        lnConnectionError.setVisibility(View.VISIBLE);
        Toast.makeText(getActivity(), connectionError, Toast.LENGTH_LONG).show();
    }

    public void hideEmptyState() {
        lnProgressBar.setVisibility(View.GONE);
        lnDismissBar.setVisibility(View.VISIBLE);
    }

    public void refreshCartView() {
        // A new adapter on every refresh, bound to the same cartItems list.
        cartAdapter = new CartListAdapter(presenter, cartItems, null, getActivity(), this);
        rv.setAdapter(cartAdapter);
        updateTotal();
    }

    /**
     * Uses cartItems.size() as the new cart count, so the item must already be gone from the list
     * when this runs.
     */
    public void onCartItemRemoved(CartListResponse item) {
        ((BaseActivity) getActivity()).setCartCount(cartItems.size());
        updateTotal();
    }

    /**
     * Sums each item's total, stored as a string; for example "100000" and "50000.5" give
     * 150000.5, and a total that fails to parse counts as 0.
     */
    public void updateTotal() {
        double total = 0;
        for (CartListResponse item : cartItems) {
            try {
                total += Double.parseDouble(item.getTotal());
            } catch (Exception e) {
                // A blank or non-numeric total adds nothing.
            }
        }
        tvTotal.setText(CurrencyFormatter.formatIdrGrouped(total));
        bCheckout.setEnabled(!cartItems.isEmpty());
    }

    /**
     * Stores one item's fees; dismissFeeDialog has to run afterwards to check whether all of them
     * have arrived.
     */
    public void showFees(int position, List<Fee> feeList) {
        fees.put(position, feeList);
    }

    /**
     * Called after each item's fees arrive; the summary shows once every item has answered.
     */
    public void dismissFeeDialog() {
        // For example, with three items and answers for positions 0 and 2, the size is 2 and the
        // method waits; the third answer brings it to 3 and the summary shows.
        if (fees.size() < cartItems.size()) {
            return;
        }
        if (feeDialog != null) {
            feeDialog.dismiss();
            feeDialog = null;
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < cartItems.size(); i++) {
            // Each item contributes its fund package name, one line per fee tier and a blank line;
            // trim removes the final blank line.
            text.append(cartItems.get(i).getFundPackages().getFundPackageName()).append('\n');
            List<Fee> list = fees.get(i);
            for (int j = 0; list != null && j < list.size(); j++) {
                text.append(feeText(list.get(j))).append('\n');
            }
            text.append('\n');
        }
        new MaterialDialog.Builder(getActivity())
                .title(R.string.cart_fee_title)
                .content(text.toString().trim())
                .positiveText(R.string.ok)
                .show();
    }

    String feeText(Fee fee) {
        // A missing bound or fee counts as 0, and a max of 0 reads as no upper limit; for example,
        // min 0, max 0 and fee 1 give a row from 0 with no limit and a fee of 1 formatted as a
        // percent.
        double min = fee.getAmountMin() == null ? 0 : fee.getAmountMin();
        double max = fee.getAmountMax() == null ? 0 : fee.getAmountMax();
        double amount = fee.getFeeAmount() == null ? 0 : fee.getFeeAmount();
        String upper = max == 0 ? getString(R.string.catalogue_no_limit) : CurrencyFormatter.formatIdrGrouped(max);
        return getString(R.string.catalogue_fee_row, CurrencyFormatter.formatIdrGrouped(min), upper,
                CurrencyFormatter.formatPercent(amount));
    }

    public void showAllocationDetail(final FundAllocation fundAllocation, final String type) {
        new MaterialDialog.Builder(getActivity())
                .title(documentName(type))
                .content(fundAllocation.getProductName())
                .positiveText(R.string.cart_download)
                .negativeText(R.string.back)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The download waits for storage permission, which CartPermissionHelper
                        // handles.
                        CartPermissionHelper.runWithStoragePermission(CartFragment.this, fundAllocation, type);
                    }
                })
                .show();
    }

    public void downloadAllocation(FundAllocation fundAllocation, String type) {
        String name = documentName(type) + " " + fundAllocation.getProductName();
        // The URL carries the prospectus key, the document type and the saved session token as
        // query parameters; the base comes from the api.base.url system property when it is set.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(
                System.getProperty("api.base.url", "https://core.example/") + "attachFile/download?id="
                        + fundAllocation.getProspectusKey() + "&type=" + type
                        + "&token=" + PrefHelper.getString(PrefKey.TOKEN)));
        request.setTitle(name);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file goes into the public Downloads folder, named after the document and the
        // product, with .pdf appended.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, name + ".pdf");
        DownloadManager manager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
        Toast.makeText(getActivity(), getString(R.string.cart_downloading, name), Toast.LENGTH_SHORT).show();
    }

    String documentName(String type) {
        // Only the type "ffs" names a fund fact sheet; any other type, null included, is called a
        // prospectus.
        return getString("ffs".equals(type) ? R.string.cart_ffs : R.string.cart_prospectus);
    }
}
