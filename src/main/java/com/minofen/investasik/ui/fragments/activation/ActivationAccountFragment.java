/*
 * Collects an account activation code for a user whose username, password and email arrive as
 * fragment arguments. onCreate reads those arguments and builds the validator and the presenter.
 * The activate button runs Saripaar validation, and on success hands a request built by the
 * presenter to its activateAccount call. The resend button asks the presenter to send a code to
 * the same email. The public dialog methods lead on to the registration data screen, the profile
 * screen or the main screen.
 */
package com.minofen.investasik.ui.fragments.activation;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.BindString;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.minofen.investasik.R;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.activities.MainActivity;
import com.minofen.investasik.ui.activities.RegisterDataPribadiActivity;
import com.minofen.investasik.ui.activities.UserProfileActivity;
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Length;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.util.List;

public class ActivationAccountFragment extends BaseFragment implements Validator.ValidationListener  {

    public static final String TAG = ActivationAccountFragment.class.getSimpleName();
    /**
     * On validate(), Saripaar requires this field to be non-empty and at most 6 characters long.
     * The input filters added in onViewCreated already stop typing past 6 characters.
     */
    @Bind(R.id.etActivationCode)
    @Length(max = 6, message = "Maximal 6 Karakter")
    @NotEmpty(messageResId = R.string.rules_no_empty)
    EditText etActivationCode;

    /**
     * These are copied from the fragment arguments in onCreate. The email also feeds the clue text
     * and the resend call.
     */
    String username, password, email;

    @BindString(R.string.activation_clue)
    String activationClue;

    private ActivationAccountPresenter presenter;
    /**
     * Scans this fragment's annotated fields. Results come back through onValidationFailed or
     * onValidationSucceeded.
     */
    Validator activationValidator;
    @Bind(R.id.tvClue)
    TextView tvClue;

    Button proceedButton;
    Button laterButton;
    Dialog dialog;
    /**
     * The system inflater is obtained in onCreate, so showConfirmDialog needs onCreate to have run
     * first.
     */
    LayoutInflater layoutInflater;


    /**
     * The bundle keys must match the ones onCreate reads. If one side is changed without the
     * other, that field is left null, and a null username sends the activity back.
     */
    public static void showFragment( BaseActivity activity, String username, String password, String email )
    {
        if( !activity.isFragmentAdded( TAG ) )
        {
            Bundle bundle = new Bundle();
            bundle.putString("username", username);
            bundle.putString("password", password);
            bundle.putString("email", email);

            Fragment fragment = new ActivationAccountFragment();
            fragment.setArguments(bundle);

            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations( R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit );
            transaction.replace(R.id.container, fragment, TAG );
            transaction.commit();
        }
    }

    public void showConfirmDialog(){
        dialog = new Dialog(getActivity());
        // With a null parent, the popup view is inflated detached and then set as the whole dialog
        // content.
        View v  = layoutInflater.inflate(R.layout.popup_konfirmasi_registrasi, null);
        proceedButton = (Button) v.findViewById(R.id.btnLanjut);
        laterButton = (Button) v.findViewById(R.id.btnNanti);
        // A window feature must be requested before setContentView, or the dialog throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#50000000")));
        dialog.setContentView(v);
        // The window is stretched to match its parent in both directions, so the popup covers the
        // whole screen.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.show();


        proceedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Both buttons finish the current activity and then start the next screen:
                // registration data entry with the "REG" argument, or the main screen.
                getActivity().finish();
                RegisterDataPribadiActivity.startRegisterDataPribadiActivity((BaseActivity) getActivity(), "REG");
            }
        });

        laterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                getActivity().finish();
                goToMain();
            }
        });
    }

    public void goToMain(){
        MainActivity.start((BaseActivity) getActivity());
    }

    /**
     * A plain information dialog whose single OK button only dismisses it. The message text is
     * shown unchanged.
     */
    void showMessageDialog(String message)
    {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(ActivationAccountFragment.this.getActivity());

        builder.iconRes(R.mipmap.ic_launcher)
                .backgroundColor(Color.WHITE)
                .title(getString(R.string.infortmation).toUpperCase())
                .titleColor(Color.BLACK)
                .content(message)
                .contentColor(Color.GRAY)
                .positiveText(R.string.ok)
                .positiveColor(Color.GRAY)
                .onPositive(new MaterialDialog.SingleButtonCallback()
                {
                    @Override
                    public void onClick( MaterialDialog dialog, DialogAction which)
                    {
                        dialog.dismiss();
                    }
                });
        builder.show();
    }

    /**
     * The dialog is not cancelable, so the user must choose. OK opens the user profile screen and
     * the negative button goes to the main screen. Neither callback finishes this activity.
     */
    public void showWelcomeDialog(){

        MaterialDialog.Builder builder = new MaterialDialog.Builder(ActivationAccountFragment.this.getActivity());
        builder.iconRes(R.mipmap.ic_launcher)
                .backgroundColor(Color.WHITE)
                .title(getString(R.string.welcome).toUpperCase())
                .titleColor(Color.BLACK)
                .content(R.string.user_profile_suggestion)
                .contentColor(Color.GRAY)
                .positiveText(R.string.ok)
                .positiveColor(Color.GRAY)
                .negativeText(R.string.later)
                .negativeColor(getResources().getColor(R.color.colorPrimary))
                .onPositive(new MaterialDialog.SingleButtonCallback()
                {
                    @Override
                    public void onClick( MaterialDialog dialog, DialogAction which)
                    {
                        UserProfileActivity.launch((BaseActivity)getActivity());
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        goToMain();
                    }
                })

                .cancelable(false);
        builder.show();
    }

    @OnClick(R.id.bAktivasi)
    void bAktivasi()
    {
        // The result arrives through one of the two listener callbacks below.
        activationValidator.validate();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        layoutInflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        activationValidator = new Validator(this);
        activationValidator.setValidationListener(this);
        // The presenter receives this fragment as its view.
        presenter = new ActivationAccountPresenter(this);

        this.username = getArguments().getString("username");
        this.password = getArguments().getString("password");
        this.email = getArguments().getString("email");

        // A missing username sends the activity back. The rest of onCreate still runs after this
        // call.
        if(this.username == null){
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        // Each error carries the failing view and all of its rule messages collated together.
        // EditText errors are shown inline, and any other view's errors appear as a long toast.
        for (ValidationError error : errors) {
            View view = error.getView();
            String message = error.getCollatedErrorMessage(getContext());

            // Display error messages
            if (view instanceof EditText) {
                ((EditText) view).setError(message);
                EditText editText = (EditText) view;
                editText.setError(message);
            } else {
                Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onValidationSucceeded() {
        // Reached only when both field rules pass. The presenter builds the request and starts
        // activation.
        presenter.activateAccount(presenter.createActivationRequest());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // activationClue is bound before this runs, so it can be formatted here with the email
        // read in onCreate.
        String clue = String.format(activationClue, email);

        tvClue.setText(clue);
        tvClue.setTextColor(Color.WHITE);

        // AllCaps turns typed letters upper case, and LengthFilter stops input past 6 characters,
        // matching the @Length rule.
        etActivationCode.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(6)});
    }

    @OnClick(R.id.bResend)
    void resend()
    {
        // Sends the email from the arguments, not anything the user typed. No validation runs
        // first.
        presenter.resendActivationCode(email);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_register_nasabah_aktifasi_akun;
    }
}
