/*
 * Sends a forgot-password request for the email typed in the bound fragment and handles the reply
 * on the main thread. buildRequest reads the fragment's email field. sendRequest shows the loading
 * snackbar and runs the API call on an IO thread. Every outcome hides the loading snackbar and
 * shows a toast. Only a reply judged successful opens the re-password screen, carrying the email
 * text.
 */
package com.minofen.investasik.ui.fragments.signIn;

import android.widget.Toast;

import com.minofen.investasik.data.api.requests.ForgotPasswordUserRequest;
import com.minofen.investasik.data.api.responses.GenericResponse;
import com.minofen.investasik.ui.activities.BaseActivity;

public class ForgotPasswordPresenter {
    ForgotPasswordTempFragment fragment;

    public ForgotPasswordPresenter(ForgotPasswordTempFragment fragment) {
        this.fragment = fragment;
    }

    ForgotPasswordUserRequest buildRequest(){
        ForgotPasswordUserRequest request = new ForgotPasswordUserRequest();
        // The email is read when the request is built, so later edits to the field do not change
        // this request.
        request.setEmail(fragment.etEmail.getText().toString());

        return request;
    }

    void sendRequest(ForgotPasswordUserRequest request) {
        // The snackbar is hidden only in onError and onNext, because onCompleted is empty, so
        // hiding it depends on an item or an error arriving.
        fragment.showSnackbar(fragment.loading);
        fragment.getApiComponent()
                .forgotPassword(request)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Observer<GenericResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.e(e.getLocalizedMessage());

                        fragment.hideLoading();

                        Toast.makeText(
                                fragment.getContext(),
                                fragment.connectionError,
                                Toast.LENGTH_SHORT
                        ).show();
                    }

                    @Override
                    public void onNext(GenericResponse response) {
                        // Either test alone counts as success; for example, a non-zero code whose
                        // info contains that sentence still opens the re-password screen.
                        if(response.getCode()==0 || response.getInfo().contains("Code for reset your passsword has been sent")){
                            fragment.hideLoading();
                            Toast.makeText(fragment.getContext(), response.getInfo(), Toast.LENGTH_SHORT).show();
                            // The email is read again from the field here rather than taken from
                            // the request.
                            RePasswordFragment.showFragment((BaseActivity) fragment.getActivity(), fragment.etEmail.getText().toString());
                        } else{
                            fragment.hideLoading();
                            Toast.makeText(fragment.getContext(), response.getInfo(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
