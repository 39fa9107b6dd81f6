/*
 * Shared base for cart and checkout tests: every test starts signed in with a package subscribed
 * into the cart. Subclasses use the helpers to open the cart, go through checkout with a chosen
 * payment channel, and read the last order from the inherited server. Lists are measured and laid
 * out at 600×2000 before their rows are read, because a RecyclerView has no child views until it
 * is laid out.
 */
package com.minofen.investasik.ui;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.minofen.investasik.InviseeApplication;
import com.minofen.investasik.R;
import com.minofen.investasik.StandInTest;
import com.minofen.investasik.data.api.requests.LoginRequest;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.network.ApiClient;
import com.minofen.investasik.ui.activities.CartActivity;
import com.minofen.investasik.ui.activities.CheckoutActivity;
import com.minofen.investasik.util.PasswordHasher;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Each test starts signed in, with one package bought into the lump-sum account waiting in the cart. */
public abstract class CartStandInTest extends StandInTest {

    /**
     * The username used for the login and for every server lookup of cart and orders.
     */
    protected static final String USER = "sari.wulandari";

    /**
     * A test also calls this directly to refill the cart after checkout has emptied it.
     */
    @Before
    public void cartWithAPackage() {
        LoginRequest request = new LoginRequest();
        request.setUsername(USER);
        request.setPassword(PasswordHasher.hash("Investasi123"));
        ApiClient.ApiService api = InviseeApplication.getInstance().getDataManager().getApiService();
        String token = api.loginWithPassword(request).toBlocking().first().getData().getToken();
        PrefHelper.putString(PrefKey.TOKEN, token);
        // Subscribes account "MNF0000000101" to package "PU-01" with the fresh token, keeping only
        // the response code.
        int code = api.subscribeProduct("MNF0000000101", "PU-01", token).toBlocking().first().getCode();
        // Either 0 or 13 lets setup continue; any other code fails, with the code in the message.
        assertTrue("code " + code, code == 0 || code == 13);
    }

    protected static CartActivity openCart() {
        CartActivity cart = Robolectric.buildActivity(CartActivity.class).setup().get();
        idle();
        RecyclerView rv = cart.findViewById(R.id.rv);
        rv.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 600, 2000);
        return cart;
    }

    protected static String today() {
        // Two-digit day, two-digit month and four-digit year joined by dashes, the form the
        // checkout texts are compared against.
        return LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy"));
    }

    protected static String dialogText() {
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString();
    }

    protected static void layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 600, 2000);
    }

    protected static CheckoutActivity payWith(String channelName) {
        // A null amount leaves the cart's own amount unchanged.
        return payWith(channelName, null);
    }

    /** From the cart (typing the amount into its row when one is given) to checkout, picking the channel's row (accepting its terms when it has some) and proceeding. */
    protected static CheckoutActivity payWith(String channelName, String amount) {
        CartActivity cart = openCart();
        if (amount != null) {
            ((EditText) ((RecyclerView) cart.findViewById(R.id.rv)).getChildAt(0).findViewById(R.id.edtAmount)).setText(amount);
        }
        cart.findViewById(R.id.bCheckout).performClick();
        idle();
        CheckoutActivity checkout = followTo(cart, CheckoutActivity.class);
        RecyclerView rv = checkout.findViewById(R.id.rv);
        layOut(rv);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // Every row whose channel name equals the given one has its card clicked.
            if (channelName.equals(((TextView) row.findViewById(R.id.tvChannelName)).getText().toString())) {
                row.findViewById(R.id.rlCard).performClick();
            }
        }
        MaterialDialog terms = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The latest dialog may be an older one, so its positive button is pressed only while it
        // is still showing, which is the case when the channel has terms.
        if (terms != null && terms.isShowing()) {
            terms.getActionButton(DialogAction.POSITIVE).performClick();
            idle();
        }
        checkout.findViewById(R.id.bProceed).performClick();
        idle();
        return checkout;
    }

    protected static JsonObject lastOrder() {
        List<JsonObject> orders = server.orders(USER);
        // The newest order is the last one in the server's list; an empty list throws
        // IndexOutOfBoundsException.
        return orders.get(orders.size() - 1);
    }

    protected static String shownText(View root, int rvId, int textId) {
        RecyclerView rv = root.findViewById(rvId);
        layOut(rv);
        // Reads the text of the first row only, after laying the list out.
        return ((TextView) rv.getChildAt(0).findViewById(textId)).getText().toString();
    }


    protected static void clickDialog(DialogAction action) {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(action).performClick();
        idle();
    }
}
