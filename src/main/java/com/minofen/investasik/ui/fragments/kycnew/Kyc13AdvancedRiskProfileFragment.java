/*
 * Runs the risk-profile questionnaire step of the KYC form in two stages tracked by currentStep: 0
 * while the questions are answered in a RecyclerView, and 1 once the score is shown. Questions
 * live in riskProfileQuestions, which feeds the adapter. Each answer the adapter reports through
 * onQuestionAnswered is mirrored into riskQuestionnaires as a question-id and answer-id string
 * pair. A KycRiskProfilePresenter loads the questions and receives submitted answers, while the
 * public show methods switch the screen between loading, connection-error, question and result
 * panels. Navigation and saving are signalled to the host through RxBus events, chosen by the
 * customer status stored in preferences.
 */
package com.minofen.investasik.ui.fragments.kycnew;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.RiskProfileNew;
import com.minofen.investasik.data.api.beans.RiskProfileQuestion;
import com.minofen.investasik.data.api.beans.RiskQuestionnaire;
import com.minofen.investasik.data.api.requests.KycDataRequest;
import com.minofen.investasik.data.api.requests.RiskProfileRequest;
import com.minofen.investasik.data.api.responses.RiskProfileNewResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.ui.adapters.pager.RiskProfileAdapterNew;
import com.minofen.investasik.util.eventBus.RxBusObject;

import java.util.ArrayList;
import java.util.List;

public class Kyc13AdvancedRiskProfileFragment extends BaseKycFormFragment implements RiskProfileAdapterNew.RiskProfileQuestionListener {

    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.llResultScore)
    LinearLayout llResultScore;
    @Bind(R.id.lnProgressBar)
    LinearLayout lnProgressBar;
    @Bind(R.id.lnDismissBar)
    RelativeLayout lnDismissBar;
    @Bind(R.id.pbLoading)
    ProgressBar pbLoading;
    @Bind(R.id.lnConnectionError)
    LinearLayout lnConnectionError;
    @Bind(R.id.tvValue)
    TextView tvValue;
    @Bind(R.id.tvScore)
    TextView tvScore;
    @Bind(R.id.tvDescription)
    TextView tvDescription;
    @Bind(R.id.tvTryAgain)
    TextView tvTryAgain;

    /**
     * Loads the questions and takes the submitted answers; it is created with this fragment as its
     * view.
     */
    private KycRiskProfilePresenter presenter;

    /**
     * Full question list shown by the adapter; each question's answerId list holds the chosen
     * option id and is empty when the question is unanswered.
     */
    ArrayList<RiskProfileQuestion> riskProfileQuestions;

    /**
     * One entry per answered question, with question and answer ids stored as strings;
     * updateAnswer keeps it in step with riskProfileQuestions.
     */
    List<RiskQuestionnaire> riskQuestionnaires;

    private LinearLayoutManager layoutManager;
    /**
     * Read from the host activity's intent in onCreate, separate from the status kept in
     * preferences; only the step-1 forward path uses it.
     */
    String customerStatus;
    RiskProfileNewResponse riskProfileResponse;

    /**
     * Passed to the adapter; nothing in this class changes it from false.
     */
    boolean readOnly = false;

    /**
     * 0 while questions are answered and 1 after showResult; the forward and back actions branch
     * on it.
     */
    public int currentStep = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.f_register_lanjut_profil_resiko;
    }

    /**
     * Needs a non-empty list, and fails if any stored answer id is "0" or empty; for example,
     * pairs ("3","12") and ("4","0") give false. It does not check the count against the question
     * list, which collectInputWithoutValidation does separately.
     */
    private boolean allQuestionsAnswered() {
        boolean allAnswered = false;
        if (riskQuestionnaires.size() > 0) {
            boolean hasNullAnswer = false;
            for (int i = 0; i < riskQuestionnaires.size(); i++) {
                if (riskQuestionnaires.get(i).getRiskAnswerId().equals("0") || riskQuestionnaires.get(i).getRiskAnswerId().equals("")) {
                    hasNullAnswer = true;
                }
            }
            allAnswered = !hasNullAnswer;
        }
        return allAnswered;
    }

    /**
     * Finds the question with the same id, copies the answer onto it, then replaces the stored
     * pair for that question or appends one. Answering question 5 with option 20 and then 21
     * leaves one pair ("5","21"), not two. Only the first answer id is kept, so the reported
     * answerId list must not be empty.
     */
    private void updateAnswer(RiskProfileQuestion riskProfileQuestion) {
        if (riskProfileQuestions != null && riskProfileQuestions.size() > 0) {
            for (int i = 0; i < riskProfileQuestions.size(); i++) {
                if (riskProfileQuestions.get(i).getQuestionId() == riskProfileQuestion.getQuestionId()) {
                    riskProfileQuestions.get(i).setAnswerId(riskProfileQuestion.getAnswerId());
                    RiskQuestionnaire riskQuestionnaire = new RiskQuestionnaire();
                    riskQuestionnaire.setRiskQuestionId(String.valueOf(riskProfileQuestion.getQuestionId()));
                    riskQuestionnaire.setRiskAnswerId(String.valueOf(riskProfileQuestion.getAnswerId().get(0).intValue()));
                    if (riskQuestionnaires != null && riskQuestionnaires.size() > 0) {
                        boolean isDuplicate = false;
                        for (int j = 0; j < riskQuestionnaires.size(); j++) {
                            // Stored question ids must be numeric strings, or parseInt throws.
                            int questionId = Integer.parseInt(riskQuestionnaires.get(j).getRiskQuestionId());
                            if (riskProfileQuestions.get(i).getQuestionId() == questionId) {
                                riskQuestionnaires.set(j, riskQuestionnaire);
                                System.out.println("replace answer ==> " + j);
                                isDuplicate = true;
                            }
                        }
                        if (!isDuplicate) {
                            riskQuestionnaires.add(riskQuestionnaire);
                            System.out.println("insert answer ==> " + i);
                        }
                    } else {
                        riskQuestionnaires.add(riskQuestionnaire);
                        System.out.println("answer still empty ==> " + i);
                    }
                    // Stops after the first matching question, so later entries with the same id
                    // are never touched.
                    return;
                }
            }
        }
    }

    public static Fragment newInstance(KycDataRequest kycRequest, String customerStatus) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("kycDataRequest", kycRequest);
        bundle.putSerializable("", customerStatus);
        Fragment fragment = new Kyc13AdvancedRiskProfileFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * WrongConstant is suppressed because OrientationHelper.VERTICAL is passed where lint expects
     * the LinearLayoutManager constant.
     */
    @SuppressLint("WrongConstant")
    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rv.setLayoutManager(layoutManager);
    }

    @OnClick(R.id.tvTryAgain)
    void tvTryAgain() {
        presenter.loadRiskQuestions();
    }

    @Override
    public void collectInputWithoutValidation() {
        // In step 0 the forward action submits answers to the presenter; in step 1 it hands the
        // request to the host.
        if (currentStep == 0) {
            if (PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("VER")
                    || PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("PEN")) {
                // For VER and PEN, only answers already saved on the request count; with none
                // saved, the step simply finishes.
                if (kycRequest.getRiskQuestionnaireList() != null) {
                    if (kycRequest.getRiskQuestionnaireList().size() != 0) {
                        submitAnswers();
                    } else {
                        getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.FINISH_STEP, null));
                    }
                } else {
                    getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.FINISH_STEP, null));
                }
            } else {
                if (riskQuestionnaires != null && riskQuestionnaires.size() > 0) {
                    // Other statuses need a pair for every question and none unanswered; with 10
                    // questions and 9 pairs, the toast shows.
                    if (riskQuestionnaires.size() == riskProfileQuestions.size()) {
                        if (allQuestionsAnswered()) {
                            submitAnswers();
                        } else {
                            Toast.makeText(getContext(), "Silahkan lengkapi data yang dibutuhkan", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(getContext(), "Silahkan lengkapi data yang dibutuhkan", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getContext(), "Silahkan lengkapi data yang dibutuhkan", Toast.LENGTH_LONG).show();
                }
            }
        } else if (currentStep == 1) {
            if (PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("ACT") || PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("REG")) {
                // ACT and REG copy the answers onto the request before posting it for submission;
                // other statuses post NEXT_FORM when the intent status is REG and FINISH_STEP
                // otherwise.
                kycRequest.setRiskQuestionnaire(riskQuestionnaires);
                getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.SUBMIT_KYC_DATA, kycRequest));
            } else {
                if (customerStatus.equals("REG"))
                    getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.NEXT_FORM, null));
                else getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.FINISH_STEP, null));
            }
        }
    }

    @Override
    public void returnToPreviousPage() {

    }

    @Override
    public void returnToPreviousPageFromKyc() {
        // From the result panel, back returns to the questions and resets the step without leaving
        // the page; from the questions, it leaves the page.
        if (currentStep == 1) {
            lnConnectionError.setVisibility(View.GONE);
            llResultScore.setVisibility(View.GONE);
            lnDismissBar.setVisibility(View.VISIBLE);
            currentStep = 0;
            getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.CHANGE_BUTTON_CEK_HASIL, null));
        } else if (currentStep == 0) {
            getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.CHANGE_BUTTON, null));
            getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.BACK_TO_PAGE, null));
            System.out.println("back..");
        }
    }

    @Override
    public void saveKycDataOnBack() {
        // For ACT and REG the answers go onto the request even when incomplete, but the submit and
        // save events are sent only when all are answered.
        if (PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("ACT") || PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("REG")) {
            kycRequest.setRiskQuestionnaire(riskQuestionnaires);
            if (allQuestionsAnswered()) {
                submitAnswers();
                getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.SAVE_KYC_DATA_WITH_CHECKLIST, kycRequest));
            } else {
                Toast.makeText(getContext(), "Silahkan lengkapi data yang dibutuhkan", Toast.LENGTH_LONG).show();
            }
        } else {
            getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.FINISH_STEP, null));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both lists are created here, before onViewCreated starts loading, so later callbacks in
        // this class never see them null.
        riskProfileQuestions = new ArrayList<>();
        riskQuestionnaires = new ArrayList<>();
        customerStatus = getActivity().getIntent().getStringExtra("");
        presenter = new KycRiskProfilePresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onValidationSucceeded() {
        super.onValidationSucceeded();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRecyclerView();
        // Questions are requested each time the view is created.
        presenter.loadRiskQuestions();
    }

    /**
     * Leaves the progress container visible with its spinner hidden, shows the connection error
     * panel and hides the question list.
     */
    public void showLoading() {
        lnProgressBar.setVisibility(View.VISIBLE);
        lnDismissBar.setVisibility(View.GONE);
        pbLoading.setVisibility(View.GONE);
        lnConnectionError.setVisibility(View.VISIBLE);
    }

    public void hideConnectionError() {
        lnConnectionError.setVisibility(View.GONE);
    }

    public void showContent() {
        lnProgressBar.setVisibility(View.GONE);
        lnDismissBar.setVisibility(View.VISIBLE);
    }

    /**
     * A new adapter is built on each call, with this fragment as the listener that receives
     * answers through onQuestionAnswered.
     */
    public void setupAdapter() {
        rv.setAdapter(new RiskProfileAdapterNew(getActivity(), riskProfileQuestions, readOnly, this));
    }

    /**
     * Needs riskProfileResponse to be set first; it switches to the result panel, shows value,
     * description and score, and moves to step 1.
     */
    public void showResult() {
        lnConnectionError.setVisibility(View.GONE);
        llResultScore.setVisibility(View.VISIBLE);
        lnDismissBar.setVisibility(View.GONE);
        tvValue.setText(riskProfileResponse.getData().getValue());
        tvDescription.setText(riskProfileResponse.getData().getDescription());
        tvScore.setText(String.valueOf(riskProfileResponse.getData().getScore()));
        currentStep = 1;
        getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.CHANGE_BUTTON, null));
    }

    /**
     * Scans every option of every question and returns the name of the last option whose id
     * matches, or an empty string when none does.
     */
    public String getAnswerName(int answerId) {
        String answerName = "";
        for(int j = 0; j < riskProfileQuestions.size(); j++) {
            if (riskProfileQuestions.get(j).getAnswerOption() != null) {
                for (int k = 0; k < riskProfileQuestions.get(j).getAnswerOption().size(); k++) {
                    if (answerId == riskProfileQuestions.get(j).getAnswerOption().get(k).getId()) {
                        answerName = riskProfileQuestions.get(j).getAnswerOption().get(k).getAnswerName();
                    }
                }
            }
        }
        return answerName;
    }

    /**
     * Builds one entry per answered question holding its name and the text of its first chosen
     * option, then hands the request to the presenter; an empty question list still sends a
     * request with no entries.
     */
    public void submitAnswers() {
        if (riskProfileQuestions != null) {
            List<RiskProfileNew> answerList = new ArrayList<>();
            String answerName = "";
            if (riskProfileQuestions.size() != 0) {
                for (int i = 0; i < riskProfileQuestions.size(); i++) {
                    RiskProfileNew riskProfile = new RiskProfileNew();
                    riskProfile.setQuestion(String.valueOf(riskProfileQuestions.get(i).getQuestionName()));
                    // unanswered questions are left out of the request
                    if (riskProfileQuestions.get(i).getAnswerId().size() != 0) {
                        if(riskProfileQuestions.get(i).getAnswerId().size() > 0) {
                            answerName = getAnswerName(riskProfileQuestions.get(i).getAnswerId().get(0));
                            riskProfile.setAnswers(new String[]{answerName});
                        }
                        answerList.add(riskProfile);
                    }
                }
            }
            RiskProfileRequest riskProfileRequest = new RiskProfileRequest();
            riskProfileRequest.setRisk_profile(answerList);
            presenter.submitRiskProfile(riskProfileRequest);
        }
    }

    /**
     * The adapter is set up whether or not saved answers exist, so the question list appears
     * either way.
     */
    public void loadSavedAnswers() {
        if (kycRequest.getRiskQuestionnaireList() != null) {
            if (kycRequest.getRiskQuestionnaireList().size() != 0) {
                restoreAnswers();
                System.out.println("=========> not null risk profile");
            } else {
                System.out.println("=========> null risk profile 00,,,,");
            }
        } else {
            System.out.println("=========> null risk profile...");
        }
        setupAdapter();
    }

    /**
     * Copies each saved pair onto the first question with the same id as a one-element answer
     * list, so saved pair ("5","21") marks option 21 on question 5. Only riskProfileQuestions
     * changes; riskQuestionnaires is left as it was.
     */
    public void restoreAnswers() {
        if (kycRequest.getRiskQuestionnaireList().size() != 0) {
            for (int i = 0; i < kycRequest.getRiskQuestionnaireList().size(); i++) {
                for (int j = 0; j < riskProfileQuestions.size(); j++) {
                    List<Integer> answerId = new ArrayList<>();
                    if (kycRequest.getRiskQuestionnaireList().get(i).getRiskQuestionId() == riskProfileQuestions.get(j).getQuestionId()) {
                        answerId.add(Integer.valueOf(kycRequest.getRiskQuestionnaireList().get(i).getRiskAnswerId()));
                        riskProfileQuestions.get(j).setAnswerId(answerId);
                        break;
                    }
                }

            }
        }

    }

    /**
     * Shows the spinner inside the progress container and hides both the error panel and the
     * question list.
     */
    public void showLoadingIndicator() {
        pbLoading.setVisibility(View.VISIBLE);
        lnConnectionError.setVisibility(View.GONE);
        lnProgressBar.setVisibility(View.VISIBLE);
        lnDismissBar.setVisibility(View.GONE);
    }

    @Override
    public void onQuestionAnswered(RiskProfileQuestion riskProfileQuestion) {
        updateAnswer(riskProfileQuestion);
    }
}
