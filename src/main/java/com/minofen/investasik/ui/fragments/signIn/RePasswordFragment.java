/*
 * Second step of the password reset, keyed by the e-mail passed in. showFragment puts the address
 * in the arguments, onCreate reads it and onViewCreated shows it in the info text. Submit runs the
 * Saripaar validator, and only the inherited onValidationSucceeded callback builds and sends the
 * request. The network call runs on the io scheduler and its answer is handled on the main thread,
 * where a success dialog or an info dialog follows.
 */
package com.minofen.investasik.ui.fragments.signIn;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.minofen.investasik.R;
import com.minofen.investasik.data.api.requests.ResetPasswordRequest;
import com.minofen.investasik.data.api.responses.GenericResponse;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.activities.SignInActivity;
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.minofen.investasik.util.PasswordHasher;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;
import com.mobsandgeeks.saripaar.annotation.Pattern;

import rx.Observer;

/**
 * Second step of the forgotten password: the code sent by e-mail and the new password twice. A
 * successful reset leads back to sign-in.
 */
public class RePasswordFragment extends BaseFragment {
    public static final String TAG = RePasswordFragment.class.getSimpleName();

    @Bind(R.id.tvInfo) TextView tvInfo;
    @Bind(R.id.etCode) @NotEmpty(messageResId = R.string.rules_no_empty) EditText etCode;
    /**
     * At least 8 non-whitespace characters, with one digit and one of the listed symbols:
     * "abcdefg1!" passes, "abcdefgh1" fails for lack of a symbol, and "abc 1!xyz" fails because of
     * the space.
     */
    @Bind(R.id.etNewPassword) @NotEmpty(messageResId = R.string.rules_no_empty) @Password @Pattern(regex = "^(?=.*[0-9])(?=.*?[.:;#?!@$%^&*-])(?=\\S+$).{8,}$", messageResId = R.string.rules_password) EditText etNewPassword;
    @Bind(R.id.etConfirmPassword) @ConfirmPassword EditText etConfirmPassword;

    /**
     * Read from the arguments and sent with the code; it is not editable on this screen.
     */
    String email;

    public static void showFragment(BaseActivity activity, String email) {
        if (!activity.hasFragment(TAG)) {
            Bundle bundle = new Bundle();
            bundle.putString("email", email);
            Fragment fragment = new RePasswordFragment();
            fragment.setArguments(bundle);

            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            // The new screen slides in from the right; when Back pops it, the platform's
            // left/right slide animations run.
            transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                    android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            transaction.replace(R.id.container, fragment, TAG);
            // The unnamed back-stack entry lets Back return to the previous step.
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws if the fragment was created without arguments, so it must be opened through
        // showFragment.
        email = getArguments().getString("email");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvInfo.setText(getString(R.string.repassword_clue, email));
    }

    @OnClick(R.id.bSubmit)
    void submitNewPassword() {
        // validate reports back through the validator callbacks; only a pass reaches
        // onValidationSucceeded and the request.
        getValidator().validate();
    }

    @Override
    public void onValidationSucceeded() {
        // The base implementation runs first, and then the request is sent.
        super.onValidationSucceeded();
        resetPassword(buildRequest());
    }

    ResetPasswordRequest buildRequest() {
        ResetPasswordRequest request = new ResetPasswordRequest();
        request.setEmail(email);
        // The code is trimmed, but the password is not; the request carries the PasswordHasher
        // result, not the typed text.
        request.setCode(etCode.getText().toString().trim());
        request.setNewPassword(PasswordHasher.hash(etNewPassword.getText().toString()));
        return request;
    }

    void resetPassword(ResetPasswordRequest request) {
        // The loading snackbar is hidden in both onNext and onError, so either outcome removes it.
        showSnackbar(loading);
        // subscribeOn moves the call to the io scheduler, and observeOn delivers the callbacks on
        // the main thread, where they touch the UI.
        getApiComponent()
                .resetPassword(request)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Observer<GenericResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure is logged and the user sees only the generic connectionError
                        // text.
                        timber.log.Timber.e(e.getLocalizedMessage());
                        hideLoading();
                        showInfoDialog(connectionError);
                    }

                    @Override
                    public void onNext(GenericResponse response) {
                        hideLoading();
                        // Any code other than successCode shows the server's info text, and the
                        // user stays on the form.
                        if (response.getCode() == successCode) {
                            showSuccessDialog(response.getInfo(), new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // finish only schedules the activity to close, so
                                    // getActivity() on the next line still returns it for
                                    // restarting sign-in.
                                    getActivity().finish();
                                    SignInActivity.restart((BaseActivity) getActivity());
                                }
                            });
                        } else {
                            showInfoDialog(response.getInfo());
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_re_password;
    }
}
