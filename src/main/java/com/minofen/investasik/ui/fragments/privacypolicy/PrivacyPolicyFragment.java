/*
 * Fetches the privacy policy from the API and shows it as HTML in a WebView, switching between a
 * loading panel, an error panel with a retry control, and the content. show() puts the fragment
 * into the activity's container; onViewCreated stores the hosting activity in the static field and
 * starts the first fetch. A successful response reveals the content area and hands the policy to
 * showPolicy, which finds the WebView through that static activity. Retrying runs the same
 * fetchPolicy path.
 */
package com.minofen.investasik.ui.fragments.privacypolicy;

import android.app.Activity;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.OnClick;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.PrivacyPolicy;
import com.minofen.investasik.data.api.responses.PrivacyPolicyResponse;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.minofen.investasik.util.ApiClientFactory;
import com.minofen.investasik.util.ui.ApiService;

import retrofit2.Retrofit;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PrivacyPolicyFragment extends BaseFragment {

    public static final String TAG = PrivacyPolicyFragment.class.getSimpleName();
    Retrofit retrofit = ApiClientFactory.createRetrofit();
    ApiService apiService = retrofit.create(ApiService.class);
    /**
     * Static, so showPolicy can reach the WebView without an instance; it holds the last activity
     * passed to show() or hosting the view, and keeps it alive after the fragment goes.
     */
    public static Activity activity;

    @Bind(R.id.lnProgressBar)
    LinearLayout lnProgressBar;
    @Bind(R.id.lnDismissBar)
    RelativeLayout lnDismissBar;
    @Bind(R.id.pbLoading)
    ProgressBar pbLoading;
    @Bind(R.id.lnConnectionError)
    LinearLayout lnConnectionError;

    public PrivacyPolicyFragment(){
        super();
    }

    public static void show(BaseActivity activity) {
        // The tag check keeps a second copy from being placed while one is already present; the
        // transaction is not added to the back stack.
        if (!activity.hasFragment(TAG)) {
            PrivacyPolicyFragment.activity = activity;
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(
                    android.R.anim.slide_in_left, R.anim.slide_out_left,
                    android.R.anim.slide_in_left, R.anim.slide_out_left);
            transaction.replace(R.id.container, new PrivacyPolicyFragment(), TAG);
            transaction.commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_privacy_policy;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Refreshes the static reference to the activity now hosting this view, since showPolicy
        // reads the WebView from it rather than from the fragment's own view.
        activity = getActivity();
        fetchPolicy();
    }

    @OnClick(R.id.tvTryAgain)
    void retryConnection(){
        fetchPolicy();
    }

    public void showError() {
        lnProgressBar.setVisibility(View.VISIBLE);
        lnDismissBar.setVisibility(View.GONE);
        pbLoading.setVisibility(View.GONE);
        lnConnectionError.setVisibility(View.VISIBLE);
    }

    public void showLoading() {
        pbLoading.setVisibility(View.VISIBLE);
        lnConnectionError.setVisibility(View.GONE);
        lnProgressBar.setVisibility(View.VISIBLE);
        lnDismissBar.setVisibility(View.GONE);
    }

    /**
     * Only the overlay and content area change here; pbLoading and lnConnectionError keep the
     * visibility that showLoading gave them.
     */
    public void showContent() {
        lnProgressBar.setVisibility(View.GONE);
        lnDismissBar.setVisibility(View.VISIBLE);
    }

    public void fetchPolicy(){
        // The request runs on the IO scheduler and its callbacks arrive on the main thread, so the
        // visibility changes in the subscriber touch views on the UI thread. Any error, network or
        // parsing, ends in showError; the empty onCompleted changes nothing.
        showLoading();
        apiService.getPrivacyPolicy()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PrivacyPolicyResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showError();
                    }

                    @Override
                    public void onNext(PrivacyPolicyResponse response) {
                        showContent();
                        showPolicy(response.getData());
                    }
                });
    }

    static void showPolicy(PrivacyPolicy policy){
        WebView myWebView = (WebView) activity.findViewById(R.id.webView);

        WebSettings webSettings = myWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // The HTML is Base64-encoded and passed with the "base64" encoding flag so the WebView
        // decodes it itself, which keeps characters such as '#' or '%' in the markup from being
        // read as URL syntax by loadData.
        String mydata = new String(Base64.encodeToString(policy.getPrivacyPolicy().getBytes(), Base64.DEFAULT));
        myWebView.loadData(mydata,"text/html; charset=UTF-8", "base64");
    }
}
