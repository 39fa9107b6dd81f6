/*
 * Runs the lumpsum purchase flow for one investment account. checkRiskProfile fetches the
 * product's maximum risk scores. When the package's score exceeds the customer's, it asks for
 * confirmation before going on. Either path then checks the stored customer status: a status of
 * "ACT" (in any case) only offers a jump to the user profile, while any other status calls
 * subscribe, which adds the fragment's package to the cart and reports the result in a dialog.
 * subscribe reads the account that checkRiskProfile stores, so checkRiskProfile must run first.
 */
package com.minofen.investasik.ui.fragments.product;

import android.graphics.Color;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.InvestmentAccountInfo;
import com.minofen.investasik.data.api.beans.Packages;
import com.minofen.investasik.data.api.beans.ProductList;
import com.minofen.investasik.data.api.responses.GenericResponse;
import com.minofen.investasik.data.api.responses.MaxScoreResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.activities.CartActivity;
import com.minofen.investasik.ui.activities.CatalogueActivity;
import com.minofen.investasik.ui.activities.ChooseIfuaActivity;
import com.minofen.investasik.ui.activities.ListOfCatalogueActivity;
import com.minofen.investasik.ui.activities.UserProfileActivity;

import rx.Observer;

public class LumpsumIfuaPresenter {

    /**
     * Owning view; every dialog is built on its host activity, which is cast to BaseActivity
     * wherever a launch or cart update needs it.
     */
    private LumspumIfuaFragment fragment;
    /**
     * Set by checkRiskProfile and read by subscribe for the IFUA number it sends, so subscribe
     * needs checkRiskProfile to have run first.
     */
    private InvestmentAccountInfo accountInfo;

    public LumpsumIfuaPresenter(LumspumIfuaFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Shows the loading snackbar, then fetches the scores for product.getId() with the stored
     * token. The request runs on the io scheduler and results arrive on the main thread. Only a
     * response code of 1 leads anywhere; any other code, or an error, just hides the loading
     * indicator.
     */
    void checkRiskProfile(ProductList product, InvestmentAccountInfo accountInfo) {
        this.accountInfo = accountInfo;
        fragment.showSnackbar(fragment.loading);
        fragment.getApiComponent().getMaxScore(product.getId(), PrefHelper.getString(PrefKey.TOKEN))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Observer<MaxScoreResponse>() {
                    @Override
                    public void onCompleted() { }

                    // A failed request is only logged; the user sees the loading indicator go away
                    // and nothing else.
                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.e(e.getLocalizedMessage());
                        fragment.hideLoading();
                    }

                    @Override
                    public void onNext(MaxScoreResponse response) {
                        fragment.hideLoading();
                        if (response.getCode() == 1) {
                            // Package risk above the customer's profile: ask for confirmation first
                            if (response.getData().getMaxScoreKyc() < response.getData().getMaxScoreFundPackage()) {
                                // Example: maxScoreKyc 3 and maxScoreFundPackage 5 gives 3 < 5, so
                                // this confirmation appears. Equal scores, such as 4 and 4, skip
                                // it and go straight to the status check in the else branch.
                                MaterialDialog.Builder dialog = new MaterialDialog.Builder(fragment.getActivity());
                                dialog.iconRes(R.mipmap.ic_launcher);
                                dialog.backgroundColor(Color.WHITE);
                                dialog.title("KONFIRMASI");
                                dialog.titleColor(Color.BLACK);
                                dialog.content(R.string.catalogue_dialog_risk_profile);
                                dialog.contentColor(Color.GRAY);
                                dialog.positiveText(R.string.yes);
                                dialog.positiveColor(Color.GRAY);
                                // The negative button has no callback, so declining ends the flow
                                // without subscribing.
                                dialog.negativeText(R.string.no);
                                dialog.negativeColor(fragment.getResources().getColor(R.color.colorPrimary));
                                // Accepting the risk does not subscribe directly; it runs the same
                                // customer status check used when no confirmation is needed.
                                dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                        // The stored status must be non-null, since
                                        // equalsIgnoreCase is called on it. A status equal to
                                        // "ACT" never reaches subscribe from here; its dialog only
                                        // offers to open the user profile.
                                        if (PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equalsIgnoreCase("ACT")) {
                                            MaterialDialog.Builder dialog = new MaterialDialog.Builder(fragment.getActivity());
                                            dialog.iconRes(R.mipmap.ic_launcher);
                                            dialog.backgroundColor(Color.WHITE);
                                            dialog.title(fragment.getString(R.string.success).toUpperCase());
                                            dialog.titleColor(Color.BLACK);
                                            dialog.content(R.string.catalogue_act_dialog);
                                            dialog.contentColor(Color.GRAY);
                                            dialog.positiveText(R.string.yes);
                                            dialog.positiveColor(Color.GRAY);
                                            dialog.negativeText(R.string.no);
                                            dialog.negativeColor(fragment.getResources().getColor(R.color.colorPrimary));
                                            dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                                    UserProfileActivity.launch((BaseActivity) fragment.getActivity());
                                                }
                                            });
                                            // Not cancelable, so the dialog can only be closed
                                            // through its buttons.
                                            dialog.cancelable(false);
                                            dialog.show();
                                        } else {
                                            // Subscribes the package held by the fragment, not the
                                            // product passed to checkRiskProfile.
                                            subscribe(fragment.packages);
                                        }
                                    }
                                });
                                dialog.cancelable(false);
                                dialog.show();
                            } else {
                                // Same status branch as in the confirmation callback, reached when
                                // the customer's score is at least the package's.
                                if (PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equalsIgnoreCase("ACT")) {
                                    MaterialDialog.Builder dialog = new MaterialDialog.Builder(fragment.getActivity());
                                    dialog.iconRes(R.mipmap.ic_launcher);
                                    dialog.backgroundColor(Color.WHITE);
                                    dialog.title(fragment.getString(R.string.success).toUpperCase());
                                    dialog.titleColor(Color.BLACK);
                                    dialog.content(R.string.catalogue_act_dialog);
                                    dialog.contentColor(Color.GRAY);
                                    dialog.positiveText(R.string.yes);
                                    dialog.positiveColor(Color.GRAY);
                                    dialog.negativeText(R.string.no);
                                    dialog.negativeColor(fragment.getResources().getColor(R.color.colorPrimary));
                                    dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                            UserProfileActivity.launch((BaseActivity) fragment.getActivity());
                                        }
                                    });
                                    dialog.cancelable(false);
                                    dialog.show();
                                } else {
                                    subscribe(fragment.packages);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Adds a package to the cart for the account stored by checkRiskProfile, sending its IFUA
     * number, the package code and the stored token. The dialog shown is chosen by the response
     * code.
     */
    void subscribe(Packages packages) {
        fragment.showSnackbar(fragment.loading);
        fragment.getApiComponent().subscribeProduct(accountInfo.getIfua(), packages.getPackageCode(), PrefHelper.getString(PrefKey.TOKEN))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Observer<GenericResponse>() {
                    @Override
                    public void onCompleted() { }

                    // Network or parsing failures show the fragment's connection error text in a
                    // non-cancelable failure dialog.
                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.e(e.getLocalizedMessage());
                        fragment.hideLoading();

                        MaterialDialog.Builder dialog = new MaterialDialog.Builder(fragment.getActivity());
                        dialog.iconRes(R.mipmap.ic_launcher);
                        dialog.backgroundColor(Color.WHITE);
                        dialog.title(fragment.getString(R.string.failed).toUpperCase());
                        dialog.titleColor(Color.BLACK);
                        dialog.content(fragment.connectionError);
                        dialog.contentColor(Color.GRAY);
                        dialog.positiveText(R.string.ok);
                        dialog.positiveColor(Color.GRAY);
                        dialog.cancelable(false);
                        dialog.show();
                    }

                    @Override
                    public void onNext(GenericResponse response) {
                        fragment.hideLoading();

                        // Code 1 shows the server's info as a failure. Since the checks below test
                        // other codes, no second dialog follows it.
                        if (response.getCode() == 1) {
                            MaterialDialog.Builder dialog = new MaterialDialog.Builder(fragment.getActivity());
                            dialog.iconRes(R.mipmap.ic_launcher);
                            dialog.backgroundColor(Color.WHITE);
                            dialog.title(fragment.getString(R.string.failed).toUpperCase());
                            dialog.titleColor(Color.BLACK);
                            dialog.content(response.getInfo());
                            dialog.contentColor(Color.GRAY);
                            dialog.positiveText(R.string.ok);
                            dialog.positiveColor(Color.GRAY);
                            dialog.cancelable(false);
                            dialog.show();
                        }

                        // Code 13 gets a fixed message saying the product is already in the cart,
                        // rather than the server's info.
                        if (response.getCode() == 13) {
                            MaterialDialog.Builder dialog = new MaterialDialog.Builder(fragment.getActivity());
                            dialog.iconRes(R.mipmap.ic_launcher);
                            dialog.backgroundColor(Color.WHITE);
                            dialog.title(fragment.getString(R.string.failed).toUpperCase());
                            dialog.titleColor(Color.BLACK);
                            dialog.content("Gagal menambahkan ke dalam keranjang, produk ini sudah ada di dalam keranjang Anda");
                            dialog.contentColor(Color.GRAY);
                            dialog.positiveText(R.string.ok);
                            dialog.positiveColor(Color.GRAY);
                            dialog.cancelable(false);
                            dialog.show();
                        } else if (response.getCode() == 50) {
                            MaterialDialog.Builder dialog = new MaterialDialog.Builder(fragment.getActivity());
                            dialog.iconRes(R.mipmap.ic_launcher);
                            dialog.backgroundColor(Color.WHITE);
                            dialog.title(fragment.getString(R.string.infortmation).toUpperCase());
                            dialog.titleColor(Color.BLACK);
                            dialog.content(response.getInfo());
                            dialog.contentColor(Color.GRAY);
                            dialog.positiveText(R.string.ok);
                            dialog.positiveColor(Color.GRAY);
                            dialog.cancelable(false);
                            dialog.show();
                        } else if (response.getCode() == 0) {
                            ((BaseActivity) fragment.getActivity()).incrementCartCount();

                            // Code 0 is success; the activity's cart count has been incremented
                            // before this dialog is built. Codes other than 0, 1, 13 and 50 only
                            // hide the loading indicator.
                            MaterialDialog.Builder dialog = new MaterialDialog.Builder(fragment.getActivity());
                            dialog.iconRes(R.mipmap.ic_launcher);
                            dialog.backgroundColor(Color.WHITE);
                            dialog.title(fragment.getString(R.string.success).toUpperCase());
                            dialog.titleColor(Color.BLACK);
                            dialog.content(R.string.catalogue_confirm_subscription);
                            dialog.contentColor(Color.GRAY);
                            dialog.positiveText(R.string.ok);
                            dialog.positiveColor(Color.GRAY);
                            dialog.negativeText(R.string.catalogue_view_packages);
                            dialog.negativeColor(fragment.getResources().getColor(R.color.colorPrimary));
                            // Going to the cart launches CartActivity, then finishes the
                            // choose-account, catalogue list and catalogue activities through
                            // their static instance fields. Each of those fields must be set at
                            // that moment.
                            dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                    CartActivity.launch((BaseActivity) fragment.getActivity());
                                    ChooseIfuaActivity.instance.finish();
                                    ListOfCatalogueActivity.instance.finish();
                                    CatalogueActivity.instance.finish();
                                }
                            });
                            // Viewing packages launches the catalogue list and finishes only the
                            // choose-account and catalogue activities.
                            dialog.onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                    ListOfCatalogueActivity.launch((BaseActivity) fragment.getActivity());
                                    ChooseIfuaActivity.instance.finish();
                                    CatalogueActivity.instance.finish();
                                }
                            });
                            dialog.cancelable(false);
                            dialog.show();
                        }
                    }
                });
    }
}
