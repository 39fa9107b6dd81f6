/*
 * Runs the document step of the KYC form: it shows the ID (KTP), selfie and NPWP photos, loads
 * images already on the server, and lets customers in status ACT or REG replace them from the
 * camera or gallery. onCreate reads the fragment arguments and onViewCreated parses the location
 * lists and loads the images. A tap on a photo opens a source dialog, goes through
 * PermissionRequester and starts the camera or picker. onActivityResult turns the result into a
 * file for processPhoto or processPhotoFile, which downscale, rotate, JPEG-encode and Base64 the
 * image into fields and PrefHelper. The navigation callbacks then validate the photos, copy them
 * into kycRequest and post an event on the Rx bus.
 */
package com.minofen.investasik.ui.fragments.kycnew;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.City;
import com.minofen.investasik.data.api.beans.Country;
import com.minofen.investasik.data.api.beans.ImageIdUpload;
import com.minofen.investasik.data.api.beans.ImageSelfieUpload;
import com.minofen.investasik.data.api.beans.ImageTaxIdUpload;
import com.minofen.investasik.data.api.beans.State;
import com.minofen.investasik.data.api.requests.KycDataRequest;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.util.eventBus.RxBusObject;
import com.facebook.common.util.UriUtil;
import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

public class Kyc1DocumentDataFragment extends BaseKycFormFragment {
    /**
     * Set to this fragment in onCreate.
     */
    public Fragment self;
    /**
     * Created in onCreate with this fragment; processPhotoFile hands it the camera ID photo and
     * the parsed location lists.
     */
    public KtpUploadPresenter presenter;
    /**
     * Parsed from the JSON arguments in loadFormData; Gson returns null for a null string, so
     * these lists are null when an argument was missing.
     */
    public List<Country> countries;
    public List<State> states;
    public List<City> cities;

    @Bind(R.id.lnProgressBar)
    LinearLayout lnProgressBar;
    @Bind(R.id.pbLoading)
    ProgressBar pbLoading;
    @Bind(R.id.lnConnectionError)
    LinearLayout lnConnectionError;
    @Bind(R.id.llInput)
    LinearLayout llInput;
    @Bind(R.id.satu)
    RelativeLayout satu;
    @Bind(R.id.txtambilfotoktp)
    TextView txtambilfotoktp;
    @Bind(R.id.dua)
    RelativeLayout dua;
    @Bind(R.id.txtambilfotonpwp)
    TextView txtambilfotonpwp;
    @Bind(R.id.tiga)
    RelativeLayout tiga;
    @Bind(R.id.ivSelfiePhoto)
    CircleImageView ivSelfiePhoto;
    @Bind(R.id.ivIdPhoto)
    CircleImageView ivIdPhoto;
    @Bind(R.id.ivNpwpPhoto)
    CircleImageView ivNpwpPhoto;
    @Bind(R.id.tvFotoSelfie)
    TextView tvFotoSelfie;
    @Bind(R.id.tvName)
    TextView tvName;

    /**
     * Content URIs handed to the camera as its output target, one per document type.
     */
    private Uri selfiePhotoUri;
    private Uri idPhotoUri;
    private Uri npwpPhotoUri;
    /**
     * True while the inputs are shown; showLoading and showInputs keep it in step with the view
     * visibility.
     */
    public boolean contentVisible = true;
    public boolean photoChanged = false;
    /**
     * Request code for the source last chosen in a photo dialog, using the same codes as
     * onActivityResult.
     */
    private int photoRequestCode;

    /**
     * Set only when loadIdImage or loadSelfieImage finds a non-empty server key; while true,
     * validatePhotos skips its checks.
     */
    boolean hasExistingImages = false;

    Country selectedCountry;

    /**
     * Raw JSON for the country, state and city lists, read from the arguments in onCreate.
     */
    private String countryJson,stateJson,cityJson;

    /**
     * An empty name or Base64 string means no new photo was processed in this fragment instance;
     * prepareImageUploads, the build methods and validatePhotos all test for emptiness.
     */
    private String idPhotoBase64 = "";
    private String idPhotoName = "";
    private String selfiePhotoBase64 = "";
    private String selfiePhotoName = "";
    private String npwpPhotoBase64 = "";
    private String npwpPhotoName = "";

    /**
     * The file the current or last photo is read from; it is written to the saved state so it
     * survives while the camera activity is in front.
     */
    private File photoFile;

    private String userName = "";

    /**
     * Creates an empty file in the app's external pictures directory under the given subfolder,
     * making the folder if needed. The name starts with the current time in milliseconds and ends
     * with the given suffix, for example ".jpg". Any failure is printed and swallowed, so the
     * result is null in that case.
     */
    public static File createImageFile(Context context,String path,String create) {
        File storageDir = null;
        File image = null;
        try {
            storageDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), path);
            if (!storageDir.exists()) {
                storageDir.mkdirs();
            }
            image = File.createTempFile("" + System.currentTimeMillis(), create, storageDir);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return image;
    }
    /**
     * Puts the request and the three JSON strings under the keys that onCreate reads back, so the
     * key names in both methods must stay the same.
     */
    public static Fragment newInstance(KycDataRequest kycDataRequest,String jsonCountry,String jsonState,String jsonCity) {
        Fragment fragment = new Kyc1DocumentDataFragment();
        Bundle bundle = new Bundle();

        bundle.putSerializable("kycDataRequest", kycDataRequest);
        bundle.putString("jsonCountry",jsonCountry);
        bundle.putString("jsonState",jsonState);
        bundle.putString("jsonCity",jsonCity);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_register_documen;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // loadFormData must run after onCreate has filled the JSON fields; the image loads need
        // the views, which are bound by this point.
        loadFormData();
        loadIdImage();
        loadSelfieImage();
        loadNpwpImage();
    }

    /**
     * Fills the greeting and parses the location lists. For status VER or PEN the selfie caption
     * switches to the KTP/passport wording.
     */
    private void loadFormData() {
        if (PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("VER") || PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("PEN")) {
            tvFotoSelfie.setText("Foto selfie bersama KTP/Paspor Anda");
        }

        try {
            // A null name, or any other failure, leaves the greeting unchanged instead of crashing
            // the view setup.
            userName = kycRequest.getName();
            // A single pass replaces each pair of spaces, so a run of three spaces becomes two,
            // not one.
            userName = userName.replace("  "," ");
            tvName.setText("Hai, "+userName);
        } catch (Exception e) {
            e.printStackTrace();
        }

//country
        Type listType = new TypeToken<List<Country>>(){}.getType();
        // A TypeToken is needed so Gson knows the element type of the generic list at runtime.
        countries = new Gson().fromJson(countryJson, listType);

//state
        Type listTypes = new TypeToken<List<State>>(){}.getType();
        states = new Gson().fromJson(stateJson, listTypes);

//city
        Type listTypez = new TypeToken<List<City>>(){}.getType();
        cities = new Gson().fromJson(cityJson, listTypez);
    }

    /**
     * Decides for each of the three images whether to put it into kycRequest. If the server
     * already holds the image (a non-empty key), it is only sent again when this instance has both
     * a new name and new Base64 content. With no key or an empty key, the build method always
     * runs, which falls back to the copy in PrefHelper. The NPWP image follows the same rules but
     * is never required by validatePhotos.
     */
    private void prepareImageUploads() {
                /*
                Check ID IMAGE
                 */
        if (kycRequest.getIdImageKey() != null) {
            if (!kycRequest.getIdImageKey().equals("")) {
                // edit photo
                if(!idPhotoName.equals("") && !idPhotoBase64.equals("")){
                    buildIdImageUpload();
                }
            } else {
                //upload new photo
                buildIdImageUpload();
            }
        } else {
            //upload new photo
            buildIdImageUpload();
        }

                /*
                Check Selfie IMAGE
                 */
        if (kycRequest.getSefieImageKey() != null) {
            if (!kycRequest.getSefieImageKey().equals("")) {
                // edit photo
                if(!selfiePhotoName.equals("") && !selfiePhotoBase64.equals("")){
                    buildSelfieImageUpload();
                }
            } else {
                //upload new photo
                buildSelfieImageUpload();
            }
        } else {
            //upload new photo
            buildSelfieImageUpload();
        }

                /*
                Check NPWP
                 */
        if (kycRequest.getTaxIdImageKey() != null) {
            if (!kycRequest.getTaxIdImageKey().equals("")) {
                // edit photo
                if(!npwpPhotoName.equals("") && !npwpPhotoBase64.equals("")){
                    buildTaxIdImageUpload();
                }
            } else {
                //upload new photo
                buildTaxIdImageUpload();
            }
        } else {
            //upload new photo
            buildTaxIdImageUpload();
        }


    }


    /**
     * Uses the in-memory photo only when both name and content are set; otherwise it takes each
     * value from PrefHelper that is non-empty, which processPhoto and processPhotoFile wrote
     * earlier. When neither source has data, an ImageIdUpload with no fields set is still stored
     * in kycRequest.
     */
    private void buildIdImageUpload(){
        ImageIdUpload idImage = new ImageIdUpload();
        if (idPhotoName.equals("") || idPhotoBase64.equals("")) {
            if (!PrefHelper.getString(PrefKey.NAME_PHOTO_KTP).equals("")){
                idImage.setFile_name(PrefHelper.getString(PrefKey.NAME_PHOTO_KTP));
            }

            if (!PrefHelper.getString(PrefKey.ID_PHOTO_KTP).equals("")){
                idImage.setContent(PrefHelper.getString(PrefKey.ID_PHOTO_KTP));
            }
        } else {
            idImage.setFile_name(idPhotoName);
            idImage.setContent(idPhotoBase64);
        }
        kycRequest.setIdImage(idImage);
    }

    /**
     * Same selection as buildIdImageUpload, using the selfie fields and the selfie preference
     * keys.
     */
    private void buildSelfieImageUpload(){
        ImageSelfieUpload selfieImage = new ImageSelfieUpload();
        if (selfiePhotoName.equals("") || selfiePhotoBase64.equals("")) {
            if (!PrefHelper.getString(PrefKey.NAME_PHOTO_SELFIE).equals("")){
                selfieImage.setFile_name(PrefHelper.getString(PrefKey.NAME_PHOTO_SELFIE));
            }

            if (!PrefHelper.getString(PrefKey.ID_PHOTO_SELFIE).equals("")){
                selfieImage.setContent(PrefHelper.getString(PrefKey.ID_PHOTO_SELFIE));
            }
        } else {
            selfieImage.setFile_name(selfiePhotoName);
            selfieImage.setContent(selfiePhotoBase64);
        }
        kycRequest.setSelfieImage(selfieImage);
    }

    /**
     * Same selection as buildIdImageUpload, using the NPWP fields and the NPWP preference keys.
     */
    private void buildTaxIdImageUpload(){
        ImageTaxIdUpload taxIdImage = new ImageTaxIdUpload();
        if (npwpPhotoName.equals("") || npwpPhotoBase64.equals("")) {
            if (!PrefHelper.getString(PrefKey.NAME_PHOTO_NPWP).equals("")){
                taxIdImage.setFile_name(PrefHelper.getString(PrefKey.NAME_PHOTO_NPWP));
            }

            if (!PrefHelper.getString(PrefKey.ID_PHOTO_NPWP).equals("")){
                taxIdImage.setContent(PrefHelper.getString(PrefKey.ID_PHOTO_NPWP));
            }
        } else {
            taxIdImage.setFile_name(npwpPhotoName);
            taxIdImage.setContent(npwpPhotoBase64);

        }
        kycRequest.setTaxIdImage(taxIdImage);
    }

    @Override
    public void returnToPreviousPage() {
    }

    /**
     * For status PEN or VER it moves on without checks or image copying. Otherwise it moves on
     * only after validatePhotos passes, and prepareImageUploads must run before the NEXT_FORM
     * event so the images are in kycRequest when the next step runs.
     */
    @Override
    public void collectInputWithoutValidation() {
        if (PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("PEN") || PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("VER")) {
            getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.NEXT_FORM, null));
        } else {
            if (!validatePhotos()) {
                showIncompleteDataToast();
            } else {
                prepareImageUploads();

                getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.NEXT_FORM, null));
            }
        }

    }

    @Override
    public void returnToPreviousPageFromKyc() {
        getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.BACK_TO_PAGE, null));
    }
    /**
     * Validation runs for every status here. Only ACT and REG copy the images and post kycRequest
     * for saving; any other status posts FINISH_STEP without the request.
     */
    @Override
    public void saveKycDataOnBack() {
        if (!validatePhotos()) {
            showIncompleteDataToast();
        } else {
            if (PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("ACT") || PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("REG")) {
                prepareImageUploads();
                getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.SAVE_KYC_DATA, kycRequest));
            } else {
                getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.FINISH_STEP, null));
            }
        }
    }

    void showUploadNotFinishedToast() {
        Toast.makeText(getActivity(), "Proses Upload KTP Belum Selesai", Toast.LENGTH_SHORT).show();
    }

    /**
     * Reverses showLoading for the input sections; the connection-error view and the spinner keep
     * whatever visibility they had.
     */
    public void showInputs() {
        lnProgressBar.setVisibility(View.GONE);
        llInput.setVisibility(View.VISIBLE);
        satu.setVisibility(View.VISIBLE);
        txtambilfotoktp.setVisibility(View.VISIBLE);
        dua.setVisibility(View.VISIBLE);
        txtambilfotonpwp.setVisibility(View.VISIBLE);
        tiga.setVisibility(View.VISIBLE);
        contentVisible = true;
    }

    /**
     * Loads the server's ID image into ivIdPhoto when kycRequest has a non-empty key. The URL is
     * the api.base.url system property, or its default, plus the download path, the key and the
     * value stored under PrefKey.TOKEN. Glide scales it to 400 by 400, fits it to the center and
     * shows grey_200 if loading fails. A null key, or any exception such as a missing context,
     * shows the KTP placeholder. An empty key leaves the view as it is.
     */
    public void loadIdImage() {
        try {
            if (kycRequest.getIdImageKey() != null) {
                if (!kycRequest.getIdImageKey().equals("")) {
                    hasExistingImages = true;
                    //setup image url
                    com.bumptech.glide.DrawableRequestBuilder request = com.bumptech.glide.Glide.with(getContext())
                            .load(System.getProperty("api.base.url", "https://core.fundapp.example/") + "customerDocument/download?id=" + kycRequest.getIdImageKey() +"&token="+PrefHelper.getString(PrefKey.TOKEN));
                    request.override(400, 400);
                    request.error(R.color.grey_200);
                    request.fitCenter();
                    request.into(ivIdPhoto);
                }
            } else {
                ivIdPhoto.setImageResource(R.drawable.ic_photo_ktp);
            }
        } catch (Exception e) {
            ivIdPhoto.setImageResource(R.drawable.ic_photo_ktp);
        }
    }
    /**
     * Like loadIdImage for the NPWP key, except that an empty key also shows the placeholder and
     * hasExistingImages is left unchanged.
     */
    public void loadNpwpImage() {

        try {
            if (kycRequest.getTaxIdImageKey() != null) {
                if (!kycRequest.getTaxIdImageKey().equals("")) {

                    //setup image url
                    com.bumptech.glide.DrawableRequestBuilder request = com.bumptech.glide.Glide.with(getContext())
                            .load(System.getProperty("api.base.url", "https://core.fundapp.example/") + "customerDocument/download?id=" + kycRequest.getTaxIdImageKey() +"&token="+PrefHelper.getString(PrefKey.TOKEN));
                    request.override(400, 400);
                    request.error(R.color.grey_200);
                    request.fitCenter();
                    request.into(ivNpwpPhoto);

                } else {
                    ivNpwpPhoto.setImageResource(R.drawable.ic_photo_npwp);
                }
            } else {
                ivNpwpPhoto.setImageResource(R.drawable.ic_photo_npwp);
            }
        } catch (Exception e) {
            ivNpwpPhoto.setImageResource(R.drawable.ic_photo_npwp);
        }
    }

    /**
     * Like loadIdImage for the selfie key; an empty key also shows the placeholder.
     */
    public void loadSelfieImage() {
        try {
            if (kycRequest.getSefieImageKey() != null) {
                if (!kycRequest.getSefieImageKey().equals("")) {
                    hasExistingImages = true;
                    //setup image url
                    com.bumptech.glide.DrawableRequestBuilder request = com.bumptech.glide.Glide.with(getContext())
                            .load(System.getProperty("api.base.url", "https://core.fundapp.example/") + "customerDocument/download?id=" + kycRequest.getSefieImageKey() +"&token="+PrefHelper.getString(PrefKey.TOKEN));
                    request.override(400, 400);
                    request.error(R.color.grey_200);
                    request.fitCenter();
                    request.into(ivSelfiePhoto);

                } else {
                    ivSelfiePhoto.setImageResource(R.drawable.ic_photo_id);
                }
            } else {
                ivSelfiePhoto.setImageResource(R.drawable.ic_photo_id);
            }
        } catch (Exception e) {
            ivSelfiePhoto.setImageResource(R.drawable.ic_photo_id);
        }
    }
    /**
     * Decodes photoFile at reduced size, rotates it upright, re-encodes it as JPEG at quality 100
     * and stores the result for the given type ("T_ID", "T_SELFIE" or "T_NPWP"); any other type is
     * decoded but not stored. The first decode only reads the dimensions. Example: a 4000 by 3000
     * photo raises scaleFactor to 2, 4 and then 8, because 3000 / 8 / 2 = 187 is below 310, so it
     * decodes at about 500 by 375. The name and Base64 go into the fields and into PrefHelper so
     * the build methods can fall back to them.
     */
    public void processPhoto(String type) {
        Log.d("devkyc1",type+" - "+photoFile);
        /* Get the size of the image */
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoFile.getPath(), bmOptions);
        int photoW = bmOptions.outWidth;
        int photoH = bmOptions.outHeight;

        /* Largest power-of-two sample size that keeps both sides at least 310 px */
        int scaleFactor = 1;
        while (photoW / scaleFactor / 2 >= 310 && photoH / scaleFactor / 2 >= 310) {
            scaleFactor *= 2;
        }

        /* Set bitmap options to scale the image decode target */
        bmOptions.inSampleSize = scaleFactor;
        bmOptions.inJustDecodeBounds = false;

        /* Decode the JPEG file into a Bitmap */
        Bitmap bitmap = BitmapFactory.decodeFile(photoFile.getPath(), bmOptions);

        Matrix matrix = new Matrix();
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(photoFile.getPath());
            String getOrientation = exif.getAttribute(ExifInterface.TAG_ORIENTATION);

            // EXIF orientation values 6, 3 and 8 map to rotations of 90, 180 and 270 degrees; any
            // other value leaves the matrix as identity. A file without readable EXIF data keeps
            // the image as decoded.
            if (getOrientation != null && !getOrientation.equals(ExifInterface.ORIENTATION_NORMAL)) {
                if (getOrientation.equals("6")) {
                    matrix.postRotate(90);
                } else if (getOrientation.equals("3")) {
                    matrix.postRotate(180);
                } else if (getOrientation.equals("8")) {
                    matrix.postRotate(270);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Applies the rotation matrix with filtering; with an identity matrix the result has the
        // same pixels as the decoded bitmap.
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] byte_arr = stream.toByteArray();
        // The bitmap is shown as soon as it is processed, and the Base64 string stored here is
        // what the upload sends.
        if(type.equals("T_ID")){
            idPhotoName = photoFile.getName();
            ivIdPhoto.setImageBitmap(rotatedBitmap);
            idPhotoBase64 = Base64.encodeToString(byte_arr, Base64.DEFAULT);
            PrefHelper.putString(PrefKey.NAME_PHOTO_KTP, idPhotoName);
            PrefHelper.putString(PrefKey.ID_PHOTO_KTP, idPhotoBase64);
        }else if(type.equals("T_SELFIE")){
            selfiePhotoName = photoFile.getName();
            selfiePhotoBase64 = Base64.encodeToString(byte_arr, Base64.DEFAULT);
            ivSelfiePhoto.setImageBitmap(rotatedBitmap);
            PrefHelper.putString(PrefKey.NAME_PHOTO_SELFIE, selfiePhotoName);
            PrefHelper.putString(PrefKey.ID_PHOTO_SELFIE, selfiePhotoBase64);
        }else if(type.equals("T_NPWP")){
            npwpPhotoName = photoFile.getName();
            npwpPhotoBase64 = Base64.encodeToString(byte_arr, Base64.DEFAULT);
            ivNpwpPhoto.setImageBitmap(rotatedBitmap);
            PrefHelper.putString(PrefKey.NAME_PHOTO_NPWP, npwpPhotoName);
            PrefHelper.putString(PrefKey.ID_PHOTO_NPWP, npwpPhotoBase64);
        }
    }

    /**
     * Does the same decoding, scaling and rotation as processPhoto on the given file, but
     * compresses at JPEG quality 70. For "T_ID" it also passes the Base64 image and the parsed
     * location lists to presenter.submitOcr. The camera ID result is the only caller shown.
     */
    public void processPhotoFile(String type,File file) {
        Log.d("devkyc1",type+" - "+file);
        /* Get the size of the image */
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), bmOptions);
        int photoW = bmOptions.outWidth;
        int photoH = bmOptions.outHeight;

        /* Largest power-of-two sample size that keeps both sides at least 310 px */
        int scaleFactor = 1;
        while (photoW / scaleFactor / 2 >= 310 && photoH / scaleFactor / 2 >= 310) {
            scaleFactor *= 2;
        }

        /* Set bitmap options to scale the image decode target */
        bmOptions.inSampleSize = scaleFactor;
        bmOptions.inJustDecodeBounds = false;

        /* Decode the JPEG file into a Bitmap */
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), bmOptions);

        Matrix matrix = new Matrix();
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(file.getPath());
            String getOrientation = exif.getAttribute(ExifInterface.TAG_ORIENTATION);

            if (getOrientation != null && !getOrientation.equals(ExifInterface.ORIENTATION_NORMAL)) {
                if (getOrientation.equals("6")) {
                    matrix.postRotate(90);
                } else if (getOrientation.equals("3")) {
                    matrix.postRotate(180);
                } else if (getOrientation.equals("8")) {
                    matrix.postRotate(270);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        Bitmap rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
        byte[] byte_arr = stream.toByteArray();
        Log.d("dev","byte > "+Base64.encode(byte_arr,Base64.DEFAULT));
        if(type.equals("T_ID")){
            idPhotoName = file.getName();
            idPhotoBase64 = Base64.encodeToString(byte_arr, Base64.DEFAULT);
            ivIdPhoto.setImageBitmap(rotatedBitmap);
            PrefHelper.putString(PrefKey.NAME_PHOTO_KTP, idPhotoName);
            PrefHelper.putString(PrefKey.ID_PHOTO_KTP, idPhotoBase64);
            // The lists come from loadFormData and are null if the matching JSON argument was
            // missing.
            presenter.submitOcr(countries,states,cities,idPhotoBase64);
        }else if(type.equals("T_SELFIE")){
            selfiePhotoName = file.getName();
            selfiePhotoBase64 = Base64.encodeToString(byte_arr, Base64.DEFAULT);
            ivSelfiePhoto.setImageBitmap(rotatedBitmap);
            PrefHelper.putString(PrefKey.NAME_PHOTO_SELFIE, selfiePhotoName);
            PrefHelper.putString(PrefKey.ID_PHOTO_SELFIE, selfiePhotoBase64);
        }else if(type.equals("T_NPWP")){
            npwpPhotoName = file.getName();
            npwpPhotoBase64 = Base64.encodeToString(byte_arr, Base64.DEFAULT);
            ivNpwpPhoto.setImageBitmap(rotatedBitmap);
            PrefHelper.putString(PrefKey.NAME_PHOTO_NPWP, npwpPhotoName);
            PrefHelper.putString(PrefKey.ID_PHOTO_NPWP, npwpPhotoBase64);
        }
    }

    public void showIncompleteDataToast() {
        Toast.makeText(getContext(), "Silahkan lengkapi data yang dibutuhkan", Toast.LENGTH_LONG).show();
    }

    /**
     * Shows a white dialog with the app icon, the uppercased information title and the message;
     * the OK button only dismisses it.
     */
    void showMessageDialog(final String message) {
        // Show an information dialog
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.iconRes(R.mipmap.ic_launcher);
        builder.backgroundColor(Color.parseColor("#FFFFFF"));
        builder.title(getString(R.string.infortmation).toUpperCase());
        builder.titleColor(Color.parseColor("#000000"));
        builder.content(message);
        builder.contentColor(Color.GRAY);
        builder.positiveText(R.string.ok);
        builder.positiveColor(Color.GRAY);
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                dialog.dismiss();
            }
        });
        builder.show();

    }

    /**
     * Hides every input section behind the progress container and clears the connection error.
     * showInputs brings the inputs back.
     */
    public void showLoading() {
        pbLoading.setVisibility(View.VISIBLE);
        lnConnectionError.setVisibility(View.GONE);
        lnProgressBar.setVisibility(View.VISIBLE);
        llInput.setVisibility(View.GONE);
        satu.setVisibility(View.GONE);
        txtambilfotoktp.setVisibility(View.GONE);
        dua.setVisibility(View.GONE);
        txtambilfotonpwp.setVisibility(View.GONE);
        tiga.setVisibility(View.GONE);
        contentVisible = false;
    }

    /**
     * The file is kept in photoFile so request code 2 in onActivityResult can read the image the
     * camera wrote to the FileProvider URI. The authority string must match a provider declared
     * with that authority, or getUriForFile throws.
     */
    public void captureIdPhoto() {
                        /* Create an intent for capturing a photo */
        photoFile = createImageFile(getContext(), "id_pic", ".jpg");
        Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        idPhotoUri = FileProvider.getUriForFile(getContext(), "com.minofen.investasik.provider", photoFile);
        photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, idPhotoUri);
        startActivityForResult(photoIntent, 2);


    }

    /**
     * Same flow as captureIdPhoto with the npwp_pic folder; the result comes back under request
     * code 10.
     */
    public void captureNpwpPhoto() {
        /* Create an intent for capturing a photo */
        photoFile = createImageFile(getContext(), "npwp_pic", ".jpg");
        Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        npwpPhotoUri = FileProvider.getUriForFile(getContext(), "com.minofen.investasik.provider", photoFile);
        photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, npwpPhotoUri);
        startActivityForResult(photoIntent, 10);
    }

    /**
     * Same flow as captureIdPhoto with the selfie_pic folder; the result comes back under request
     * code 6.
     */
    public void captureSelfiePhoto() {
        /* Create an intent for capturing a photo */
        photoFile = createImageFile(getContext(), "selfie_pic", ".jpg");
        Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        selfiePhotoUri = FileProvider.getUriForFile(getContext(), "com.minofen.investasik.provider", photoFile);
        photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, selfiePhotoUri);
        startActivityForResult(photoIntent, 6);
    }

    /**
     * Opens the system image picker; the chosen URI comes back under request code 0 for the ID, 8
     * for NPWP and 4 for selfie.
     */
    public void pickIdFromGallery() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(photoPickerIntent, 0);
    }

    public void pickNpwpFromGallery() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(photoPickerIntent, 8);
    }

    public void pickSelfieFromGallery() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(photoPickerIntent, 4);
    }

    /**
     * Only customers in status ACT or REG can change the photo; for other statuses the tap does
     * nothing.
     */
    @OnClick(R.id.ivIdPhoto)
    void ivIdPhoto() {

        if (PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("ACT") || PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("REG")) {

            MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
            builder.title("Change Picture");
            builder.items(R.array.change_picture);
            builder.itemsCallback(new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, View view, int which, CharSequence c) {
                    // Item 0 of the change_picture array starts the camera and any other item
                    // starts the gallery, so the array order must match these branches.
                    if (which == 0) {
                        photoRequestCode = 2;
                        PermissionRequester.captureIdPhotoWithPermissionCheck(Kyc1DocumentDataFragment.this);
                    } else {
                        photoRequestCode = 0;
                        PermissionRequester.pickIdFromGalleryWithPermissionCheck(Kyc1DocumentDataFragment.this);
                    }
                    photoChanged = true;
                }
            });
            builder.show();
        }
    }

    /**
     * Same dialog as ivIdPhoto, mapping to NPWP request codes 10 for the camera and 8 for the
     * gallery.
     */
    @OnClick(R.id.ivNpwpPhoto)
    void ivNpwpPhoto() {
        if (PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("ACT") || PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("REG")) {

            MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
            builder.title("Change Picture");
            builder.items(R.array.change_picture);
            builder.itemsCallback(new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, View view, int which, CharSequence c) {
                    if (which == 0) {
                        photoRequestCode = 10;
                        PermissionRequester.captureNpwpPhotoWithPermissionCheck(Kyc1DocumentDataFragment.this);
                    } else {
                        photoRequestCode = 8;
                        PermissionRequester.pickNpwpFromGalleryWithPermissionCheck(Kyc1DocumentDataFragment.this);
                    }
                }
            });
            builder.show();
        }

    }

    /**
     * Same dialog as ivIdPhoto, mapping to selfie request codes 6 for the camera and 4 for the
     * gallery.
     */
    @OnClick(R.id.ivSelfiePhoto)
    void ivSelfiePhoto() {

        if (PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("ACT") || PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("REG")) {

            MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
            builder.title("Change Picture");
            builder.items(R.array.change_picture);
            builder.itemsCallback(new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, View view, int which, CharSequence c) {
                    if (which == 0) {
                        photoRequestCode = 6;
                        PermissionRequester.captureSelfiePhotoWithPermissionCheck(Kyc1DocumentDataFragment.this);
                    } else {
                        photoRequestCode = 4;
                        PermissionRequester.pickSelfieFromGalleryWithPermissionCheck(Kyc1DocumentDataFragment.this);
                    }
                }
            });
            builder.show();
        }
    }

    /**
     * Returns false when no server image was loaded and the ID or selfie Base64 is empty. Both
     * toasts can show in one call, and the NPWP photo is never checked.
     */
    public boolean validatePhotos() {
        boolean valid = true;
        // ID photo and selfie are required unless stored images were loaded
        if (!hasExistingImages) {
            if (idPhotoBase64.equals("")) {
                Toast.makeText(getActivity(), "Masukkan ID foto", Toast.LENGTH_SHORT).show();
                valid = false;
            }
            if (selfiePhotoBase64.equals("")) {
                Toast.makeText(getActivity(), "Masukkan foto selfi", Toast.LENGTH_SHORT).show();
                valid = false;
            }
        }
        return valid;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 0, 4 and 8 are gallery picks for ID, selfie and NPWP; codes 2, 6 and 10 are camera
        // captures for the same types. Codes not listed fall through to the crop check below.
        switch (requestCode) {
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    // Resolves the picked content URI to a file path through the MediaStore DATA
                    // column; a provider without that column gives a null path, which shows the
                    // incomplete-data toast and stops.
                    Uri selectedImage = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getActivity().getContentResolver()
                            .query(selectedImage, filePathColumn, null, null, null);
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    String picturePath = columnIndex >= 0 ? cursor.getString(columnIndex) : null;
                    cursor.close();
                    if (picturePath == null) {
                        showIncompleteDataToast();
                        break;
                    }
                    File f = new File(picturePath);
                    long fileSizeInKB = f.length() / 1024;
                    photoFile = f;
                    UriUtil.getUriForFile(f);
                    processPhoto("T_ID");
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK) {

                    // Only the camera ID photo goes through processPhotoFile, so it is the only
                    // path that triggers OCR.
                    processPhotoFile("T_ID", photoFile);
                }
                break;
            case 4:
                if (resultCode == Activity.RESULT_OK) {
                    Uri selectedImage = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getActivity().getContentResolver()
                            .query(selectedImage, filePathColumn, null, null, null);
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    String picturePath = columnIndex >= 0 ? cursor.getString(columnIndex) : null;
                    cursor.close();
                    if (picturePath == null) {
                        showIncompleteDataToast();
                        break;
                    }
                    File f = new File(picturePath);
                    long fileSizeInKB = f.length() / 1024;
                    photoFile = f;
                    processPhoto("T_SELFIE");

                }
                break;
            case 6:
                if (resultCode == Activity.RESULT_OK) {

                    // photoFile still points to the file created in captureSelfiePhoto, or the
                    // path restored in onCreate after recreation.
                    processPhoto("T_SELFIE");

                }
                break;
            case 8:
                if (resultCode == Activity.RESULT_OK) {
                    Uri selectedImage = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getActivity().getContentResolver()
                            .query(selectedImage, filePathColumn, null, null, null);
                    cursor.moveToFirst();
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    String picturePath = columnIndex >= 0 ? cursor.getString(columnIndex) : null;
                    cursor.close();
                    if (picturePath == null) {
                        showIncompleteDataToast();
                        break;
                    }
                    File f = new File(picturePath);
                    long fileSizeInKB = f.length() / 1024;
                    photoFile = f;
                    processPhoto("T_NPWP");
                }
                break;
            case 10:
                if (resultCode == Activity.RESULT_OK) {
                    processPhoto("T_NPWP");
                }
                break;
        }

        // Runs after the switch for any crop result that carries data; the cropped file is treated
        // as the ID photo.
        if (requestCode == UCrop.REQUEST_CROP && data != null) {
            final Uri resultUri = UCrop.getOutput(data);
            Log.d("dev","uri"+resultUri);
            photoFile = new File(resultUri.getPath());
            processPhoto("T_ID");

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keys must match those written in newInstance.
        countryJson = getArguments().getString("jsonCountry");
        stateJson = getArguments().getString("jsonState");
        cityJson = getArguments().getString("jsonCity");

        KycDataRequest request = (KycDataRequest)getArguments().getSerializable("kycDataRequest");

        presenter = new KtpUploadPresenter(this);
        self = this;
        // Restores the pending camera file if the fragment was recreated while the camera was
        // open, so the capture result can still find the image.
        if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
            photoFile = new File(savedInstanceState.getString("photoFile"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getPath());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results to PermissionRequester, which started the permission checks
        // from the photo dialogs.
        PermissionRequester.onPermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
