package com.minofen.investasik.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.minofen.investasik.R;
import com.minofen.investasik.StandInTest;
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

    /** Chooses a partial redemption of this percentage, then types the OTP the stand-in sent. */
    private static void redeemPart(RedemptionActivity redemption, String percent) {
        redemption.findViewById(R.id.rbPartial).performClick();
        ((EditText) redemption.findViewById(R.id.etPercentage)).setText(percent);
        redemption.findViewById(R.id.bNext).performClick();
        idle();
        assertEquals(View.VISIBLE, redemption.findViewById(R.id.llOtp).getVisibility());
        ((EditText) redemption.findViewById(R.id.etOtp)).setText(server.lastOtp());
        redemption.findViewById(R.id.bConfirm).performClick();
        idle();
    }

    @Test
    public void redeemPartOfAHoldingWithTheOtpAndRefuseARangeOutsideTheAllowedOne() {
        PortfolioTest.signIn();
        PortfolioActivity detail = PortfolioTest.openFirstHolding();
        detail.findViewById(R.id.bHoldingRedeem).performClick();
        Intent intent = shadowOf(detail).peekNextStartedActivity();
        RedemptionActivity tooMuch = followTo(detail, RedemptionActivity.class);
        assertTrue(PortfolioTest.text(tooMuch.findViewById(R.id.llConfirm), R.id.tvPartialInfo).contains("10% - 90%"));
        redeemPart(tooMuch, "95");
        String refusal = ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString();
        assertTrue(refusal, refusal.contains("10% - 90%"));
        assertEquals(3, server.orders(PortfolioTest.USER).size());

        RedemptionActivity redemption = Robolectric.buildActivity(RedemptionActivity.class, intent).setup().get();
        idle();
        redeemPart(redemption, "50");
        assertEquals(View.VISIBLE, redemption.findViewById(R.id.llResult).getVisibility());
        List<JsonObject> orders = server.orders(PortfolioTest.USER);
        JsonObject red = orders.get(orders.size() - 1).getAsJsonArray("items").get(0).getAsJsonObject();
        assertEquals("RED", red.get("trxType").getAsString());
        assertEquals(50, red.get("percentage").getAsDouble(), 0.001);
        assertTrue(PortfolioTest.text(redemption.findViewById(R.id.llResult), R.id.tvResult)
                .contains(orders.get(orders.size() - 1).get("orderNumber").getAsString()));
    }
}
