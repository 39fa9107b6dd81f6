/*
 * Shows the checkout step where the user picks a payment channel for a cart passed in through the
 * fragment arguments. onCreate creates the presenter, an empty product-id list and reads the cart.
 * onViewCreated then fills the product ids, starts loading channels, prepares the list and shows
 * the cart total. Its public fields hold the chosen channel, payment method and type, server
 * responses and order number. onClickProceed and the open methods read these fields to choose the
 * presenter request or the next screen. The open methods pass the cart and order number on to that
 * screen.
 */
package com.minofen.investasik.ui.fragments.checkout;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.BcaKlikPayData;
import com.minofen.investasik.data.api.beans.CartList;
import com.minofen.investasik.data.api.beans.DetailBcaKlikpay;
import com.minofen.investasik.data.api.beans.PaymentChannelData;
import com.minofen.investasik.data.api.beans.PaymentDetail;
import com.minofen.investasik.data.api.beans.Product;
import com.minofen.investasik.data.api.beans.ProductIdList;
import com.minofen.investasik.data.api.responses.MandiriClickpayOrderNumberResponse;
import com.minofen.investasik.data.api.responses.PaymentChannelList;
import com.minofen.investasik.data.api.responses.TrxFaspayResponse;
import com.minofen.investasik.data.api.responses.TrxTransCodeResponse;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.activities.CartActivity;
import com.minofen.investasik.ui.activities.CheckoutActivity;
import com.minofen.investasik.ui.adapters.rv.PaymentChannelAdapter;
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.minofen.investasik.util.CurrencyFormatter;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class PaymentListNew2Fragment extends BaseFragment {

    /**
     * Used as the fragment tag when adding, as the key for the duplicate check in show, and as the
     * log tag.
     */
    public static final String TAG = PaymentListNew2Fragment.class.getSimpleName();

    @Bind(R.id.lnProgressBar)
    LinearLayout lnProgressBar;

    @Bind(R.id.pbLoading)
    ProgressBar pbLoading;

    @Bind(R.id.lnConnectionError)
    LinearLayout lnConnectionError;

    @Bind(R.id.lnDismissBar)
    RelativeLayout lnDismissBar;

    @Bind(R.id.llNoReminder)
    LinearLayout llNoReminder;

    @Bind(R.id.txvTotal)
    TextView txvTotal;

    @Bind(R.id.rv)
    RecyclerView rv;

    /**
     * Set to the code being submitted in the non-FASPAY branch of onClickProceed; this class never
     * reads it.
     */
    public String selectedChannelCode = "";

    /**
     * Starts at 0 and is not assigned in this class; openMandiriClickpay passes it on as it
     * stands.
     */
    public double totalAmount = 0;

    /**
     * Read from the "cartList" argument in onCreate; the builders and the total all dereference it
     * without a null check on the cart itself.
     */
    public CartList cartList;

    @SuppressLint("WrongConstant")
    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Only the layout manager is set here; the adapter comes later from bindChannels.
        rv.setLayoutManager(linearLayoutManager);
    }

    public static void show(BaseActivity baseActivity, CartList cartList) {
        // Skips the whole transaction when a fragment with TAG is already present, so repeated
        // calls don't stack copies.
        if (!baseActivity.hasFragment(TAG)) {
            FragmentTransaction ft = baseActivity.getSupportFragmentManager().beginTransaction();

            // The same enter and exit pair is used for the pop animations, so going back plays the
            // same slide.
            ft.setCustomAnimations(
                    android.R.anim.slide_in_left,
                    R.anim.slide_out_left,
                    android.R.anim.slide_in_left,
                    R.anim.slide_out_left);

            Fragment fragment = new PaymentListNew2Fragment();
            Bundle args = new Bundle();
            args.putSerializable("cartList", cartList);
            fragment.setArguments(args);

            ft.replace(R.id.container, fragment, TAG);
            ft.commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_payment_channel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Product ids are filled before the channel load starts, so productIdList is already
        // populated when loadPaymentChannels runs.
        fillProductIds();
        presenter.loadPaymentChannels();
        setupRecyclerView();

        txvTotal.setText(getTotalFormatted());

    }

    public void showConnectionError() {
        // Keeps the overlay visible but swaps the spinner for the error panel that holds the
        // try-again view.
        lnProgressBar.setVisibility(View.VISIBLE);
        lnDismissBar.setVisibility(View.GONE);
        pbLoading.setVisibility(View.GONE);
        lnConnectionError.setVisibility(View.VISIBLE);
    }

    public void showContent() {
        lnProgressBar.setVisibility(View.GONE);
        lnDismissBar.setVisibility(View.VISIBLE);
    }

    String channelTitle = "";

    @OnClick(R.id.tvTryAgain)
    void retryConnection() {
        presenter.loadPaymentChannels();
    }

    public void openBcaKlikpay(String channelCode, String responseCode, BcaKlikPayData bcaKlikPayData, String userId, String number) {
        // The order number comes from the field at call time, not from the arguments.
        BcaKlikpayFragment.showBcaKlikpay((BaseActivity) getActivity(), cartList, channelCode, responseCode, bcaKlikPayData, userId, number, orderNumber);
    }

    public void openMandiriClickpay(String key) {
        // billingCode, totalAmount and orderNumber are read from fields, so they must be set
        // before this is called.
        MandiriClickpayFragment.show((BaseActivity) getActivity(), cartList, key, billingCode, totalAmount, orderNumber);
    }

    public void openFaspayOne(String channelCode) {
        FaspayOneFragment.show((BaseActivity) getActivity(), cartList, channelCode, trxFaspayResponse, faspayCode, orderNumber);
    }

    /**
     * Casts the host to CheckoutActivity, so this only works inside that activity. It moves it to
     * step 3 and finishes the cart activity through its static instance.
     */
    public void openFaspaySummary() {
        ((CheckoutActivity) getActivity()).setStep(3);
        FaspayTwoSummaryFragment.show((BaseActivity) getActivity(), trxFaspayResponse, cartList, 2, orderNumber);
        CartActivity.instance.finish();
    }

    public void openTransferSummary(String paymentType) {
        ((CheckoutActivity) getActivity()).setStep(3);
        TransferSummaryFragmentNew.showSummary((BaseActivity) getActivity(), trxTransCodeResponse, cartList, paymentType, orderNumber);
        CartActivity.instance.finish();
    }

    public void openVaPermataSummary(String paymentType) {
        ((CheckoutActivity) getActivity()).setStep(3);
        // Uses the same transfer response field as openTransferSummary, with a different summary
        // screen.
        VAPermataSummaryFragement.showSummary((BaseActivity) getActivity(), trxTransCodeResponse, cartList, paymentType, orderNumber);
        CartActivity.instance.finish();
    }

    /**
     * Read by openFaspayOne and openFaspaySummary; not assigned in this class.
     */
    public TrxFaspayResponse trxFaspayResponse;

    public TrxTransCodeResponse trxTransCodeResponse;

    public String billingCode = "";

    /**
     * Compared with "FASPAY" ignoring case; null or any other value sends onClickProceed into the
     * channel switch.
     */
    public String paymentMethod;

    public String faspayCode;

    /**
     * Null-checked before use; only the value 1 adds the one-product limit on the FASPAY path.
     */
    public Integer paymentType;

    public List<PaymentChannelData> paymentChannels;

    public MandiriClickpayOrderNumberResponse mandiriClickpayResponse;

    public PaymentChannelList paymentChannelList;

    /**
     * An empty or null value means nothing is chosen, and onClickProceed then does nothing.
     */
    public String selectedChannel = "";

    public String orderNumber;

    // Sums the totals of all cart items and formats the result for display.
    public String getTotalFormatted() {

        Double total = Double.valueOf(0);

        // Each item total goes through Double.valueOf and is added up; items of 150000 and 50000
        // give 200000, and an empty cart formats 0.
        for (int i = 0; i < cartList.getCartList().size(); i++) {
            Double amount = Double.valueOf(cartList.getCartList().get(i).getTotal());

            total += amount;
        }

        DecimalFormat df = (DecimalFormat) NumberFormat.getCurrencyInstance();
        DecimalFormatSymbols dfs = df.getDecimalFormatSymbols();
        dfs.setCurrencySymbol("");
        df.setDecimalFormatSymbols(dfs);
        return CurrencyFormatter.formatIdrGrouped(total);
    }

    /**
     * Builds one payment detail per cart item from its transaction id and amount, and returns an
     * empty list when the cart list is null or empty.
     */
    public List<PaymentDetail> buildPaymentDetails() {

        List<PaymentDetail> paymentDetails = new ArrayList<>();

        if (cartList.getCartList() != null) {
            if (cartList.getCartList().size() != 0) {
                for (int i = 0; i < cartList.getCartList().size(); i++) {
                    PaymentDetail paymentDetail = new PaymentDetail();
                    paymentDetail.setId(cartList.getCartList().get(i).getTransaction().getId());
                    // The amount string is parsed and rounded up, so "12500.4" becomes 12501.0. A
                    // non-numeric string throws NumberFormatException.
                    paymentDetail.setNetAmount(Math.ceil(Double.parseDouble(cartList.getCartList().get(i).getTransactionAmount())));
                    System.out.println("net amount : " + cartList.getCartList().get(i).getTransaction().getNetAmount());
                    System.out.println("net amount : " + cartList.getCartList().get(i).getTransactionAmount());
                    paymentDetails.add(paymentDetail);
                }
            }
        }
        return paymentDetails;
    }

    // Only the last cart item ends up in the returned detail.
    public DetailBcaKlikpay buildBcaKlikpayDetail() {
        DetailBcaKlikpay klikpay = new DetailBcaKlikpay();

        if (cartList.getCartList() != null) {
            if (cartList.getCartList().size() != 0) {
                for (int i = 0; i < cartList.getCartList().size(); i++) {
                    klikpay = new DetailBcaKlikpay();
                    klikpay.setId(String.valueOf(cartList.getCartList().get(i).getTransaction().getId()));
                    // Unlike buildPaymentDetails, the amount is not rounded, so "12500.4" stays
                    // 12500.4. A null or empty list returns a detail with no id or amount set.
                    klikpay.setNetAmount(Double.parseDouble(cartList.getCartList().get(i).getTransactionAmount()));
                }
            }
        }
        return klikpay;
    }

    /**
     * Builds a new adapter from paymentChannels on each call, so that field must be filled first.
     */
    public void bindChannels() {
        rv.setAdapter(new PaymentChannelAdapter(this, paymentChannels));
    }

    @OnClick(R.id.bProceed)
    void onClickProceed() {
        if (selectedChannel != null && !selectedChannel.equalsIgnoreCase("")) {
            if (paymentMethod != null && paymentMethod.equalsIgnoreCase("FASPAY")) {
                // With FASPAY, the channel code goes straight into the request, and type 1 is
                // refused for carts of more than one item.
                if (paymentType != null && paymentType == 1 && cartList.getCartList().size() > 1) {
                    showMessageDialog("Pembayaran ini tidak bisa untuk transaksi lebih dari 1 produk");
                } else {
                    presenter.submitFaspay(presenter.createFaspayRequest(selectedChannel, buildPaymentDetails()), paymentType);
                }
            } else {
                // Matching here is exact and case-sensitive, unlike the method check above; any
                // code not listed falls through and nothing is sent.
                switch (selectedChannel) {
                    case "MNDU":
                        selectedChannelCode = "MNDU";
                        // MNDU and BCAU both use submitTransfer and differ only in channel code
                        // and label. PRMT uses submitTransferAlt.
                        presenter.submitTransfer(presenter.createTransferRequest("MNDU", buildPaymentDetails()), "TRANS_MANDIRI");
                        break;
                    case "BCAU":
                        selectedChannelCode = "BCAU";
                        presenter.submitTransfer(presenter.createTransferRequest("BCAU", buildPaymentDetails()), "TRANS_BCA");
                        break;
                    case "PRMT":
                        selectedChannelCode = "PRMT";
                        presenter.submitTransferAlt(presenter.createTransferRequest("PRMT", buildPaymentDetails()), "VA_PERMATA");
                        break;
                    case "BCAK":
                        // This channel only accepts a single product per payment.
                        if (cartList.getCartList().size() > 1) {
                            showMessageDialog("Pembayaran ini tidak bisa untuk transaksi lebih dari 1 produk");
                        } else {
                            selectedChannelCode = "BCAK";
                            presenter.requestBcaKlikpay("BCAK", buildBcaKlikpayDetail());
                        }
                        break;
                    case "MNDC":
                        // Like BCAK, MNDC is limited to one product; when allowed it only asks the
                        // presenter for an order number.
                        if (cartList.getCartList().size() > 1) {
                            showMessageDialog("Pembayaran ini tidak bisa untuk transaksi lebih dari 1 produk");
                        } else {
                            selectedChannelCode = "MNDC";
                            presenter.requestMandiriOrderNumber("MNDC");
                        }
                        break;
                }
            }
        }
    }

    /**
     * Created empty in onCreate and filled by fillProductIds.
     */
    protected ProductIdList productIdList;

    /**
     * Adds one product per cart item, keyed by its transaction id. When the cart list is null,
     * nothing is set and nothing is logged.
     */
    void fillProductIds() {
        List<Product> products = new ArrayList<>();
        if (cartList.getCartList() != null) {
            for (int i = 0; i < cartList.getCartList().size(); i++) {
                Product productId = new Product();
                productId.setProductId(cartList.getCartList().get(i).getTransaction().getId());
                products.add(productId);
            }
            productIdList.setProducts(products);
            // Logs the presenter's product-id list as JSON.
            Log.d(TAG, "setProductId: " + new Gson().toJson(presenter.createProductIdList()));
        }
    }

    /**
     * Created in onCreate with this fragment, so it exists before onViewCreated uses it.
     */
    private PaymentListNew2Presenter presenter;

    /**
     * An information dialog whose OK button only closes it; onClickProceed uses it to refuse
     * multi-product carts.
     */
    void showMessageDialog(final String message) {
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(getActivity());
        dialog.iconRes(R.mipmap.ic_launcher);
        dialog.backgroundColor(Color.WHITE);
        dialog.title(getString(R.string.infortmation).toUpperCase());
        dialog.titleColor(Color.BLACK);
        dialog.content(message);
        dialog.contentColor(Color.GRAY);
        dialog.positiveText(R.string.ok);
        dialog.positiveColor(Color.GRAY);
        dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    void showFailedDialog(String message) {
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(getActivity());
        dialog.iconRes(R.mipmap.ic_launcher);
        dialog.backgroundColor(Color.WHITE);
        dialog.title(getString(R.string.failed).toUpperCase());
        dialog.titleColor(Color.BLACK);
        dialog.content(message);
        dialog.contentColor(Color.GRAY);
        dialog.positiveText(R.string.ok);
        dialog.positiveColor(Color.GRAY);
        dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                // Unlike showMessageDialog, OK here finishes the host activity and leaves the
                // checkout screen.
                getActivity().finish();
            }
        });
        dialog.show();
    }

    public void showLoading() {
        // Shows the spinner in the overlay and hides both the error panel and the content bar;
        // showContent and showConnectionError replace this state.
        pbLoading.setVisibility(View.VISIBLE);
        lnConnectionError.setVisibility(View.GONE);
        lnProgressBar.setVisibility(View.VISIBLE);
        lnDismissBar.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new PaymentListNew2Presenter(this);
        productIdList = new ProductIdList();
        cartList = (CartList) getArguments().getSerializable("cartList");
    }

}
