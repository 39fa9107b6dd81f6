/*
 * Redeems holdings of the seeded customer through the redemption screen and its OTP step, in one
 * test that runs in sequence. askOtp must come before confirm, since confirm types into the OTP
 * panel that askOtp makes visible. The test first refuses a percentage outside the allowed range,
 * then a code that was issued to another customer. It then accepts the customer's own code for a
 * 50% redemption, and finally redeems a second holding in full, reading each result from the
 * server's orders.
 */
package com.minofen.investasik.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.minofen.investasik.InviseeApplication;
import com.minofen.investasik.R;
import com.minofen.investasik.StandInTest;
import com.minofen.investasik.data.api.requests.SendOtpRequest;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.ui.activities.ListPortfolioActivity;
import com.minofen.investasik.ui.activities.PortfolioActivity;
import com.minofen.investasik.ui.activities.RedemptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RedemptionTest extends StandInTest {

    /** Chooses a partial redemption of this percentage (a full one if null) and asks for the OTP, sent to the customer's phone. */
    private static void askOtp(RedemptionActivity redemption, String percent) {
        // A null percentage picks the full option. Anything else picks partial and is typed as is.
        redemption.findViewById(percent == null ? R.id.rbFull : R.id.rbPartial).performClick();
        if (percent != null) {
            ((EditText) redemption.findViewById(R.id.etPercentage)).setText(percent);
        }
        redemption.findViewById(R.id.bNext).performClick();
        idle();
        assertEquals(View.VISIBLE, redemption.findViewById(R.id.llOtp).getVisibility());
        String phone = server.customer(PortfolioTest.USER).get("mobileNumber").getAsString();
        // The phone is masked as seven asterisks and its last four digits: a number ending 6789
        // shows as *******6789.
        assertEquals("Kode OTP telah dikirim ke *******" + phone.substring(phone.length() - 4),
                PortfolioTest.text(redemption.findViewById(R.id.llOtp), R.id.tvOtpInfo));
    }

    private static void confirm(RedemptionActivity redemption, String otp) {
        ((EditText) redemption.findViewById(R.id.etOtp)).setText(otp);
        redemption.findViewById(R.id.bConfirm).performClick();
        idle();
    }

    private static String dialogText() {
        // Reads the text of the most recent MaterialDialog.
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString();
    }

    private static JsonObject lastRedemption() {
        List<JsonObject> orders = server.orders(PortfolioTest.USER);
        // The newest order's first item, so the server must hold at least one order.
        return orders.get(orders.size() - 1).getAsJsonArray("items").get(0).getAsJsonObject();
    }

    @Test
    public void redeemPartOfAHoldingAndAWholeOneEachWithTheCustomersOwnOtp() {
        PortfolioTest.signIn();
        PortfolioActivity detail = PortfolioTest.openFirstHolding();
        detail.findViewById(R.id.bHoldingRedeem).performClick();
        // The intent is peeked, not consumed, so it can build fresh RedemptionActivity screens
        // later.
        Intent intent = shadowOf(detail).peekNextStartedActivity();
        RedemptionActivity tooMuch = followTo(detail, RedemptionActivity.class);
        // leaving before the check answers touches nothing of the closed screen
        assertEquals("[]", answersAfter(() -> Robolectric.buildActivity(RedemptionActivity.class, intent).setup().pause().stop().destroy()).toString());
        // Partial redemptions are limited to 10% to 90%.
        assertTrue(PortfolioTest.text(tooMuch.findViewById(R.id.llConfirm), R.id.tvPartialInfo).contains("10% - 90%"));
        askOtp(tooMuch, "95");
        confirm(tooMuch, server.lastOtp());
        assertTrue(dialogText(), dialogText().contains("10% - 90%"));
        // The order count stays at 3, so the refused 95% placed no order.
        assertEquals(3, server.orders(PortfolioTest.USER).size());

        // A fresh screen is used for the 50% case.
        RedemptionActivity redemption = Robolectric.buildActivity(RedemptionActivity.class, intent).setup().get();
        idle();
        askOtp(redemption, "50");
        // The customer's own code is kept before another customer asks for one, because lastOtp
        // then changes.
        String mine = server.lastOtp();
        AccountTest.signInNewCustomer("rudi.hartono@contoh.co.id");
        // A second customer requests an OTP, which becomes the server's latest code. Signing back
        // in restores the first customer's token.
        InviseeApplication.getInstance().getDataManager().getApiService()
                .sendOtp(new SendOtpRequest(PrefHelper.getString(PrefKey.TOKEN))).toBlocking().first();
        PortfolioTest.signIn();
        confirm(redemption, server.lastOtp());
        // Another customer's code is refused with this message.
        assertEquals("Kode OTP salah atau sudah digunakan", dialogText());
        confirm(redemption, mine);
        assertEquals(View.VISIBLE, redemption.findViewById(R.id.llResult).getVisibility());
        assertEquals("RED", lastRedemption().get("trxType").getAsString());
        assertEquals(50, lastRedemption().get("percentage").getAsDouble(), 0.001);
        List<JsonObject> orders = server.orders(PortfolioTest.USER);
        assertTrue(PortfolioTest.text(redemption.findViewById(R.id.llResult), R.id.tvResult)
                .contains(orders.get(orders.size() - 1).get("orderNumber").getAsString()));

        ListPortfolioActivity holdings = PortfolioTest.openLumpsumHoldings();
        // Row 1 is the second lump-sum holding.
        PortfolioTest.tapRow(holdings.findViewById(R.id.rv), 1);
        PortfolioActivity second = followTo(holdings, PortfolioActivity.class);
        second.findViewById(R.id.bHoldingRedeem).performClick();
        RedemptionActivity full = followTo(second, RedemptionActivity.class);
        askOtp(full, null);
        confirm(full, server.lastOtp());
        assertEquals(View.VISIBLE, full.findViewById(R.id.llResult).getVisibility());
        assertEquals(100, lastRedemption().get("percentage").getAsDouble(), 0.001);
        // Both holdings belong to the same lump-sum account, so the full redemption carries its
        // IFUA with percentage 100.
        assertEquals("MNF0000000101", lastRedemption().get("ifua").getAsString());
    }
}
