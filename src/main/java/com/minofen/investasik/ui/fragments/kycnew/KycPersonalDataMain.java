/*
 * Hosts the multi-step KYC form: a NonSwipeableViewPager of page fragments that moves only through
 * code, with a title and a bottom button that change with the step. onCreate builds a
 * KycPersonalDataPresenter, and onViewCreated starts it with initKyc; setupPager installs a
 * KycPagerAdapter built from JSON lists and the current KycDataRequest. The fragment and its pages
 * communicate over the RxBus. bNext posts a request for the pages' input, and onRxBusEvent reacts
 * to events such as NEXT_FORM, SAVE_KYC_DATA or SUBMIT_KYC_DATA by moving currentStep or passing
 * the request to the presenter. The loading, error and dialog methods are the entry points for
 * showing outcomes.
 */
package com.minofen.investasik.ui.fragments.kycnew;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.Bank;
import com.minofen.investasik.data.api.beans.Country;
import com.minofen.investasik.data.api.requests.KycDataRequest;
import com.minofen.investasik.data.api.responses.LoadKycDataResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.activities.KycFinishActivity;
import com.minofen.investasik.ui.activities.MainActivity;
import com.minofen.investasik.ui.activities.UserProfileActivity;
import com.minofen.investasik.ui.adapters.pager.KycPagerAdapter;
import com.minofen.investasik.util.eventBus.RxBusObject;
import com.minofen.investasik.util.ui.NonSwipeableViewPager;
import com.google.gson.Gson;

import java.util.List;

public class KycPersonalDataMain extends BaseKycFormFragment {
    public static final String TAG = KycPersonalDataMain.class.getSimpleName();

    private KycPagerAdapter pagerAdapter;
    public LoadKycDataResponse loadKycResponse;
    /**
     * Latest request data: handed to the adapter when setupPager runs, and replaced by the payload
     * of each SAVE_KYC_DATA, SAVE_KYC_DATA_WITH_CHECKLIST or SUBMIT_KYC_DATA event before that
     * payload goes to the presenter.
     */
    KycDataRequest kycDataRequest;
    /**
     * Read from the host activity's intent in onCreate; passed to the pager adapter and to
     * submitKycData.
     */
    String startingFormType;

    KycPersonalDataPresenter presenter;
    /**
     * Index of the page on screen. Every navigation method sets it together with
     * pager.setCurrentItem, and setStepTitle and the NEXT_FORM branches key off it, so changing
     * one without the other puts the title and the page out of step.
     */
    int currentStep = 0;
    public List<Country> countries;
    /**
     * Serialized with Gson inside setupPager, so it must be filled before that call; a null list
     * becomes the JSON text null.
     */
    public List<Bank> banks;
    /**
     * This field and the three below belong to the save-draft popup and are replaced each time
     * showSaveDraftDialog runs.
     */
    Dialog dialog;
    Button btnConfirmLater, btnSaveDraft;
    TextView textInfo;
    /**
     * Set in onViewCreated. showSaveDraftDialog inflates with it, so that dialog can only be shown
     * after the view exists.
     */
    LayoutInflater layoutInflater;

    @Bind(R.id.lnProgressBar)
    LinearLayout lnProgressBar;

    @Bind(R.id.lnDismissBar)
    RelativeLayout lnDismissBar;

    @Bind(R.id.pbLoading)
    ProgressBar pbLoading;

    @Bind(R.id.lnConnectionError)
    LinearLayout lnConnectionError;

    @Bind(R.id.bNext)
    Button bNext;

    @Bind(R.id.tvTryAgain)
    TextView tvTryAgain;

    @Bind(R.id.pager)
    NonSwipeableViewPager pager;

    /**
     * Only returnToPreviousPage reads this. When true, back leaves the form for the user profile
     * screen; when false, back does nothing here.
     */
    boolean hasError = false;

    private void finishFlow() {
        getActivity().finish();
    }

    private void loadCitizenshipFragment() {
        // instantiateItem returns the page the adapter already created for the index, or creates
        // it; the citizenship page is page 1 (KycPagerAdapter).
        Kyc0CitizenshipFragment kyc0CitizenshipFragment = (Kyc0CitizenshipFragment) pager.getAdapter().instantiateItem(pager, 1);
    }

    /**
     * Maps a step to its title. Several steps share a title (1 to 4, and 5 to 6), and an index
     * outside 0 to 12 leaves the title unchanged. Step 12 also relabels bNext, so moving from 11
     * to 12 sets both the risk-profile title and the Cek hasil label.
     */
    private void setStepTitle(int currentStep) {
        // The title view is looked up in the host activity, not in this fragment's layout, so the
        // activity must provide R.id.title.
        TextView title = (TextView) getActivity().findViewById(R.id.title);
        switch (currentStep) {
            case 0:
                title.setText("Dokumen");
                break;
            case 1:
                title.setText("Data Pribadi");
                break;
            case 2:
                title.setText("Data Pribadi");
                break;
            case 3:
                title.setText("Data Pribadi");
                break;
            case 4:
                title.setText("Data Pribadi");
                break;
            case 5:
                title.setText("Data Pekerjaan");
                break;
            case 6:
                title.setText("Data Pekerjaan");
                break;
            case 7:
                title.setText("Data Keuangan");
                break;
            case 8:
                title.setText("Data Surat Menyurat");
                break;
            case 9:
                title.setText("Data Sumber Dana");
                break;
            case 10:
                title.setText("Data Pemilik Manfaat");
                break;
            case 11:
                title.setText("Kebutuhan Investasi");
                break;
            case 12:
                title.setText("Data Profil Risiko");
                bNext.setText("Cek hasil");
                break;
        }
    }

    /**
     * Adds the form to R.id.container only when no fragment tagged TAG exists yet, so repeated
     * calls don't stack copies; replace removes whatever else the container held.
     */
    public static void show(BaseActivity activity, String statusType) {
        if (!activity.hasFragment(TAG)) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("", statusType);
            new KycPersonalDataMain().setArguments(bundle);

            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, new KycPersonalDataMain(), TAG);
            transaction.commit();
        }
    }

    @Override
    public void returnToPreviousPage() {
        // With an error flagged, back opens UserProfileActivity and then finishes the host,
        // leaving the form entirely.
        if(hasError) {
            System.out.println("error kyc===>");
            UserProfileActivity.launch((BaseActivity) getActivity());
            getActivity().finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_register_documen_user;
    }

    @Override
    public void saveKycDataOnBack() {
        System.out.println("Personal data main...");
    }

    @Override
    public void collectInputWithoutValidation() {
    }

    /**
     * Chooses the label from the stored CUSTOMER_STATUS: "VER" or "PEN" gives Lanjut, and any
     * other value gives Kirim. Runs on CHANGE_BUTTON and just before a submit.
     */
    public void updateNextButton() {
        if (PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("VER") || PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("PEN")){
            bNext.setText("Lanjut");
        }
        else{
            bNext.setText("Kirim");
        }
    }

    public void updateCheckResultButton() {
        if (PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("VER") || PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("PEN")){
            bNext.setText("Cek Hasil");
        }
        else{
            bNext.setText("Cek Hasil");
        }
    }


    /**
     * Keeps the overlay up but swaps its spinner for the error row holding tvTryAgain, whose click
     * reruns presenter.initKyc.
     */
    public void showConnectionError() {
        lnProgressBar.setVisibility(View.VISIBLE);
        lnDismissBar.setVisibility(View.GONE);
        pbLoading.setVisibility(View.GONE);
        lnConnectionError.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves pbLoading and lnConnectionError as they were. showLoading resets both, so the next
     * load starts from a clean overlay.
     */
    public void hideLoading() {
        lnProgressBar.setVisibility(View.GONE);
        lnDismissBar.setVisibility(View.VISIBLE);
    }

    /**
     * Walks the task list from ActivityManager and compares each task's base activity class name
     * with activityName, ignoring case, stopping at the first match. Only a task's root activity
     * is compared, so an activity stacked above another root isn't found; an empty list yields
     * false.
     */
    protected Boolean isActivityRunning(String activityName) {
        ActivityManager activityManager = (ActivityManager) getActivity().getSystemService(getActivity().ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> activitys = activityManager.getRunningTasks(Integer.MAX_VALUE);

        Boolean isActivityFound = false;

        for (int i = 0; i < activitys.size(); i++) {
            System.out.println("activity running :: "+activitys.get(i).baseActivity.getClassName());
            if (activityName.equalsIgnoreCase(activitys.get(i).baseActivity.getClassName())) {
                isActivityFound = true;
                break;
            }
        }

        return isActivityFound;
    }


    /**
     * Casts whatever page is current, so it must only be called while the citizenship page is
     * showing; any other page type fails the cast.
     */
    public void updateCitizenshipFragment(String ktpNumber) {
        Kyc0CitizenshipFragment citizenshipFragment = (Kyc0CitizenshipFragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        citizenshipFragment.setKtpNumber(ktpNumber);
    }

    /**
     * Builds a new adapter on each call from the three JSON strings, the banks list converted to
     * JSON at this point, the current kycDataRequest and startingFormType.
     */
    public void setupPager(String countryJson, String stateJson, String cityJson) {
        String bankJson = new Gson().toJson(banks);
        pagerAdapter = new KycPagerAdapter(this, getChildFragmentManager(), kycDataRequest, countryJson, stateJson, cityJson, bankJson, startingFormType);
        pager.setAdapter(pagerAdapter);
        loadCitizenshipFragment();
        // Only the first step sets the title here; later steps get theirs from setStepTitle.
        if (currentStep == 0) {
            ((TextView) getActivity().findViewById(R.id.title)).setText("Dokumen");
        }
    }

    /**
     * On OK, opens KycFinishActivity when toKycFinish is true and MainActivity otherwise. It then
     * closes a running UserProfileActivity through its static instance and finishes the host last.
     */
    void showSubmitDialog(String message, Boolean toKycFinish) {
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
            public void onClick(MaterialDialog dialog, DialogAction which) {
                if (toKycFinish) {
                    KycFinishActivity.start((BaseActivity) getActivity());
                } else {
                    MainActivity.start((BaseActivity) getActivity());
                }
                if (isActivityRunning("com.minofen.investasik.ui.activities.UserProfileActivity")) {
                    UserProfileActivity.instance.finish();
                }
                getActivity().finish();
            }
        });
        dialog.show();
    }

    /**
     * Posts with no payload; this fragment does not handle TO_PAGE_BEFORE_KYC in onRxBusEvent.
     */
    public void goToPageBeforeKyc() {
        getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.TO_PAGE_BEFORE_KYC, null));
    }

    public void showInfoDialog(String message) {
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
     * Builds a full-screen custom popup from popup_konfirmasi_registrasi. The button held in
     * btnConfirmLater (id btnLanjut) only dismisses. btnSaveDraft (id btnNanti) dismisses and then
     * posts SAVE_KYC_DATA_WHILE_BACK with no payload.
     */
    public void showSaveDraftDialog() {
        dialog = new Dialog(getActivity());
        View inflatedLayout = layoutInflater.inflate(R.layout.popup_konfirmasi_registrasi, null, false);
        btnConfirmLater = (Button) inflatedLayout.findViewById(R.id.btnLanjut);
        btnSaveDraft = (Button) inflatedLayout.findViewById(R.id.btnNanti);
        textInfo = (TextView) inflatedLayout.findViewById(R.id.textInfo);
        textInfo.setText("Simpan sementara?");
        btnConfirmLater.setText("LANJUT");
        btnSaveDraft.setText("SIMPAN");

        // The no-title feature must be requested before setContentView, or the window rejects the
        // request.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#50000000")));
        dialog.setContentView(inflatedLayout);
        // Sizing the window to MATCH_PARENT after the content is set makes the translucent
        // backdrop cover the whole screen.
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        dialog.show();
        btnConfirmLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnSaveDraft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.SAVE_KYC_DATA_WHILE_BACK, null));
            }
        });
    }

    /**
     * On OK, finishes the host, starts KycFinishActivity and closes UserProfileActivity if its
     * task is found. Unlike showSubmitDialog, the host is finished first.
     */
    void showFinishDialog(String message) {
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
                getActivity().finish();
                KycFinishActivity.start((BaseActivity) getActivity());
                if (isActivityRunning("com.minofen.investasik.ui.activities.UserProfileActivity")) {
                    UserProfileActivity.instance.finish();
                }
            }
        });
        dialog.show();
    }

    /**
     * Doesn't navigate by itself: it posts a bus event asking the pages for their input, and
     * moving on happens through events such as NEXT_FORM in onRxBusEvent. The validating
     * GET_NEW_INPUTTED_KYC_DATA goes out only when currentStep lies outside 0 to 13.
     */
    @OnClick(R.id.bNext)
    void bNext() {
        // Steps 0 to 13 request the inputted data without validation
        if (currentStep == 0
                || currentStep == 1 || currentStep == 2
                || currentStep == 3 || currentStep == 4
                || currentStep == 5 || currentStep == 6
                || currentStep == 7 || currentStep == 8
                || currentStep == 9 || currentStep == 10 || currentStep == 11
                || currentStep == 13 || currentStep == 12)
            getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.GET_NEW_INPUTTED_KYC_DATA_WITHOUT_VALIDATION, null));
        else
            getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.GET_NEW_INPUTTED_KYC_DATA, null));
    }

    /**
     * Repeats the initKyc call made in onViewCreated, after a connection error.
     */
    @OnClick(R.id.tvTryAgain)
    void tvTryAgain() {
        presenter.initKyc();
    }


    /**
     * Sets all four overlay views, so it also clears the error state left by showConnectionError.
     */
    public void showLoading() {
        pbLoading.setVisibility(View.VISIBLE);
        lnConnectionError.setVisibility(View.GONE);
        lnProgressBar.setVisibility(View.VISIBLE);
        lnDismissBar.setVisibility(View.GONE);
    }

    /**
     * Moves forward one page unless already on the last; pagerAdapter must exist, so setupPager
     * has to run first. With 14 pages, step 12 goes to 13, and a call at 13 does nothing.
     */
    public void nextPage() {
        if (currentStep < (pagerAdapter.getCount() - 1)) {
            ++currentStep;
            pager.setCurrentItem(currentStep);
            setStepTitle(currentStep);
        }
    }

    /**
     * Jumps straight to step 8 from any step except the last. From step 5 it skips 6 and 7, and
     * from step 9 it moves back.
     */
    public void goToCorrespondencePage() {
        if (currentStep < (pagerAdapter.getCount() - 1)) {
            currentStep = 8;
            pager.setCurrentItem(currentStep);
            setStepTitle(currentStep);
        }
    }

    /**
     * Same jump as goToCorrespondencePage, but to step 10.
     */
    public void goToBeneficiaryPage() {
        if (currentStep < (pagerAdapter.getCount() - 1)) {
            currentStep = 10;
            pager.setCurrentItem(currentStep);
            setStepTitle(currentStep);
        }
    }

    /**
     * Steps back one page and refreshes the title; the check passes for every step below the page
     * count.
     */
    public void previousPage() {
        if (currentStep < (pagerAdapter.getCount())) {
            --currentStep;
            pager.setCurrentItem(currentStep);
            setStepTitle(currentStep);
        }
    }

    @Override
    public void onRxBusEvent(RxBusObject.RxBusKey rxBusKey, Object eventData) {
        // The base class handles the event first, then this switch; keys not listed here are left
        // to the base.
        super.onRxBusEvent(rxBusKey, eventData);
        switch (rxBusKey) {
            case SAVE_KYC_DATA:
                // Each save or submit payload is kept as the current request before going to the
                // presenter. The two save events differ only in the boolean passed to
                // saveKycDraft.
                kycDataRequest = (KycDataRequest) eventData;
                presenter.saveKycDraft(kycDataRequest, false);
                break;
            case SAVE_KYC_DATA_WITH_CHECKLIST:
                kycDataRequest = (KycDataRequest) eventData;
                presenter.saveKycDraft(kycDataRequest, true);
                break;
            case SUBMIT_KYC_DATA:
                kycDataRequest = (KycDataRequest) eventData;
                // The button label is refreshed from the stored status before the submit call
                // starts.
                updateNextButton();
                presenter.submitKycData(kycDataRequest, startingFormType);
                break;
            case CHANGE_BUTTON:
                updateNextButton();
                break;
            case CHANGE_BUTTON_CEK_HASIL:
                updateCheckResultButton();
                break;
            case NEXT_FORM:
                // On the document page there are three outcomes. A changed photo with content
                // visible loads OCR data and advances. A changed photo with content hidden shows a
                // toast and stays. An unchanged photo just advances.
                if (currentStep == 0) {
                    Kyc1DocumentDataFragment kyc1DocumentDataFragment = (Kyc1DocumentDataFragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
                    if(kyc1DocumentDataFragment.contentVisible && kyc1DocumentDataFragment.photoChanged){
                        presenter.loadOcrKycData();
                        nextPage();
                    }
                    else if(kyc1DocumentDataFragment.photoChanged && !kyc1DocumentDataFragment.contentVisible){
                        kyc1DocumentDataFragment.showUploadNotFinishedToast();
                    }
                    else {
                        nextPage();
                    }
                } else if (currentStep == 1) {
                    Kyc0CitizenshipFragment kycFragment = (Kyc0CitizenshipFragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
                    // For status "ACT", the typed KTP number goes to validateNik and this branch
                    // does not advance; any other status moves on directly.
                    if(PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("ACT")){
                        presenter.validateNik(kycFragment.etIdNumberKtp.getText().toString());
                    }
                    else{
                        nextPage();
                    }
                } else {
                    nextPage();
                }
                break;
            case FINISH_STEP:
                finishFlow();
                break;
            case TO_PAGE_BENEFECERY:
                goToBeneficiaryPage();
                break;
            case BACK_TO_PAGE:
                previousPage();
                break;
            case TO_PAGE_CORRESPONDEN:
                goToCorrespondencePage();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read from the activity's intent, not from this fragment's arguments.
        startingFormType = getActivity().getIntent().getStringExtra("");
        // Created here so the presenter exists before onViewCreated and tvTryAgain use it.
        presenter = new KycPersonalDataPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept for showSaveDraftDialog, which inflates its popup with it.
        layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        presenter.initKyc();
    }

    @Override
    public void returnToPreviousPageFromKyc() {
    }

}
