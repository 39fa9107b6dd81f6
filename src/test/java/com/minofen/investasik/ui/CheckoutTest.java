/*
 * Robolectric tests of the cart and of checkout through each payment channel the app lists. Each
 * test inherits a signed-in customer with one package in the cart and goes through payWith. It
 * then compares the order recorded on the server (payment method code, total, order and virtual
 * account numbers, status) with what the checkout screens show.
 */
package com.minofen.investasik.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.google.gson.JsonObject;
import com.minofen.investasik.R;
import com.minofen.investasik.ui.activities.CartActivity;
import com.minofen.investasik.ui.activities.CheckoutActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The cart, and paying for it by transfer, virtual account, BCA KlikPay and Mandiri ClickPay. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest extends CartStandInTest {

    @Test
    public void payByMandiriAndBcaTransferShowsTheOrder() {
        // An amount of 12000000 plus its 0.5% fee gives the total of 12060000 checked below, which
        // is compared as a double with a tolerance of 0.5.
        CheckoutActivity checkout = payWith("Transfer Bank Mandiri", "12000000");
        JsonObject order = lastOrder();
        assertEquals("MNDU", order.get("paymentMethod").getAsString());
        assertEquals(12060000, order.get("total").getAsDouble(), 0.5);
        View container = checkout.findViewById(R.id.container);
        assertEquals("No. Order: " + order.get("orderNumber").getAsString(), shownText(container, R.id.rv, R.id.tvOrderNumber));
        assertEquals("Jumlah: IDR12.060.000", shownText(container, R.id.rv, R.id.tvAmount));
        // Both the payment deadline, at 13:00, and the NAV processing date are today.
        assertEquals("• Batas waktu pembayaran adalah sebelum tanggal " + today() + " 13:00",
                ((TextView) checkout.findViewById(R.id.tvSettlementCutOff)).getText().toString());
        assertEquals("• Transaksi Anda akan diproses menggunakan NAB tanggal " + today(),
                ((TextView) checkout.findViewById(R.id.tvNABProcessDate)).getText().toString());
        // A completed checkout empties the server cart, and the cart menu title follows.
        assertEquals(0, server.cart(USER).size());
        assertEquals("Keranjang (0)", cartItem(checkout).getTitle().toString());

        // The emptied cart is refilled by rerunning the setup step before the second payment.
        cartWithAPackage();
        checkout = payWith("Transfer Bank BCA");
        assertEquals("BCAU", lastOrder().get("paymentMethod").getAsString());
        assertEquals("No. Order: " + lastOrder().get("orderNumber").getAsString(), shownText(checkout.findViewById(R.id.container), R.id.rv, R.id.tvOrderNumber));
    }

    @Test
    public void cartShowsTheItemAndItsFeesAndDeletesIt() {
        CartActivity cart = openCart();
        RecyclerView rv = cart.findViewById(R.id.rv);
        assertEquals(1, rv.getAdapter().getItemCount());
        View row = rv.getChildAt(0);
        assertEquals("Paket Pasar Uang", ((TextView) row.findViewById(R.id.tvProductName)).getText().toString());
        assertEquals("Pembelian", ((TextView) row.findViewById(R.id.tvProductType)).getText().toString());
        // The cart item starts at 100000, with a 1% fee of 1000.
        assertEquals("100000", ((EditText) row.findViewById(R.id.edtAmount)).getText().toString());
        assertEquals("1% | 1.000", ((EditText) row.findViewById(R.id.edtFee)).getText().toString());
        ((EditText) row.findViewById(R.id.edtAmount)).setText("3000000");
        // 3000000 plus its 1% fee of 30000 gives the total IDR3.030.000.
        assertEquals("IDR3.030.000", ((TextView) cart.findViewById(R.id.tvTotal)).getText().toString());

        cart.findViewById(R.id.bFees).performClick();
        idle();
        // The fees dialog opens with the package name on its first line; on failure the message
        // shows the actual text.
        assertTrue(dialogText(), dialogText().startsWith("Paket Pasar Uang\n"));

        rv.getChildAt(0).findViewById(R.id.bDelete).performClick();
        idle();
        assertEquals(0, server.cart(USER).size());
        // Deleting the only item empties the server cart and brings up the empty-cart dialog.
        assertEquals("Keranjang Anda kosong", dialogText());
    }

    @Test
    public void payByVaPermataShowsTheVirtualAccount() {
        CheckoutActivity checkout = payWith("VA Permata");
        JsonObject order = lastOrder();
        assertEquals("PRMT", order.get("paymentMethod").getAsString());
        // The virtual account number shown must be the one stored on the order.
        assertEquals("Nomor virtual account: " + order.get("vaNumber").getAsString(),
                shownText(checkout.findViewById(R.id.container), R.id.rv, R.id.tvVirtualAccount));
        assertEquals("• Batas waktu pembayaran adalah sebelum tanggal " + today() + " 13:00",
                ((TextView) checkout.findViewById(R.id.tvSettlementCutOff)).getText().toString());
    }

    @Test
    public void payByBcaKlikpayUpToItsSummary() throws Exception {
        CheckoutActivity checkout = payWith("BCA KlikPay");
        WebView web = checkout.findViewById(R.id.webView);
        // The page arrives asynchronously, so the test polls up to 50 times, 100 ms apart (about 5
        // s), running idle() between tries until the WebView has been given HTML.
        for (int i = 0; i < 50 && shadowOf(web).getLastLoadDataWithBaseURL() == null; i++) {
            Thread.sleep(100);
            idle();
        }
        String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
        String no = lastOrder().get("orderNumber").getAsString();
        assertTrue(page, page.contains("Transaksi " + no));

        // The customer taps "Bayar" on the bank's page, which returns to the callback URL.
        Matcher pay = Pattern.compile("href=\"([^\"]*approve[^\"]*)\"").matcher(page);
        assertTrue(pay.find());
        // Redirects are not followed, so the callback URL can be read from the Location header;
        // reading the header is what sends the request.
        HttpURLConnection approve = (HttpURLConnection) new URL(pay.group(1)).openConnection();
        approve.setInstanceFollowRedirects(false);
        String callback = approve.getHeaderField("Location");
        // Hands the callback URL to the app's WebViewClient as if the WebView had loaded it, which
        // completes the payment.
        shadowOf(web).getWebViewClient().onLoadResource(web, callback);
        idle();

        assertEquals("PAID", lastOrder().get("status").getAsString());
        assertEquals(no, ((TextView) checkout.findViewById(R.id.txvOrderNumber)).getText().toString());
        assertEquals("Pembelian - LUMPSUM", ((TextView) checkout.findViewById(R.id.txvRekeningInvestasi)).getText().toString());
    }

    @Test
    public void payByMandiriClickpayAndAWrongTokenIsRefused() {
        CheckoutActivity checkout = payWith("Mandiri ClickPay");
        int orders = server.orders(USER).size();
        ((EditText) checkout.findViewById(R.id.etCardNumber)).setText("4616999900001234");
        // Typing the card number fills the first challenge field with its last ten digits:
        // "4616999900001234" gives "9900001234".
        assertEquals("9900001234", ((EditText) checkout.findViewById(R.id.etChallengeCode1)).getText().toString());
        checkout.findViewById(R.id.bBayar).performClick();
        idle();
        // An empty token is refused with a field error.
        assertNotNull(((EditText) checkout.findViewById(R.id.etMandiriClickpayToken)).getError());

        ((EditText) checkout.findViewById(R.id.etMandiriClickpayToken)).setText("12");
        checkout.findViewById(R.id.bBayar).performClick();
        idle();
        // The first dialog after paying is accepted. The next one carries the refusal of the
        // two-digit token, and no order is added.
        clickDialog(DialogAction.POSITIVE);
        assertEquals("Token Mandiri tidak valid", dialogText());
        assertEquals(orders, server.orders(USER).size());

        ((EditText) checkout.findViewById(R.id.etMandiriClickpayToken)).setText("123456");
        checkout.findViewById(R.id.bBayar).performClick();
        idle();
        // A six-digit token goes through: two dialogs are accepted before the order, recorded with
        // method "MNDC", appears on the summary.
        clickDialog(DialogAction.POSITIVE);
        clickDialog(DialogAction.POSITIVE);
        assertEquals("MNDC", lastOrder().get("paymentMethod").getAsString());
        assertEquals(lastOrder().get("orderNumber").getAsString(), ((TextView) checkout.findViewById(R.id.txvOrderNumber)).getText().toString());
        assertEquals("Pembelian - LUMPSUM", ((TextView) checkout.findViewById(R.id.txvRekeningInvestasi)).getText().toString());
        assertEquals("• Transaksi Anda akan diproses menggunakan NAB tanggal " + today(),
                ((TextView) checkout.findViewById(R.id.tvNABDesc)).getText().toString());
    }
}
