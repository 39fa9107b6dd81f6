/*
 * Opens a payment page in a WebView, keeps web links inside it and passes every other link to the
 * system. start writes the page address as an extra and onCreate reads it back under the same key.
 * The WebViewClient override decides, link by link, whether the WebView or another app handles it.
 */
package com.minofen.investasik.ui.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;

import com.minofen.investasik.R;

/**
 * Faspay payment by ShopeePay (method 713): the payment page in extra "webUrl" in a WebView.
 * Links that are not http(s), such as the Shopee app's own, are handed to the system.
 */
public class faspayshopeeactivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.webView)
    WebView webView;

    public static void start(BaseActivity activity, String webUrl) {
        Intent intent = new Intent(activity, faspayshopeeactivity.class);
        intent.putExtra("webUrl", webUrl);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_faspay_shopee;
    }

    public void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(null);
        title.setText(R.string.act_title_faspay_shopee);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        // JavaScript and DOM storage are off in a WebView by default and are turned on here.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                try {
                    // The link is offered to any app that handles ACTION_VIEW for its scheme.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    // No app takes the link; the page stays as it is.
                }
                // true tells the WebView not to load the link, whether or not an app took it.
                return true;
            }
        });
        String webUrl = getIntent().getStringExtra("webUrl");
        // With no webUrl extra the WebView stays blank.
        if (webUrl != null) {
            webView.loadUrl(webUrl);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up calls onBackPressed, which this class does not override, so up leaves the
                // payment page rather than going back within the WebView.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
