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

/**
 * Presenter for the top-up confirmation screen: cart count, fund allocation, fees and the
 * add-to-cart top-up call.
 */
public class PortfolioConfirmationPresenter {
    private PortfolioConfirmationFragment view;

    public PortfolioConfirmationPresenter(PortfolioConfirmationFragment view) {
        this.view = view;
    }

    public void loadCartItems() {
        // Each call shows the snackbar loader, and every success or error path calls hideLoading.
        view.showSnackbar(view.loading);
        view.getApiComponent().getCartList(PrefHelper.getString(PrefKey.TOKEN))
                .f(rx.k.b.a_2.b())
                .q(rx.n.a_2.b())
                .m(new rx.d_2<List<CartListResponse>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        i.a.a_2.b(e.getLocalizedMessage());
                        view.hideLoading();
                    }


                    @Override
                    public void onNext(List<CartListResponse> response) {
                       view.hideLoading();
                        ((BaseActivity) view.getActivity()).setCartCount(0);
                        // The cart count is reset to 0 first, so a null or empty list leaves it at
                        // zero and starts no allocation loads.
                        if (response != null) {
                            if (response.size() > 0) {
                                ((BaseActivity) view.getActivity()).setCartCount(response.size());
                                view.cartList = response;
                                for (int i = 0; i < response.size(); i++) {
                                    // Starts one allocation request per cart item. The requests
                                    // run in parallel and each overwrites view.fundAllocation, so
                                    // the last one to finish wins.
                                    loadFundAllocation(response.get(i).getFundPackages().getId());
                                }
                            }
                        }
                    }
                });

    }

    /**
     * Sets fundAllocation without checking the response code, so a failed response is stored the
     * same way as a successful one.
     */
    void loadFundAllocation(Long id) {
        view.showSnackbar(view.loading);
        view.getApiComponent().getFundAllocation(id, PrefHelper.getString(PrefKey.TOKEN))
                .f(rx.k.b.a_2.b())
                .q(rx.n.a_2.b())
                .m(new rx.d_2<FundAllocationResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        i.a.a_2.b(e.getLocalizedMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onNext(FundAllocationResponse response) {
                        view.hideLoading();
                        view.fundAllocation = response;
                    }
                });

    }

    /**
     * The top-up amount is always the package's minimum top-up, sent as a Double string with type
     * "TOPUP", along with the transaction password.
     */
    void submitTopup(PortfolioInvestment investment,Packages packages,String transacPassword) {
        view.showSnackbar(view.loading);
        view.getApiComponent().addToCart(Double.toString(packages.getMinTopupAmount()), investment.getInvestmentAccountNumber(),
                packages.getPackageCode(), "TOPUP",
                PrefHelper.getString(PrefKey.TOKEN), transacPassword)
                .f(rx.k.b.a_2.b())
                .q(rx.n.a_2.b())
                .m(new rx.d_2<GenericResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        i.a.a_2.b(e.getLocalizedMessage());
                        view.hideLoading();
                        // A network error shows a non-cancelable failure dialog with the generic
                        // connection error text.
                        new MaterialDialog.Builder(view.getActivity())
                                .l(R.mipmap.ic_launcher)
                                .a(Color.WHITE)
                                .D(view.getString(R.string.failed).toUpperCase())
                                .E(Color.BLACK)
                                .f(view.connectionError)
                                .g(Color.GRAY)
                                .z(R.string.ok)
                                .x(Color.GRAY)
                                .c(false)
                                .B();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(GenericResponse response) {
                        view.hideLoading();
                        // In this call, code 1 is a failure, unlike the list calls where 1 means
                        // success. Codes 1, 50 and any unknown code show the server's info text as
                        // a failure.
                        if(response.getCode().intValue() == 1){
                            new MaterialDialog.Builder(view.getActivity())
                                    .l(R.mipmap.ic_launcher)
                                    .a(Color.WHITE)
                                    .D(view.getString(R.string.failed).toUpperCase())
                                    .E(Color.BLACK)
                                    .f(response.getInfo())
                                    .g(Color.GRAY)
                                    .z(R.string.ok)
                                    .x(Color.GRAY)
                                    .c(false)
                                    .B();
                        } else if(response.getCode().intValue() == 50){
                            new MaterialDialog.Builder(view.getActivity())
                                    .l(R.mipmap.ic_launcher)
                                    .a(Color.WHITE)
                                    .D(view.getString(R.string.failed).toUpperCase())
                                    .E(Color.BLACK)
                                    .f(response.getInfo())
                                    .g(Color.GRAY)
                                    .z(R.string.ok)
                                    .x(Color.GRAY)
                                    .c(false)
                                    .B();
                        } else if(response.getCode().intValue() == 0){
                            ((BaseActivity) view.getActivity()).incrementCartCount();
                            // Code 0 is success: the cart badge goes up by one locally, without
                            // reloading the cart.
                            new MaterialDialog.Builder(view.getActivity())
                                    .l(R.mipmap.ic_launcher)
                                    .a(Color.WHITE)
                                    .D(view.getString(R.string.success).toUpperCase())
                                    .E(Color.BLACK)
                                    .e(R.string.catalogue_confirm_subscription)
                                    .g(Color.GRAY)
                                    .z(R.string.yes)
                                    .x(Color.GRAY)
                                    .r(R.string.catalogue_view_packages)
                                    .p(view.getResources().getColor(R.color.colorPrimary))
                                    .w(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                            // The positive button opens the cart and the negative
                                            // button opens the catalogue; both finish this
                                            // activity so Back does not return to the
                                            // confirmation.
                                            CartActivity.launch((BaseActivity) view.getActivity());
                                            view.getActivity().finish();

                                        }
                                    })
                                    .v(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                            ListOfCatalogueActivity.launch((BaseActivity) view.getActivity());
                                            view.getActivity().finish();
                                        }
                                    })
                                    .c(false)
                                    .B();
                        } else {
                            new MaterialDialog.Builder(view.getActivity())
                                    .l(R.mipmap.ic_launcher)
                                    .a(Color.WHITE)
                                    .D(view.getString(R.string.failed).toUpperCase())
                                    .E(Color.BLACK)
                                    .f(response.getInfo())
                                    .g(Color.GRAY)
                                    .z(R.string.ok)
                                    .x(Color.GRAY)
                                    .c(false)
                                    .B();
                        }
                    }
                });
    }

    /**
     * Fees are requested with a fixed second argument of 1.
     */
    void loadFees(Packages packages) {
        view.showFeeLoading();
        view.getApiComponent().getFees(packages.getId(), 1l, PrefHelper.getString(PrefKey.TOKEN))
                .f(rx.k.b.a_2.b())
                .q(rx.n.a_2.b())
                .m(new rx.d_2<List<Fee>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both loaders are hidden on error, because the snackbar loader may still
                        // be showing from an earlier call.
                        view.hideLoading();
                        i.a.a_2.b(e.getLocalizedMessage());
                        view.hideFeeLoading();
                    }

                    @Override
                    public void onNext(List<Fee> response) {
                        view.hideFeeLoading();
                        // An empty fee list leaves fees and their display unchanged.
                        if (response.size() > 0) {
                            view.fees = response;
                            view.showFees();
                        }
                    }
                });
    }
}
