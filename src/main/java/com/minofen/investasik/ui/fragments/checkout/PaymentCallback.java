/*
 * OkHttp callback for the payment form request: on success it reads the whole response body as a
 * string and passes it to a PageLoader; on failure it only logs the message.
 */
package com.minofen.investasik.ui.fragments.checkout;

import java.io.IOException;

import app.logging.AppLogger;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class PaymentCallback implements Callback {

    final BcaKlikpayFragment fragment;
    final String url;

    PaymentCallback(BcaKlikpayFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        AppLogger.log("failur : "+e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String html = response.body().string();
        // OkHttp runs this on a background thread, so the WebView is reached only through post,
        // which runs the loader on the UI thread.
        fragment.webView.post(new PageLoader(this,html));
    }
}
