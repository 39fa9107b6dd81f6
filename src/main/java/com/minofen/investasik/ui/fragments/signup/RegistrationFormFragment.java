/*
 * A sign-up screen whose fields are checked by Saripaar annotations before anything is sent. show
 * adds the fragment to the sign-up activity's container once. onCreate makes the presenter, and
 * onStart sets the title and asks for the security questions, which come back through
 * showSecurityQuestions. The register button only starts validation; the request is built and
 * submitted from onValidationSucceeded, so nothing leaves the form while a rule fails.
 */
package com.minofen.investasik.ui.fragments.signup;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.OnClick;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.SecurityQuestion;
import com.minofen.investasik.ui.activities.SignUpActivity;
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.mobsandgeeks.saripaar.annotation.ConfirmPassword;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Password;

import java.util.List;

/**
 * The old sign-up form: name, mobile number, e-mail, password twice, a security question with its
 * answer and the agent's code; RegistrationFormPresenter reads the fields and sends them.
 */
public class RegistrationFormFragment extends BaseFragment {
    public static final String TAG = RegistrationFormFragment.class.getSimpleName();

    /**
     * Fields without a rule annotation (etLastName, sQuestion, etRAC) are never checked, so an
     * empty last name or an empty etRAC passes.
     */
    @Bind(R.id.etFirstName) @NotEmpty(messageResId = R.string.rules_no_empty) EditText etFirstName;
    @Bind(R.id.etLastName) EditText etLastName;
    @Bind(R.id.etCountryCodeMobilePhone) @NotEmpty(messageResId = R.string.rules_no_empty) EditText etCountryCodeMobilePhone;
    @Bind(R.id.etMobilePhoneNumber) @NotEmpty(messageResId = R.string.rules_no_empty) EditText etMobilePhoneNumber;
    @Bind(R.id.etEmail) @NotEmpty(messageResId = R.string.rules_no_empty_email) @Email EditText etEmail;
    @Bind(R.id.etPassword) @Password(messageResId = R.string.rules_min_password, min = 6) EditText etPassword;
    @Bind(R.id.etConfirmPassword) @ConfirmPassword EditText etConfirmPassword;
    @Bind(R.id.sQuestion) Spinner sQuestion;
    @Bind(R.id.etAnswer) @NotEmpty(messageResId = R.string.rules_no_empty) EditText etAnswer;
    @Bind(R.id.etRAC) EditText etRAC;

    private RegistrationFormPresenter presenter;

    public static void show(SignUpActivity activity) {
        // The tag check keeps repeated calls from stacking a second copy in the container.
        if (!activity.hasFragment(TAG)) {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, new RegistrationFormFragment(), TAG);
            transaction.commit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is made here, once per instance, so it already exists when onStart hands
        // presenter::loadSecurityQuestions on, and it is kept across stop and start.
        presenter = new RegistrationFormPresenter(this);
    }

    /**
     * The cast in onStart needs the host to be a SignUpActivity, which show() ensures.
     */
    @Override
    public void onStart() {
        super.onStart();
        ((SignUpActivity) getActivity()).setActionBarTitle(getString(R.string.signup_registration));
        // The questions come from Realm, which BaseFragment opens in onStart.
        cacheSecurityQuestions(presenter::loadSecurityQuestions, () -> showInfoDialog(connectionError));
    }

    public void showSecurityQuestions(List<SecurityQuestion> questions) {
        // ArrayAdapter shows each SecurityQuestion by its toString(). The dropdown resource styles
        // the open list separately from the closed spinner.
        ArrayAdapter<SecurityQuestion> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, questions);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sQuestion.setAdapter(adapter);
    }

    @OnClick(R.id.bRegister)
    void register() {
        // validate() checks the annotated fields. Success arrives in onValidationSucceeded below;
        // a failure sends nothing.
        getValidator().validate();
    }

    @Override
    public void onValidationSucceeded() {
        super.onValidationSucceeded();
        // buildRegistrationRequest reads fields that have already passed the rules, and its result
        // goes straight to submitRegistration.
        presenter.submitRegistration(presenter.buildRegistrationRequest());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_registration_form;
    }
}
