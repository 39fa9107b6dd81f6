/*
 * Shows a payment page in a WebView inside the checkout container and reacts when the page returns
 * to the app. show places the fragment with the url, cart, transaction and term as arguments;
 * onCreate reads them and creates a FaspayCallbackPresenter; onViewCreated loads the url. After
 * each finished page load, a url containing "paymentChannelTransaction" is handed to the
 * presenter's checkCallback. The public navigate methods replace this screen with a success or
 * failure summary and set checkout step 3. showLoading, showContent and showConnectionError switch
 * the overlay panels.
 */
package com.minofen.investasik.ui.fragments.checkout;

import android.os.Bundle;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.OnClick;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.CartList;
import com.minofen.investasik.data.api.responses.FaspayCallbackResponse;
import com.minofen.investasik.data.api.responses.TrxFaspayResponse;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.activities.CartActivity;
import com.minofen.investasik.ui.activities.CheckoutActivity;
import com.minofen.investasik.ui.fragments.BaseFragment;

public class FaspayOneFragment extends BaseFragment {
    /**
     * The tag is used both to register the fragment in the container and to detect an existing
     * instance in show.
     */
    public static final String TAG = FaspayOneFragment.class.getSimpleName();

    @Bind(R.id.webView)
    WebView webView;

    @Bind(R.id.lnConnectionError)
    LinearLayout lnConnectionError;
    @Bind(R.id.lnDismissBar)
    RelativeLayout lnDismissBar;
    @Bind(R.id.lnProgressBar)
    LinearLayout lnProgressBar;
    public TrxFaspayResponse transactionTransfer;
    public CartList cartList;
    FaspayCallbackPresenter paymentPresenter;
    @Bind(R.id.pbLoading)
    ProgressBar pbLoading;
    String url;
    protected String term;

    String currentUrl;

    public static void show(BaseActivity context, CartList cartList, String url, TrxFaspayResponse transactionTransfer, String channelFaspay, String term) {
        // When a fragment with this tag is already present, the call does nothing and its
        // arguments are dropped.
        if (!context.hasFragment(TAG)) {
            FragmentTransaction ft = context.getSupportFragmentManager().beginTransaction();
            Fragment fragment = new FaspayOneFragment();
            Bundle args = new Bundle();
            args.putString("url", url);
            args.putSerializable("cartList", cartList);
            args.putSerializable("transactionTransfer", transactionTransfer);
            args.putString("channelCallback", channelFaspay);
            args.putString("term", term);
            fragment.setArguments(args);
            // The same pair of animations is used for entering and exiting and for the pop
            // direction.
            ft.setCustomAnimations(android.R.anim.slide_in_left, R.anim.slide_out_left,
                    android.R.anim.slide_in_left, R.anim.slide_out_left);
            // The transaction replaces the container's fragment without adding it to the back
            // stack.
            ft.replace(R.id.container, fragment, TAG);
            ft.commit();
        }
    }

    /**
     * The overlay stays visible with the spinner hidden and the error panel shown; showLoading
     * later hides the error panel and shows the spinner again.
     */
    public void showConnectionError() {
        lnProgressBar.setVisibility(View.VISIBLE);
        lnDismissBar.setVisibility(View.GONE);
        pbLoading.setVisibility(View.GONE);
        lnConnectionError.setVisibility(View.VISIBLE);
    }

    /**
     * Only the overlay and dismiss bar change; the spinner and error panel keep their state until
     * the next showLoading or showConnectionError.
     */
    public void showContent() {
        lnProgressBar.setVisibility(View.GONE);
        lnDismissBar.setVisibility(View.VISIBLE);
    }

    public void navigateToFailSummary(FaspayCallbackResponse faspayCallbackResponse) {
        // The host must be a CheckoutActivity, and getCode must be non-null for toString.
        FaspayOneFailSummaryFragment.showSummary((BaseActivity) getActivity(), faspayCallbackResponse.getCode().toString() , faspayCallbackResponse.getInfo());
        ((CheckoutActivity) getActivity()).setStep(3);
    }

    public void navigateToSummary() {
        // Step 1 makes the summary show the NAB date and hide the deadline and term notes.
        FaspayTwoSummaryFragment.show((BaseActivity) getActivity(), transactionTransfer, cartList,1, term);
        // This relies on CartActivity.instance being set, and closes the cart screen behind
        // checkout.
        CartActivity.instance.finish();
        ((CheckoutActivity) getActivity()).setStep(3);
    }

    @OnClick(R.id.tvTryAgain)
    void retryConnection() {
    }

    void loadPage(String url) {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }

        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // currentUrl is updated on every finished load, not only on the callback page.
                currentUrl = url;
                // The payment gateway has redirected back; let the presenter check the result
                if (url.contains("paymentChannelTransaction")) {
                    paymentPresenter.checkCallback(currentUrl);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation is loaded in this same WebView, and returning true keeps the
                // system from handling it, so redirects stay inside the fragment.
                view.loadUrl(url);
                return true;
            }
        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        // Overview mode and the wide viewport together scale the page to the WebView's width.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.loadUrl(url);
    }

    public void showLoading() {
        pbLoading.setVisibility(View.VISIBLE);
        lnConnectionError.setVisibility(View.GONE);
        lnProgressBar.setVisibility(View.VISIBLE);
        lnDismissBar.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created before the arguments are read, one per fragment instance.
        paymentPresenter = new FaspayCallbackPresenter(this);
        // getArguments must be non-null, so the fragment has to be created through show.
        transactionTransfer = (TrxFaspayResponse) getArguments().getSerializable("transactionTransfer");
        cartList = (CartList) getArguments().getSerializable("cartList");
        url = getArguments().getString("url");
        String channelCallback = getArguments().getString("channelCallback");
        term = getArguments().getString("term");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_payment_webview;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // loadPage configures the WebView, so it runs here, once the layout view exists.
        loadPage(url);
    }

}
