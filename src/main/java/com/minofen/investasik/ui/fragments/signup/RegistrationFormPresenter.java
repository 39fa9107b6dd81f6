/*
 * Turns the sign-up form's inputs into a registration request, sends it, and fills the
 * security-question picker from local storage. buildRegistrationRequest reads and trims each field
 * from the fragment. submitRegistration takes such a request, shows a loading snackbar, calls the
 * register endpoint with its fields in a fixed order and reports the outcome by toast.
 * loadSecurityQuestions reads stored questions from Realm, copies them into plain beans and hands
 * them to the fragment.
 */
package com.minofen.investasik.ui.fragments.signup;

import android.widget.EditText;
import android.widget.Toast;

import com.minofen.investasik.data.api.beans.SecurityQuestion;
import com.minofen.investasik.data.api.requests.RegistrationRequest;
import com.minofen.investasik.data.api.responses.GenericResponse;
import com.minofen.investasik.data.realm.RealmHelper;
import com.minofen.investasik.data.realm.model.SecurityQuestionModel;
import com.minofen.investasik.util.PasswordHasher;

import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.functions.Action1;
import rx.functions.Func1;

public class RegistrationFormPresenter {

    /**
     * The form this presenter reads fields from and reports to. Every method dereferences it, so
     * the constructor must receive a non-null fragment.
     */
    private RegistrationFormFragment fragment;

    public RegistrationFormPresenter(RegistrationFormFragment f) {
        fragment = f;
    }

    /**
     * Joins the two trimmed inputs with a dash: " 12 " and "345" give "12-345", and two empty
     * fields give just "-".
     */
    private String buildMobileNumber(EditText countryCode, EditText number) {
        return readText(countryCode) + "-" + readText(number);
    }

    private String readText(EditText editText) {
        return editText.getText().toString().trim();
    }

    /**
     * Returns the selected SecurityQuestion's id as text, or an empty string when the spinner has
     * no selection, so the request always gets a non-null question value.
     */
    private String getSelectedQuestionId() {
        if (fragment.sQuestion.getSelectedItem() != null) {
            return String.valueOf(((SecurityQuestion) fragment.sQuestion.getSelectedItem()).getId());
        } else {
            return  "";
        }
    }

    /**
     * Each text field is trimmed, and the email is also lowercased. Both password fields go
     * through PasswordHasher.hash separately. Home phone and middle name are not set here, so the
     * request carries whatever those fields hold by default.
     */
    public RegistrationRequest buildRegistrationRequest() {
        RegistrationRequest req = new RegistrationRequest();
        String email = readText(fragment.etEmail);
        req.setAnswerNote(readText(fragment.etAnswer));
        req.setEmail(email.toLowerCase());
        req.setFirstName(readText(fragment.etFirstName));
        req.setLastName(readText(fragment.etLastName));
        req.setMobileNumber(buildMobileNumber(fragment.etCountryCodeMobilePhone, fragment.etMobilePhoneNumber));
        req.setPassword(PasswordHasher.hash(readText(fragment.etPassword)));
        req.setConfirmPassword(PasswordHasher.hash(readText(fragment.etConfirmPassword)));
        req.setQuestion(getSelectedQuestionId());
        req.setAgent(readText(fragment.etRAC));
        return req;
    }

    /**
     * Copies each Realm model's id, name and text into a new SecurityQuestion bean, so the
     * fragment receives a plain list instead of Realm-managed results, then passes that list to
     * showSecurityQuestions.
     */
    void loadSecurityQuestions() {
        RealmHelper.readSecurityQuestions(fragment.getRealm())
            .map(new Func1<RealmResults<SecurityQuestionModel>, List<SecurityQuestion>>() {
                @Override
                public List<SecurityQuestion> call(RealmResults<SecurityQuestionModel> securityQuestionModels) {
                    List<SecurityQuestion> list = new ArrayList<>();
                    for (SecurityQuestionModel m : securityQuestionModels) {
                        SecurityQuestion s = new SecurityQuestion();
                        s.setId(m.getId());
                        s.setQuestionName(m.getQuestionName());
                        s.setQuestionText(m.getQuestionText());
                        list.add(s);
                    }
                    return list;
                }
            })
            .subscribe(new Action1<List<SecurityQuestion>>() {
                @Override
                public void call(List<SecurityQuestion> securityQuestions) {
                    fragment.showSecurityQuestions(securityQuestions);
                }
            });
    }

    /**
     * Arguments are passed by position, so their order must match the register method's parameter
     * list exactly. Network work runs on the io scheduler and callbacks on the Android main
     * thread, which lets them touch the fragment's views and show toasts.
     */
    void submitRegistration(RegistrationRequest req) {
        fragment.showSnackbar(fragment.loading);
        fragment.getApiComponent()
            .register(
                req.getAnswerNote(),
                req.getEmail(),
                req.getFirstName(),
                req.getHomePhoneNumber(),
                req.getLastName(),
                req.getMiddleName(),
                req.getMobileNumber(),
                req.getPassword(),
                req.getConfirmPassword(),
                req.getQuestion(),
                req.getAgent()
            )
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .subscribe(new Observer<GenericResponse>() {
                @Override
                public void onCompleted() {}

                // Any failure hides the loader, logs the message and shows the fragment's generic
                // connection-error text instead of the exception's details.
                @Override
                public void onError(Throwable e) {
                    fragment.hideLoading();
                    timber.log.Timber.e(e.getLocalizedMessage());
                    Toast.makeText(fragment.getContext(), fragment.connectionError, Toast.LENGTH_SHORT).show();
                }

                // Every response hides the loader and toasts the server's info text, whatever its
                // code.
                @Override
                public void onNext(GenericResponse r) {
                    fragment.hideLoading();
                    Toast.makeText(fragment.getContext(), r.getInfo(), Toast.LENGTH_SHORT).show();
                    if (r.getCode() == fragment.successCode) {
                    }
                }
            });
    }
}
