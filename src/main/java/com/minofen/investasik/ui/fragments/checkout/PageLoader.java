/*
 * Runnable posted to the WebView that clears its cache and loads the fetched HTML as the page,
 * using the request URL as base URL.
 */
package com.minofen.investasik.ui.fragments.checkout;

class PageLoader implements Runnable {
    final PaymentCallback callback;
    final String html;

    PageLoader(PaymentCallback callback, String html) {
        this.callback = callback;
        this.html = html;
    }

    @Override
    public void run() {
        callback.fragment.webView.clearCache(true);
        callback.fragment.webView.loadDataWithBaseURL(callback.url,html,"text/html","utf-8",null);
    }
}
