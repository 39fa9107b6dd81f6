/*
 * Robolectric UI tests for buying: browsing the catalogue, putting a lump-sum package in the cart,
 * the extra risk confirmation, and the regular monthly purchase form with its summary and minimum
 * check. Each test first signs in through the API in signIn. It then reaches its screen with
 * catalogue, openPackage, buy and regularForm, each helper building on the one before. Rows are
 * found by their text with row and shows. Rows exist only once laid out, so the helpers call
 * layout before searching, and the tall screen qualifier keeps every row on screen.
 */
package com.minofen.investasik.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.minofen.investasik.InviseeApplication;
import com.minofen.investasik.R;
import com.minofen.investasik.StandInTest;
import com.minofen.investasik.data.api.responses.LoginResponse;
import com.minofen.investasik.data.api.requests.LoginRequest;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.ui.activities.CartActivity;
import com.minofen.investasik.ui.activities.CatalogueActivity;
import com.minofen.investasik.ui.activities.ChooseIfuaActivity;
import com.minofen.investasik.ui.activities.ListOfCatalogueActivity;
import com.minofen.investasik.ui.activities.ListOfRegulerPurchaseActivity;
import com.minofen.investasik.ui.activities.MainActivity;
import com.minofen.investasik.ui.fragments.purchase.SummaryPurchaseRegulerFragment;
import com.minofen.investasik.util.PasswordHasher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The 2400dp height lets every list row fit, so row() can find it among the laid-out children.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class BuyingTest extends StandInTest {

    private static final String USER = "sari.wulandari";

    @Before
    public void signIn() {
        LoginRequest request = new LoginRequest();
        request.setUsername(USER);
        // The API expects the hashed password.
        request.setPassword(PasswordHasher.hash("Investasi123"));
        LoginResponse.Data data = InviseeApplication.getInstance().getDataManager().getApiService()
                .loginWithPassword(request).toBlocking().first().getData();
        PrefHelper.putString(PrefKey.TOKEN, data.getToken());
        // Along with the token, the customer status from the login response is stored.
        PrefHelper.putString(PrefKey.CUSTOMER_STATUS, data.getCustomerStatus());
    }

    /** Lets the window lay out (the screen is tall enough for every row). */
    private static void layout(View view) {
        idle();
    }

    /**
     * Depth-first search that returns true when the view, or any view below it, is a TextView
     * (EditText included) whose text contains the given text.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().contains(text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The laid-out row of the list that shows the text. */
    private static View row(RecyclerView list, String text) {
        // Only children that are already laid out are searched; a row off screen is not found, and
        // the AssertionError names the missing text.
        layout(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static String dialogText() {
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString();
    }

    private static String dialogTitle() {
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getTitleView().getText().toString();
    }

    /**
     * Clicks the chosen button of the latest dialog and then idles, so any dialog or screen it
     * opens is in place for the next check.
     */
    private static void press(DialogAction action) {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(action).performClick();
        idle();
    }

    /** Dashboard → catalogue. */
    private static ListOfCatalogueActivity catalogue() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        GridView grid = main.findViewById(R.id.dashboard_grid);
        // The adapter builds the view for position 2, the catalogue tile, itself, so the click
        // does not depend on the grid having created that child.
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        return followTo(main, ListOfCatalogueActivity.class);
    }

    /** Catalogue → the product's screen, with one of its packages chosen. */
    private static CatalogueActivity openPackage(ListOfCatalogueActivity catalogue, String product, String name) {
        row(catalogue.findViewById(R.id.rv), product).performClick();
        CatalogueActivity screen = followTo(catalogue, CatalogueActivity.class);
        Spinner packages = screen.findViewById(R.id.sPackages);
        for (int i = 0; i < packages.getCount(); i++) {
            // Items are compared with String.equals, so only string items equal to the name match.
            // The first match is selected and the screen is returned after idling.
            if (name.equals(packages.getItemAtPosition(i))) {
                packages.setSelection(i);
                idle();
                return screen;
            }
        }
        throw new AssertionError(product + " has no " + name);
    }

    /**
     * Opens the package from a fresh dashboard and presses buy, ending on the account choice
     * screen.
     */
    private static ChooseIfuaActivity buy(String product, String name) {
        CatalogueActivity screen = openPackage(catalogue(), product, name);
        screen.findViewById(R.id.bBuy).performClick();
        return followTo(screen, ChooseIfuaActivity.class);
    }

    @Test
    public void catalogueOpensAPackageWithItsPerformanceAndRules() {
        ListOfCatalogueActivity catalogue = catalogue();
        RecyclerView products = catalogue.findViewById(R.id.rv);
        // The catalogue has three products; each row checked shows its product's category.
        assertEquals(3, products.getAdapter().getItemCount());
        assertTrue(shows(row(products, "Dana Pasar Uang"), "Pasar Uang"));
        assertTrue(shows(row(products, "Obligasi Nusantara"), "Pendapatan Tetap"));

        CatalogueActivity product = openPackage(catalogue, "Saham Unggulan", "Paket Dana Pendidikan");
        assertEquals("Saham Unggulan", ((TextView) product.findViewById(R.id.tvProductName)).getText().toString());
        ViewPager pager = product.findViewById(R.id.pager);
        assertEquals(2, pager.getAdapter().getCount());
        // The last NAV date shown is today's date in its default string form.
        assertEquals("NAB terakhir: " + java.time.LocalDate.now(), ((TextView) product.findViewById(R.id.tvLastNav)).getText().toString());
        LinearLayout funds = product.findViewById(R.id.lnNavHistory);
        // Each fund line holds a value with dot thousands separators and four decimals after the
        // comma, then a possibly negative percentage in parentheses.
        assertTrue(((TextView) funds.getChildAt(0)).getText().toString().matches("Minofen Saham Unggulan: [\\d.]+,\\d{4} \\(-?[\\d,]+%\\)"));
        assertTrue(((TextView) funds.getChildAt(1)).getText().toString().matches("Minofen Obligasi Nusantara: [\\d.]+,\\d{4} \\(-?[\\d,]+%\\)"));

        // The pager's second page holds the package code and its fee tiers, here a single tier.
        pager.setCurrentItem(1);
        idle();
        assertEquals("PD-01", ((TextView) product.findViewById(R.id.tvPackageCode)).getText().toString());
        LinearLayout fees = product.findViewById(R.id.lnFees);
        assertEquals(1, fees.getChildCount());
        assertEquals("IDR0 – tak terbatas : 1,50%", ((TextView) fees.getChildAt(0)).getText().toString());
    }

    @Test
    public void lumpsumPurchaseWithinTheRiskScoreLandsInTheCart() {
        ChooseIfuaActivity choose = buy("Obligasi Nusantara", "Paket Obligasi Nusantara");
        // Picks the lump-sum account; this package needs only the subscription confirmation.
        row(choose.findViewById(R.id.rv), "MNF0000000101").performClick();
        idle();
        assertEquals(choose.getString(R.string.catalogue_confirm_subscription), dialogText());
        press(DialogAction.POSITIVE);

        CartActivity cart = followTo(choose, CartActivity.class);
        // Package id 2 in the server cart is the package chosen in the catalogue.
        assertTrue(server.cart(USER).stream().anyMatch(item -> item.get("packageId").getAsInt() == 2));
        assertTrue(shows(cart.getWindow().getDecorView(), "Paket Obligasi Nusantara"));
        MenuItem cartItem = cartItem(cart);
        assertTrue(cartItem.isVisible());
        // The cart menu title carries the number of items the server holds; one item gives
        // "Keranjang (1)".
        assertEquals("Keranjang (" + server.cart(USER).size() + ")", cartItem.getTitle().toString());
    }

    @Test
    public void aPackageAboveTheRiskScoreAsksForConfirmation() {
        ChooseIfuaActivity choose = buy("Saham Unggulan", "Paket Dana Pendidikan");
        row(choose.findViewById(R.id.rv), "MNF0000000101").performClick();
        idle();
        // For a package above the customer's risk score the risk dialog comes first. Accepting it
        // leads to the usual subscription confirmation, so two positive presses are needed, in
        // this order.
        assertEquals(choose.getString(R.string.catalogue_dialog_risk_profile), dialogText());
        press(DialogAction.POSITIVE);
        assertEquals(choose.getString(R.string.catalogue_confirm_subscription), dialogText());
        press(DialogAction.POSITIVE);
        followTo(choose, CartActivity.class);
        assertTrue(server.cart(USER).stream().anyMatch(item -> item.get("packageId").getAsInt() == 4));
    }

    /** Reguler tab → the regular account → the purchase form of the package. */
    private static ListOfRegulerPurchaseActivity regularForm(String product, String name) {
        ChooseIfuaActivity choose = buy(product, name);
        // Switches to the regular tab; the pager's second child is taken as that page, and it
        // holds the list of regular accounts.
        choose.findViewById(R.id.bReguler).performClick();
        idle();
        ViewPager pager = choose.findViewById(R.id.pager);
        layout(pager);
        RecyclerView accounts = (RecyclerView) pager.getChildAt(1).findViewById(R.id.rv);
        // The click goes to llCategoryPortfolio inside the row, not to the row itself.
        row(accounts, "MNF0000000102").findViewById(R.id.llCategoryPortfolio).performClick();
        idle();
        ListOfRegulerPurchaseActivity form = followTo(choose, ListOfRegulerPurchaseActivity.class);
        // The form's rows are laid out before returning, so callers can reach them with
        // getChildAt.
        layout(form.findViewById(R.id.rv));
        return form;
    }

    private static void fill(View row, int packageIndex, String amount) {
        // Index 0 keeps the fund already selected in the row. A larger index picks another fund
        // and lays the row out again before the period is set.
        if (packageIndex > 0) {
            ((Spinner) row.findViewById(R.id.sSelectReksaDana)).setSelection(packageIndex);
            layout(row);
        }
        ((Spinner) row.findViewById(R.id.sTimePeriod)).setSelection(1);
        layout(row);
        ((EditText) row.findViewById(R.id.edtAmount)).setText(amount);
        ((android.widget.CheckBox) row.findViewById(R.id.cbAccept)).setChecked(true);
    }

    @Test
    public void regularPurchaseOfTwoFundsReachesItsSummary() {
        ListOfRegulerPurchaseActivity form = regularForm("Dana Pasar Uang", "Paket Pasar Uang");
        RecyclerView rows = form.findViewById(R.id.rv);
        // The first row keeps its default fund, with 500000 per month.
        fill(rows.getChildAt(0), 0, "500000");
        // bTambah adds a second row, which exists as a child only after layout.
        form.findViewById(R.id.bTambah).performClick();
        layout(rows);
        fill(rows.getChildAt(1), 2, "300000");
        // The fee is the rate times the amount: 1.5% of 300000 is 4500, shown as "1,50% | 4.500".
        assertEquals("1,50% | 4.500", ((EditText) rows.getChildAt(1).findViewById(R.id.edtFee)).getText().toString());
        // Clicking the terms checkbox opens the terms dialog, which is dismissed before
        // proceeding.
        form.findViewById(R.id.cbTerms).performClick();
        idle();
        MaterialDialog terms = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) terms.getCustomView().findViewById(R.id.tvTerms)).getText().toString()
                .startsWith("Syarat dan Ketentuan Investasi Reguler\n\n1. Dana investasi didebet otomatis"));
        terms.dismiss();
        form.findViewById(R.id.bProcces).performClick();
        idle();
        assertEquals("Transaksi berhasil", dialogText());
        assertEquals("Berhasil", dialogTitle());
        // Confirming the success dialog brings up the summary fragment, whose list reuses the rv
        // id.
        press(DialogAction.POSITIVE);

        assertNotNull(form.getSupportFragmentManager().findFragmentByTag(SummaryPurchaseRegulerFragment.TAG));
        RecyclerView summary = form.findViewById(R.id.rv);
        View first = row(summary, "Paket Pasar Uang");
        // The total is the amount plus its fee: 500000 plus 1% gives 505000.
        assertEquals("IDR505.000", ((TextView) first.findViewById(R.id.tvTotal)).getText().toString());
        View second = row(summary, "Paket Saham Unggulan");
        assertEquals("1,50% | 4.500", ((TextView) second.findViewById(R.id.tvFee)).getText().toString());
        assertEquals("Jangka waktu: 12 Bulan", ((TextView) second.findViewById(R.id.tvPeriod)).getText().toString());
        // 300000 plus the 4500 fee gives 304500.
        assertEquals("IDR304.500", ((TextView) second.findViewById(R.id.tvTotal)).getText().toString());
    }

    @Test
    public void aMonthlyAmountBelowTheMinimumIsRefused() {
        ListOfRegulerPurchaseActivity form = regularForm("Dana Pasar Uang", "Paket Pasar Uang");
        // 50000 is below this package's monthly minimum of 100000.
        fill(((RecyclerView) form.findViewById(R.id.rv)).getChildAt(0), 0, "50000");
        ((android.widget.CheckBox) form.findViewById(R.id.cbTerms)).setChecked(true);
        form.findViewById(R.id.bProcces).performClick();
        idle();
        assertEquals("Minimal investasi bulanan Paket Pasar Uang adalah Rp 100.000", dialogText());
        assertEquals("Transaksi Gagal", dialogTitle());
        // A refused purchase must not reach the summary fragment.
        assertNull(form.getSupportFragmentManager().findFragmentByTag(SummaryPurchaseRegulerFragment.TAG));
    }
}
