/*
 * Drives the cart screen's network calls: loading the cart list, deleting an item, fetching a
 * fund's allocation documents and fetching a package's fees. Each call uses the fragment's API
 * component with the saved token, runs on an IO thread and delivers its result on the main thread.
 * Results are written straight back into the fragment through its cart items, adapter, fee rows,
 * loading and empty states. All calls store their subscription in one field, so unsubscribe
 * cancels only the most recently started request. An empty cart shows a dialog that can only lead
 * back to MainActivity.
 */
package com.minofen.investasik.ui.fragments.cart;

import android.graphics.Color;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.Fee;
import com.minofen.investasik.data.api.beans.Packages;
import com.minofen.investasik.data.api.responses.CartListResponse;
import com.minofen.investasik.data.api.responses.FundAllocationResponse;
import com.minofen.investasik.data.api.responses.GenericResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.activities.MainActivity;

import java.util.List;

import rx.Observer;
import rx.Subscription;

public class CartPresenter {
    private CartFragment fragment;
    /**
     * Overwritten by each new request. Earlier requests that are still running are no longer
     * referenced here.
     */
    private Subscription subscription;

    public CartPresenter(CartFragment fragment) {
        this.fragment = fragment;
    }

    public void loadCart() {

        fragment.showLoading();

        subscription = fragment.getApiComponent().getCartList(PrefHelper.getString(PrefKey.TOKEN))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Observer<List<CartListResponse>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load shows the error state and then finishes the host activity,
                        // so the user leaves the cart screen.
                        fragment.showErrorState();
                        fragment.getActivity().finish();
                        fragment.hideEmptyState();
                    }

                    @Override
                    public void onNext(List<CartListResponse> cartListResponse) {
                        // The badge is reset to zero first, so it reads zero when the list is null
                        // or empty.
                        if((BaseActivity) fragment.getActivity() != null){
                            ((BaseActivity) fragment.getActivity()).setCartCount(0);
                        }
                        // A null list and an empty list both take the empty-cart dialog branch.
                        if (cartListResponse != null && cartListResponse.size() > 0) {
                            ((BaseActivity) fragment.getActivity()).setCartCount(cartListResponse.size());
                            // The list is stored on the fragment before refreshCartView is called.
                            fragment.cartItems = cartListResponse;
                            fragment.refreshCartView();
                            fragment.hideEmptyState();

                        } else {
                            fragment.hideEmptyState();
                            MaterialDialog.Builder materialDialog = new MaterialDialog.Builder(fragment.getActivity());
                            materialDialog.iconRes(R.mipmap.ic_launcher);
                            materialDialog.backgroundColor(Color.WHITE);
                            materialDialog.title(fragment.getString(R.string.infortmation).toUpperCase());
                            materialDialog.titleColor(Color.BLACK);
                            materialDialog.content("Keranjang Anda kosong");
                            materialDialog.contentColor(Color.GRAY);
                            materialDialog.positiveText(R.string.back);
                            materialDialog.positiveColor(Color.GRAY);
                            materialDialog.onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    MainActivity.start((BaseActivity) fragment.getActivity());
                                    fragment.getActivity().finish();
                                }
                            });
                            // Because the dialog cannot be cancelled, its only exit is the
                            // positive button. That button opens MainActivity and finishes the
                            // current activity.
                            materialDialog.cancelable(false);
                            materialDialog.show();
                        }
                    }


                });
    }

    /**
     * Does nothing if no request has been started yet.
     */
    public void unsubscribe() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * The id is sent to the server as a decimal string; for example, cartId 42 is sent as "42".
     * The given item object is removed from the adapter only after the server answers with code 1.
     */
    public void removeCartItem(int cartId, final CartListResponse cartListResponse) {
        fragment.showSnackbar(fragment.loading);
        subscription = fragment.getApiComponent().deleteCartItem(Integer.toString(cartId), PrefHelper.getString(PrefKey.TOKEN))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Observer<GenericResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.e(e.getLocalizedMessage());
                        fragment.hideLoading();
                    }

                    @Override
                    public void onNext(GenericResponse genericResponse) {
                        fragment.hideLoading();

                        // Code 1 means the delete succeeded. Any other code leaves the list as it
                        // is and shows the server's info text in a long toast.
                        if (genericResponse.getCode().intValue() == 1) {
                            fragment.cartAdapter.removeItem(cartListResponse);
                            // Reload once the last item is gone so the empty-cart dialog appears
                            if (fragment.cartAdapter.getItems().size() <= 0) {
                                loadCart();
                            }
                        } else {
                            Toast.makeText(fragment.getActivity(), genericResponse.getInfo(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }


    /**
     * type decides which detail view opens. Only "prospectus" and "ffs" have any effect.
     */
    public void loadFundAllocation(Long fundId, final String type) {
        fragment.showSnackbar(fragment.loading);
        subscription = fragment.getApiComponent().getFundAllocation(fundId, PrefHelper.getString(PrefKey.TOKEN))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Observer<FundAllocationResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.e(e.getLocalizedMessage());
                        fragment.hideLoading();
                    }

                    @Override
                    public void onNext(FundAllocationResponse fundAllocationResponse) {
                        fragment.hideLoading();
                        // Only the first entry of the returned data is shown. If the code is not
                        // 1, or type is neither of the two known values, the loading indicator is
                        // hidden and nothing else happens.
                        if (fundAllocationResponse.getCode().intValue() == 1) {
                            if (type.equals("prospectus")) {
                                fragment.showAllocationDetail(fundAllocationResponse.getData().get(0), "prospectus");
                            } else if (type.equals("ffs")) {
                                fragment.showAllocationDetail(fundAllocationResponse.getData().get(0), "ffs");
                            }
                        }
                    }
                });
    }

    /**
     * Fees are requested for the package's id, with a fixed second argument of 1. position tells
     * the fragment which row receives the fees.
     */
    public void loadFees(final Packages packages, final Boolean dismissWhenDone, final int position) {

        subscription = fragment.getApiComponent().getFees(packages.getId(), 1L, PrefHelper.getString(PrefKey.TOKEN))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Observer<List<Fee>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.e(e.getLocalizedMessage());
                        fragment.hideLoading();
                    }

                    @Override
                    public void onNext(List<Fee> feeResponse) {
                        System.out.println("subs");
                        // An empty fee list leaves the screen unchanged. With a non-empty list,
                        // the fees are shown at position, and the fee dialog is dismissed and
                        // loading hidden only when dismissWhenDone is true.
                        if (feeResponse.size() > 0) {
                            fragment.showFees(position, feeResponse);
                            if (dismissWhenDone) {
                                fragment.dismissFeeDialog();
                                fragment.hideLoading();
                            }

                        }
                    }


                });
    }
}
