/*
 * Runs the profile screen as a view for UserInfoPresenter, which loads, saves and uploads, and
 * calls back into the public methods here. On the first start the security questions are cached
 * and loadUserInfo runs. userInfo and securityQuestions are package-visible and never filled in
 * this class, so they must be set before setProfileComplete is called. Saving passes from bSave to
 * the validator, then onValidationSucceeded, saveProfile and the presenter. A new photo comes from
 * the camera or the gallery through a permission step and onActivityResult. Its server key is
 * shared with saveProfile and refreshProfileImage through the IMAGE preference.
 */
package com.minofen.investasik.ui.fragments.userProfile;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.SecurityQuestion;
import com.minofen.investasik.data.api.requests.SaveUserInfoRequest;
import com.minofen.investasik.data.api.responses.UserInfoResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.network.ApiClient;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.activities.RegisterDataPribadiActivity;
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.minofen.investasik.util.ImagePicker;
import com.mobsandgeeks.saripaar.annotation.Email;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The customer's profile: the fields UserInfoPresenter loads and saves, the photo (camera or
 * gallery, uploaded at once) and whether the profile is complete. A complete profile is read-only
 * except for the photo.
 */
public class UserInfoFragment extends BaseFragment {
    public static final String TAG = UserInfoFragment.class.getSimpleName();
    /**
     * Distinct request codes let onActivityResult tell a camera result from a gallery result.
     */
    private static final int REQUEST_GALLERY = 0;
    private static final int REQUEST_CAMERA = 2;

    @Bind(R.id.lnProgressBar) LinearLayout lnProgressBar;
    @Bind(R.id.ivPhoto) ImageView ivPhoto;
    @Bind(R.id.tvCompleteness) TextView tvCompleteness;
    @Bind(R.id.etFirstName) @NotEmpty(messageResId = R.string.rules_no_empty) EditText etFirstName;
    @Bind(R.id.etMiddleName) EditText etMiddleName;
    @Bind(R.id.etLastName) EditText etLastName;
    @Bind(R.id.etEmail) @NotEmpty(messageResId = R.string.rules_no_empty_email) @Email EditText etEmail;
    @Bind(R.id.etMobileNumber) @NotEmpty(messageResId = R.string.rules_no_empty) EditText etMobileNumber;
    @Bind(R.id.etHomePhoneNumber) EditText etHomePhoneNumber;
    @Bind(R.id.sQuestion) Spinner sQuestion;
    @Bind(R.id.etAnswer) EditText etAnswer;
    @Bind(R.id.bSave) View bSave;

    /**
     * Set from outside this class; while it or its data is null, showUserInfo fills only the
     * question spinner.
     */
    UserInfoResponse userInfo;
    /**
     * Starts empty, so the spinner gets no questions if the form is shown before the list is
     * filled; the adapter wraps this list itself.
     */
    List<SecurityQuestion> securityQuestions = new ArrayList<>();

    private UserInfoPresenter presenter;
    /**
     * The file the camera writes into, kept so the camera result can upload it.
     */
    private File photoFile;
    /**
     * Belongs to the fragment instance, so a new instance loads again.
     */
    private boolean loaded;

    public static void show(BaseActivity activity) {
        if (!activity.hasFragment(TAG)) {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container, new UserInfoFragment(), TAG);
            transaction.commit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new UserInfoPresenter(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loaded once: coming back from the camera or the gallery must not overwrite the form.
        if (!loaded) {
            // Set before the load starts, so a second onStart during the first load does not start
            // another.
            loaded = true;
            loadSecurityQuestionsThenUserInfo();
        }
    }

    /** The presenter reads the security questions from Realm, so they are cached first. */
    private void loadSecurityQuestionsThenUserInfo() {
        // Both arguments are loadUserInfo, so the profile is requested after the caching step
        // however that step ends.
        cacheSecurityQuestions(presenter::loadUserInfo, presenter::loadUserInfo);
    }

    public ApiClient.ApiService getApi() {
        return getApiComponent();
    }

    public void showProgressBar() {
        lnProgressBar.setVisibility(View.VISIBLE);
    }

    public void dismissProgressBar() {
        lnProgressBar.setVisibility(View.GONE);
    }

    public void showProgressDialog(String text) {
        // Shown as a snackbar rather than a dialog; dismissProgressDialog removes it through
        // hideLoading.
        showSnackbar(text);
    }

    public void dismissProgressDialog() {
        hideLoading();
    }

    public void connectionError() {
        // Both loading indicators are cleared first, so neither stays on screen behind the error
        // dialog.
        dismissProgressBar();
        dismissProgressDialog();
        showInfoDialog(connectionError);
    }

    public void showDialog(String text, boolean finish) {
        showSuccessDialogAndFinish(text, finish);
    }

    /**
     * Called once the profile and its completeness are known: fills the form and locks it when
     * the profile is complete.
     */
    public void setProfileComplete(boolean complete) {
        // Fills the fields before they are disabled, so a locked profile still shows its values.
        showUserInfo();
        tvCompleteness.setText(complete ? R.string.profile_complete : R.string.profile_incomplete);
        etFirstName.setEnabled(!complete);
        etMiddleName.setEnabled(!complete);
        etLastName.setEnabled(!complete);
        etEmail.setEnabled(!complete);
        etMobileNumber.setEnabled(!complete);
        etHomePhoneNumber.setEnabled(!complete);
        sQuestion.setEnabled(!complete);
        etAnswer.setEnabled(!complete);
        bSave.setVisibility(complete ? View.GONE : View.VISIBLE);
        if (!complete) {
            // The notice opens the KYC form, as the activation popup's "Lanjut" does.
            tvCompleteness.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RegisterDataPribadiActivity.startRegisterDataPribadiActivity((BaseActivity) getActivity(), "REG");
                }
            });
        }
    }

    private void showUserInfo() {
        // Rebuilt on every call from the current list, so questions cached since the last call
        // appear.
        ArrayAdapter<SecurityQuestion> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, securityQuestions);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sQuestion.setAdapter(adapter);
        if (userInfo == null || userInfo.getData() == null) {
            return;
        }
        UserInfoResponse.Data data = userInfo.getData();
        etFirstName.setText(data.getFirstName());
        etMiddleName.setText(data.getMiddleName());
        etLastName.setText(data.getLastName());
        etEmail.setText(data.getEmail());
        etMobileNumber.setText(data.getMobileNumber());
        etHomePhoneNumber.setText(data.getHomePhoneNumber());
        etAnswer.setText(data.getAnswerNote());
        for (int i = 0; i < securityQuestions.size(); i++) {
            // Ids are compared as text with the stored question, so id 3 matches "3"; the last
            // match wins, and with no match the spinner keeps its first item.
            if (String.valueOf(securityQuestions.get(i).getId()).equals(data.getQuestion())) {
                sQuestion.setSelection(i);
            }
        }
        // Only a non-empty key overwrites the stored one, so a photo key already saved survives a
        // profile that has none.
        if (data.getImageKey() != null && !data.getImageKey().isEmpty()) {
            PrefHelper.putString(PrefKey.IMAGE, data.getImageKey());
        }
        refreshProfileImage();
    }

    public void refreshProfileImage() {
        String key = PrefHelper.getString(PrefKey.IMAGE);
        // With no stored key nothing is loaded and ivPhoto keeps whatever it shows.
        if (!key.isEmpty()) {
            // The download address is the api.base.url system property, or a built-in fallback,
            // followed by attachFile/download with the key as id.
            Glide.with(this)
                    .load(System.getProperty("api.base.url", "https://core.example/") + "attachFile/download?id=" + key)
                    .into(ivPhoto);
        }
    }

    public void saveProfile() {
        SaveUserInfoRequest request = new SaveUserInfoRequest();
        request.setFirstName(etFirstName.getText().toString().trim());
        request.setMiddleName(etMiddleName.getText().toString().trim());
        request.setLastName(etLastName.getText().toString().trim());
        // Every field is trimmed, and the email is also lower-cased.
        request.setEmail(etEmail.getText().toString().trim().toLowerCase());
        request.setMobileNumber(etMobileNumber.getText().toString().trim());
        request.setHomePhoneNumber(etHomePhoneNumber.getText().toString().trim());
        request.setAnswerNote(etAnswer.getText().toString().trim());
        // The key comes from preferences, so a photo uploaded before saving is included.
        request.setImageKey(PrefHelper.getString(PrefKey.IMAGE));
        // The spinner choice wins; with nothing selected the loaded profile's question is sent
        // back, and with no profile the question stays unset.
        if (sQuestion.getSelectedItem() != null) {
            request.setQuestion(String.valueOf(((SecurityQuestion) sQuestion.getSelectedItem()).getId()));
        } else if (userInfo != null && userInfo.getData() != null) {
            request.setQuestion(userInfo.getData().getQuestion());
        }
        presenter.saveUserInfo(request);
    }

    @OnClick(R.id.bSave)
    void save() {
        // Only runs the validator, which checks the NotEmpty and Email rules on the fields; the
        // request is built in onValidationSucceeded when they pass.
        getValidator().validate();
    }

    @Override
    public void onValidationSucceeded() {
        super.onValidationSucceeded();
        saveProfile();
    }

    @OnClick(R.id.ivPhoto)
    void changePicture() {
        new MaterialDialog.Builder(getActivity())
                .items(R.array.change_picture)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // Item 0 means the camera and every other item the gallery, so the order
                        // of R.array.change_picture must match.
                        if (position == 0) {
                            UserInfoPermissions.requestCameraPermission(UserInfoFragment.this);
                        } else {
                            UserInfoPermissions.requestStoragePermission(UserInfoFragment.this);
                        }
                    }
                })
                .show();
    }

    public void openCamera() {
        // A fresh timestamp-named file each time; it is remembered so the camera result knows what
        // to upload.
        photoFile = createImageFile();
        ImagePicker.openCamera(this, photoFile, REQUEST_CAMERA);
    }

    public void openGallery() {
        ImagePicker.openGallery(this, REQUEST_GALLERY);
    }

    private File createImageFile() {
        // The files go in a profile folder under the app's own external pictures directory.
        File dir = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "profile");
        if (!dir.exists()) dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + ".jpg");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, and nothing is uploaded.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The camera has already written into photoFile, so it is uploaded as it is.
        if (requestCode == REQUEST_CAMERA && photoFile != null) {
            presenter.uploadImage(photoFile);
        } else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
            // A gallery pick is a content Uri, so it is first copied into a new local file that
            // can be uploaded.
            File file = createImageFile();
            try {
                ImagePicker.copyPicked(this, data.getData(), file);
            } catch (Exception e) {
                // If the copy fails, its message is shown and nothing is uploaded.
                Toast.makeText(getContext(), e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            presenter.uploadImage(file);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result goes to UserInfoPermissions, which decides what follows.
        UserInfoPermissions.onPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_user_info;
    }
}
