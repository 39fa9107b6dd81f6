/*
 * Tests paying a checkout through the payment gateway, using the cart helpers of CartStandInTest.
 * In the web-page wallet test, Robolectric's WebView loads nothing, so the test fetches each URL
 * itself over HTTP and finds the wanted link in the returned page. It then plays the browser's
 * part by giving that link to the screen's own WebViewClient, fetching the page it lands on and
 * reporting that page as finished. The order's status and summary are then read from the server
 * and from the fragments that CheckoutActivity shows.
 */
package com.minofen.investasik.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.activities.CheckoutActivity;
import com.minofen.investasik.ui.activities.faspayshopeeactivity;
import com.minofen.investasik.ui.fragments.checkout.FaspayOneFailSummaryFragment;
import com.minofen.investasik.ui.fragments.checkout.FaspayTwoSummaryFragment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Paying by Faspay: LinkAja in its web page, which returns through the callback URL; ShopeePay in its own screen. */
@RunWith(RobolectricTestRunner.class)
public class FaspayTest extends CartStandInTest {

    /** What the web view would fetch for this URL. */
    static String browse(String url) throws Exception {
        // A plain GET that asks for HTML, with the body decoded as UTF-8. An error status makes
        // getInputStream throw, which fails the test.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestProperty("Accept", "text/html");
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Pays with LinkAja and taps the Faspay page's link with the given id; the page then lands on the callback. */
    static CheckoutActivity payAndTap(String linkId) throws Exception {
        CheckoutActivity checkout = payWith("LinkAja");
        WebView web = checkout.findViewById(R.id.webView);
        // The shadow records only the URL the app asked for, so the test fetches the page itself.
        String page = browse(shadowOf(web).getLastLoadedUrl());
        // The page must name the order just created, which shows the WebView was sent to this
        // order's page. The page text is the failure message.
        assertTrue(page, page.contains("Pesanan " + lastOrder().get("orderNumber").getAsString()));
        // Expects the id attribute directly followed by a double-quoted href and captures the
        // href. For linkId "pay", it matches id="pay" href="…".
        Matcher link = Pattern.compile("id=\"" + linkId + "\" href=\"([^\"]*)\"").matcher(page);
        assertTrue(link.find());
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The screen's client decides how to handle the link, and what it loads becomes the last
        // loaded URL. Fetching that URL performs the request the browser would have made, which is
        // the callback request the server answers.
        client.shouldOverrideUrlLoading(web, link.group(1));
        browse(shadowOf(web).getLastLoadedUrl());
        // Reporting the callback page as finished lets the screen react to it; idle then lets the
        // summary fragment be shown.
        client.onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        idle();
        return checkout;
    }

    @Test
    public void payByFaspayThroughItsCallbackToTheSummary() throws Exception {
        // The pay link leads the order to PAID and to the summary fragment, whose rows are read
        // from the list inside the container.
        CheckoutActivity checkout = payAndTap("pay");
        assertEquals("PAID", lastOrder().get("status").getAsString());
        assertTrue(checkout.hasFragment(FaspayTwoSummaryFragment.TAG));
        assertEquals("No. Order: " + lastOrder().get("orderNumber").getAsString(),
                shownText(checkout.findViewById(R.id.container), R.id.rv, R.id.tvOrderNumber));
        assertEquals("Metode pembayaran: LinkAja (Faspay)", shownText(checkout.findViewById(R.id.container), R.id.rv, R.id.tvPaymentMethod));
        assertEquals("• Transaksi Anda akan diproses menggunakan NAB tanggal " + today(),
                ((TextView) checkout.findViewById(R.id.tvNABProcessDate)).getText().toString());
    }

    @Test
    public void aFailedFaspayCallbackShowsTheFailureScreen() throws Exception {
        // The cancel link leads the order to FAILED and to the failure fragment with its message.
        CheckoutActivity checkout = payAndTap("cancel");
        assertEquals("FAILED", lastOrder().get("status").getAsString());
        assertTrue(checkout.hasFragment(FaspayOneFailSummaryFragment.TAG));
        assertEquals("Pembayaran gagal atau dibatalkan", ((TextView) checkout.findViewById(R.id.tvInfo)).getText().toString());
    }

    @Test
    public void shopeePayOpensItsOwnPaymentScreen() {
        // The in-app wallet option closes the checkout and opens a screen of its own. That screen
        // loads the server's pay page for the order number, the order keeps the payment method
        // code the server holds, and the cart count shown there is back to 0.
        CheckoutActivity checkout = payWith("ShopeePay");
        assertTrue(checkout.isFinishing());
        faspayshopeeactivity shopee = followTo(checkout, faspayshopeeactivity.class);
        String page = shadowOf((WebView) shopee.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(server.baseUrl() + "faspay/pay?order=" + lastOrder().get("orderNumber").getAsString(), page);
        assertEquals("FASPAY-713", lastOrder().get("paymentMethod").getAsString());
        assertEquals("Keranjang (0)", cartItem(shopee).getTitle().toString());
    }
}
