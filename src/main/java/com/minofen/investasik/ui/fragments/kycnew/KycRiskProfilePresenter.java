/*
 * Runs the two risk-profile API calls for Kyc13AdvancedRiskProfileFragment: fetching the questions
 * and submitting the answers. Each call shows the fragment's loading indicator, performs the
 * request on the io scheduler and delivers results on the Android main thread. There it writes the
 * result into the fragment's fields and switches its views. The presenter holds no state besides
 * the fragment it was given.
 */
package com.minofen.investasik.ui.fragments.kycnew;

import android.widget.Toast;

import com.minofen.investasik.data.api.beans.RiskProfileQuestion;
import com.minofen.investasik.data.api.requests.RiskProfileRequest;
import com.minofen.investasik.data.api.responses.RiskProfileNewResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;

import java.util.ArrayList;

public class KycRiskProfilePresenter {
    private Kyc13AdvancedRiskProfileFragment fragment;

    public KycRiskProfilePresenter(Kyc13AdvancedRiskProfileFragment fragment) {
        this.fragment = fragment;
    }

    void submitRiskProfile(RiskProfileRequest request) {
        fragment.showLoadingIndicator();
        // subscribeOn moves the request to io wherever it sits in the chain, while observeOn puts
        // the callbacks on the main thread so they can touch views.
        fragment.getApiComponent().submitRiskProfile(request)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Observer<RiskProfileNewResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure restores the content, calls showLoading and logs the message;
                        // nothing is retried.
                        fragment.showContent();
                        fragment.showLoading();
                        timber.log.Timber.e(e.getMessage());

                    }

                    @Override
                    public void onNext(RiskProfileNewResponse response) {
                        fragment.showContent();
                        fragment.hideConnectionError();
                        // The response is stored before its code is checked, so it is kept
                        // whatever the code. Code 0 shows the result, code 1 toasts the info text,
                        // and any other code changes nothing more.
                        fragment.riskProfileResponse = response;
                        if (response.getCode() == 0) {
                            fragment.showResult();
                        } else if (response.getCode() == 1) {
                            Toast.makeText(fragment.getContext(), response.getInfo(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    void loadRiskQuestions() {
        fragment.showLoadingIndicator();
        // The request is authorized with the TOKEN stored in preferences.
        fragment.getApiComponent().getRiskProfileQuestions(PrefHelper.getString(PrefKey.TOKEN))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Observer<ArrayList<RiskProfileQuestion>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        fragment.showContent();
                        fragment.showLoading();
                        timber.log.Timber.e(e.getMessage());
                    }

                    @Override
                    public void onNext(ArrayList<RiskProfileQuestion> riskProfileQuestions) {
                        fragment.showContent();
                        // The list is assigned and readOnly set to true before loadSavedAnswers
                        // runs.
                        fragment.riskProfileQuestions = riskProfileQuestions;
                        fragment.readOnly = true;
                        fragment.loadSavedAnswers();
                    }
                });
    }
}
