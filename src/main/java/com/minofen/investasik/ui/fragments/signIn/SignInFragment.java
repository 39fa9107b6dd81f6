/*
 * Runs the sign-in screen: it keeps username, password, remember-me and a fingerprint flag in the
 * private "preferences" store, fills the form from them, and sends logins through a
 * SignInPresenter built with this fragment. When the flag is true and both stored strings are
 * non-empty, onCreate or onResume shows a biometric prompt whose success logs in without a button
 * press, and autoLoginRequested stops both hooks from showing it in the same pass. The sign-in
 * button either validates the form or first shows a second prompt, and both success and error in
 * that prompt record the flag and then log in.
 */
package com.minofen.investasik.ui.fragments.signIn;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.minofen.investasik.R;
import com.minofen.investasik.ui.activities.ActivationActivity;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.activities.ForgotPasswordActivity;
import com.minofen.investasik.ui.activities.MainActivity;
import com.minofen.investasik.ui.activities.RegisterNasabahActivity;
import com.minofen.investasik.ui.activities.UserProfileActivity;
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.minofen.investasik.util.MainThreadExecutor;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;

import java.util.concurrent.Executor;

public class SignInFragment extends BaseFragment {

    public static final String TAG=SignInFragment.class.getSimpleName();

    /**
     * Read when getValidator().validate() runs: an empty username or a password shorter than 6
     * characters fails, and onValidationSucceeded is reached only when both rules pass.
     */
    @NotEmpty(messageResId = R.string.rules_no_empty_username)
    @Bind(R.id.etUsername) EditText etUsername;

    @Password(messageResId=R.string.rules_min_password, min=6)
    @Bind(R.id.etPassword) EditText etPassword;

    @Bind(R.id.cbRememberMe) CheckBox cbRememberMe;

    /**
     * Hold the strings last read from preferences or last written by saveCredentials; signIn
     * compares the typed text with them to decide whether the fingerprint prompt can be skipped.
     */
    String username, password;
    private Boolean rememberMeSaved, rememberMeChecked;
    Boolean fingerprintEnabled;
    public Boolean fingerprintAuthenticated;
    private final Boolean falseValue = false;
    /**
     * Default for the "fingerprint" key, so a missing key reads as disabled and no automatic
     * prompt is shown.
     */
    private final Boolean defaultFingerprint = falseValue;
    private SignInPresenter presenter;

    public BiometricPrompt autoLoginPrompt = null;
    /**
     * True from the moment the automatic prompt is shown until onPause, so the onResume that
     * follows onCreate does not show a second prompt.
     */
    private boolean autoLoginRequested = false;
    public Executor autoLoginExecutor = new MainThreadExecutor();
    /**
     * Drives the automatic prompt shown from onCreate and onResume; unlike signInCallback it logs
     * in only on success.
     */
    public BiometricPrompt.AuthenticationCallback autoLoginCallback = new BiometricPrompt.AuthenticationCallback() {
        @Override
        public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
            super.onAuthenticationError(errorCode, errString);

            // Only the Cancel button explicitly cancels the prompt; for this and every other error
            // nothing is logged in, and the form stays usable for manual sign-in.
            if(errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                if(autoLoginPrompt != null){
                    autoLoginPrompt.cancelAuthentication();
                }
            }
        }

        @Override
        public void onAuthenticationFailed() {
            super.onAuthenticationFailed();

            Toast.makeText(getActivity(), "Application did not recognize the placed finger print. Please try again!", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
            super.onAuthenticationSucceeded(result);

            SharedPreferences pref = getActivity().getSharedPreferences("preferences", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor;

            editor = pref.edit();
            // The assignment inside putBoolean sets the field and stores the same true value, so
            // later launches keep prompting automatically.
            editor.putBoolean("fingerprint", fingerprintAuthenticated = true);
            editor.commit();

            // The login is sent straight through the presenter, so the field rules on etUsername
            // and etPassword are not checked on this path.
            presenter.login(presenter.buildRequest());

            Toast.makeText(getActivity(), "Authentication succeed", Toast.LENGTH_SHORT).show();
        }
    };


    public BiometricPrompt signInPrompt = null;
    public Executor signInExecutor = new MainThreadExecutor();
    /**
     * Drives the prompt that signIn shows when typed credentials differ from the stored ones or
     * fingerprint is off; every outcome except a plain failed read ends in a login attempt.
     */
    public BiometricPrompt.AuthenticationCallback signInCallback = new BiometricPrompt.AuthenticationCallback() {
        @Override
        public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
            super.onAuthenticationError(errorCode, errString);

            if(errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                if(autoLoginPrompt != null){
                    autoLoginPrompt.cancelAuthentication();
                }
            }

            // Fingerprint not enabled: log in with the typed credentials anyway
            SharedPreferences pref = getActivity().getSharedPreferences("preferences", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor;

            editor = pref.edit();
            // Storing false means the next onResume does not show the automatic prompt, and the
            // next sign-in shows this prompt again.
            editor.putBoolean("fingerprint", fingerprintAuthenticated = false);
            editor.commit();

            presenter.login(presenter.buildRequest());

            Toast.makeText(getActivity(), errString.toString(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onAuthenticationFailed() {
            super.onAuthenticationFailed();

            Toast.makeText(getActivity(), "Application did not recognize the placed finger print. Please try again!", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
            super.onAuthenticationSucceeded(result);

            SharedPreferences pref = getActivity().getSharedPreferences("preferences", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor;

            editor = pref.edit();
            // Turns on the automatic prompt for later starts, provided the stored username and
            // password are both non-empty at that time.
            editor.putBoolean("fingerprint", fingerprintAuthenticated = true);
            editor.commit();

            presenter.login(presenter.buildRequest());

            Toast.makeText(getActivity(), "Authentication succeed", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Puts a new instance into R.id.container under TAG, with the same slide pair for entering and
     * for popping back; commit schedules the change rather than running it at once.
     */
    public static void replaceContainer(BaseActivity someActivity){
        FragmentTransaction fm = someActivity.getSupportFragmentManager().beginTransaction();
        fm.setCustomAnimations(
                android.R.anim.slide_in_left,
                R.anim.slide_out_left,
                android.R.anim.slide_in_left,
                R.anim.slide_out_left
        );
        fm.replace(R.id.container, new SignInFragment(), TAG);
        fm.commit();
    }

    /**
     * Used for the automatic prompt and differs from the enable prompt only in its subtitle;
     * pressing "Cancel" reaches the callbacks as ERROR_NEGATIVE_BUTTON.
     */
    public BiometricPrompt.PromptInfo buildLoginPromptInfo() {
        BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder();
        builder.setTitle("Touch ID for InvestASIK");
        builder.setSubtitle("Gunakan Sidik Jari Anda Untuk Login");
        builder.setNegativeButtonText("Cancel");

        return builder.build();
    }

    public BiometricPrompt.PromptInfo buildEnableFingerprintPromptInfo() {
        BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder();
        builder.setTitle("Touch ID for InvestASIK");
        builder.setSubtitle("Aktifkan Sidik Jari Anda Untuk Login?");
        builder.setNegativeButtonText("Cancel");

        return builder.build();
    }

    //Open activation with provided data
    public void openActivation(String username, String email, String phone){
        // The cast requires the host activity to be a BaseActivity.
        ActivationActivity.showActivity((BaseActivity) getActivity(), username, email, phone);
    }

    public void goToMain(){
        MainActivity.start((BaseActivity) getActivity());
        // Finishing the host removes the sign-in screen, so Back from the main screen does not
        // return here.
        getActivity().finish();
    }

    /**
     * Each touch on the password field lowercases the username first, for example "AbC" becomes
     * "abc"; returning false lets the field still take focus and place the cursor.
     */
    void setupPasswordTouchListener(){
        etPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if(etUsername.length()>0) {
                    String xx = ""+etUsername.getText();
                    etUsername.setText(xx.toLowerCase());
                }
                return false;
            }
        });
    }

    private void loadSavedCredentials(){
        SharedPreferences pref = getActivity().getSharedPreferences("preferences", Context.MODE_PRIVATE);

        username = pref.getString("Username", "");
        password = pref.getString("Password", "");
        rememberMeSaved = pref.getBoolean("checkBox", falseValue);
        // Also refreshes the flag, so a value written by a callback since onCreate is seen by
        // signIn.
        fingerprintEnabled = pref.getBoolean("fingerprint", defaultFingerprint);

        // The form is filled only when remember-me was saved as true; otherwise whatever is
        // already typed is left alone.
        if (rememberMeSaved != null && rememberMeSaved) {

            etUsername.setText(username);
            etPassword.setText(password);
            cbRememberMe.setChecked(rememberMeSaved);
        }

        System.out.println("onResume load name: " + username);
    }

    /**
     * Writes the typed values back to preferences. When nothing is stored yet, the values are
     * written even if empty; otherwise they are written only when they differ from the stored pair
     * and both are non-empty.
     */
    public void saveCredentials(){
        SharedPreferences pref = getActivity().getSharedPreferences("preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        editor = pref.edit();

        if (username.equals("") && password.equals("") ){

            username = etUsername.getText().toString();
            password = etPassword.getText().toString();

            System.out.println("onPause save name: " + username);

            if(cbRememberMe.isChecked()) {
                rememberMeChecked = true;
            }else{
                rememberMeChecked = false;
            }

            editor.putString("Username", username);
            editor.putString("Password", password);
            editor.putBoolean("checkBox", rememberMeChecked);
            editor.commit();

        }else{
            // For example, with "ann" and "secret1" stored, typing "ann" with an empty password
            // fails the second condition, so the stored pair is kept.
            if( (!etUsername.getText().toString().equals(username) || !etPassword.getText().toString().equals(password) )
                    && (!etUsername.getText().toString().equals("") && !etPassword.getText().toString().equals("")) ){

                username = etUsername.getText().toString();
                password = etPassword.getText().toString();

                System.out.println("onPause save name: " + username);

                if(cbRememberMe.isChecked()) {
                    rememberMeChecked = true;
                }else{
                    rememberMeChecked = false;
                }

                editor.putString("Username", username);
                editor.putString("Password", password);
                editor.putBoolean("checkBox", rememberMeChecked);
                editor.commit();
            }
        }

        // Runs on every path, so the checkbox state is stored even when the credentials are left
        // unchanged.
        if(cbRememberMe.isChecked()) {
            rememberMeChecked = true;
        }else{
            rememberMeChecked = false;
        }
        editor.putBoolean("checkBox", rememberMeChecked);
        // The password is kept only while remember-me is checked.
        if (!rememberMeChecked) {
            editor.putString("Password", "");
        }
        editor.commit();
    }

    /**
     * Because the dialog cannot be cancelled, the user must choose: OK opens the profile screen
     * while keeping the host open, and Later goes to the main screen and finishes the host.
     */
    public void showProfileSuggestionDialog(){
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.iconRes(R.mipmap.ic_launcher);
        builder.backgroundColor(Color.WHITE);
        builder.title(getString(R.string.welcome).toUpperCase());
        builder.titleColor(Color.BLACK);
        builder.content(R.string.user_profile_suggestion);
        builder.contentColor(Color.GRAY);
        builder.positiveText(R.string.ok);
        builder.positiveColor(Color.GRAY);
        builder.negativeText(R.string.later);
        builder.negativeColor(getResources().getColor(R.color.colorPrimary));
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                UserProfileActivity.launch((BaseActivity) getActivity());
            }
        });
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                goToMain();
            }
        });
        builder.cancelable(false);
        builder.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_signin;
    }

    /**
     * Sign-in button handler; with both fields filled it either validates the form or first asks
     * whether to turn on fingerprint login.
     */
    @OnClick(R.id.bSignIn)
    void signIn() {

        String name, pw;
        name = etUsername.getText().toString();
        pw = etPassword.getText().toString();

        // For example, with the flag true and "ann" and "secret1" stored, typing the same pair
        // goes to validation, while typing "ann" and "secret2" shows the prompt.
        if(!name.equals("") && !pw.equals("")){
            // Saved credentials with fingerprint enabled log in directly; otherwise offer to enable fingerprint first
            if(fingerprintEnabled && name.equals(username) && pw.equals(password)){
                getValidator().validate();
            }else{
                // Created on the first click and reused on later clicks, so the same callback
                // object handles every attempt.
                if (signInPrompt == null) {
                    signInPrompt = new BiometricPrompt(this, signInExecutor, signInCallback);
                }

                //Supply fingerprint dialog info
                BiometricPrompt.PromptInfo promptInfo = buildEnableFingerprintPromptInfo();
                signInPrompt.authenticate(promptInfo);
            }
        }else{
            // With either field empty, validation reports which rule failed instead of showing a
            // prompt.
            getValidator().validate();
        }
    }

    @OnClick(R.id.bSignUp)
    void signUp() {
        RegisterNasabahActivity.start((BaseActivity) getActivity());
    }

    @OnClick(R.id.bForgotPassword)
    void forgotPassword() {
        ForgotPasswordActivity.showActivity((BaseActivity) getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before any prompt can finish, because every callback and onValidationSucceeded
        // call presenter.login.
        presenter = new SignInPresenter(this);

        SharedPreferences pref = getActivity().getSharedPreferences("preferences", Context.MODE_PRIVATE);
        fingerprintEnabled = pref.getBoolean("fingerprint", defaultFingerprint);
        username = pref.getString("Username", "");
        password = pref.getString("Password", "");

        // Both stored strings must be non-empty, because the automatic login logs in with no
        // typing.
        if(fingerprintEnabled && !username.equals("") && !password.equals("")) {
            if (autoLoginPrompt == null) {
                autoLoginPrompt = new BiometricPrompt(this, autoLoginExecutor, autoLoginCallback);
            }

            BiometricPrompt.PromptInfo promptInfo = buildLoginPromptInfo();
            autoLoginPrompt.authenticate(promptInfo);
            autoLoginRequested = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the guard lets the next onResume show the automatic prompt again when the user
        // returns to this screen.
        autoLoginRequested = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        SharedPreferences pref = getActivity().getSharedPreferences("preferences", Context.MODE_PRIVATE);
        fingerprintEnabled = pref.getBoolean("fingerprint", defaultFingerprint);
        username = pref.getString("Username", "");
        password = pref.getString("Password", "");

        // On a first start onCreate has already set the guard, so this block runs only on resumes
        // after a pause.
        if(!autoLoginRequested && fingerprintEnabled && !username.equals("") && !password.equals("")) {
            if (autoLoginPrompt == null) {
                autoLoginPrompt = new BiometricPrompt(this, autoLoginExecutor, autoLoginCallback);
            }

            BiometricPrompt.PromptInfo promptInfo = buildLoginPromptInfo();
            autoLoginPrompt.authenticate(promptInfo);
            autoLoginRequested = true;
        }

        // Runs after the prompt decision, so the form is filled whether or not a prompt was shown.
        loadSavedCredentials();
    }

    @Override
    public void onValidationSucceeded() {
        super.onValidationSucceeded();

        // The same login call as in the biometric callbacks, reached here only after both field
        // rules have passed.
        presenter.login(presenter.buildRequest());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // etPassword must already be bound to the view, so the listener is attached once the view
        // exists.
        setupPasswordTouchListener();
    }
}
