/*
 * Drives the opening of a new investment account through the real screens under Robolectric. Each
 * test starts on the add-account screen, picks lump sum or regular, and walks the form's ViewPager
 * pages with helpers that act on whatever page is current. It then reads the new account back from
 * the server's record of the signed-in customer. Every test needs the token that signedIn stores
 * first. The page helpers must run in the order the form shows its pages, because each one looks
 * up the page that is current when it is called.
 */
package com.minofen.investasik.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.minofen.investasik.R;
import com.minofen.investasik.StandInTest;
import com.minofen.investasik.ui.activities.SelectInvestAccountActivity;
import com.minofen.investasik.ui.activities.SummaryInvestAccountActivity;
import com.minofen.investasik.ui.activities.TambahRekeningActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * Runs under Robolectric, so activities, dialogs and permissions are shadow objects that the test
 * can read and drive.
 */
@RunWith(RobolectricTestRunner.class)
public class NewInvestAccountTest extends StandInTest {

    /** The page of the account form the user sees now. */
    private static View page(SelectInvestAccountActivity form) {
        // Asks the pager's adapter for the fragment at the current position and returns its view.
        // The result is whatever page shows at call time, so callers look it up again after every
        // step that can move the pager.
        ViewPager pager = form.findViewById(R.id.pager);
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    private static void click(View page, int id) {
        // Each tap is followed by idle() before the caller reads the screen again.
        page.findViewById(id).performClick();
        idle();
    }

    /** Opens the form from the type page of Tambah Rekening (0 lumpsum, 1 reguler). */
    private static SelectInvestAccountActivity openForm(int type) {
        // setup() takes the activity through create, start and resume before anything on it is
        // tapped.
        TambahRekeningActivity tambah = Robolectric.buildActivity(TambahRekeningActivity.class).setup().get();
        idle();
        // The same number picks both the button here and the pager position whose bOpenAccount is
        // tapped next: 0 gives bLumpsum and page 0, and any other value gives bReguler and that
        // page, so the two always stay matched.
        click(tambah.getWindow().getDecorView(), type == 0 ? R.id.bLumpsum : R.id.bReguler);
        ViewPager types = tambah.findViewById(R.id.pager);
        click(((Fragment) types.getAdapter().instantiateItem(types, type)).getView(), R.id.bOpenAccount);
        SelectInvestAccountActivity form = followTo(tambah, SelectInvestAccountActivity.class);
        View customer = page(form);
        // The customer page must already show the signed-in customer's full name before the goal
        // is chosen.
        assertEquals("Sari Wulandari", PortfolioTest.text(customer, R.id.tvFullName));
        ((Spinner) customer.findViewById(R.id.sGoal)).setSelection(1);
        // Goal position 1 is set before Next, and the lump-sum test later finds "Dana Pendidikan"
        // as the saved investmentGoal.
        click(customer, R.id.btnNext);
        return form;
    }

    /** The first row of the fund page, laid out, with its first fund and period chosen and the product accepted. */
    private static View firstFundRow(View funds) {
        RecyclerView rv = funds.findViewById(R.id.rv);
        // A RecyclerView has no child views until it is measured and laid out. measure(0, 0)
        // passes unspecified specs, and the 600 by 2000 layout box then places the rows, so
        // getChildAt(0) is not null.
        rv.measure(0, 0);
        rv.layout(0, 0, 600, 2000);
        View row = rv.getChildAt(0);
        ((Spinner) row.findViewById(R.id.sSelectReksaDana)).setSelection(1);
        ((Spinner) row.findViewById(R.id.sTimePeriod)).setSelection(1);
        ((CheckBox) row.findViewById(R.id.cbAccept)).setChecked(true);
        // The row comes back with both spinners at position 1 and the product accepted, so callers
        // only have to type an amount.
        return row;
    }

    /** Chooses the customer's bank account, agrees to the statement and lands on the summary. */
    private static SummaryInvestAccountActivity bankAccountAndStatement(SelectInvestAccountActivity form) {
        // This runs when the form is on the bank page, which follows the fund or customer pages.
        View bank = page(form);
        ((Spinner) bank.findViewById(R.id.sBankAccount)).setSelection(1);
        click(bank, R.id.btnNext);
        // The statement page comes straight after the bank page.
        return statement(form);
    }

    private static SummaryInvestAccountActivity statement(SelectInvestAccountActivity form) {
        View statement = page(form);
        ((CheckBox) statement.findViewById(R.id.cbAgree)).setChecked(true);
        click(statement, R.id.btnNext);
        // Ticking cbAgree before Next is what lets the form move on to the summary screen.
        return followTo(form, SummaryInvestAccountActivity.class);
    }

    /** Fills the new bank account page, with a photo of the bank book from the camera. */
    private static SelectInvestAccountActivity newBankAccount(SelectInvestAccountActivity form) throws Exception {
        // Runs on the new-bank-account page, reached through btnNewAccount.
        View account = page(form);
        ((Spinner) account.findViewById(R.id.sBankName)).setSelection(1);
        idle();
        ((EditText) account.findViewById(R.id.etAccountName)).setText("SARI WULANDARI");
        ((EditText) account.findViewById(R.id.etAccountNumber)).setText("9876543210");
        // Both permissions are granted before the tap, so the camera path runs without a
        // permission request to answer.
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(account, R.id.imgAccount);
        // The image tap opens a MaterialDialog list. Choosing item 0 is simulated by calling its
        // selection callback directly.
        MaterialDialog choice = (MaterialDialog) ShadowDialog.getLatestDialog();
        choice.onItemSelected(choice, new View(form), 0, "Kamera", false);
        idle();
        // The camera intent is kept so that its result can be delivered for that same request.
        Intent camera = shadowOf(form).getNextStartedActivity();
        // The app names its own file under Pictures/id_pic, and the last entry of that directory
        // is taken as the one to fill.
        File[] shots = new File(form.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "id_pic").listFiles();
        BufferedImage photo = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        // A real 640 by 480 JPEG is written into that file, so the later upload carries bytes; the
        // regular-account test checks that length is above 0.
        ImageIO.write(photo, "jpg", shots[shots.length - 1]);
        // The result has no data Intent, so the photo can only come from the file the app chose.
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, null);
        idle();
        // This page's button is bNext, not btnNext.
        click(account, R.id.bNext);
        return form;
    }

    private static JsonObject lastAccount() {
        JsonArray accounts = server.customer(PortfolioTest.USER).getAsJsonArray("accounts");
        // The newest account is taken as the last element, so the list must not be empty.
        return accounts.get(accounts.size() - 1).getAsJsonObject();
    }

    @Before
    public void signedIn() {
        PortfolioTest.signIn();
    }

    @Test
    public void openANewLumpsumAccount() {
        // leaving the form before its first answer touches nothing of the closed screen
        Intent lumpsum = new Intent(RuntimeEnvironment.getApplication(), SelectInvestAccountActivity.class).putExtra("type", "LUMPSUM");
        assertEquals("[]", answersAfter(() -> Robolectric.buildActivity(SelectInvestAccountActivity.class, lumpsum).setup().pause().stop().destroy()).toString());

        // Lump sum path: form, bank page, statement page, then summary.
        SummaryInvestAccountActivity summary = bankAccountAndStatement(openForm(0));
        JsonObject account = lastAccount();
        assertEquals("LUMPSUM", account.get("type").getAsString());
        assertEquals("Dana Pendidikan", account.get("investmentGoal").getAsString());
        View view = summary.getWindow().getDecorView();
        assertEquals("Permohonan Pembukaan Rekening Lump Sum Berhasil Dibuat", PortfolioTest.text(view, R.id.tvTitle));
        // The summary shows the number the server gave the new account.
        assertEquals("1234567890", PortfolioTest.text(view, R.id.tvAccountNumber));
    }

    @Test
    public void aRegularFundTakesAnyAmountFromItsOwnMinimum() {
        SelectInvestAccountActivity form = openForm(1);
        View funds = page(form);
        View row = firstFundRow(funds);
        ((EditText) row.findViewById(R.id.edtAmount)).setText("50000");
        click(funds, R.id.btnNext);
        // The same page view still showing means the pager did not move.
        assertEquals(funds, page(form));
        assertTrue(((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString().endsWith("adalah IDR100.000"));

        ((EditText) row.findViewById(R.id.edtAmount)).setText("150000");
        click(funds, R.id.btnNext);
        // btnNewAccount exists only on the bank page, so finding it proves the form went past the
        // funds.
        assertTrue(page(form).findViewById(R.id.btnNewAccount) != null);
    }

    @Test
    public void openANewRegularAccountWithAFundAndANewBankAccount() throws Exception {
        SelectInvestAccountActivity form = openForm(1);
        View funds = page(form);
        View row = firstFundRow(funds);
        ((EditText) row.findViewById(R.id.edtAmount)).setText("500000");
        // the fund's prospectus downloads once the storage permission it asks for is granted
        row.findViewById(R.id.rlProspektus).performClick();
        // The request the prospectus tap made is read from the shadow, because Robolectric never
        // answers it on its own.
        ShadowActivity.PermissionsRequest asked = shadowOf(form).getLastRequestedPermission();
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The grant is delivered by hand, using the code and permissions that were asked for.
        form.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        DownloadManager downloads = (DownloadManager) form.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one download is queued after the grant.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        click(funds, R.id.btnNext);

        // The test picks a new bank account instead of an existing one, which leads to
        // newBankAccount.
        click(page(form), R.id.btnNewAccount);
        SummaryInvestAccountActivity summary = statement(newBankAccount(form));
        JsonObject account = lastAccount();
        assertEquals("REGULER", account.get("type").getAsString());
        JsonArray banks = server.customer(PortfolioTest.USER).getAsJsonObject("kyc").getAsJsonArray("bankAccountLists");
        JsonObject bank = banks.get(banks.size() - 1).getAsJsonObject();
        // The account points at the newest bank entry in the customer's KYC list.
        assertEquals(account.get("bankAccountId").getAsString(), bank.get("bankAccountId").getAsString());
        assertEquals("9876543210", bank.get("bankAccountNumber").getAsString());
        // The stored bank-book image key must lead to an upload with content.
        assertTrue(server.upload(bank.get("bankAccountImageKey").getAsString()).length > 0);
        assertEquals(1, account.getAsJsonArray("plans").size());
        // The single plan keeps the typed 500000, compared as a double with a 0.001 tolerance.
        assertEquals(500000, account.getAsJsonArray("plans").get(0).getAsJsonObject().get("amount").getAsDouble(), 0.001);
        View view = summary.getWindow().getDecorView();
        assertEquals("Permohonan Pembukaan Rekening Reguler Berhasil Dibuat", PortfolioTest.text(view, R.id.tvTitle));
        // One fund row in the form gives one product row in the summary.
        assertEquals(1, ((RecyclerView) summary.findViewById(R.id.rvProduct)).getAdapter().getItemCount());
    }
}
