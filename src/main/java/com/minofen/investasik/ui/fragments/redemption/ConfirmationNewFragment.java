/*
 * Runs the redemption of one holding as a short server-driven flow. First it checks that no
 * redemption is pending, then it asks whether partial redemption is offered, then it requests an
 * OTP, and finally it makes the create call, full or partial. Every request goes through call,
 * which shows loading, runs the work on the io scheduler, delivers the answer on the main thread,
 * and keeps the subscription so onDestroyView can drop it. The percentage field, set in next,
 * decides which create call confirm makes. The fragment must be opened through showFragment, whose
 * arguments onCreate reads back.
 */
package com.minofen.investasik.ui.fragments.redemption;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.Packages;
import com.minofen.investasik.data.api.beans.PortfolioInvestment;
import com.minofen.investasik.data.api.beans.RedemptionData;
import com.minofen.investasik.data.api.requests.SendOtpRequest;
import com.minofen.investasik.data.api.responses.CheckRedemptionResponse;
import com.minofen.investasik.data.api.responses.CreateRedemptionResponse;
import com.minofen.investasik.data.api.responses.PartialRedemtionResponse;
import com.minofen.investasik.data.api.responses.SendOtpResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.ui.activities.RedemptionActivity;
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.minofen.investasik.util.CurrencyFormatter;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Redemption in three steps: confirm the holding and choose full or partial (a percentage between
 * MIN_PERCENT and MAX_PERCENT), type the OTP that was sent, then see the created redemption.
 */
public class ConfirmationNewFragment extends BaseFragment {
    public static final String TAG = ConfirmationNewFragment.class.getSimpleName();
    /**
     * Both bounds are inclusive: 1 and 99 pass, while 0.5 and 99.5 are refused. They are cast to
     * int only for the message.
     */
    static final double MIN_PERCENT = 1;
    static final double MAX_PERCENT = 99;

    @Bind(R.id.llConfirm) LinearLayout llConfirm;
    @Bind(R.id.llOtp) LinearLayout llOtp;
    @Bind(R.id.llResult) LinearLayout llResult;
    @Bind(R.id.tvPackageName) TextView tvPackageName;
    @Bind(R.id.tvIfua) TextView tvIfua;
    @Bind(R.id.tvMarketValue) TextView tvMarketValue;
    @Bind(R.id.tvFee) TextView tvFee;
    @Bind(R.id.rbFull) RadioButton rbFull;
    @Bind(R.id.rbPartial) RadioButton rbPartial;
    @Bind(R.id.etPercentage) EditText etPercentage;
    @Bind(R.id.tvPartialInfo) TextView tvPartialInfo;
    @Bind(R.id.tvOtpInfo) TextView tvOtpInfo;
    @Bind(R.id.etOtp) EditText etOtp;
    @Bind(R.id.tvResult) TextView tvResult;

    PortfolioInvestment investment;
    Packages packages;
    String ifua;
    boolean statusSpecialFee;
    double specialFee;
    Integer totalDays;
    /**
     * Null means full redemption. next sets it only for a valid partial entry, and confirm reads
     * it.
     */
    Double percentage;
    /** The requests still running; cleared when the view goes, so no answer reaches a closed screen. */
    private final CompositeSubscription requests = new CompositeSubscription();

    /**
     * Does nothing when a fragment with this tag is already present, so a repeated tap cannot
     * stack two copies. Otherwise it replaces whatever is in the container.
     */
    public static void showFragment(RedemptionActivity activity, PortfolioInvestment investment, Packages packages,
                                    String ifua, boolean statusSpecialFee, double specialFee, Integer totalDays) {
        if (!activity.hasFragment(TAG)) {
            Bundle args = new Bundle();
            args.putSerializable("investment", investment);
            args.putSerializable("packages", packages);
            args.putString("ifua", ifua);
            args.putBoolean("statusSpecialFee", statusSpecialFee);
            args.putDouble("specialFee", specialFee);
            // Stored as a Serializable rather than an int so that a null holding-day count
            // survives, letting onViewCreated skip the days text.
            args.putSerializable("totalDays", totalDays);
            ConfirmationNewFragment fragment = new ConfirmationNewFragment();
            fragment.setArguments(args);
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, fragment, TAG);
            transaction.commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_redemption_confirmation;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back the keys that showFragment wrote; onViewCreated needs investment to be
        // present.
        investment = (PortfolioInvestment) getArguments().getSerializable("investment");
        packages = (Packages) getArguments().getSerializable("packages");
        ifua = getArguments().getString("ifua");
        statusSpecialFee = getArguments().getBoolean("statusSpecialFee");
        specialFee = getArguments().getDouble("specialFee");
        totalDays = (Integer) getArguments().getSerializable("totalDays");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvPackageName.setText(investment.getPackageName());
        tvIfua.setText(ifua);
        tvMarketValue.setText(CurrencyFormatter.formatIdrWithDecimals(investment.getTotalInvestmentMarketValue()));
        // Shows the special fee as a percentage when one applies, otherwise the standard-rules
        // text; the holding days are appended only when known.
        String fee = statusSpecialFee ? CurrencyFormatter.formatPercent(specialFee) : getString(R.string.holdings_fee_by_rules);
        if (totalDays != null) {
            fee = fee + " " + getString(R.string.holdings_holding_days, totalDays);
        }
        tvFee.setText(fee);
        // Partial stays off until loadPartialRange reports it allowed. checkRedemption runs first
        // and calls loadPartialRange only on success.
        rbPartial.setEnabled(false);
        showStep(1);
        checkRedemption();
    }

    private void showStep(int step) {
        // Exactly one panel is visible for steps 1 to 3. The activity is told the step as well, so
        // the host must be a RedemptionActivity.
        llConfirm.setVisibility(step == 1 ? View.VISIBLE : View.GONE);
        llOtp.setVisibility(step == 2 ? View.VISIBLE : View.GONE);
        llResult.setVisibility(step == 3 ? View.VISIBLE : View.GONE);
        ((RedemptionActivity) getActivity()).setStep(step);
    }

    private <T> void call(Observable<T> observable, final ResultListener<T> listener) {
        // A server answer with a failure code still arrives in onNext and is judged by the
        // listener. onError handles only failures to get an answer at all, and it always shows the
        // connection message without closing the screen.
        showSnackbar(loading);
        requests.add(observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.e(e.getLocalizedMessage());
                        hideLoading();
                        showFailure(connectionError, false);
                    }

                    @Override
                    public void onNext(T response) {
                        hideLoading();
                        listener.onResult(response);
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        // Uses clear, not unsubscribe: clear cancels what is running but leaves the set usable, so
        // requests made after the view is recreated still run.
        requests.clear();
        super.onDestroyView();
    }

    // An open redemption on this account ends the flow with the server's message.
    void checkRedemption() {
        call(getApiComponent().checkRedemptionTransaction(investment.getInvestmentAccountNumber(), PrefHelper.getString(PrefKey.TOKEN)),
                new ResultListener<CheckRedemptionResponse>() {
                    @Override
                    public void onResult(CheckRedemptionResponse response) {
                        // A missing code counts as failure, and only 0 lets the flow continue. Any
                        // other answer closes the screen once the dialog is dismissed.
                        if (response.getCode() != null && response.getCode() == 0) {
                            loadPartialRange();
                        } else {
                            showFailure(response.getInfo(), true);
                        }
                    }
                });
    }

    void loadPartialRange() {
        call(getApiComponent().getPartialRedemptionRange(investment.getInvestmentAccountNumber(), PrefHelper.getString(PrefKey.TOKEN)),
                new ResultListener<PartialRedemtionResponse>() {
                    @Override
                    public void onResult(PartialRedemtionResponse response) {
                        boolean allowed = response.getCode() != null && response.getCode() == 0;
                        // When partial redemption is not allowed, it stays disabled and only full
                        // redemption can be chosen.
                        rbPartial.setEnabled(allowed);
                        // The server's info names the range it allows; it refuses a percentage outside it.
                        tvPartialInfo.setText(response.getInfo() != null ? response.getInfo()
                                : getString(R.string.holdings_partial_range, (int) MIN_PERCENT, (int) MAX_PERCENT));
                    }
                });
    }

    @OnClick(R.id.bNext)
    void next() {
        // Reset on each press, so switching from partial back to full does not leave an old
        // percentage behind.
        percentage = null;
        if (rbPartial.isChecked()) {
            double value;
            try {
                // A comma is accepted as the decimal separator, so 2,5 becomes 2.5. Empty or
                // unparseable text becomes -1, which fails the range check below.
                value = Double.parseDouble(etPercentage.getText().toString().trim().replace(',', '.'));
            } catch (NumberFormatException e) {
                value = -1;
            }
            if (value < MIN_PERCENT || value > MAX_PERCENT) {
                etPercentage.setError(getString(R.string.holdings_partial_range, (int) MIN_PERCENT, (int) MAX_PERCENT));
                etPercentage.requestFocus();
                return;
            }
            percentage = value;
        } else if (!rbFull.isChecked()) {
            showFailure(getString(R.string.holdings_choose_redemption), false);
            return;
        }
        sendOtp();
    }

    @OnClick(R.id.bResendOtp)
    void sendOtp() {
        call(getApiComponent().sendOtp(new SendOtpRequest(PrefHelper.getString(PrefKey.TOKEN))), new ResultListener<SendOtpResponse>() {
            @Override
            public void onResult(SendOtpResponse response) {
                if (response.getCode() != null && response.getCode() == 0) {
                    String phone = response.getData() != null ? response.getData().getPhone() : null;
                    tvOtpInfo.setText(phone != null ? getString(R.string.holdings_otp_sent_to, phone) : response.getInfo());
                    showStep(2);
                } else {
                    showFailure(response.getInfo(), false);
                }
            }
        });
    }

    @OnClick(R.id.bConfirm)
    void confirm() {
        String otp = etOtp.getText().toString().trim();
        // Only emptiness is checked here; whether the code is correct is left to the server.
        if (otp.isEmpty()) {
            etOtp.setError(getString(R.string.holdings_otp_required));
            etOtp.requestFocus();
            return;
        }
        String token = PrefHelper.getString(PrefKey.TOKEN);
        String investId = investment.getInvestmentAccountNumber();
        // Picks the call from percentage: null sends a full redemption, otherwise the partial call
        // goes out with the checked value, for example 25.0 for 25 percent.
        Observable<CreateRedemptionResponse> request = percentage == null
                ? getApiComponent().createRedemption(investId, otp, token)
                : getApiComponent().createPartialRedemption(investId, percentage, otp, token);
        call(request, new ResultListener<CreateRedemptionResponse>() {
            @Override
            public void onResult(CreateRedemptionResponse response) {
                if (response.getCode() != null && response.getCode() == 0) {
                    showResult(response);
                } else {
                    showFailure(response.getInfo(), false);
                }
            }
        });
    }

    void showResult(CreateRedemptionResponse response) {
        RedemptionData data = response.getData();
        // Starts with the server's info or a default success text. The details are added only when
        // data is present, and a missing fee is shown as 0.
        StringBuilder text = new StringBuilder(response.getInfo() != null ? response.getInfo() : getString(R.string.transaksi_success));
        if (data != null) {
            text.append("\n\n").append(getString(R.string.holdings_result_order, data.getOrderNumber()))
                    .append("\n").append(getString(R.string.holdings_result_amount, CurrencyFormatter.formatIdrWithDecimals(data.getRedeemAmount())))
                    .append("\n").append(getString(R.string.holdings_result_fee,
                            CurrencyFormatter.formatIdrWithDecimals(data.getFeeAmount() != null ? data.getFeeAmount() : 0)))
                    .append("\n").append(getString(R.string.holdings_result_bank,
                            data.getBankName() + " " + data.getAccountNumber() + " a.n. " + data.getAccountName()));
        }
        tvResult.setText(text.toString());
        showStep(3);
    }

    @OnClick(R.id.bDone)
    void done() {
        // Closes the whole redemption screen, not just this step.
        getActivity().finish();
    }

    void showFailure(String message, final boolean finish) {
        // Not cancelable, so only the button closes it. A null message falls back to the
        // connection error text, and finish decides whether the screen closes too.
        new MaterialDialog.Builder(getActivity())
                .iconRes(R.mipmap.ic_launcher)
                .backgroundColor(Color.WHITE)
                .title(R.string.redeemtion_failed_title)
                .titleColor(Color.BLACK)
                .content(message != null ? message : connectionError)
                .contentColor(Color.GRAY)
                .positiveText(R.string.redeemtion_failed_tutup)
                .positiveColor(Color.GRAY)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                        dialog.dismiss();
                        if (finish) {
                            getActivity().finish();
                        }
                    }
                })
                .cancelable(false)
                .show();
    }

    /**
     * Called on the main thread, only from the onNext in call, with the raw answer whatever its
     * code.
     */
    interface ResultListener<T> {
        void onResult(T response);
    }
}
