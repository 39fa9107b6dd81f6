/*
 * Checkout step that shows the cart total, lets the user pick one of five payment options and
 * hands the chosen option to PaymentListNewPresenter. The presenter is created in onCreate and
 * starts loading payment methods from onViewCreated. showLoading, hideProgressBar and
 * showConnectionError switch a shared overlay between spinner, error panel and hidden.
 * updatePaymentAvailability turns the public paymentMethodResponse field into five availability
 * flags. onClickProceed combines the checked radio button with its flag to pick a request, built
 * from the cart passed in the fragment arguments.
 */
package com.minofen.investasik.ui.fragments.checkout;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.BcaKlikPayData;
import com.minofen.investasik.data.api.beans.CartList;
import com.minofen.investasik.data.api.beans.DetailBcaKlikpay;
import com.minofen.investasik.data.api.beans.PaymentDetail;
import com.minofen.investasik.data.api.responses.MandiriClickpayOrderNumberResponse;
import com.minofen.investasik.data.api.responses.PaymentMethodResponse;
import com.minofen.investasik.data.api.responses.TrxTransCodeResponse;
import com.minofen.investasik.ui.activities.CartActivity;
import com.minofen.investasik.ui.activities.CheckoutActivity;
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.minofen.investasik.util.CurrencyFormatter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class PaymentListNewFragment extends BaseFragment {

    @Bind(R.id.lnProgressBar)
    LinearLayout lnProgressBar;

    @Bind(R.id.pbLoading)
    ProgressBar pbLoading;

    @Bind(R.id.lnConnectionError)
    LinearLayout lnConnectionError;

    @Bind(R.id.lnDismissBar)
    RelativeLayout lnDismissBar;

    @Bind(R.id.llReminder)
    ScrollView llReminder;

    @Bind(R.id.llNoReminder)
    LinearLayout llNoReminder;

    @Bind(R.id.rbMandiriClickpay)
    RadioButton rbMandiriClickpay;

    @Bind(R.id.rbBcaKlikpay)
    RadioButton rbBcaKlikpay;

    @Bind(R.id.rbVaPermata)
    RadioButton rbVaPermata;

    @Bind(R.id.rbTransferBca)
    RadioButton rbTransferBca;

    @Bind(R.id.rbTransferMandiri)
    RadioButton rbTransferMandiri;

    @Bind(R.id.txvTotal)
    TextView txvTotal;

    @Bind(R.id.llMandiriClickpay)
    LinearLayout llMandiriClickpay;

    @Bind(R.id.llBcaKlikpay)
    LinearLayout llBcaKlikpay;

    @Bind(R.id.llTransferVaPermata)
    LinearLayout llTransferVaPermata;

    @Bind(R.id.llTransferBca)
    LinearLayout llTransferBca;

    @Bind(R.id.llTransferMandiri)
    LinearLayout llTransferMandiri;

    @Bind(R.id.rlWording)
    RelativeLayout rlWording;

    @Bind(R.id.tvWording1)
    TextView tvWording1;

    @Bind(R.id.tvWording2)
    TextView tvWording2;

    @BindString(R.string.payment_bca_klikpay_wording1)
    String bcaWording1;

    @BindString(R.string.payment_bca_klikpay_wording2)
    String bcaWording2;

    @BindString(R.string.payment_mandiri_clickpay_wording1)
    String mandiriWording1;

    @BindString(R.string.payment_mandiri_clickpay_wording2)
    String mandiriWording2;

    /**
     * Built in onCreate with this fragment as its argument, before any view exists, so
     * onViewCreated and retryConnection can use it.
     */
    private PaymentListNewPresenter paymentPresenter;
    public PaymentMethodResponse paymentMethodResponse;
    public MandiriClickpayOrderNumberResponse mandiriOrderNumberResponse;
    public CartList cartList;
    public TrxTransCodeResponse trxTransCodeResponse;
    /**
     * Empty until onClickProceed picks an option; it is set to that option's code just before the
     * matching presenter request is made.
     */
    public String selectedPaymentCode = "";
    public String orderNumber;
    public double totalAmount;

    /**
     * The availability flags start false and change only in updatePaymentAvailability, so until
     * that runs, onClickProceed treats every option as unavailable.
     */
    boolean mandiriClickpayAvailable = false;
    boolean bcaKlikpayAvailable = false;
    boolean vaPermataAvailable = false;
    boolean transferBcaAvailable = false;
    boolean transferMandiriAvailable = false;

    String pendingText= "";

    private void hideWording(){
        rlWording.setVisibility(View.GONE);
    }

    /**
     * Sets all five buttons at once, so after any call exactly one is checked, or none if all
     * arguments are false; the click listeners rely on this to keep the choice exclusive.
     */
    private void checkPaymentMethod(boolean mandiriClickpay, boolean bcaKlikpay, boolean vaPermata, boolean transferBca, boolean trasnferMandiri){
        rbMandiriClickpay.setChecked(mandiriClickpay);
        rbBcaKlikpay.setChecked(bcaKlikpay);
        rbVaPermata.setChecked(vaPermata);
        rbTransferBca.setChecked(transferBca);
        rbTransferMandiri.setChecked(trasnferMandiri);
    }

    private void showWording(){
        rlWording.setVisibility(View.VISIBLE);
    }

    private void setBcaWording(){
        tvWording1.setText(bcaWording1);
        tvWording2.setText(bcaWording2);
    }

    private void setMandiriWording(){
        tvWording1.setText(mandiriWording1);
        tvWording2.setText(mandiriWording2);
    }

    /**
     * Reuses the lnProgressBar overlay for the error: the spinner is hidden and the error panel is
     * shown in its place. lnDismissBar is hidden, as it is whenever the overlay is up.
     */
    public void showConnectionError() {
        lnProgressBar.setVisibility(View.VISIBLE);
        lnDismissBar.setVisibility(View.GONE);
        pbLoading.setVisibility(View.GONE);
        lnConnectionError.setVisibility(View.VISIBLE);
    }

    /**
     * Only hides the overlay; the spinner and error panel keep their visibility, which is why
     * showLoading resets both before raising the overlay again.
     */
    public void hideProgressBar() {
        lnProgressBar.setVisibility(View.GONE);
        lnDismissBar.setVisibility(View.VISIBLE);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.f_payment_method_minofen;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        paymentPresenter = new PaymentListNewPresenter(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The load does not depend on the cart, but getTotalAmountText does, so cartList must be
        // read before the total is set.
        paymentPresenter.loadPaymentMethods();
        // Requires the arguments bundle to carry a Serializable CartList under "cartList". Without
        // arguments, getArguments() returns null and this throws. If the key is absent, cartList
        // is null and the next line throws instead.
        cartList = (CartList) getArguments().getSerializable("cartList");
        txvTotal.setText(getTotalAmountText());
        // The note area stays hidden until one of the two options that have extra text is clicked.
        hideWording();

        // Each listener checks only its own button, then either shows the note area filled with
        // that option's two strings or hides it.
        rbMandiriClickpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPaymentMethod(true, false, false, false, false);
                showWording();
                setMandiriWording();
            }
        });
        rbBcaKlikpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPaymentMethod(false, true, false, false, false);
                showWording();
                setBcaWording();
            }
        });
        rbVaPermata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPaymentMethod(false, false, true, false, false);
                hideWording();
            }
        });
        rbTransferBca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPaymentMethod(false, false, false, true, false);
                hideWording();
            }
        });
        rbTransferMandiri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPaymentMethod(false, false, false, false, true);
                hideWording();
            }
        });
    }

    @OnClick(R.id.tvTryAgain)
    void retryConnection() {
        // Reloads the same way onViewCreated does; switching between spinner and error panel is
        // left to showLoading and showConnectionError.
        paymentPresenter.loadPaymentMethods();
    }

    /**
     * Brings the spinner back and hides any error panel left by showConnectionError before raising
     * the overlay.
     */
    public void showLoading() {
        pbLoading.setVisibility(View.VISIBLE);
        lnConnectionError.setVisibility(View.GONE);
        lnProgressBar.setVisibility(View.VISIBLE);
        lnDismissBar.setVisibility(View.GONE);
    }

    public void onRequestFailed(String reason) {

    }

    /**
     * Moves the activity to step 3 and finishes the cart screen through CartActivity's static
     * instance field. The cast requires the host to be a CheckoutActivity, and instance must be
     * set. The message is not used.
     */
    public void onTransactionSuccess(String message) {
        ((CheckoutActivity)getActivity()).setCurrentStep(3);
        CartActivity.instance.finish();
    }

    /**
     * Identical to onTransactionSuccess, so step 3 is reached and the cart screen closes on either
     * outcome.
     */
    public void onTransactionError(String message) {
        ((CheckoutActivity)getActivity()).setCurrentStep(3);
        CartActivity.instance.finish();
    }

    /**
     * Walks every entry of paymentMethodResponse and sets the first flag whose code the entry's
     * code contains, testing MNDC, BCAK, PRMT, MNDU and BCAU in that order. A later entry matching
     * the same code overwrites an earlier one, and a code absent from the response keeps its
     * previous value. Example: entries MNDC available and PRMT unavailable set
     * mandiriClickpayAvailable true and vaPermataAvailable false, leaving the other three alone.
     */
    void updatePaymentAvailability() {
        int size = paymentMethodResponse.getData().size();
        for (int i = 0; i < size; i++) {
            if (paymentMethodResponse.getData().get(i).getCode().contains("MNDC")) {
                if (paymentMethodResponse.getData().get(i).getAvailable()) {
                    mandiriClickpayAvailable = true;
                } else {
                    mandiriClickpayAvailable = false;
                }
            } else if (paymentMethodResponse.getData().get(i).getCode().contains("BCAK")){
                if (paymentMethodResponse.getData().get(i).getAvailable()){
                    bcaKlikpayAvailable = true;
                } else {
                    bcaKlikpayAvailable = false;
                }
            } else if (paymentMethodResponse.getData().get(i).getCode().contains("PRMT")){
                if (paymentMethodResponse.getData().get(i).getAvailable()){
                    vaPermataAvailable = true;
                } else {
                    vaPermataAvailable = false;
                }
            } else if (paymentMethodResponse.getData().get(i).getCode().contains("MNDU")){
                if (paymentMethodResponse.getData().get(i).getAvailable()){
                    transferMandiriAvailable = true;
                } else {
                    transferMandiriAvailable = false;
                }
            } else if (paymentMethodResponse.getData().get(i).getCode().contains("BCAU")){
                if (paymentMethodResponse.getData().get(i).getAvailable()){
                    transferBcaAvailable = true;
                } else {
                    transferBcaAvailable = false;
                }
            }
        }
    }

    /**
     * Sums each cart item's total, parsed from its string, and formats the sum with
     * CurrencyFormatter. For totals "100000" and "250000.5" the sum is 350000.5. A total that is
     * not a number throws NumberFormatException, and an empty cart gives 0.
     */
    public String getTotalAmountText() {
        Double total = 0d;
        for (int i = 0; i < cartList.getCartList().size(); i++) {
            Double amount = Double.parseDouble(cartList.getCartList().get(i).getTotal());
            total = total + amount;
        }
        DecimalFormat formatMandiri = (DecimalFormat) NumberFormat.getCurrencyInstance();
        DecimalFormatSymbols symbolsMandiri = formatMandiri.getDecimalFormatSymbols();
        symbolsMandiri.setCurrencySymbol("");
        formatMandiri.setDecimalFormatSymbols(symbolsMandiri);
        return CurrencyFormatter.formatIdrGrouped(total);
    }

    /**
     * Creates one PaymentDetail per cart item, holding the transaction id and the transaction
     * amount rounded up to a whole number, so "150000.25" becomes 150001.0. A null or empty cart
     * list yields an empty list, not null.
     */
    public List<PaymentDetail> buildPaymentDetails() {
        List<PaymentDetail> paymentDetailList = new ArrayList<>();
        if (cartList.getCartList() != null && cartList.getCartList().size() != 0) {
            for (int i = 0; i < cartList.getCartList().size(); i++) {
                PaymentDetail paymentDetail = new PaymentDetail();
                paymentDetail.setId(cartList.getCartList().get(i).getTransaction().getId());
                paymentDetail.setNetAmount(Math.ceil(Double.parseDouble(cartList.getCartList().get(i).getTransactionAmount())));
                System.out.println("net amount : " + cartList.getCartList().get(i).getTransaction().getNetAmount());
                System.out.println("net amount : " + cartList.getCartList().get(i).getTransactionAmount());
                paymentDetailList.add(paymentDetail);
            }
        }
        return paymentDetailList;
    }

    /**
     * A fresh DetailBcaKlikpay replaces the previous one on each pass, so the result carries the
     * id and unrounded amount of the last cart item only. With a null or empty list it returns the
     * blank object created first.
     */
    public DetailBcaKlikpay buildBcaKlikpayDetail(){
        DetailBcaKlikpay bcaKlikpay = new DetailBcaKlikpay();
        if (cartList.getCartList() != null && cartList.getCartList().size() != 0) {
            for (int i = 0; i < cartList.getCartList().size(); i++) {
                bcaKlikpay = new DetailBcaKlikpay();
                bcaKlikpay.setId(String.valueOf(cartList.getCartList().get(i).getTransaction().getId()));
                bcaKlikpay.setNetAmount(Double.parseDouble(cartList.getCartList().get(i).getTransactionAmount()));
            }
        }
        return bcaKlikpay;
    }

    public void onBcaKlikPayDataReceived(String bcaKlikPayUrl, String transCode, BcaKlikPayData bcaKlikPayData,
                                         String linkAja, String linkAjaUrl) {
    }

    /**
     * Modal note whose OK button only dismisses it, leaving the user on this screen.
     */
    void showInformationDialog(String description){
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.iconRes(R.mipmap.ic_launcher);
        builder.backgroundColor(Color.WHITE);
        builder.title(getString(R.string.infortmation).toUpperCase());
        builder.titleColor(Color.BLACK);
        builder.content(description);
        builder.contentColor(Color.GRAY);
        builder.positiveText(R.string.ok);
        builder.positiveColor(Color.GRAY);
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Unlike showInformationDialog, OK here finishes the hosting activity and ends the checkout
     * flow.
     */
    void showFailedDialog(String description){
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.iconRes(R.mipmap.ic_launcher);
        builder.backgroundColor(Color.WHITE);
        builder.title(getString(R.string.failed).toUpperCase());
        builder.titleColor(Color.BLACK);
        builder.content(description);
        builder.contentColor(Color.GRAY);
        builder.positiveText(R.string.ok);
        builder.positiveColor(Color.GRAY);
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                getActivity().finish();
            }
        });
        builder.show();
    }

    /**
     * Acts on the first checked button in the order tested here. For the first two options, an
     * unavailable flag shows an information dialog. For the other three, availability is part of
     * the branch condition, so a checked but unavailable option matches no branch and the tap does
     * nothing.
     */
    @OnClick(R.id.bProceed)
    void onClickProceed() {
        if (rbMandiriClickpay.isChecked()) {
            if (mandiriClickpayAvailable) {
                selectedPaymentCode = "MNDC";
                paymentPresenter.requestMandiriOrderNumber("MNDC");
            } else if (!mandiriClickpayAvailable) {
                showInformationDialog("Mandiri Clickpay tidak bisa untuk transaksi lebih dari 1 produk");
            }
        } else if (rbBcaKlikpay.isChecked()) {
            if(bcaKlikpayAvailable) {
                selectedPaymentCode = "BCAK";
                paymentPresenter.requestBcaKlikpay("BCAK", buildBcaKlikpayDetail());
            }
            else if (!bcaKlikpayAvailable){
                showInformationDialog("BCA KlikPay tidak bisa untuk transaksi lebih dari 1 produk");
            }
        } else if (rbVaPermata.isChecked() && vaPermataAvailable){
            selectedPaymentCode = "PRMT";
            paymentPresenter.submitTransferAlt(paymentPresenter.createTransferRequest("PRMT", buildPaymentDetails()), "VA_PERMATA");
        } else if (rbTransferBca.isChecked() && transferBcaAvailable){
            selectedPaymentCode = "BCAU";
            paymentPresenter.submitTransfer(paymentPresenter.createTransferRequest("BCAU", buildPaymentDetails()), "TRANS_BCA");
        } else if (rbTransferMandiri.isChecked() && transferMandiriAvailable){
            selectedPaymentCode = "MNDU";
            paymentPresenter.submitTransfer(paymentPresenter.createTransferRequest("MNDU", buildPaymentDetails()), "TRANS_MANDIRI");
        }
    }

}
