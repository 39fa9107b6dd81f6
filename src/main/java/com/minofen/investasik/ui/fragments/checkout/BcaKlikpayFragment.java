/*
 * Runs a bank payment page inside a WebView during checkout. showBcaKlikpay packs the cart,
 * payment data, target URL, referrer and payment details into fragment arguments. onViewCreated
 * reads them back and calls loadPaymentPage, which posts the payment fields as a form with OkHttp
 * and hands the response to PaymentCallback, which loads the returned HTML into the WebView. The
 * WebViewClient installed here watches loaded resources for the callback URL or the simulator
 * logout URLs and then asks the presenter to confirm the transaction, while the show methods
 * switch the progress, error and dismiss panels.
 */
package com.minofen.investasik.ui.fragments.checkout;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.BcaKlikPayData;
import com.minofen.investasik.data.api.beans.CartList;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.activities.CheckoutActivity;
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.minofen.investasik.ui.fragments.termsandcondition.TermsAndConditionFragment;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class BcaKlikpayFragment extends BaseFragment {

	public static final String TAG = TermsAndConditionFragment.class.getSimpleName();

	public static void showBcaKlikpay(BaseActivity activity, CartList cartList,
			String url, String referrer, BcaKlikPayData klickPayData,
			String paymentType, String trasNo,String term) {
		// The container is replaced only when no fragment is registered under TAG, so a repeated
		// call while one is shown does nothing.
		if (!activity.hasFragment(TAG)) {
			FragmentTransaction tx = activity.getSupportFragmentManager()
					.beginTransaction();
			Fragment fragment = new BcaKlikpayFragment();
			Bundle b = new Bundle();
			b.putSerializable("bcaKlikPayTrans", klickPayData);
			b.putString("url", url);
			b.putString("referrer", referrer);
			b.putString("paymentType", paymentType);
			b.putString("transNo", trasNo);
			b.putSerializable("cartList", cartList);
			b.putString("term", term);
			fragment.setArguments(b);
			tx.setCustomAnimations(android.R.anim.slide_in_left,
					R.anim.slide_out_left, android.R.anim.slide_in_left,
					R.anim.slide_out_left);

			tx.replace(R.id.container, fragment, TAG);
			tx.commit();
		}
	}

	@Bind(R.id.webView)
	WebView webView;
	String url;

	BcaKlikpayPresenter presenter;
	public CartList cartList;
	 String referrer;
	 String paymentType;
	protected String term;
	BcaKlikPayData klikPayData;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The presenter is created in onCreate, before onViewCreated, so it already exists when
		// the page loads and the WebViewClient can reach it.
		presenter = new BcaKlikpayPresenter(this);

	}

	@Bind(R.id.lnProgressBar)
	LinearLayout lnProgressBar;

	@Bind(R.id.lnDismissBar)
	RelativeLayout lnDismissBar;

	@Bind(R.id.pbLoading)
	ProgressBar pbLoading;

	@Bind(R.id.lnConnectionError)
	LinearLayout lnConnectionError;

	@Override
	protected int getLayoutId() {

		return R.layout.f_payment_webview;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		cartList = (CartList) getArguments().getSerializable("cartList");
		url = getArguments().getString("url");
		referrer = getArguments().getString("referrer");
		paymentType = getArguments().getString("paymentType");
		String transNum = getArguments().getString("transNo");
		// klikPayData must be read before loadPaymentPage runs, because that method dereferences
		// it at once for every form field and for the callback URL check.
		klikPayData = (BcaKlikPayData) getArguments().getSerializable("bcaKlikPayTrans");
		loadPaymentPage(url);
		term = getArguments().getString("term");
	}

	@OnClick(R.id.tvTryAgain)
	void retryConnection() {
	}

	public void showConnectionError() {
		// The progress container stays visible while its spinner is swapped for the error panel,
		// so showLoading can later restore the spinner in the same container.
		lnProgressBar.setVisibility(View.VISIBLE);
		lnDismissBar.setVisibility(View.GONE);
		pbLoading.setVisibility(View.GONE);
		lnConnectionError.setVisibility(View.VISIBLE);

	}

	/**
	 * Hides the whole progress container, including any spinner or error inside it, and shows the
	 * dismiss bar instead.
	 */
	public void showDismissBar() {
		lnProgressBar.setVisibility(View.GONE);
		lnDismissBar.setVisibility(View.VISIBLE);
	}

	public void goToSummary() {
		// Replaces this fragment with the summary screen, reusing the cart, payment data, payment
		// type and term from the arguments; the cast requires the host to be a CheckoutActivity,
		// whose step is then set to 3.
		SummaryBcaKlikpayFragment.showFragment((BaseActivity)getActivity(), cartList,klikPayData,paymentType,term);
		((CheckoutActivity) getActivity()).setStep(3);

	}

	public void checkTransaction() {
		presenter.confirmPayment(klikPayData.getData().getTransactionNo());
	}

	/**
	 * The items parameter is the gateway URL the form is posted to, and PaymentCallback keeps it
	 * as the base URL for the returned HTML, so relative links in that page resolve against it.
	 */
	protected void loadPaymentPage(String items) {

		webView.getSettings().setJavaScriptEnabled(true);

		String klikPayCode = klikPayData.getData().getKlikPayCode();
		String totalAmount = klikPayData.getData().getTotalAmount();
		String payType = klikPayData.getData().getPayType();
		String signature = klikPayData.getData().getSignature();
		String transactionNo = klikPayData.getData().getTransactionNo();
		String callback = klikPayData.getData().getCallback();
		String currency = klikPayData.getData().getCurrency();
		String transactionDate = klikPayData.getData().getTransactionDate();
		String miscFee = klikPayData.getData().getMiscFee();
		String descp = klikPayData.getData().getDescp();

		// Each value from the payment data is sent as a url-encoded form field under the same
		// name, signature included.
		FormBody.Builder builder = new FormBody.Builder();
			builder.add("klikPayCode",klikPayCode);
			builder.add("totalAmount",totalAmount);
		builder.add("payType",payType);
			builder.add("signature",signature);
			builder.add("transactionNo",transactionNo);
			builder.add("callback",callback);
		builder.add("currency",currency);
			builder.add("transactionDate",transactionDate);
			builder.add("miscFee",miscFee);
			builder.add("descp",descp);

		RequestBody body = builder.build();

		Request.Builder requestBuilder = new Request.Builder();
		requestBuilder.url(items);
		requestBuilder.header("Content-Type","application/x-www-form-urlencoded");
		requestBuilder.header("Referer",referrer);
		requestBuilder.header("Cache-Control","no-cache");
		requestBuilder.post(body);
		Request request = requestBuilder.build();
		// The HTML returned by the gateway is loaded into the WebView by the callback
		new OkHttpClient().newCall(request).enqueue(new PaymentCallback(BcaKlikpayFragment.this,items));


		// Setting the client after enqueueing is still in time: the HTML arrives through a
		// Runnable posted to the WebView, which cannot run on the UI thread until this method,
		// called from onViewCreated, returns.
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onLoadResource(WebView view, String url) {
				// onLoadResource fires for each resource the page requests, and the match is exact
				// string equality, so confirmPayment runs once per matching request and a URL with
				// extra query text does not match.
				super.onLoadResource(view, url);
				// Payment callback reached or simulator logout: confirm the transaction
				if(url.equals(klikPayData.getData().getCallback())) {
					presenter.confirmPayment(klikPayData.getData().getTransactionNo());
				}
				else if(url.equals("https://simpg.sprintasia.net/klikpay/simulator/logout.php?noredirect") ||
						url.equals("https://simpg.sprintasia.net/klikpay/simulator/logout?noredirect")) {

					presenter.confirmPayment(klikPayData.getData().getTransactionNo());
				}

			}
			@Override
			public void onPageFinished(WebView view, String url) {
				// Only prints each finished URL; no panel visibility changes here.
				System.out.println("Url :: "+url);
			}
		});

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * The OK button dismisses the dialog and finishes the host activity, closing the whole
	 * checkout screen.
	 */
	void showErrorDialog(String message) {
		MaterialDialog.Builder materialDialog = new MaterialDialog.Builder(
				getActivity());
		materialDialog.iconRes(R.mipmap.ic_launcher);
		materialDialog.backgroundColor(Color.WHITE);
		materialDialog
				.title(getString(R.string.infortmation).toUpperCase());
		materialDialog.titleColor(Color.BLACK);
		materialDialog.content(message);
		materialDialog.contentColor(Color.GRAY);

		materialDialog.positiveText(R.string.ok);
		materialDialog.positiveColor(Color.GRAY);

		materialDialog
				.onPositive(new MaterialDialog.SingleButtonCallback() {

					@Override
					public void onClick(MaterialDialog dialog, DialogAction which) {
						dialog.dismiss();
						getActivity().finish();
					}
				});
		materialDialog.show();
	}

	/**
	 * Brings back the spinner inside the progress container and hides the error and dismiss
	 * panels, reversing showConnectionError and showDismissBar.
	 */
	public void showLoading() {
		pbLoading.setVisibility(View.VISIBLE);
		lnConnectionError.setVisibility(View.GONE);
		lnProgressBar.setVisibility(View.VISIBLE);
		lnDismissBar.setVisibility(View.GONE);
	}
}
