/*
 * Runs the user profile screen's network and local-data work and writes each result back to the
 * fragment it holds. loadUserInfo fetches the profile with the stored token and keeps it on the
 * fragment. It then loads security questions from Realm and checks profile completeness; that
 * check sets the fragment's complete flag and hides the progress bar. uploadImage compresses a
 * picked file to JPEG and posts it, and on success saves the returned key in preferences before
 * the fragment refreshes and saves the profile. Every network call subscribes on an io thread and
 * delivers its callbacks on the main thread.
 */
package com.minofen.investasik.ui.fragments.userProfile;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.minofen.investasik.data.api.beans.SecurityQuestion;
import com.minofen.investasik.data.api.requests.SaveUserInfoRequest;
import com.minofen.investasik.data.api.responses.CompletenessPercentageResponse;
import com.minofen.investasik.data.api.responses.GenericResponse;
import com.minofen.investasik.data.api.responses.UploadResponse;
import com.minofen.investasik.data.api.responses.UserInfoResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.data.realm.RealmHelper;
import com.minofen.investasik.data.realm.model.SecurityQuestionModel;

import io.realm.RealmResults;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observer;
import rx.functions.Action1;
import rx.functions.Func1;

public class UserInfoPresenter {

    /**
     * The fragment supplies the API, the Realm instance and the UI hooks, and it receives every
     * result.
     */
    private UserInfoFragment fragment;

    public UserInfoPresenter(UserInfoFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * This method relies on the caller having shown the progress bar, because onNext hides it on
     * both paths. onError only reports a connection error.
     */
    public void checkProfileCompleteness() {
        fragment.getApi()
                .getCompletenessPercentage(PrefHelper.getString(PrefKey.TOKEN))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Observer<CompletenessPercentageResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        fragment.connectionError();
                    }

                    @Override
                    public void onNext(CompletenessPercentageResponse data) {
                        // Complete when every section is at 100, or when any section reports more than 100
                        if ((data.getData().getKyc() == 100 && data.getData().getFatca() == 100 && data.getData().getRiskProfile() == 100) ||
                                (data.getData().getKyc() > 100 || data.getData().getFatca() > 100 || data.getData().getRiskProfile() > 100)) {
                            fragment.setProfileComplete(true);
                            fragment.dismissProgressBar();
                        } else {
                            // This branch is reached for, e.g., kyc 100, fatca 100, riskProfile
                            // 90: not all three are 100 and none is above 100. The question list
                            // is reloaded and the flag is cleared.
                            loadSecurityQuestions();
                            fragment.setProfileComplete(false);
                            fragment.dismissProgressBar();
                        }
                    }
                });
    }

    /**
     * Each Realm model is copied into a new plain SecurityQuestion with its id, name and text, so
     * the fragment holds an ordinary list. An empty table gives an empty list.
     */
    void loadSecurityQuestions() {
        RealmHelper.readSecurityQuestions(fragment.getRealm())
                .map(new Func1<RealmResults<SecurityQuestionModel>, List<SecurityQuestion>>() {
                    @Override
                    public List<SecurityQuestion> call(RealmResults<SecurityQuestionModel> securityQuestionService) {
                        List<SecurityQuestion> data = new ArrayList<>();
                        for (SecurityQuestionModel s : securityQuestionService) {
                            SecurityQuestion question = new SecurityQuestion();
                            question.setId(s.getId());
                            question.setQuestionName(s.getQuestionName());
                            question.setQuestionText(s.getQuestionText());
                            data.add(question);
                        }
                        return data;
                    }
                }).subscribe(new Action1<List<SecurityQuestion>>() {
            @Override
            public void call(List<SecurityQuestion> securityQuestions) {
                // Each emission replaces the fragment's whole list.
                fragment.securityQuestions = securityQuestions;
            }
        });
    }

    /**
     * Sends nine form fields plus the token as separate arguments. A response code of 1 shows a
     * confirmation dialog, and any other code only closes the progress dialog. On error the dialog
     * is closed and the message is logged.
     */
    void saveUserInfo(SaveUserInfoRequest bodyRequest) {
        fragment.showProgressDialog(fragment.loading);
        fragment.getApi()
                .saveUserInfo(bodyRequest.getAnswerNote(),
                        bodyRequest.getEmail(),
                        bodyRequest.getFirstName(),
                        bodyRequest.getHomePhoneNumber(),
                        bodyRequest.getImageKey(),
                        bodyRequest.getLastName(),
                        bodyRequest.getMiddleName(),
                        bodyRequest.getMobileNumber(),
                        bodyRequest.getQuestion(),
                        PrefHelper.getString(PrefKey.TOKEN))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Observer<GenericResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        fragment.dismissProgressDialog();
                        timber.log.Timber.e(e.getMessage());
                    }

                    @Override
                    public void onNext(GenericResponse data) {
                        fragment.dismissProgressDialog();
                        if (data.getCode() == 1) {
                            fragment.showDialog("Foto profil berhasil diubah", false);
                        }
                    }
                });
    }

    /**
     * The progress dialog opened here is closed on the null-bitmap path and in both onNext
     * branches.
     */
    public void uploadImage(File file) {
        fragment.showProgressDialog(fragment.loading);
        // decodeFile gives null for an unreadable or non-image file; no request is then sent and
        // the progress dialog is closed.
        Bitmap bmp = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bmp == null) {
            fragment.dismissProgressDialog();
            return;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Whatever format was decoded is re-encoded as JPEG at quality 70 on the 0 to 100 scale,
        // so the body matches the image/jpeg type below. The part name still takes the original
        // file name and its extension.
        bmp.compress(Bitmap.CompressFormat.JPEG, 70, stream);
        RequestBody bodyFile = RequestBody.create(MediaType.parse("image/jpeg"), stream.toByteArray());
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("lampiran", file.getName(), bodyFile);
        fragment.getApi()
                .uploadImage(PrefHelper.getString(PrefKey.TOKEN), body)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Observer<UploadResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        fragment.connectionError();
                    }

                    @Override
                    public void onNext(UploadResponse data) {
                        // Code 1 means success. Any other code shows the server's info text and
                        // stops without storing a key.
                        if (data.getCode() == 1) {
                            Toast.makeText(fragment.getContext(), data.getInfo(), Toast.LENGTH_LONG).show();
                            System.out.println("image success : " + data.getKey());
                            // The order matters here: the key is stored before refreshProfileImage
                            // and saveProfile run, so any read of PrefKey.IMAGE during those calls
                            // sees the new key.
                            saveImageKey(data);
                            fragment.refreshProfileImage();
                            fragment.saveProfile();
                            fragment.dismissProgressDialog();
                        } else {
                            fragment.dismissProgressDialog();
                            Toast.makeText(fragment.getContext(), data.getInfo(), Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    private void saveImageKey(UploadResponse data) {
        // Replaces any earlier image key with the one returned by this upload.
        PrefHelper.remove(PrefKey.IMAGE);
        PrefHelper.putString(PrefKey.IMAGE, data.getKey());
    }

    /**
     * Starts the load chain. On code 1 the response is kept on the fragment, the questions are
     * loaded and the completeness check runs; that check's onNext later dismisses the progress bar
     * shown here. Any other code, or an error, hides the bar at once.
     */
    void loadUserInfo() {
        fragment.showProgressBar();
        fragment.getApi()
                .getUserInfo(PrefHelper.getString(PrefKey.TOKEN))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Observer<UserInfoResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        fragment.dismissProgressBar();
                    }

                    @Override
                    public void onNext(UserInfoResponse data) {
                        if (data.getCode() == 1) {
                            fragment.userInfo = data;
                            loadSecurityQuestions();
                            // The progress bar stays visible until this second request returns.
                            checkProfileCompleteness();
                        } else {
                            fragment.dismissProgressBar();
                        }
                    }
                });
    }
}
