/*
 * Holds portfolio tests along with helpers that the other UI tests reuse: signing in through the
 * API, laying out and tapping list rows, reading text, and walking from the account-category
 * screen to a holding's detail. The tests compare what the screens show with the holdings, cart
 * and request log of the server the app calls. Values that are shown are checked against server
 * data formatted with the app's own formatter, not against fixed strings.
 */
package com.minofen.investasik.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.minofen.investasik.InviseeApplication;
import com.minofen.investasik.R;
import com.minofen.investasik.StandInTest;
import com.minofen.investasik.data.api.requests.LoginRequest;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.ui.activities.ListCategoryPortfolioActivity;
import com.minofen.investasik.ui.activities.ListPortfolioActivity;
import com.minofen.investasik.ui.activities.PortfolioActivity;
import com.minofen.investasik.util.PasswordHasher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PortfolioTest extends StandInTest {
    /**
     * Other test classes use this to look up the same customer's server records.
     */
    static final String USER = "sari.wulandari";

    /** Signs the seeded customer in through the API, as the sign-in screen does. */
    static void signIn() {
        LoginRequest request = new LoginRequest();
        request.setUsername(USER);
        // The password is hashed before it is sent, as the sign-in screen does.
        // toBlocking().first() waits for the single reply, and the stored token is what later
        // screens send with their requests.
        request.setPassword(PasswordHasher.hash("Investasi123"));
        PrefHelper.putString(PrefKey.TOKEN, InviseeApplication.getInstance().getDataManager().getApiService()
                .loginWithPassword(request).toBlocking().first().getData().getToken());
    }

    /** Lays the list out and taps the row at this position. */
    static View tapRow(RecyclerView rv, int position) {
        // EXACTLY specs force a 600 by 2000 box. Only rows that fit in it exist as children, so
        // position must fall within them or getChildAt returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 600, 2000);
        View row = rv.getChildAt(position);
        // These rows react to a click, unlike the touch-driven lists in SpineTest.
        row.performClick();
        idle();
        return row;
    }

    static String text(View root, int id) {
        // The view must be a TextView, or the cast fails.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The holdings of the first account on this page (0 lumpsum, 1 regular), opened as the portfolio menu opens them. */
    static ListPortfolioActivity openHoldings(int page, String ifua) {
        ListCategoryPortfolioActivity categories = Robolectric.buildActivity(ListCategoryPortfolioActivity.class).setup().get();
        idle();
        ViewPager pager = categories.findViewById(R.id.pager);
        // Page 0 holds lump-sum accounts and page 1 regular ones, taken as live fragments from the
        // pager.
        Fragment accountType = (Fragment) pager.getAdapter().instantiateItem(pager, page);
        RecyclerView accounts = accountType.getView().findViewById(R.id.rv);
        // The first account's IFUA is checked before its holdings are followed, so a wrong tab
        // fails here rather than later.
        assertEquals(ifua, text(tapRow(accounts, 0), R.id.tvCategoryId));
        return followTo(categories, ListPortfolioActivity.class);
    }

    static ListPortfolioActivity openLumpsumHoldings() {
        // The lump-sum account of the seeded customer.
        return openHoldings(0, "MNF0000000101");
    }

    /** The detail of the first lumpsum holding (Paket Pasar Uang). */
    static PortfolioActivity openFirstHolding() {
        ListPortfolioActivity holdings = openLumpsumHoldings();
        tapRow(holdings.findViewById(R.id.rv), 0);
        return followTo(holdings, PortfolioActivity.class);
    }

    @Before
    public void signedIn() {
        signIn();
    }

    @Test
    public void portfolioByCategoryShowsHoldingsTheirDetailAllocationAndPerformance() {
        ListPortfolioActivity holdings = openLumpsumHoldings();
        RecyclerView rv = holdings.findViewById(R.id.rv);
        // The seeded lump-sum account holds two packages.
        assertEquals(2, rv.getAdapter().getItemCount());
        View row = tapRow(rv, 0);
        assertEquals("Paket Pasar Uang", text(row, R.id.tvPackageName));
        JsonObject first = server.holdings(USER).get(0);
        // The expected value is formatted by the app's own formatter, so the check follows
        // whatever IDR format it uses.
        String value = com.minofen.investasik.util.CurrencyFormatter.formatIdrWithDecimals(first.get("marketValue").getAsDouble());
        assertEquals(value, text(row, R.id.tvMarketValue));

        PortfolioActivity detail = followTo(holdings, PortfolioActivity.class);
        assertEquals("Paket Pasar Uang", text(detail.getWindow().getDecorView(), R.id.title));
        assertEquals(value, text(detail.getWindow().getDecorView(), R.id.tvMarketValue));
        assertEquals("MNF0000000101", text(detail.getWindow().getDecorView(), R.id.tvIfua));
        assertEquals("Minofen Dana Pasar Uang: 100%", text(detail.getWindow().getDecorView(), R.id.tvAllocation));

        ViewPager tabs = detail.findViewById(R.id.pager);
        // The second tab holds the performance text.
        tabs.setCurrentItem(1);
        idle();
        String[] points = text(detail.getWindow().getDecorView(), R.id.tvPerformance).split("\n");
        // One point per line, and more than 13 are expected.
        assertTrue(points.length > 13);
        double total = 0;
        for (JsonObject h : server.holdings(USER)) {
            total += h.get("marketValue").getAsDouble();
        }
        String today = points[points.length - 1];
        // The last point is today's. Its value is the sum of marketValue over every holding the
        // server lists for this customer, formatted as on screen, then " (imbal hasil ". For
        // example, two holdings of 1000 and 2500 would give the formatted 3500.
        assertTrue(today, today.startsWith(java.time.LocalDate.now() + ": " + com.minofen.investasik.util.CurrencyFormatter.formatIdrWithDecimals(total) + " (imbal hasil "));

        // The regular account is on page 1.
        ListPortfolioActivity regular = openHoldings(1, "MNF0000000102");
        tapRow(regular.findViewById(R.id.rv), 0);
        PortfolioActivity education = followTo(regular, PortfolioActivity.class);
        // A package with two funds lists one line per fund, joined by a newline.
        assertEquals("Minofen Saham Unggulan: 60%\nMinofen Obligasi Nusantara: 40%",
                text(education.getWindow().getDecorView(), R.id.tvAllocation));
    }

    @Test
    public void topUpAHoldingPutsItIntoTheCart() {
        // A PT-01 subscription is put in the cart first, so the top-up becomes the second cart
        // item, read at index 1 below.
        InviseeApplication.getInstance().getDataManager().getApiService()
                .subscribeProduct("MNF0000000101", "PT-01", PrefHelper.getString(PrefKey.TOKEN)).toBlocking().first();
        PortfolioActivity detail = openFirstHolding();
        detail.findViewById(R.id.bHoldingTopUp).performClick();
        idle();
        View page = detail.getWindow().getDecorView();
        // The top-up screen shows the account together with the package code.
        assertEquals("MNF0000000101.PU-01", text(page, R.id.tvInvestmentAccount));
        assertTrue(text(page, R.id.tvFees).length() > 0);
        // the prospectus is the topped-up package's, not that of the other package in the cart
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        detail.findViewById(R.id.bProspectus).performClick();
        idle();
        // The toast text is passed as the failure message, so a wrong prospectus shows what was
        // opened.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("Minofen Dana Pasar Uang"));

        ((EditText) detail.findViewById(R.id.etTransactionPassword)).setText("Investasi123");
        // Collects the requests logged while the top-up is sent.
        String requests = loggedRequests(() -> {
            detail.findViewById(R.id.bTopUp).performClick();
            idle();
        });
        // the transaction password travels in the request's body, not in its logged address
        assertTrue(requests, requests.contains("cartApi/addToCart?") && !requests.contains("transactionPassword="));
        // Index 1, because the subscription made above holds index 0.
        JsonObject item = server.cart(USER).get(1);
        assertEquals("TOPUP", item.get("trxType").getAsString());
        assertEquals("MNF0000000101", item.get("ifua").getAsString());
        // The test types no amount, yet the cart item must carry 100000.
        assertEquals(100000, item.get("amount").getAsDouble(), 0.001);
        // A successful add ends with the app's subscription-confirmation dialog.
        assertEquals(detail.getString(R.string.catalogue_confirm_subscription),
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
    }
}
