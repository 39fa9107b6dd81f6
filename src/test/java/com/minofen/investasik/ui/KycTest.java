/*
 * Walks the multi-page KYC form, a ViewPager of fragments in RegisterDataPribadiActivity, against
 * the BackendServer, which is restarted from its seeded data on the same port before each test.
 * The helpers find views only on the page being shown, press next while checking that the page
 * advanced, pick spinner entries by label, answer camera requests with generated photos, and
 * choose items in search dialogs. Tests sign in either a seeded customer or a newly registered
 * one, then check field validation, the filling of the form from the ID photo's OCR, the full
 * submission as stored by the server, and the finish screen.
 */
package com.minofen.investasik.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.minofen.investasik.InviseeApplication;
import com.minofen.investasik.R;
import com.minofen.investasik.StandInTest;
import com.minofen.investasik.data.api.requests.ActivationRequest;
import com.minofen.investasik.data.api.requests.KycDataRequest;
import com.minofen.investasik.data.api.requests.LoginRequest;
import com.minofen.investasik.data.api.requests.RegisterNewCustomerRequest;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.ui.activities.KycFinishActivity;
import com.minofen.investasik.ui.activities.MainActivity;
import com.minofen.investasik.ui.activities.RegisterDataPribadiActivity;
import com.minofen.investasik.ui.activities.UserProfileActivity;
import com.minofen.investasik.network.ApiClient;
import com.minofen.investasik.server.BackendServer;
import com.minofen.investasik.util.PasswordHasher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class KycTest extends StandInTest {

    /**
     * The seeded customer that signIn and openKyc use; its password is the one hashed in signIn.
     */
    private static final String USER = "sari.wulandari";

    /** Each test starts from the seeded store on the same port, since the form rewrites the customer's KYC data. */
    @Before
    public void freshStandIn() {
        // Restarting on the same port keeps the api.base.url property that StandInTest set valid;
        // any other port would leave the app calling the stopped server.
        int port = server.getPort();
        server.stop();
        server = BackendServer.start(port);
    }

    private static void signIn() {
        LoginRequest request = new LoginRequest();
        request.setUsername(USER);
        // The server compares hashes, so the seeded password is sent hashed with PasswordHasher.
        request.setPassword(PasswordHasher.hash("Investasi123"));
        PrefHelper.putString(PrefKey.TOKEN, InviseeApplication.getInstance().getDataManager().getApiService()
                .loginWithPassword(request).toBlocking().first().getData().getToken());
    }

    /** Registers a customer with no KYC data yet, activates and signs in; gives the user name. */
    private static String newCustomer() {
        // Uses a fixed address and username; freshStandIn restarts the server from its seed before
        // every test, so registering the same customer in several tests does not collide.
        ApiClient.ApiService api = InviseeApplication.getInstance().getDataManager().getApiService();
        RegisterNewCustomerRequest register = new RegisterNewCustomerRequest();
        register.setEmail("dewi.lestari@contoh.co.id");
        register.setFirstName("Dewi");
        register.setLastName("Lestari");
        register.setMobileNumber("081355566677");
        register.setBirthDate("1992-07-21");
        register.setPassword(PasswordHasher.hash("Rahasia123"));
        api.registerNewCustomer(register).toBlocking().first();
        ActivationRequest activation = new ActivationRequest();
        activation.setUsername("dewi.lestari");
        // The activation code is read from the server, which issued it during registration.
        activation.setActivationCode(server.lastActivationCode("dewi.lestari"));
        api.activateAccount(activation).toBlocking().first();
        LoginRequest login = new LoginRequest();
        login.setUsername("dewi.lestari");
        login.setPassword(PasswordHasher.hash("Rahasia123"));
        PrefHelper.putString(PrefKey.TOKEN, api.loginWithPassword(login).toBlocking().first().getData().getToken());
        return "dewi.lestari";
    }

    /** Opens the KYC form as the dashboard does, for a customer of the given status. */
    private static RegisterDataPribadiActivity openKyc(String status) {
        signIn();
        // The status is set both on the server and, through openKycAs, in preferences, so the form
        // and the backend agree on it.
        server.setCustomerStatus(USER, status);
        return openKycAs(status);
    }

    private static RegisterDataPribadiActivity openKycAs(String status) {
        PrefHelper.putString(PrefKey.CUSTOMER_STATUS, status);
        Intent intent = new Intent(InviseeApplication.getInstance(), RegisterDataPribadiActivity.class).putExtra("", "REG");
        // setup runs the activity through create and resume; idle then delivers the form's first
        // answers before the test touches any page.
        RegisterDataPribadiActivity kyc = Robolectric.buildActivity(RegisterDataPribadiActivity.class, intent).setup().get();
        idle();
        return kyc;
    }

    private static int page(RegisterDataPribadiActivity kyc) {
        // The current page's index, counted from 0.
        return ((ViewPager) kyc.findViewById(R.id.pager)).getCurrentItem();
    }

    /** A view of the page on screen. */
    private static <T extends View> T onPage(RegisterDataPribadiActivity kyc, int id) {
        ViewPager pager = kyc.findViewById(R.id.pager);
        // Asks the adapter for the fragment at the current index and searches only its view, so
        // ids repeated on several pages, such as edit_text, resolve to the page on screen.
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return page.getView().findViewById(id);
    }

    private static void next(RegisterDataPribadiActivity kyc) {
        kyc.findViewById(R.id.bNext).performClick();
        idle();
    }

    private static void nextTo(RegisterDataPribadiActivity kyc, int page) {
        // Presses next until the index reaches the target; a press that does not advance fails at
        // once with the latest toast, usually the validation message, instead of looping forever.
        // A press that jumps past the target also ends the loop.
        while (page(kyc) < page) {
            int before = page(kyc);
            next(kyc);
            assertEquals("stopped: " + ShadowToast.getTextOfLatestToast(), true, page(kyc) > before);
        }
    }

    /**
     * Throws ClassCastException if the view on the current page is not an EditText.
     */
    private static void type(RegisterDataPribadiActivity kyc, int id, String text) {
        ((EditText) onPage(kyc, id)).setText(text);
    }

    private static void pick(RegisterDataPribadiActivity kyc, int id, String label) {
        Spinner spinner = onPage(kyc, id);
        // Selects the entry whose text equals the label; with no match the selection stays as it
        // was and nothing fails, and with repeated labels the last one wins.
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (label.equals(String.valueOf(spinner.getAdapter().getItem(i)))) {
                spinner.setSelection(i);
            }
        }
    }

    /** Picks the last option of every risk question. */
    private static void answerRiskQuestions(RegisterDataPribadiActivity kyc) {
        RecyclerView rv = onPage(kyc, R.id.rv);
        // Sized 4000 tall so every question row is laid out as a child; rows left off screen would
        // not be visited by the loop.
        rv.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 600, 4000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            Spinner answer = rv.getChildAt(i).findViewById(R.id.sAnswerOption);
            int last = answer.getAdapter().getCount() - 1;
            answer.setSelection(last);
            // The listener is invoked by hand with the chosen position, so the answer reaches the
            // form without depending on the spinner to report the new selection.
            answer.getOnItemSelectedListener().onItemSelected(answer, null, last, last);
        }
    }

    /** Takes the photo of the document page's picture with the given id with the camera. */
    private static void takePhoto(RegisterDataPribadiActivity kyc, int id, String folder) throws Exception {
        onPage(kyc, id).performClick();
        // Picks entry 0 of the choice dialog, the camera, which must start an activity for result.
        MaterialDialog choice = (MaterialDialog) ShadowDialog.getLatestDialog();
        choice.onItemSelected(choice, new View(kyc), 0, "Kamera", false);
        Intent camera = shadowOf(kyc).getNextStartedActivityForResult().intent;
        // Overwrites every file the app created in that pictures folder with a 640 by 400 JPEG,
        // then answers RESULT_OK with no data, as a camera that wrote to the given file does. The
        // folder must exist, or listFiles gives null and the loop throws.
        for (File photo : new File(kyc.getExternalFilesDir(Environment.DIRECTORY_PICTURES), folder).listFiles()) {
            ImageIO.write(new BufferedImage(640, 400, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        }
        shadowOf(kyc).receiveResult(camera, Activity.RESULT_OK, null);
        idle();
    }

    /** Taps a field that opens a search dialog and picks the item at the given position; gives the dialog's list. */
    private static ListView pickInDialog(RegisterDataPribadiActivity kyc, int id, int position) {
        onPage(kyc, id).performClick();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.list_search);
        // Clicks the list row at that position with no view; the list is returned so the caller
        // can check how many entries it offered.
        list.performItemClick(null, position, position);
        idle();
        return list;
    }

    @Test
    public void everyPageFilledAndSubmittedIsStored() throws Exception {
        String user = newCustomer();
        // Camera and storage permissions are granted before the document page asks for them.
        shadowOf(InviseeApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PrefHelper.putString(PrefKey.CUSTOMER_STATUS, "ACT");
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class).setup().get();
        idle();
        // Tapping the completeness text on the profile must start the KYC form, which opens on its
        // first page with no connection error shown.
        profile.findViewById(R.id.tvCompleteness).performClick();
        RegisterDataPribadiActivity kyc = followTo(profile, RegisterDataPribadiActivity.class);
        assertEquals(View.GONE, kyc.findViewById(R.id.lnConnectionError).getVisibility());
        assertEquals("Dokumen", ((TextView) kyc.findViewById(R.id.title)).getText().toString());

        // Both document photos are taken on page 0 before leaving it.
        takePhoto(kyc, R.id.ivIdPhoto, "id_pic");
        takePhoto(kyc, R.id.ivSelfiePhoto, "selfie_pic");
        nextTo(kyc, 1);
        type(kyc, R.id.etIdNumberKtp, "3174016107920001");
        nextTo(kyc, 2);
        type(kyc, R.id.etBirthPlace, "BANDUNG");
        // Tapping the female icon must update the label beside it, the second child of the icon's
        // parent.
        onPage(kyc, R.id.ivFemale).performClick();
        idle();
        assertEquals("Wanita", ((TextView) ((ViewGroup) onPage(kyc, R.id.ivFemale).getParent()).getChildAt(1)).getText().toString());
        pick(kyc, R.id.sMaritalStatus, "Menikah");
        pick(kyc, R.id.sReligion, "Islam");
        nextTo(kyc, 3);
        type(kyc, R.id.etMotherMaidenName, "Siti Rahmawati");
        pick(kyc, R.id.sEducationBackground, "Sarjana (S1)");
        pick(kyc, R.id.sAnnualIncome, "Rp 50 juta - Rp 100 juta");
        pick(kyc, R.id.sSourceOfIncome, "Gaji");
        pick(kyc, R.id.sInvestmentPurpose, "Pertumbuhan Nilai");
        nextTo(kyc, 4);
        type(kyc, R.id.etAddressId, "Jl. Melati No. 5");
        type(kyc, R.id.etKodePos, "12730");
        // The first search dialog on the address page must list three entries; entry 0 is picked,
        // then the next two dialogs narrow the choice in turn.
        assertEquals(3, pickInDialog(kyc, R.id.edit_text, 0).getCount());
        pickInDialog(kyc, R.id.edit_textState, 0);
        pickInDialog(kyc, R.id.edit_textsCity, 0);
        nextTo(kyc, 5);
        pick(kyc, R.id.sOccoupation, "Karyawan Swasta");
        type(kyc, R.id.etCompanyName, "PT Maju Bersama");
        type(kyc, R.id.etJobPosition, "Analis");
        nextTo(kyc, 6);
        type(kyc, R.id.etOfficeAddress, "Jl. Sudirman Kav. 1");
        type(kyc, R.id.etOfficePostalCode, "10220");
        pickInDialog(kyc, R.id.edit_text, 0);
        pickInDialog(kyc, R.id.edit_textState, 0);
        pickInDialog(kyc, R.id.edit_textsCity, 0);
        nextTo(kyc, 7);
        // On the bank page the second entry of the first dialog is picked, then a branch by label.
        pickInDialog(kyc, R.id.edit_text, 1);
        pick(kyc, R.id.sBranchName, "KC Bandung Asia Afrika");
        type(kyc, R.id.etAccountNumber, "1370098765432");
        // Presses the page's Periksa control before moving on from the bank page.
        onPage(kyc, R.id.Periksa).performClick();
        idle();
        nextTo(kyc, 8);
        RecyclerView addressTypes = onPage(kyc, R.id.rv);
        // The address-type list is laid out so its first row exists as a view and can be clicked.
        addressTypes.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        addressTypes.layout(0, 0, 600, 800);
        addressTypes.getChildAt(0).performClick();
        idle();
        // From page 8 the loop presses next until page 10, passing any page in between without
        // filling it.
        nextTo(kyc, 10);
        onPage(kyc, R.id.llMySelf).performClick();
        idle();
        nextTo(kyc, 11);
        pick(kyc, R.id.sHeirInvestmentGoal, "Dana Pensiun");
        nextTo(kyc, 12);
        answerRiskQuestions(kyc);
        next(kyc);
        // the last answers score 4 + 4 + 4 + 4
        assertTrue(onPage(kyc, R.id.tvValue).isShown());
        assertEquals("16 Agresif", ((TextView) onPage(kyc, R.id.tvScore)).getText() + " " + ((TextView) onPage(kyc, R.id.tvValue)).getText());
        // The press on the result page submits the whole form and must start KycFinishActivity.
        next(kyc);

        assertEquals(KycFinishActivity.class.getName(), shadowOf(kyc).getNextStartedActivity().getComponent().getClassName());
        JsonObject customer = server.customer(user);
        JsonObject stored = customer.getAsJsonObject("kyc");
        // The stored record must hold the typed values and the codes the server keeps for the
        // labels picked above, the female icon stored as FML.
        assertEquals("3174016107920001 BANDUNG", stored.get("idNumber").getAsString() + " " + stored.get("birthPlace").getAsString());
        assertEquals("FML Siti Rahmawati", stored.get("gender").getAsString() + " " + stored.get("motherName").getAsString());
        assertEquals("PT Maju Bersama", stored.get("employer").getAsString());
        JsonObject bank = stored.getAsJsonArray("bankAccountLists").get(0).getAsJsonObject();
        assertEquals("1370098765432 201 DEWI LESTARI", bank.get("bankAccountNumber").getAsString() + " " + bank.get("bankBranch").getAsString()
                + " " + bank.get("bankAccountName").getAsString());
        assertEquals("RET", stored.get("heirInvestmentGoal").getAsString());
        // The fourth risk question's stored answer id must be 44, the one kept for its last
        // option.
        assertEquals(44, stored.getAsJsonArray("riskQuestionnaireList").get(3).getAsJsonObject().get("riskAnswerId").getAsInt());
        // After submission the server moves the customer's status to PEN.
        assertEquals("PEN", customer.get("status").getAsString());
    }

    @Test
    public void theKtpPhotosOcrFillsTheForm() throws Exception {
        String user = newCustomer();
        shadowOf(InviseeApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RegisterDataPribadiActivity kyc = openKycAs("ACT");
        // what the KTP holds, known to the backend only after the form has loaded
        KycDataRequest ktp = new KycDataRequest();
        // The token saved by newCustomer authorises this direct save of the KTP data.
        ktp.setToken(PrefHelper.getString(PrefKey.TOKEN));
        ktp.setIdNumber("3174016107920001");
        ktp.setGender("FML");
        ktp.setReligion("CATH");
        ktp.setMaritalStatus("SGL");
        ktp.setIdAddress("JL. KENANGA NO. 5");
        ktp.setIdProvince("ID-JK");
        ktp.setIdCity("2");
        InviseeApplication.getInstance().getDataManager().getApiService().saveKycData(ktp).toBlocking().first();
        // Taking the ID photo sends the OCR request whose answer fills the form and saves it.
        takePhoto(kyc, R.id.ivIdPhoto, "id_pic");

        // the form took the KTP's words back as codes and saved them with its own citizenship
        assertEquals("Upload KTP Berhasil", ShadowToast.getTextOfLatestToast());
        JsonObject stored = server.customer(user).getAsJsonObject("kyc");
        assertEquals("FML", stored.get("gender").getAsString());
        assertEquals("CATH", stored.get("religion").getAsString());
        assertEquals("SGL", stored.get("maritalStatus").getAsString());
        // The birth date comes from the registration; nothing supplied a birth place, so it is
        // stored empty.
        assertEquals("1992-07-21", stored.get("birthDate").getAsString());
        assertEquals("DOM", stored.get("citizenship").getAsString());
        assertEquals("", stored.get("birthPlace").getAsString());

        // a KTP whose province the OCR cannot read is saved all the same
        ktp.setIdProvince("");
        ktp.setCitizenship("FOR");
        InviseeApplication.getInstance().getDataManager().getApiService().saveKycData(ktp).toBlocking().first();
        // Clearing earlier toasts makes the next check see only the toast from this photo.
        ShadowToast.reset();
        takePhoto(kyc, R.id.ivIdPhoto, "id_pic");
        assertEquals("Upload KTP Berhasil", ShadowToast.getTextOfLatestToast());
        // Even with the KTP data marking a foreign citizenship, the stored value stays DOM.
        assertEquals("DOM", server.customer(user).getAsJsonObject("kyc").get("citizenship").getAsString());

        // an OCR request that fails gives the form back with the connection error
        int port = server.getPort();
        // Stopping the server makes the next OCR request fail; it is restarted on the same port
        // straight after, before the checks and any later test.
        server.stop();
        takePhoto(kyc, R.id.ivIdPhoto, "id_pic");
        server = BackendServer.start(port);
        // After the failure the input area is shown again and the latest dialog carries the
        // connection error text.
        assertEquals(View.VISIBLE, onPage(kyc, R.id.llInput).getVisibility());
        assertEquals(kyc.getString(R.string.connection_error),
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
    }

    @Test
    public void anEmptyOrTooShortRequiredFieldStopsThePage() {
        // Uses the seeded customer, whose stored data lets the first pages pass their checks on
        // the way to page 2.
        RegisterDataPribadiActivity kyc = openKyc("ACT");
        nextTo(kyc, 2);
        type(kyc, R.id.etBirthPlace, "");
        // Next with the birth place empty must stay on page 2, mark the field and show the toast
        // asking for the missing data.
        next(kyc);
        assertEquals(2, page(kyc));
        assertEquals("Mohon isi kolom ini", ((EditText) onPage(kyc, R.id.etBirthPlace)).getError().toString());
        assertEquals("Silahkan lengkapi data yang dibutuhkan", ShadowToast.getTextOfLatestToast());

        type(kyc, R.id.etBirthPlace, "JAKARTA");
        nextTo(kyc, 7);
        // A three-digit account number is too short and must stop page 7 with the same field
        // error.
        type(kyc, R.id.etAccountNumber, "123");
        next(kyc);
        assertEquals(7, page(kyc));
        assertEquals("Mohon isi kolom ini", ((EditText) onPage(kyc, R.id.etAccountNumber)).getError().toString());
    }

    @Test
    public void theFinishScreenReturnsToTheMainScreen() {
        // A signed-in customer is set up first, then the finish screen is opened directly.
        signIn();
        KycFinishActivity finish = Robolectric.buildActivity(KycFinishActivity.class,
                new Intent(InviseeApplication.getInstance(), KycFinishActivity.class)).setup().get();
        finish.findViewById(R.id.bFinish).performClick();
        followTo(finish, MainActivity.class);
        // The finish screen must both start MainActivity and close itself.
        assertEquals(true, finish.isFinishing());
    }
}
