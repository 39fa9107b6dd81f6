/*
 * Shows the card-and-token payment step for a cart passed in the fragment arguments, and hands the
 * payment to a presenter built with this fragment. show packs the arguments and replaces the
 * container. onCreate reads type, transaction number, admin fee and term and creates the
 * presenter, and onViewCreated reads the cart and fills the header and three read-only challenge
 * codes. Code 1 follows the card number as it is typed, code 2 is the cart total plus admin fee as
 * a whole number, and code 3 is the transaction number. The pay button validates the inputs, and a
 * confirm dialog submits the payment. The public show methods switch between loading, error,
 * content and the summary step.
 */
package com.minofen.investasik.ui.fragments.checkout;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.DrawableRequestBuilder;
import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.CartList;
import com.minofen.investasik.data.api.beans.TrxTransCode;
import com.minofen.investasik.data.api.responses.CartListResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.activities.CartActivity;
import com.minofen.investasik.ui.activities.CheckoutActivity;
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.minofen.investasik.util.CurrencyFormatter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

public class MandiriClickpayFragment extends BaseFragment {

    public static final String TAG = MandiriClickpayFragment.class.getSimpleName();

    @Bind(R.id.etChallengeCode1)
    EditText etChallengeCode1;

    @Bind(R.id.etChallengeCode2)
    EditText etChallengeCode2;

    @Bind(R.id.etChallengeCode3)
    EditText etChallengeCode3;

    @Bind(R.id.ivPackage)
    CircleImageView ivPackage;

    @Bind(R.id.tvPackageName)
    TextView tvPackageName;

    @Bind(R.id.tvTotal)
    TextView tvTotal;

    @Bind(R.id.bBayar)
    Button bBayar;

    @Bind(R.id.bCancel)
    Button bCancel;

    @Bind(R.id.etMandiriClickpayToken)
    EditText etMandiriClickpayToken;

    @Bind(R.id.etCardNumber)
    EditText etCardNumber;

    /**
     * Set from the arguments in onViewCreated. Every total, and the first item's transaction id,
     * package name and image, come from it, so it must hold at least one item.
     */
    public CartList cartList;

    MandiriClickpayPresenter presenter;

    @Bind(R.id.lnProgressBar)
    LinearLayout lnProgressBar;

    @Bind(R.id.pbLoading)
    ProgressBar pbLoading;

    @Bind(R.id.lnConnectionError)
    LinearLayout lnConnectionError;

    @Bind(R.id.lnDismissBar)
    RelativeLayout lnDismissBar;

    /**
     * Read from the type argument and passed unchanged to submitPayment.
     */
    String paymentType;

    String trxNumber;

    /**
     * Read in onCreate and added to the displayed total and to challenge code 2, but not to the
     * sum from getTotalAmount.
     */
    double adminFee = 0.00;

    /**
     * Text from the term argument, passed on unchanged to the summary fragment.
     */
    protected String term;

    /**
     * validateInputs refreshes token and cardNumber from the inputs, so the confirm dialog submits
     * whatever the fields held at the last pay click.
     */
    String token = "";
    String cardNumber = "";
    /**
     * Id of the first cart item's transaction, set in onViewCreated and sent in the payment
     * detail.
     */
    int transactionId = 0;
    /**
     * Not assigned anywhere in this class; goToSummary forwards whatever value it holds at that
     * moment.
     */
    TrxTransCode trxTransCode;
    String packageName = "";

    /**
     * The challenge fields are filled by code rather than typed, so onViewCreated disables them
     * before setting their text.
     */
    private void disableChallengeCodeFields() {
        etChallengeCode1.setEnabled(false);
        etChallengeCode2.setEnabled(false);
        etChallengeCode3.setEnabled(false);
    }

    // Challenge code 1 is the last ten digits of a complete 16-digit card number.
    @OnTextChanged(R.id.etCardNumber)
    void etCardNumberTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit. Any length other than exactly 16, such as 15 or 17, clears challenge
        // code 1, so it holds a value only while the card number is complete. For example,
        // 1234567890123456 gives 7890123456.
        String cardNumber = "";
        if (!s.equals("")) {
            int l = s.length();
            if (l == 16) {
                cardNumber = lastDigits(s.toString(), 10);
                etChallengeCode1.setText(cardNumber);
            } else {
                etChallengeCode1.setText("");
            }
        } else {
            etChallengeCode1.setText("");
        }
    }

    private void showConfirmDialog() {
        // The dialog cannot be cancelled and has only a positive button, so the payment is
        // submitted from its callback and not directly from bBayar.
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(getActivity());
        dialog.iconRes(R.mipmap.ic_launcher);
        dialog.backgroundColor(Color.WHITE);
        dialog.title(getString(R.string.infortmation));
        dialog.titleColor(Color.BLACK);
        dialog.content(R.string.transaksi_konfirmasi);
        dialog.contentColor(Color.GRAY);
        dialog.positiveText(R.string.ok);
        dialog.positiveColor(Color.GRAY);
        dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                // Builds the detail from the card number and token captured by validateInputs,
                // plus getTotalAmount, which leaves out the admin fee.
                presenter.submitPayment(paymentType,
                        presenter.createDetail(cardNumber, transactionId, token, getTotalAmount()));
                materialDialog.dismiss();
            }
        });
        dialog.cancelable(false);
        dialog.show();
    }

    /**
     * Does nothing when a fragment with this tag is already attached, so repeated calls do not
     * stack copies. Otherwise it stores the arguments that onCreate and onViewCreated read and
     * replaces whatever the container holds. The expired value is stored under the term key.
     */
    public static void show(BaseActivity activity, CartList cartList, String type, String trxNumber, double adminFee, String expired) {
        String tag = TAG;
        if (!activity.hasFragment(tag)) {
            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager()
                    .beginTransaction();
            fragmentTransaction.setCustomAnimations(android.R.anim.slide_in_left, R.anim.slide_out_left,
                    android.R.anim.slide_in_left, R.anim.slide_out_left);
            Fragment fragment = new MandiriClickpayFragment();

            Bundle args = new Bundle();
            args.putSerializable("cartList", cartList);
            args.putString("type", type);
            args.putString("trxNumber", trxNumber);
            args.putDouble("adminFee", adminFee);
            args.putString("term", expired);
            fragment.setArguments(args);
            fragmentTransaction.replace(R.id.container, fragment, tag);
            fragmentTransaction.commit();
        }
    }

    /**
     * Shows the overlay with the error panel in place of the spinner and hides the content bar.
     * showLoading swaps the spinner and error panel back.
     */
    public void showConnectionError() {
        lnProgressBar.setVisibility(View.VISIBLE);
        lnDismissBar.setVisibility(View.GONE);

        pbLoading.setVisibility(View.GONE);
        lnConnectionError.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the overlay and shows the content bar, leaving the spinner and error panel as they
     * were.
     */
    public void showContent() {
        lnProgressBar.setVisibility(View.GONE);
        lnDismissBar.setVisibility(View.VISIBLE);
    }

    /**
     * Marks step 3 on the host, shows the summary with cart, transaction code and term, then
     * finishes the cart activity through its static instance. The cast fails unless the host is a
     * CheckoutActivity.
     */
    public void goToSummary() {
        ((CheckoutActivity) getActivity()).setStep(3);
        MandiriClickpaySummaryFragment.show((BaseActivity) getActivity(), cartList, trxTransCode,
                term);
        CartActivity.instance.finish();
    }

    /**
     * Returns the whole string when it is no longer than last, otherwise its trailing characters.
     * For 1234567890123456 and 10, the substring starts at index 6 and gives 7890123456; for 12345
     * and 10 it gives 12345.
     */
    public String lastDigits(String cardNumber, int last) {
        int length = cardNumber.length();
        if (length <= last) {
            return cardNumber;
        } else {
            return cardNumber.substring(length - last);
        }
    }

    /**
     * Sums each item's transaction amount as a double and truncates the sum to int, with no admin
     * fee. For example, 150000.75 and 50000.5 give 200001.25, returned as 200001. A non-numeric
     * amount makes parseDouble throw.
     */
    public int getTotalAmount() {
        double totalAmountInt = 0.0;
        for (int index = 0; index < cartList.getCartList()
                .size(); index++) {
            CartListResponse cart = cartList.getCartList()
                    .get(index);
            Double totalAmountParsed = Double.parseDouble(cart.getTransactionAmount());
            totalAmountInt = totalAmountInt + totalAmountParsed;
        }

        return (int) totalAmountInt;
    }

    /**
     * Sums each item's total rather than its transaction amount and adds the admin fee. The text
     * returned is the grouped form from CurrencyFormatter.formatIdrGrouped.
     */
    public String getFormattedTotal() {
        Double total = 0.0;
        for (int index = 0; index < cartList.getCartList().size(); index++) {
            CartListResponse cart = cartList.getCartList().get(index);
            Double totalParsed = Double.parseDouble(cart.getTotal());
            total = total + totalParsed ;
        }

        total = total + adminFee;

        System.out.println("total : " + total + " - admin : " + adminFee);
        String formattedTotal = "";
        NumberFormat formatter = NumberFormat.getCurrencyInstance();
        formatter.setMinimumFractionDigits(0);

        DecimalFormat decimalFormat = (DecimalFormat) formatter;
        DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();

        symbols.setCurrencySymbol("");
        decimalFormat.setDecimalFormatSymbols(symbols);

        formattedTotal = CurrencyFormatter.formatIdrGrouped(total);

        return formattedTotal;
    }

    /**
     * Same sum as getFormattedTotal, but truncated and returned as plain digits for challenge code
     * 2. For example, totals 100000 and 25000.9 with a fee of 5000 give 130000.9, shown as 130000.
     */
    public String getTotalAmountText() {
        double totalAmountInt = 0.0;
        for (int index = 0; index < cartList.getCartList()
                .size(); index++) {
            CartListResponse cart = cartList.getCartList()
                    .get(index);
            Double totalAmountParsed = Double.parseDouble(cart.getTotal());
            totalAmountInt = totalAmountInt + totalAmountParsed;
        }

        totalAmountInt = totalAmountInt + adminFee;

        return "" + ((int) totalAmountInt);
    }

    /**
     * Shown by bBayar after validateInputs has already put error marks on the empty fields.
     */
    public void showIncompleteDataMessage() {
        Toast.makeText(getContext(), "Silahkan lengkapi data yang dibutuhkan", Toast.LENGTH_LONG)
                .show();
    }

    public void showLoading() {
        pbLoading.setVisibility(View.VISIBLE);
        lnConnectionError.setVisibility(View.GONE);

        lnProgressBar.setVisibility(View.VISIBLE);
        lnDismissBar.setVisibility(View.GONE);
    }

    /**
     * Copies both inputs into token and cardNumber and marks each empty one. Both checks always
     * run, so both errors can show at once. Only emptiness is tested, so a card number of any
     * length passes.
     */
    public boolean validateInputs() {
        boolean cond = true;
        token = etMandiriClickpayToken.getText()
                .toString();
        cardNumber = etCardNumber.getText()
                .toString();
        if (token.isEmpty()) {
            if (token.length() <= 0) {
                etMandiriClickpayToken.setError("Token mandiri tidak boleh kosong!");
                cond = false;
            }
        }

        if (cardNumber.isEmpty()) {
            if (cardNumber.length() <= 0) {
                etCardNumber.setError("Card number tidak boleh kosong");
                cond = false;
            }
        }

        return cond;
    }

    /**
     * Validation decides whether the dialog opens; the payment itself waits for confirmation.
     */
    @OnClick(R.id.bBayar)
    void bBayar() {
        if (!validateInputs()) {
            showIncompleteDataMessage();
        } else {
            showConfirmDialog();
        }
    }

    /**
     * Finishes the whole host activity rather than removing only this fragment.
     */
    @OnClick(R.id.bCancel)
    void bCancel() {
        getActivity().finish();
    }

    @OnClick(R.id.tvTryAgain)
    void retryConnection() {

    }

    /**
     * Reads the plain arguments and creates the presenter before any view exists. getArguments
     * must be non-null, as it is when the fragment is created through show.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        paymentType = getArguments().getString("type");
        trxNumber = getArguments().getString("trxNumber");
        adminFee = getArguments().getDouble("adminFee");
        presenter = new MandiriClickpayPresenter(this);
        term = getArguments().getString("term");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before the challenge fields receive their text.
        disableChallengeCodeFields();
        cartList = (CartList) getArguments().getSerializable("cartList");
        // Item 0 supplies the transaction id and package name, so an empty cart list makes get(0)
        // throw here.
        transactionId = cartList.getCartList().get(0).getTransaction().getId();
        packageName = cartList.getCartList()
                .get(0)
                .getFundPackages()
                .getFundPackageName();
        tvPackageName.setText(packageName);

        // Relies on adminFee, which onCreate has already read.
        etChallengeCode2.setText(getTotalAmountText());
        etChallengeCode3.setText(trxNumber);

        tvTotal.setText(getFormattedTotal());

        // Loads the first item's package image from the base URL in the api.base.url system
        // property, or a built-in default, and adds the stored session token as a query parameter.
        DrawableRequestBuilder request = Glide.with(getActivity())
                .load(System.getProperty("api.base.url", "https://core.fundportal.example/") + "attachFile/download?id=" + cartList.getCartList()
                        .get(0)
                        .getPackage()
                        .getPackageImage() + "&token=" + PrefHelper.getString(PrefKey.TOKEN));

        // Decodes at 200 by 200 and fits it to the centre. The grey border drawable is shown if
        // the load fails.
        request.override(200, 200);
        request.error(R.drawable.border_grey);
        request.fitCenter();
        request.into(ivPackage);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_mandiri_clickpay;
    }
}
