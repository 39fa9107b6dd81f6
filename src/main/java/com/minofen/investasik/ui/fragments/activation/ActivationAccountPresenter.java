/*
 * Runs the activation calls for ActivationAccountFragment. Each request is sent on the io
 * scheduler and answered on the main thread, and every path ends by hiding the loading snackbar
 * and showing a dialog. activateAccount takes the request built by createActivationRequest. On
 * success it either chains into login, when fragment.password is set, or shows a success dialog
 * that returns to sign in. The presenter keeps no state of its own and reads the username,
 * password, codes and strings from the fragment.
 */
package com.minofen.investasik.ui.fragments.activation;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.minofen.investasik.data.api.requests.ActivationRequest;
import com.minofen.investasik.data.api.requests.LoginRequest;
import com.minofen.investasik.data.api.responses.GenericResponse;
import com.minofen.investasik.data.api.responses.LoginResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.activities.SignInActivity;

import rx.Observer;

/**
 * Sends the activation code and asks for a new one. After a fresh registration the password is
 * known (already hashed), so the customer is signed in at once and offered the confirmation popup;
 * coming from sign-in it is not, and the customer goes back to sign in.
 */
public class ActivationAccountPresenter {
    private final ActivationAccountFragment fragment;

    public ActivationAccountPresenter(ActivationAccountFragment fragment) {
        this.fragment = fragment;
    }

    ActivationRequest createActivationRequest() {
        ActivationRequest request = new ActivationRequest();
        request.setUsername(fragment.username);
        // The code is trimmed and upper-cased, so " ab12 " is sent as "AB12".
        request.setActivationCode(fragment.etActivationCode.getText().toString().trim().toUpperCase());
        return request;
    }

    void activateAccount(ActivationRequest request) {
        // The loading message stays up until a response or error arrives; on the login path it
        // stays up through the second call too.
        fragment.showSnackbar(fragment.loading);
        fragment.getApiComponent()
                .activateAccount(request)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Observer<GenericResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.e(e.getLocalizedMessage());
                        fragment.hideLoading();
                        fragment.showMessageDialog(fragment.connectionError);
                    }

                    @Override
                    public void onNext(GenericResponse response) {
                        // Any code other than fragment.successCode is a refusal and shows the
                        // server's info text.
                        if (response.getCode() != fragment.successCode) {
                            fragment.hideLoading();
                            fragment.showMessageDialog(response.getInfo());
                        } else if (fragment.password != null) {
                            login();
                        } else {
                            fragment.hideLoading();
                            fragment.showSuccessDialog(response.getInfo(), new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    // The activity is finished before sign-in restarts, so back
                                    // does not lead to the activation screen again.
                                    fragment.getActivity().finish();
                                    SignInActivity.restart((BaseActivity) fragment.getActivity());
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Signs in with the username and password exactly as the fragment holds them; nothing is
     * transformed here.
     */
    private void login() {
        LoginRequest request = new LoginRequest();
        request.setUsername(fragment.username);
        request.setPassword(fragment.password);
        fragment.getApiComponent()
                .loginWithPassword(request)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Observer<LoginResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        fragment.hideLoading();
                        fragment.showMessageDialog(fragment.connectionError);
                    }

                    @Override
                    public void onNext(LoginResponse response) {
                        fragment.hideLoading();
                        if (response.getCode() == fragment.successCode) {
                            LoginResponse.Data data = response.getData();
                            // The token and profile fields are saved before the confirm dialog, so
                            // whatever the dialog leads to already finds the session in
                            // preferences.
                            PrefHelper.putString(PrefKey.TOKEN, data.getToken());
                            PrefHelper.putString(PrefKey.FIRST_NAME, data.getFirstName());
                            PrefHelper.putString(PrefKey.CUSTOMER_STATUS, data.getCustomerStatus());
                            fragment.showConfirmDialog();
                        } else {
                            // A refused login stores nothing and shows the server's info.
                            fragment.showMessageDialog(response.getInfo());
                        }
                    }
                });
    }

    /**
     * The server's info is shown whatever the response code, so success and refusal both appear as
     * a plain message.
     */
    void resendActivationCode(String email) {
        fragment.showSnackbar(fragment.loading);
        fragment.getApiComponent()
                .resendActivationCode(email)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Observer<GenericResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        fragment.hideLoading();
                        fragment.showMessageDialog(fragment.connectionError);
                    }

                    @Override
                    public void onNext(GenericResponse response) {
                        fragment.hideLoading();
                        fragment.showMessageDialog(response.getInfo());
                    }
                });
    }
}
