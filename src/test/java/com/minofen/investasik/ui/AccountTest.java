/*
 * Runs the account screens end to end under Robolectric against the BackendServer that StandInTest
 * starts, checking both what each screen shows and what the server stored. Each test builds an
 * activity, types into its fields, clicks, and idles the main looper so answers arrive before it
 * asserts. followTo moves on to whichever activity the last click started. The profile tests first
 * put a fresh, activated customer on the device through signInNewCustomer, which calls the API
 * directly and saves the token in preferences, so the screens open already signed in.
 */
package com.minofen.investasik.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.minofen.investasik.InviseeApplication;
import com.minofen.investasik.R;
import com.minofen.investasik.StandInTest;
import com.minofen.investasik.data.api.requests.ActivationRequest;
import com.minofen.investasik.data.api.requests.LoginRequest;
import com.minofen.investasik.data.api.requests.RegisterNewCustomerRequest;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.data.realm.model.SecurityQuestionModel;
import com.minofen.investasik.network.ApiClient;
import com.minofen.investasik.ui.activities.ForgotPasswordActivity;
import com.minofen.investasik.ui.activities.MainActivity;
import com.minofen.investasik.ui.activities.SignInActivity;
import com.minofen.investasik.ui.activities.SignUpActivity;
import com.minofen.investasik.ui.activities.UserProfileActivity;
import com.minofen.investasik.ui.fragments.signIn.RePasswordFragment;
import com.minofen.investasik.util.PasswordHasher;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends StandInTest {

    /**
     * Sets the text directly on the view with that id, without focus or key events; a view that is
     * not an EditText throws ClassCastException.
     */
    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Gives the most recently shown dialog of the whole test, so it must be read right after the
     * step that opens the wanted dialog, before another one replaces it.
     */
    private static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void forgotPasswordRefusesAnEmptyEmailAndResetsAKnownOne() {
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        // Lets the sign-in screen's posted work finish before the click, so the next started
        // activity is the one the click caused.
        idle();
        signIn.findViewById(R.id.bForgotPassword).performClick();
        ForgotPasswordActivity forgot = followTo(signIn, ForgotPasswordActivity.class);

        // Submitting with the email field empty must only mark the field; the server having no
        // reset code for the address proves no request was sent.
        forgot.findViewById(R.id.bSubmit).performClick();
        idle();
        assertNotNull(((EditText) forgot.findViewById(R.id.etEmail)).getError());
        assertNull(server.passwordResetCode("sari.wulandari@contoh.co.id"));

        type(forgot, R.id.etEmail, "sari.wulandari@contoh.co.id");
        forgot.findViewById(R.id.bSubmit).performClick();
        idle();
        assertNotNull(forgot.getSupportFragmentManager().findFragmentByTag(RePasswordFragment.TAG));
        assertTrue(((TextView) forgot.findViewById(R.id.tvInfo)).getText().toString().contains("sari.wulandari@contoh.co.id"));

        // The reset code is read back from the server, which issued it on the previous submit, so
        // the test needs no mailbox.
        type(forgot, R.id.etCode, server.passwordResetCode("sari.wulandari@contoh.co.id"));
        type(forgot, R.id.etNewPassword, "Baru#20251");
        type(forgot, R.id.etConfirmPassword, "Baru#20251");
        forgot.findViewById(R.id.bSubmit).performClick();
        idle();
        assertEquals("Kata sandi berhasil diubah, silakan masuk", dialog().getContentView().getText().toString());
        // The server keeps the hashed form, so the check hashes the same text with PasswordHasher
        // rather than comparing plain text.
        assertEquals(PasswordHasher.hash("Baru#20251"), server.customer("sari.wulandari").get("password").getAsString());
        // Confirming the success dialog must lead back to the sign-in screen.
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        followTo(forgot, SignInActivity.class);
    }

    @Test
    public void theOldSignUpFormRegistersWithASecurityQuestion() {
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        idle();
        Spinner questions = signUp.findViewById(R.id.sQuestion);
        // The spinner offers three questions; selecting position 1 is stored by the server as "2",
        // so the stored number is the position plus one.
        assertEquals(3, questions.getAdapter().getCount());
        questions.setSelection(1);

        type(signUp, R.id.etFirstName, "Agus");
        type(signUp, R.id.etLastName, "Pratama");
        // Country code and number are typed separately and end up stored joined by a hyphen, as
        // checked below.
        type(signUp, R.id.etCountryCodeMobilePhone, "62");
        type(signUp, R.id.etMobilePhoneNumber, "81311122233");
        // Typed with capitals, yet the record is then found under the lowercase address and under
        // the name before the @.
        type(signUp, R.id.etEmail, "Agus.Pratama@contoh.co.id");
        type(signUp, R.id.etPassword, "rahasia99");
        type(signUp, R.id.etConfirmPassword, "rahasia99");
        type(signUp, R.id.etAnswer, "Belang");
        // idle runs inside the captured step, so the requests that the click's work sends are
        // logged while the handler is attached.
        String requests = loggedRequests(() -> {
            signUp.findViewById(R.id.bRegister).performClick();
            idle();
        });
        // the password travels in the request's body, not in its logged address
        assertTrue(requests, requests.contains("customersApi/register?") && !requests.contains("assword="));

        // Only the start of the toast is checked, so the rest of its text may change freely.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Registrasi berhasil"));
        assertEquals("2", server.customer("agus.pratama@contoh.co.id").get("question").getAsString());
        assertEquals("62-81311122233", server.customer("agus.pratama").get("mobileNumber").getAsString());
    }

    /** A customer registered and activated through the service, signed in on this device. */
    static void signInNewCustomer(String email) {
        // Registers, activates and signs in through blocking API calls; toBlocking().first()
        // throws if any call fails, which fails the calling test before any screen opens.
        ApiClient.ApiService api = InviseeApplication.getInstance().getDataManager().getApiService();
        RegisterNewCustomerRequest register = new RegisterNewCustomerRequest();
        register.setEmail(email);
        register.setFirstName("Wati");
        register.setMiddleName("");
        register.setLastName("Hartono");
        register.setMobileNumber("081255566677");
        register.setBirthDate("1988-02-03");
        register.setPassword(PasswordHasher.hash("Sandi#2024"));
        // The username comes from the registration answer rather than from the email, so
        // activation and login use whatever name the server assigned.
        String username = api.registerNewCustomer(register).toBlocking().first().getData().getUsername();
        ActivationRequest activation = new ActivationRequest();
        activation.setUsername(username);
        // The activation code is taken from the server's record of the last code it issued for
        // that user.
        activation.setActivationCode(server.lastActivationCode(username));
        api.activateAccount(activation).toBlocking().first();
        LoginRequest login = new LoginRequest();
        login.setUsername(username);
        login.setPassword(PasswordHasher.hash("Sandi#2024"));
        // Saving the token under PrefKey.TOKEN is what makes the screens opened afterwards act as
        // this customer.
        PrefHelper.putString(PrefKey.TOKEN, api.loginWithPassword(login).toBlocking().first().getData().getToken());
    }

    /** The dashboard's first tile opens the profile. */
    private static UserProfileActivity openProfile() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        GridView grid = main.findViewById(R.id.dashboard_grid);
        // Clicks the grid's first child as item 0, which must start UserProfileActivity or
        // followTo throws.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        return followTo(main, UserProfileActivity.class);
    }

    @Test
    public void theProfileIsReadEditedAndSaved() {
        signInNewCustomer("wati.hartono@contoh.co.id");
        // Clears the security questions stored in Realm before the profile opens, so the three the
        // spinner shows do not rest on questions left on the device.
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(SecurityQuestionModel.class);
        realm.commitTransaction();
        UserProfileActivity profile = openProfile();

        assertEquals("Wati", ((EditText) profile.findViewById(R.id.etFirstName)).getText().toString());
        // A customer registered with only basic data counts as incomplete, and the save button
        // stays visible for editing.
        assertEquals(profile.getString(R.string.profile_incomplete), ((TextView) profile.findViewById(R.id.tvCompleteness)).getText().toString());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.bSave).getVisibility());

        type(profile, R.id.etMiddleName, "Sekar");
        type(profile, R.id.etHomePhoneNumber, "0227123456");
        Spinner questions = profile.findViewById(R.id.sQuestion);
        assertEquals(3, questions.getAdapter().getCount());
        // Position 2 is the third question; the server stores it as "3".
        questions.setSelection(2);
        profile.findViewById(R.id.bSave).performClick();
        idle();

        assertEquals("Sekar", server.customer("wati.hartono").get("middleName").getAsString());
        assertEquals("0227123456", server.customer("wati.hartono").get("homePhoneNumber").getAsString());
        assertEquals("3", server.customer("wati.hartono").get("question").getAsString());
        // A second profile screen reads the saved data again, and it must show the third question
        // as selected.
        questions = openProfile().findViewById(R.id.sQuestion);
        assertEquals("Apa nama sekolah dasar Anda?", questions.getSelectedItem().toString());
    }

    @Test
    public void aPictureFromTheGalleryIsUploadedAsTheProfilePhoto() throws Exception {
        signInNewCustomer("joko.susilo@contoh.co.id");
        UserProfileActivity profile = openProfile();
        // Storage permissions are granted up front so the photo click goes straight to the choice
        // dialog.
        shadowOf(profile.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        profile.findViewById(R.id.ivPhoto).performClick();
        idle();
        RecyclerView choices = dialog().getRecyclerView();
        // The dialog's RecyclerView has no child views until measured and laid out, hence the
        // exact 600 by 800 size; child 1 is the second choice, the one that starts ACTION_PICK.
        choices.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        choices.layout(0, 0, 600, 800);
        choices.getChildAt(1).performClick();
        idle();

        Intent pick = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picture = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // An 8 by 8 JPEG made with ImageIO is registered as the content of the picked URI, so the
        // app reads real image bytes when it loads the picture.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        shadowOf(profile.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(jpeg.toByteArray()));
        // Delivers the picker's answer with the picture's URI as its data, as a gallery app would.
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        idle();

        // The image key the server saved for the customer must match the one kept in preferences,
        // and the upload stored under it must hold bytes.
        String key = server.customer("joko.susilo").get("imageKey").getAsString();
        assertEquals(PrefHelper.getString(PrefKey.IMAGE), key);
        assertTrue(server.upload(key).length > 0);
    }
}
