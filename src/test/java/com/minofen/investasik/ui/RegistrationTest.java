/*
 * Runs customer registration from the landing page. A new customer fills the form, picks a birth
 * date, accepts the terms, activates with the emailed code and signs in. An existing customer
 * registers online access with email and ifua. page finds a pager page inside the main
 * registration fragment, and agreeToTerms is the step both paths share before the activity that
 * follows. Customer state is checked on the server after each step.
 */
package com.minofen.investasik.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.hardware.biometrics.BiometricPrompt;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.minofen.investasik.R;
import com.minofen.investasik.StandInTest;
import com.minofen.investasik.ui.activities.ActivationActivity;
import com.minofen.investasik.ui.activities.LandingPageActivity;
import com.minofen.investasik.ui.activities.MainActivity;
import com.minofen.investasik.ui.activities.RegisterNasabahActivity;
import com.minofen.investasik.ui.activities.RegisterNasabahSyaratKetenActivity;
import com.minofen.investasik.ui.activities.SignInActivity;
import com.minofen.investasik.ui.fragments.registernasabah.RegisterNasabahMainFragment;
import com.minofen.investasik.ui.fragments.registernasabah.RegisterNasabahbaruFragment;
import com.minofen.investasik.ui.fragments.registernasabah.RegisterNasabahlamaFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest extends StandInTest {

    private static RegisterNasabahActivity openRegistration() {
        LandingPageActivity landing = Robolectric.buildActivity(LandingPageActivity.class).setup().get();
        idle();
        landing.findViewById(R.id.btnDaftar).performClick();
        return followTo(landing, RegisterNasabahActivity.class);
    }

    /** The pager page of the given type inside the registration's main fragment. */
    private static Fragment page(RegisterNasabahActivity host, Class<?> type) {
        // The main fragment is found by its TAG in the activity's manager. The pages are looked up
        // in its child manager, so a page not yet created fails with an AssertionError.
        Fragment main = host.getSupportFragmentManager().findFragmentByTag(RegisterNasabahMainFragment.TAG);
        for (Fragment f : main.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static void type(Fragment f, int id, String text) {
        ((EditText) f.getView().findViewById(id)).setText(text);
    }

    /** Loads the terms, ticks the box and taps "daftar"; returns the loaded terms. */
    private static String agreeToTerms(RegisterNasabahSyaratKetenActivity terms) {
        // The WebView's last loadData content is Base64, so it is decoded before the caller checks
        // which terms were shown.
        String html = new String(Base64.decode(shadowOf((WebView) terms.findViewById(R.id.webView)).getLastLoadData().data, Base64.DEFAULT));
        ((CheckBox) terms.findViewById(R.id.cbAgree)).setChecked(true);
        terms.findViewById(R.id.bSignUp).performClick();
        idle();
        return html;
    }

    private static String dialogText() {
        return ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString();
    }

    private static ActivationActivity registerNewCustomer(String email, String password) {
        RegisterNasabahActivity register = openRegistration();
        register.findViewById(R.id.llNewCustomer).performClick();
        idle();
        Fragment form = page(register, RegisterNasabahbaruFragment.class);
        type(form, R.id.etFirstName, "Rina");
        type(form, R.id.etLastName, "Kusuma");
        type(form, R.id.etEmail, email);
        type(form, R.id.etMobileNumber, "081299988877");
        type(form, R.id.etPassword, password);
        type(form, R.id.etConfirmPassword, password);
        form.getView().findViewById(R.id.etBirtDate).performClick();
        idle();
        // The date picker lives in a DialogFragment tagged datePicker in the activity's fragment
        // manager.
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) register.getSupportFragmentManager().findFragmentByTag("datePicker")).getDialog();
        // DatePicker months count from zero, so month 6 is July. That is why the stored birthDate
        // reads month 07.
        picker.updateDate(1992, 6, 17);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        form.getView().findViewById(R.id.bStart).performClick();
        idle();

        RegisterNasabahSyaratKetenActivity terms = followTo(register, RegisterNasabahSyaratKetenActivity.class);
        assertTrue(agreeToTerms(terms).contains("Nasabah Baru"));
        ActivationActivity activation = followTo(terms, ActivationActivity.class);
        // Accepting the terms also finishes the registration activity underneath.
        assertTrue(register.isFinishing());
        return activation;
    }

    private static void activateWith(ActivationActivity activation, String code) {
        ((EditText) activation.findViewById(R.id.etActivationCode)).setText(code);
        activation.findViewById(R.id.bAktivasi).performClick();
        idle();
    }

    @Test
    public void aNewCustomerRegistersActivatesAndSignsIn() {
        ActivationActivity activation = registerNewCustomer("rina.kusuma@contoh.co.id", "Rahasia#2024");
        assertEquals("1992-07-17", server.customer("rina.kusuma@contoh.co.id").get("birthDate").getAsString());
        TextView clue = activation.findViewById(R.id.tvClue);
        assertTrue(clue.getText().toString().contains("rina.kusuma@contoh.co.id"));
        // The clue is shown on a plain colorPrimary background.
        assertEquals(activation.getColor(R.color.colorPrimary), ((ColorDrawable) clue.getBackground()).getColor());

        activateWith(activation, server.lastActivationCode("rina.kusuma@contoh.co.id"));
        assertTrue(server.customer("rina.kusuma").get("activated").getAsBoolean());
        Dialog popup = ShadowDialog.getLatestDialog();
        // Tapping btnNanti in the popup leads on to MainActivity.
        popup.findViewById(R.id.btnNanti).performClick();
        followTo(activation, MainActivity.class);

        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        idle();
        ((EditText) signIn.findViewById(R.id.etUsername)).setText("rina.kusuma");
        ((EditText) signIn.findViewById(R.id.etPassword)).setText("Rahasia#2024");
        signIn.findViewById(R.id.bSignIn).performClick();
        idle();
        // The biometric prompt fails with a no-biometrics error. The app then shows a dialog, and
        // its negative button continues to MainActivity.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_NO_BIOMETRICS, "Sidik jari belum terdaftar");
        idle();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        followTo(signIn, MainActivity.class);
    }

    @Test
    public void aWrongActivationCodeShowsTheMessageAndANewCodeCanBeSent() {
        ActivationActivity activation = registerNewCustomer("dewi.lestari@contoh.co.id", "Rahasia#2024");
        String code = server.lastActivationCode("dewi.lestari");

        // The code chosen always differs from the real one: 000000, or 111111 when the real code
        // happens to be 000000.
        activateWith(activation, "000000".equals(code) ? "111111" : "000000");
        assertEquals("Kode aktivasi salah", dialogText());
        assertFalse(server.customer("dewi.lestari").get("activated").getAsBoolean());

        activation.findViewById(R.id.bResend).performClick();
        idle();
        assertTrue(dialogText().startsWith("Kode aktivasi baru telah dikirim"));
        // Resending must issue a code different from the first.
        assertNotEquals(code, server.lastActivationCode("dewi.lestari"));
    }

    @Test
    public void anExistingCustomerRegistersOnlineAccess() {
        RegisterNasabahActivity register = openRegistration();
        register.findViewById(R.id.llOldCustomer).performClick();
        idle();
        Fragment form = page(register, RegisterNasabahlamaFragment.class);
        // The email is typed in mixed case. The checks below still find the customer by a
        // lower-case username.
        type(form, R.id.etEmail, "Budi.Santoso@contoh.co.id");
        type(form, R.id.etKodeIfua, "MNF0000000201");
        form.getView().findViewById(R.id.bMulai).performClick();
        idle();

        RegisterNasabahSyaratKetenActivity terms = followTo(register, RegisterNasabahSyaratKetenActivity.class);
        assertTrue(agreeToTerms(terms).contains("Nasabah Lama"));
        // Registering an existing customer stores a temporaryPassword on the server record.
        assertTrue(server.customer("budi.santoso").has("temporaryPassword"));
        // Tapping btnOk on the popup returns to the landing page, and the registration activity is
        // finishing.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        followTo(terms, LandingPageActivity.class);
        assertTrue(register.isFinishing());
    }
}
