/*
 * Runs the sign-in request for SignInFragment. buildRequest reads the fragment's etUsername and
 * etPassword, and login sends the request on the io scheduler. The answer comes back on the main
 * thread, where login calls the fragment's loading, dialog and navigation methods according to the
 * response code.
 */
package com.minofen.investasik.ui.fragments.signIn;

import com.minofen.investasik.data.api.requests.LoginRequest;
import com.minofen.investasik.data.api.responses.LoginResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.util.PasswordHasher;

/**
 * Signs the user in with the form's user name and password. The session's token and the
 * customer's name and status are kept in the preferences; the answer's code decides where the
 * user goes: the main screen (after the profile suggestion while the customer data is not yet
 * submitted) or, for an account not yet activated, the activation screen.
 */
public class SignInPresenter {
    /**
     * The presenter reads the fragment's package-visible fields and inherited helpers directly, so
     * it must stay in the fragment's package.
     */
    private final SignInFragment fragment;

    public SignInPresenter(SignInFragment fragment) {
        this.fragment = fragment;
    }

    LoginRequest buildRequest() {
        LoginRequest request = new LoginRequest();
        // The user name is trimmed and lowercased, so " User1 " is sent as "user1"; the password
        // is neither trimmed nor sent as typed, only as its hash.
        request.setUsername(fragment.etUsername.getText().toString().trim().toLowerCase());
        request.setPassword(PasswordHasher.hash(fragment.etPassword.getText().toString()));
        return request;
    }

    void login(LoginRequest request) {
        fragment.showSnackbar(fragment.loading);
        // subscribeOn puts the network call on the io scheduler, and observeOn brings every
        // callback back to the main thread for UI work.
        fragment.getApiComponent()
                .loginWithPassword(request)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Observer<LoginResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed call hides the loading text and shows the generic connection
                        // message; the exception itself is not logged here.
                        fragment.hideLoading();
                        fragment.showInfoDialog(fragment.connectionError);
                    }

                    @Override
                    public void onNext(LoginResponse response) {
                        fragment.hideLoading();
                        // data is read before the code check but used only in the success and
                        // activation branches.
                        LoginResponse.Data data = response.getData();
                        if (response.getCode() == fragment.successCode) {
                            // The token, name and status are written before saveCredentials and
                            // navigation, so the next screen can already read them.
                            PrefHelper.putString(PrefKey.TOKEN, data.getToken());
                            PrefHelper.putString(PrefKey.FIRST_NAME, data.getFirstName());
                            PrefHelper.putString(PrefKey.CUSTOMER_STATUS, data.getCustomerStatus());
                            fragment.saveCredentials();
                            // Only the statuses "VER" and "PEN" go straight to goToMain; any other
                            // value, null included, leads to showProfileSuggestionDialog.
                            if ("VER".equals(data.getCustomerStatus()) || "PEN".equals(data.getCustomerStatus())) {
                                fragment.goToMain();
                            } else {
                                fragment.showProfileSuggestionDialog();
                            }
                        } else if (response.getCode() == fragment.activicationSuccessCode) {
                            // For activicationSuccessCode nothing is stored; the user name, e-mail
                            // and mobile number from the answer go to openActivation.
                            fragment.openActivation(data.getUsername(), data.getEmail(), data.getMobileNumber());
                        } else {
                            // Any other code shows the server's info text and keeps the user on
                            // the form.
                            fragment.showInfoDialog(response.getInfo());
                        }
                    }
                });
    }
}
