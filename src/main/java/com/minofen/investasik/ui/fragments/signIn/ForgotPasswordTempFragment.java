/*
 * Forgot-password screen that takes an email address and submits it through
 * ForgotPasswordPresenter. show adds it over the activity's container unless a fragment with the
 * same tag is already there. The submit button only starts Saripaar validation of the annotated
 * field. When validation passes, the presenter builds and sends the request.
 */
package com.minofen.investasik.ui.fragments.signIn;

import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.OnClick;

import com.minofen.investasik.R;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

public class ForgotPasswordTempFragment extends BaseFragment {
    /**
     * Used as the fragment-manager tag, which is what show checks to avoid adding the screen
     * twice.
     */
    public static final String TAG = ForgotPasswordTempFragment.class.getSimpleName();

    /**
     * Saripaar rules: the input must be non-empty, with the given message, and shaped like an
     * email address.
     */
    @Email
    @NotEmpty(messageResId = R.string.rules_no_empty_email)
    @Bind(R.id.etEmail)
    EditText etEmail;

    ForgotPasswordPresenter presenter;

    public static void show(BaseActivity activity) {
        String fragmentTag = ForgotPasswordTempFragment.TAG;
        if (!activity.hasFragment(fragmentTag)) {
            FragmentTransaction ftManager = activity.getSupportFragmentManager().beginTransaction();

            ftManager.setCustomAnimations(
                    //enter
                    R.anim.slide_in_right,
                    //exit
                    R.anim.slide_out_left,
                    //pop enter
                    android.R.anim.slide_in_left,
                    //pop exit
                    android.R.anim.slide_out_right
            );
            // add rather than replace keeps the previous fragment under this one in the container.
            ftManager.add(R.id.container, new ForgotPasswordTempFragment(), fragmentTag);
            // Putting the transaction on the back stack lets Back pop this screen with the pop
            // animations above.
            ftManager.addToBackStack(null);
            ftManager.commit();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, so it exists before the view can deliver a submit click.
        presenter = new ForgotPasswordPresenter(this);
    }

    @OnClick(R.id.bSubmit)
    void submitForgotPassword() {
        // Runs the annotated rules; the request goes out only from onValidationSucceeded.
        getValidator().validate();
    }

    @Override
    public void onValidationSucceeded() {
        super.onValidationSucceeded();
        presenter.sendRequest(presenter.buildRequest());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_forgot_password_temp;
    }
}
