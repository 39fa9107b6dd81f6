/*
 * Signs in, opens the wallet from the drawer and checks its balance and its one history line. It
 * then tops up 150000 through the top-up button under test and checks both the entry the server
 * stored for the customer and the pending line the reopened wallet shows. The drawer tap repeats
 * SpineTest's tapRow: the list is laid out so its rows exist, then a touch goes down and up inside
 * row 5.
 */
package com.minofen.investasik.ui;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.minofen.investasik.R;
import com.minofen.investasik.StandInTest;
import com.minofen.investasik.ui.activities.MainActivity;
import com.minofen.investasik.ui.fragments.wallet.WalletFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WalletTest extends StandInTest {

    @Test
    public void walletShowsBalanceAndHistoryAndTopsUpThroughBca() {
        PortfolioTest.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        RecyclerView drawer = main.findViewById(R.id.rvDrawer);
        drawer.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        drawer.layout(0, 0, 600, 1600);
        // Row 5 of the drawer is the wallet entry. The index counts rows laid out from the top of
        // the 1600-pixel list.
        View row = drawer.getChildAt(5);
        long now = SystemClock.uptimeMillis();
        drawer.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, row.getLeft() + 10, row.getTop() + 10, 0));
        drawer.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, row.getLeft() + 10, row.getTop() + 10, 0));
        idle();

        View page = main.getWindow().getDecorView();
        assertEquals("IDR 250.000", PortfolioTest.text(page, R.id.tvBalance));
        LinearLayout history = main.findViewById(R.id.llHistory);
        assertEquals(1, history.getChildCount());
        assertEquals("2024-02-01: Top up IDR 250.000, virtual account 7001000000000001 (SUCCESS)",
                ((TextView) history.getChildAt(0)).getText().toString());

        main.findViewById(R.id.bTopUpBca).performClick();
        idle();
        ((EditText) main.findViewById(R.id.etAmount)).setText("150000");
        main.findViewById(R.id.btnTopUp).performClick();
        idle();
        JsonArray topUps = server.customer(PortfolioTest.USER).getAsJsonArray("topUps");
        // The newest top-up is read as the last entry of the customer's topUps array after the
        // tap; an empty array would throw here.
        JsonObject topUp = topUps.get(topUps.size() - 1).getAsJsonObject();
        // The amount is stored as a number and compared as a double within 0.001. The bank code
        // must be the one this button sends, and the new top-up waits for payment.
        assertEquals(150000, topUp.get("amount").getAsDouble(), 0.001);
        assertEquals("014", topUp.get("bankCode").getAsString());
        assertEquals("WAIT", topUp.get("trxStatus").getAsString());
        String message = ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString();
        assertEquals("Silakan transfer ke nomor virtual account " + topUp.get("virtualAccount").getAsString(), message);

        // Showing the wallet again reloads it so the pending top-up appears. The expected date is
        // today's LocalDate in ISO form, so the check assumes the app dates the top-up by the same
        // clock.
        WalletFragment.show(main);
        idle();
        assertEquals("Top up IDR 150.000 tanggal " + java.time.LocalDate.now() + " menunggu pembayaran ke virtual account "
                + topUp.get("virtualAccount").getAsString(), PortfolioTest.text(main.getWindow().getDecorView(), R.id.tvPendingStatus));
    }
}
