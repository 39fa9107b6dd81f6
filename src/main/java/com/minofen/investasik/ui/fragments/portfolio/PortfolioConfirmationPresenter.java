/*
 * Drives the portfolio confirmation screen. It loads the cart and then each cart item's fund
 * allocation, loads the fees for the chosen package, and adds a top-up of that package to the
 * cart. Results are written into the fragment's fields (cartList, fundAllocation, fees) before its
 * display methods run. Every call sends the stored token, runs on the IO scheduler and answers on
 * the main thread. Because loadCartItems fans out into loadFundAllocation, several loading
 * snackbars and hideLoading calls interleave. The top-up result appears in a modal dialog whose
 * buttons lead on to the cart or the catalogue.
 */
package com.minofen.investasik.ui.fragments.portfolio;

import android.graphics.Color;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.Fee;
import com.minofen.investasik.data.api.beans.Packages;
import com.minofen.investasik.data.api.beans.PortfolioInvestment;
import com.minofen.investasik.data.api.responses.CartListResponse;
import com.minofen.investasik.data.api.responses.FundAllocationResponse;
import com.minofen.investasik.data.api.responses.GenericResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.activities.CartActivity;
import com.minofen.investasik.ui.activities.ListOfCatalogueActivity;

import java.util.List;

public class PortfolioConfirmationPresenter {
    /**
     * The fragment whose public fields this presenter fills and whose dialogs and loading
     * indicators it drives; it is held strongly for the presenter's lifetime.
     */
    private PortfolioConfirmationFragment view;

    public PortfolioConfirmationPresenter(PortfolioConfirmationFragment view) {
        this.view = view;
    }

    /**
     * Shows a loading snackbar, then refreshes the cart badge and cartList. A failure is only
     * logged and hides the loading indicator, with no message to the user.
     */
    public void loadCartItems() {
        view.showSnackbar(view.loading);
        view.getApiComponent().getCartList(PrefHelper.getString(PrefKey.TOKEN))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Observer<List<CartListResponse>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.e(e.getLocalizedMessage());
                        view.hideLoading();
                    }


                    @Override
                    public void onNext(List<CartListResponse> response) {
                       // Loading is hidden as soon as the cart arrives, although the allocation
                       // requests started below show the snackbar again.
                       view.hideLoading();
                        ((BaseActivity) view.getActivity()).setCartCount(0);
                        // The badge is reset to zero first, so a null or empty cart leaves it at
                        // zero and starts no allocation request; a cart of two items sets the
                        // badge to 2 and starts two requests.
                        if (response != null) {
                            if (response.size() > 0) {
                                ((BaseActivity) view.getActivity()).setCartCount(response.size());
                                view.cartList = response;
                                for (int i = 0; i < response.size(); i++) {
                                    // Starts one allocation request per cart item. The requests
                                    // run in parallel; only the confirmed package's answer is kept
                                    // in view.fundAllocation.
                                    loadFundAllocation(response.get(i).getFundPackages().getId());
                                }
                            }
                        }
                    }
                });

    }

    /**
     * Sets fundAllocation, for the confirmed package only, without checking the response code, so
     * a failed response is stored the same way as a successful one.
     */
    void loadFundAllocation(final Long id) {
        // Each call shows its own snackbar, so one is raised per cart item while loadCartItems
        // fans out.
        view.showSnackbar(view.loading);
        view.getApiComponent().getFundAllocation(id, PrefHelper.getString(PrefKey.TOKEN))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Observer<FundAllocationResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed allocation request is only logged; fundAllocation keeps
                        // whatever value it had.
                        timber.log.Timber.e(e.getLocalizedMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(FundAllocationResponse response) {
                        view.hideLoading();
                        // Matches each answer to the package shown on screen by id, and answers
                        // for other cart items are dropped. Long.equals compares values, so two
                        // boxed ids holding the same number match. view.packages has to be set
                        // before the answer arrives, or getId is called on null.
                        if (id.equals(view.packages.getId())) {
                            view.fundAllocation = response;
                        }
                    }
                });

    }

    /**
     * Adds a top-up of the package's minimum top-up amount to the cart for the given investment
     * account, confirmed by the transaction password. The amount is sent as Double.toString text:
     * a minimum of 500000.0 goes out as "500000.0", and ten million as "1.0E7".
     */
    void submitTopup(PortfolioInvestment investment,Packages packages,String transacPassword) {
        view.showSnackbar(view.loading);
        view.getApiComponent().addToCart(Double.toString(packages.getMinTopupAmount()), investment.getInvestmentAccountNumber(),
                packages.getPackageCode(), "TOPUP",
                PrefHelper.getString(PrefKey.TOKEN), transacPassword)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Observer<GenericResponse>() {
                    // Any error from the call hides the loading indicator and shows a failure
                    // dialog with the connection error text, which can't be dismissed by tapping
                    // outside.
                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.e(e.getLocalizedMessage());
                        view.hideLoading();
                        new MaterialDialog.Builder(view.getActivity())
                                .iconRes(R.mipmap.ic_launcher)
                                .backgroundColor(Color.WHITE)
                                .title(view.getString(R.string.failed).toUpperCase())
                                .titleColor(Color.BLACK)
                                .content(view.connectionError)
                                .contentColor(Color.GRAY)
                                .positiveText(R.string.ok)
                                .positiveColor(Color.GRAY)
                                .cancelable(false)
                                .show();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(GenericResponse response) {
                        view.hideLoading();
                        // Only code 0 counts as success; codes 1 and 50, and any other code, all
                        // show the same failure dialog with the server's info text.
                        if(response.getCode().intValue() == 1){
                            new MaterialDialog.Builder(view.getActivity())
                                    .iconRes(R.mipmap.ic_launcher)
                                    .backgroundColor(Color.WHITE)
                                    .title(view.getString(R.string.failed).toUpperCase())
                                    .titleColor(Color.BLACK)
                                    .content(response.getInfo())
                                    .contentColor(Color.GRAY)
                                    .positiveText(R.string.ok)
                                    .positiveColor(Color.GRAY)
                                    .cancelable(false)
                                    .show();
                        } else if(response.getCode().intValue() == 50){
                            new MaterialDialog.Builder(view.getActivity())
                                    .iconRes(R.mipmap.ic_launcher)
                                    .backgroundColor(Color.WHITE)
                                    .title(view.getString(R.string.failed).toUpperCase())
                                    .titleColor(Color.BLACK)
                                    .content(response.getInfo())
                                    .contentColor(Color.GRAY)
                                    .positiveText(R.string.ok)
                                    .positiveColor(Color.GRAY)
                                    .cancelable(false)
                                    .show();
                        } else if(response.getCode().intValue() == 0){
                            ((BaseActivity) view.getActivity()).incrementCartCount();
                            // On success the badge is incremented locally instead of being
                            // reloaded from the server. A dialog that can't be cancelled then
                            // offers two ways on.
                            new MaterialDialog.Builder(view.getActivity())
                                    .iconRes(R.mipmap.ic_launcher)
                                    .backgroundColor(Color.WHITE)
                                    .title(view.getString(R.string.success).toUpperCase())
                                    .titleColor(Color.BLACK)
                                    .content(R.string.catalogue_confirm_subscription)
                                    .contentColor(Color.GRAY)
                                    .positiveText(R.string.yes)
                                    .positiveColor(Color.GRAY)
                                    .negativeText(R.string.catalogue_view_packages)
                                    .negativeColor(view.getResources().getColor(R.color.colorPrimary))
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                            // Positive button: opens the cart and finishes the
                                            // current activity, so pressing back does not return
                                            // to this confirmation.
                                            CartActivity.launch((BaseActivity) view.getActivity());
                                            view.getActivity().finish();

                                        }
                                    })
                                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                            // Negative button: opens the catalogue list and
                                            // likewise finishes the current activity.
                                            ListOfCatalogueActivity.launch((BaseActivity) view.getActivity());
                                            view.getActivity().finish();
                                        }
                                    })
                                    .cancelable(false)
                                    .show();
                        } else {
                            new MaterialDialog.Builder(view.getActivity())
                                    .iconRes(R.mipmap.ic_launcher)
                                    .backgroundColor(Color.WHITE)
                                    .title(view.getString(R.string.failed).toUpperCase())
                                    .titleColor(Color.BLACK)
                                    .content(response.getInfo())
                                    .contentColor(Color.GRAY)
                                    .positiveText(R.string.ok)
                                    .positiveColor(Color.GRAY)
                                    .cancelable(false)
                                    .show();
                        }
                    }
                });
    }

    /**
     * Loads the fees for the package, passing 1 as the second argument, between showFeeLoading and
     * hideFeeLoading. fees and showFees are updated only when at least one fee comes back, so an
     * empty list leaves the previous fees in place.
     */
    void loadFees(Packages packages) {
        view.showFeeLoading();
        view.getApiComponent().getFees(packages.getId(), 1l, PrefHelper.getString(PrefKey.TOKEN))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Observer<List<Fee>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the error is logged and both the general and the fee loading
                        // indicators are hidden.
                        view.hideLoading();
                        timber.log.Timber.e(e.getLocalizedMessage());
                        view.hideFeeLoading();
                    }

                    @Override
                    public void onNext(List<Fee> response) {
                        view.hideFeeLoading();
                        if (response.size() > 0) {
                            view.fees = response;
                            view.showFees();
                        }
                    }
                });
    }
}
