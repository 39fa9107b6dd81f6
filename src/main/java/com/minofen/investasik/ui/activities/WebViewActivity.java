/*
 * Loads a page in a WebView that keeps navigation inside the app. A WebChromeClient replaces the
 * fixed heading with each page's title. Back and up both step back through the page history before
 * they leave the screen.
 */
package com.minofen.investasik.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;

import com.minofen.investasik.R;

/**
 * Shows the web page whose URL is in extra "url"; the title follows the page's title, and back
 * goes back in the page history first.
 */
public class WebViewActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.webView)
    WebView webView;

    public static void launch(BaseActivity activity, String url) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_webview;
    }

    public void setupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(null);
        title.setText(R.string.act_title_webview);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        // JavaScript and DOM storage are switched on because the WebView disables both by default.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient makes clicked links load inside this WebView rather than in an
        // outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                // Null or empty titles are skipped, so the fixed heading stays; the null check on
                // title covers a callback that arrives after unbind has cleared the field.
                if (pageTitle != null && !pageTitle.isEmpty() && title != null) {
                    title.setText(pageTitle);
                }
            }
        });
        String url = getIntent().getStringExtra("url");
        // Without a url extra nothing is loaded, and the WebView stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Example: after opening the start page and then one link, the first back returns to the
        // start page and the second closes the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Because up goes through the overridden onBackPressed, it also walks the page
                // history first.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
