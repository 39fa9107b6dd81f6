/*
 * Shows the terms for a registration type, records the user's agreement and submits the
 * registration through the presenter. A static show method stores the host activity in a static
 * field and passes the type and model as arguments, plus the email on the new-customer path.
 * onCreate reads these back, and onViewCreated disables sign-up, starts the terms request and ties
 * the button's enabled state to the checkbox. The terms arrive on the main thread and are rendered
 * into the activity's web view through the static activity field, so that field must be set before
 * the view is created. The activation and popup helpers end the flow by finishing the activities.
 */
package com.minofen.investasik.ui.fragments.registernasabah;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.RegisterNewCustomer;
import com.minofen.investasik.data.api.beans.RegisterOnlineAccess;
import com.minofen.investasik.data.api.beans.TermAndCondition;
import com.minofen.investasik.data.api.responses.TermAndConditionResponse;
import com.minofen.investasik.ui.activities.ActivationActivity;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.activities.LandingPageActivity;
import com.minofen.investasik.ui.activities.RegisterNasabahActivity;
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.minofen.investasik.util.ApiClientFactory;
import com.minofen.investasik.util.ui.ApiService;

import retrofit2.Retrofit;

public class RegisterNasabahSyaratKetenFragment extends BaseFragment {

    /**
     * Set by both show methods and read by loadTerms and by the popup's OK handler; because it is
     * static, the latest show call wins.
     */
    public static BaseActivity activity;
    public static final String TAG = RegisterNasabahbaruFragment.class.getSimpleName();

    private RegisterNasabahPresenter presenter;

    @Bind(R.id.bSignUp)
    Button bSignUp;

    @Bind(R.id.cbAgree)
    CheckBox cbAgree;

    String tipeNasabah = "";

    String email = "";

    String emptyText = "";

    TextView textInfo;
    Button btnOk;
    Dialog dialog;
    LayoutInflater inflater;

    ApiService termService;
    Retrofit retrofit;

    RegisterNewCustomer newCustomer;
    RegisterOnlineAccess onlineAccess;
    /**
     * Copied from the checkbox on each sign-up click.
     */
    boolean agreed;


    /**
     * Puts the type, email and new-customer model under the keys onCreate reads; skipped if a
     * fragment with this tag is already present.
     */
    public static void showWithNewCustomer(BaseActivity activity, String tipeNasabah, RegisterNewCustomer model, String email) {
        if (!activity.hasFragment(TAG)) {
            RegisterNasabahSyaratKetenFragment.activity = activity;
            Bundle bundle = new Bundle();
            bundle.putString("tipe_nasabah", tipeNasabah);
            bundle.putString("email", email);
            bundle.putSerializable("registerNewModel", model);

            Fragment fragment = new RegisterNasabahSyaratKetenFragment();
            fragment.setArguments(bundle);

            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(R.id.container, fragment, TAG);
            ft.commit();
        }

    }public static void showWithOnlineAccess(BaseActivity activity, String tipeNasabah, RegisterOnlineAccess model) {
        // This path puts no email, so email becomes null in onCreate; only the new-customer branch
        // of bDaftar uses it.
        if (!activity.hasFragment(TAG)) {
            RegisterNasabahSyaratKetenFragment.activity = activity;
            Bundle bundle = new Bundle();
            bundle.putString("tipe_nasabah", tipeNasabah);
            bundle.putSerializable("registerOnlineModel", model);

            Fragment fragment = new RegisterNasabahSyaratKetenFragment();
            fragment.setArguments(bundle);

            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(R.id.container, fragment, TAG);
            ft.commit();
        }

    }
    /**
     * The API service is built when the fragment is constructed, before any lifecycle call, so
     * loadTermsForType can use it from onViewCreated.
     */
    public RegisterNasabahSyaratKetenFragment() {
        retrofit = ApiClientFactory.createRetrofit();
        termService = retrofit.create(ApiService.class);

    }

    /**
     * Only "baru" (in any case) selects the new-customer terms; every other value, "lama"
     * included, selects the existing-customer terms, and a null type fails on equalsIgnoreCase.
     * The request runs on the io scheduler and its result is delivered on the main thread, where
     * onNext renders it. onError does nothing, so after a failure the web view keeps whatever it
     * showed before.
     */
    public void loadTermsForType(String tipeNasabah){
        if(tipeNasabah.equalsIgnoreCase("baru")){
            termService.getNewCustomerTerm().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new rx.Observer<TermAndConditionResponse>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(TermAndConditionResponse response) {
                    loadTerms(response.getData());
                }
            });
        }else{
            termService.getExistingCustomerTerm().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(rx.schedulers.Schedulers.io()).subscribe(new rx.Observer<TermAndConditionResponse>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(TermAndConditionResponse response) {
                    loadTerms(response.getData());
                }
            });
        }
    }

    // Renders the terms HTML in the web view of the hosting activity
    static void loadTerms(TermAndCondition termAndCondition) {
        // Because the method is static, it reaches the view through the static activity field;
        // findViewById on the activity searches the activity's whole view hierarchy, including
        // attached fragments' views.
        WebView yourWebView
                = (WebView) activity.findViewById(R.id.webView);

        String htmlData = termAndCondition.getTerms();
        yourWebView.getSettings().setJavaScriptEnabled(true);
        yourWebView.getSettings().setDomStorageEnabled(true);

        String mimeType = "text/html; charset=UTF-8";
        String encoding = "base64";
        // The HTML is Base64-encoded and passed with the encoding "base64", so characters such as
        // '#' and '%' in the markup reach the web view unchanged instead of being read as URL
        // syntax.
        yourWebView.loadData(Base64.encodeToString(htmlData.getBytes(), Base64.DEFAULT), mimeType, encoding);
    }


    /**
     * Starts activation with the type, id and email, then finishes both this host activity and the
     * activity held in RegisterNasabahActivity.currentActivity.
     */
    public void openActivation(String tipeNasabah, String id, String email){
        ActivationActivity.start((BaseActivity) getActivity(), tipeNasabah, id, email);
        getActivity().finish();
        RegisterNasabahActivity.currentActivity.finish();
    }

    /**
     * Shows an informational dialog with a single OK button that only dismisses it.
     */
    void showMessageDialog(String message) {
        MaterialDialog.Builder dialog = new MaterialDialog.Builder(getActivity());
        dialog.iconRes(R.mipmap.ic_launcher);
        dialog.backgroundColor(Color.WHITE);
        dialog.title(getString(R.string.infortmation).toUpperCase());
        dialog.titleColor(Color.BLACK);
        dialog.content(message);
        dialog.contentColor(Color.GRAY);
        dialog.positiveText(R.string.ok);
        dialog.positiveColor(Color.GRAY);
        dialog.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                materialDialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Needs the inflater set in onCreate. The popup fills the screen, and its OK button dismisses
     * it, opens the landing page from the static activity and finishes both activities the same
     * way openActivation does.
     */
    public void showTermsPopup(){
        dialog = new Dialog(getActivity());

        View rootView = inflater.inflate(R.layout.popup_syarat_ketentuan, null);
        textInfo = (TextView) rootView.findViewById(R.id.textInfo);
        btnOk = (Button) rootView.findViewById(R.id.btnOk);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#50000000")));
        dialog.setContentView(rootView);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.show();


        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                LandingPageActivity.start(activity);
                getActivity().finish();
                RegisterNasabahActivity.currentActivity.finish();
            }
        });
    }

    @OnClick(R.id.bSignUp)
    void bDaftar() {
        // The checkbox is read again here even though the button is enabled only while it is
        // checked; when it is unchecked, a prompt dialog is shown instead.
        agreed = cbAgree.isChecked();
        if (agreed){
            // "baru" submits the new-customer model together with the email, "lama" submits the
            // online-access model, and any other type does nothing. Each model comes from the
            // arguments and is null if the other show method was used.
            if(tipeNasabah.equalsIgnoreCase("baru")){
                presenter.submitNewCustomer(presenter.toNewCustomerRequest(newCustomer), email);
            }else if(tipeNasabah.equalsIgnoreCase("lama")) {
                presenter.submitOnlineAccess(presenter.toOnlineAccessRequest(onlineAccess));
            }
        }else{
            showMessageDialog("Silahkan checklist syarat dan ketentuan berlaku");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new RegisterNasabahPresenter(this);

        tipeNasabah = getArguments().getString("tipe_nasabah");
        email = getArguments().getString("email");
        // Each show method puts only one model key, so one of these two fields is set and the
        // other stays null.
        if (getArguments().getSerializable("registerNewModel") != null) {
            newCustomer = (RegisterNewCustomer) getArguments().getSerializable("registerNewModel");
        }
        if (getArguments().getSerializable("registerOnlineModel") != null) {
            onlineAccess = (RegisterOnlineAccess) getArguments().getSerializable("registerOnlineModel");
        }

        // Kept for showTermsPopup, which inflates the popup layout outside onCreateView.
        inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_register_nasabah_syarat_ketentuan;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Starts disabled whatever the checkbox's initial state is; only a later change of the
        // check enables it.
        bSignUp.setEnabled(false);

        // Uses the type read in onCreate, which runs before onViewCreated.
        loadTermsForType(tipeNasabah);

        cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    bSignUp.setEnabled(true);
                }else{
                    bSignUp.setEnabled(false);
                }
            }
        });
    }
}
