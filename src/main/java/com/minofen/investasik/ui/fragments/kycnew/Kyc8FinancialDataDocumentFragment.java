/*
 * Captures a photo of a savings book for a KYC step and writes it into the first bank account
 * entry of the shared kycRequest. When the view is created, the label is set by customer status
 * and any image the server already holds is loaded by its key. Tapping the image (ACT or REG
 * status only) hands off to Kyc8PermissionHelper. Camera (request code 2) and gallery (0) results
 * are downsampled, rotated from EXIF, JPEG-encoded to Base64 and kept in fields and preferences.
 * Leaving the form checks for a photo, rebuilds the bank entry through ensureBankAccountSaved,
 * then posts a bus event.
 */
package com.minofen.investasik.ui.fragments.kycnew;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.BankAccountImage;
import com.minofen.investasik.data.api.beans.BankAccountList;
import com.minofen.investasik.data.api.requests.KycDataRequest;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.util.eventBus.RxBusObject;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Kyc8FinancialDataDocumentFragment extends BaseKycFormFragment {

    /**
     * Content URI passed to the camera as EXTRA_OUTPUT, pointing at photoFile.
     */
    private Uri photoUri;
    /**
     * File the camera writes into, or the path a gallery pick resolves to; compressAndShowPhoto
     * reads it, and its path is saved across recreation.
     */
    private File photoFile;
    /**
     * Base64 JPEG of the last processed photo; empty means no new photo in this fragment instance.
     */
    private String photoBase64 = "";
    public String photoFileName = "";
    /**
     * 2 for camera, 0 for gallery, the same values used as request codes in openCamera and
     * pickFromGallery.
     */
    private int requestSource;
    /**
     * Set true when a server image key is loaded or a new photo is encoded; validatePhotoPresent
     * accepts either.
     */
    boolean hasPhoto = false;

    @Bind(R.id.ivBukuTabungan)
    CircleImageView ivBukuTabungan;


    @Bind(R.id.tvBukuTabungan)
    TextView tvBukuTabungan;


    /**
     * Returns a new empty file in the app's external Pictures directory under the given subfolder,
     * or null if any step throws.
     */
    public static File createTempImageFile(Context context, String directory, String extension) {
        File file = null;
        try {
            File parentStorageDir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), directory);

            if (!parentStorageDir.exists()) {
                parentStorageDir.mkdirs();
            }

            // The current time in milliseconds is the name prefix and the extension the suffix;
            // createTempFile adds digits so each name is unique.
            file = File.createTempFile(System.currentTimeMillis() + "", extension, parentStorageDir);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return file;
    }

    /**
     * Only VER and PEN statuses replace the label text; other statuses keep the layout's text.
     */
    private void updateBookLabel() {
        if (PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("VER") ||
                PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("PEN")) {
            tvBukuTabungan.setText("Foto buku Tabungan Anda");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_register_dokumen_keuangan;
    }

    @Override
    public void onValidationSucceeded() {
        super.onValidationSucceeded();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        KycDataRequest kycRequest = (KycDataRequest) bundle.getSerializable("kycDataRequest");

        // Restores the pending camera file so a capture result that arrives after the fragment is
        // recreated can still be read.
        if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
            photoFile = new File(savedInstanceState.getString("photoFile"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves only the path, which onCreate turns back into a File.
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getPath());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both run after the base view setup, so the bound views already exist.
        updateBookLabel();
        loadBookImage();


    }

    /**
     * Replaces kycRequest's bank account list with a single new entry holding the current image.
     */
    private void updateBankAccountList() {

        List<BankAccountList> bankAccountLists = new ArrayList<>();
        BankAccountList bankAccount = new BankAccountList();
        BankAccountImage bankAccountImage = new BankAccountImage();

        // A newly taken photo wins; otherwise the name and content saved in preferences are used,
        // and with neither the image object stays empty.
        if (!photoFileName.equals("") && !photoBase64.equals("")) {
            bankAccountImage.setContent(photoBase64);
            bankAccountImage.setFile_name(photoFileName);
        } else {
            if (!PrefHelper.getString(PrefKey.NAME_PHOTO_SAVING_BOOK).equals("")) {
                bankAccountImage.setFile_name(PrefHelper.getString(PrefKey.NAME_PHOTO_SAVING_BOOK));
            }
            if (!PrefHelper.getString(PrefKey.ID_PHOTO_SAVING_BOOK).equals("")) {
                bankAccountImage.setContent(PrefHelper.getString(PrefKey.ID_PHOTO_SAVING_BOOK));
            }
        }

        // Copies the first existing entry's bank fields, including its bankAccountId, into the new
        // entry.
        if (kycRequest.getBankAccountLists() != null && kycRequest.getBankAccountLists().size() > 0) {
            bankAccount.setBankId(kycRequest.getBankAccountLists().get(0).getBankId());
            bankAccount.setBankAccountName(kycRequest.getBankAccountLists().get(0).getBankAccountName());
            bankAccount.setBankAccountNumber(kycRequest.getBankAccountLists().get(0).getBankAccountNumber());
            bankAccount.setBankBranch(kycRequest.getBankAccountLists().get(0).getBankBranch());
            bankAccount.setBankBranchOther(kycRequest.getBankAccountLists().get(0).getBankBranchOther());
            bankAccount.setBankAccountId(kycRequest.getBankAccountLists().get(0).getBankAccountId());
            bankAccount.setBankAccountImage(bankAccountImage);
            bankAccountLists.add(bankAccount);
            // Any entries after the first are dropped, because the list is replaced by one holding
            // only the new entry.
            kycRequest.setBankAccountLists(bankAccountLists);
        } else {
            // Same copy as above but without the bankAccountId.
            bankAccount.setBankId(kycRequest.getBankAccountLists().get(0).getBankId());
            bankAccount.setBankAccountName(kycRequest.getBankAccountLists().get(0).getBankAccountName());
            bankAccount.setBankAccountNumber(kycRequest.getBankAccountLists().get(0).getBankAccountNumber());
            bankAccount.setBankBranch(kycRequest.getBankAccountLists().get(0).getBankBranch());
            bankAccount.setBankBranchOther(kycRequest.getBankAccountLists().get(0).getBankBranchOther());
            bankAccount.setBankAccountImage(bankAccountImage);
            bankAccountLists.add(bankAccount);
            kycRequest.setBankAccountLists(bankAccountLists);
        }
    }

    /**
     * When the first entry already has a non-empty image key, the entry is rebuilt only if a new
     * photo exists, so the server image is kept. A null or empty key always rebuilds it.
     */
    private void ensureBankAccountSaved() {
        if (kycRequest.getBankAccountLists().get(0).getBankAccountImageKey() != null) {
            if (!kycRequest.getBankAccountLists().get(0).getBankAccountImageKey().equals("")) {
                if (!photoFileName.equals("") && !photoBase64.equals("")) {
                    updateBankAccountList();
                }
            } else {
                updateBankAccountList();
            }
        } else {
            updateBankAccountList();
        }
    }

    public void saveKycDataOnBackPlaceholder() {

    }

    @Override
    public void collectInputWithoutValidation() {
        // PEN and VER move to the next form with no photo check and no change to kycRequest. Other
        // statuses need a photo, otherwise they only show a toast.
        if (PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("PEN") ||
                PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("VER")) {
            getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.NEXT_FORM, null));
        } else {
            if (!validatePhotoPresent()) {
                returnToPreviousPage();
            } else {
                ensureBankAccountSaved();
                getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.NEXT_FORM, null));
            }
        }
    }

    @Override
    public void returnToPreviousPageFromKyc() {
        getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.BACK_TO_PAGE, null));
    }

    @Override
    public void saveKycDataOnBack() {
        if (!validatePhotoPresent()) {
            returnToPreviousPage();
        } else {
            if (PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("ACT") ||
                    PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("REG")) {
                ensureBankAccountSaved();
                getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.SAVE_KYC_DATA, kycRequest));
            } else {
                getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.FINISH_STEP, null));
            }
        }
    }

    /**
     * Shows the server copy of the image when the first bank entry has a non-empty image key;
     * otherwise the view is left as it is.
     */
    public void loadBookImage() {
        try {
            if (kycRequest.getBankAccountLists() != null && kycRequest.getBankAccountLists().size() > 0) {
                if (!kycRequest.getBankAccountLists().get(0).getBankAccountImageKey().equals("")) {
                    hasPhoto = true;
                    // Download URL: the base from the api.base.url system property or its default,
                    // then the image key as id and the saved token.
                    com.bumptech.glide.DrawableRequestBuilder glideRequest = Glide.with(getContext()).load(System.getProperty("api.base.url", "https://core.fundapp.example/") + "customerDocument/download?id="
                            + kycRequest.getBankAccountLists().get(0).getBankAccountImageKey()
                            + "&token=" + PrefHelper.getString(PrefKey.TOKEN));
                    // Loads at 400x400, shows grey_200 on a load error and fits the image inside
                    // the view.
                    glideRequest.override(400, 400);
                    glideRequest.error(R.color.grey_200);
                    glideRequest.fitCenter();
                    glideRequest.into(ivBukuTabungan);
                }
            }
        } catch (Exception e) {
            ivBukuTabungan.setImageResource(R.drawable.ic_tab_book);
        }
    }

    /**
     * Needs photoFile to point at a readable image. Turns it into the shown bitmap, the Base64
     * content and the file name.
     */
    void compressAndShowPhoto() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode reads only the width and height, not the pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photoFile.getPath(), options);
        int scale = 1;
        final int keyRequestWidth = 310;
        final int keyRequestHeight = 310;

        // Doubles the sample size while halving it again still leaves both sides at least 310. For
        // 4000x3000 the scale goes 1, 2, 4, 8 and stops, since 4000/8/2 = 250 is below 310, so the
        // decode is 500x375.
        while ((options.outWidth / scale / 2) >= keyRequestWidth &&
                options.outHeight / scale / 2 >= keyRequestHeight) {
            scale *= 2;
        }

        options.inSampleSize = scale;
        options.inJustDecodeBounds = false;
        Bitmap orgBitmap = BitmapFactory.decodeFile(photoFile.getPath(), options);

        // Stays the identity unless EXIF asks for a rotation.
        Matrix matrix = new Matrix();
        try {
            ExifInterface exifInterface = new ExifInterface(photoFile.getPath());
            String orientString = exifInterface.getAttribute(ExifInterface.TAG_ORIENTATION);
            if (orientString != null && !orientString.equals(ExifInterface.ORIENTATION_NORMAL)) {
                // The ORIENTATION_ROTATE constants are ints, so they are turned into strings
                // before comparing with the attribute text; any other value leaves no rotation.
                if (orientString.equals(ExifInterface.ORIENTATION_ROTATE_90 + "")) {
                    matrix.postRotate(90);
                } else if (orientString.equals(ExifInterface.ORIENTATION_ROTATE_180 + "")) {
                    matrix.postRotate(180);
                } else if (orientString.equals(ExifInterface.ORIENTATION_ROTATE_270 + "")) {
                    matrix.postRotate(270);
                }
            }
        } catch (IOException io) {
            io.printStackTrace();
        }

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Applies the rotation to a copy, with filtering.
        Bitmap rotatedBitmap = Bitmap.createBitmap(orgBitmap, 0, 0, orgBitmap.getWidth(), orgBitmap.getHeight(), matrix, true);
        // JPEG at quality 70 is what gets encoded and sent.
        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 70, bos);
        byte[] byteImage = bos.toByteArray();
        photoFileName = photoFile.getName();
        // Base64.DEFAULT wraps the output with line breaks.
        photoBase64 = Base64.encodeToString(byteImage, Base64.DEFAULT);
        ivBukuTabungan.setImageBitmap(rotatedBitmap);

        // Kept in preferences so updateBankAccountList can fall back to them when the fields are
        // empty.
        if (!photoFileName.equals("") && !photoBase64.equals("")) {
            PrefHelper.putString(PrefKey.NAME_PHOTO_SAVING_BOOK, photoFileName);
            PrefHelper.putString(PrefKey.ID_PHOTO_SAVING_BOOK, photoBase64);
            hasPhoto = true;
        }
    }

    /**
     * Only shows a long toast asking for the missing data; it does not navigate.
     */
    public void returnToPreviousPage() {

        Toast.makeText(getContext(), "Silahkan lengkapi data yang dibutuhkan", Toast.LENGTH_LONG).show();
    }

    /**
     * The provider authority passed to getUriForFile must match a FileProvider the app declares,
     * or the call throws.
     */
    public void openCamera() {
        photoFile = createTempImageFile(getContext(), "save_book_pic", ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        photoUri = FileProvider.getUriForFile(getContext(), "com.minofen.investasik.provider", photoFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // request code 2: camera capture
        startActivityForResult(intent, 2);
    }

    public void pickFromGallery() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // request code 0: gallery pick
        startActivityForResult(photoPickerIntent, 0);
    }

    /**
     * Fails only when there is no server image and no new photo, and then shows a short toast.
     */
    public boolean validatePhotoPresent() {
        boolean isSuccessful = true;
        if (!hasPhoto && photoBase64.equals("")) {
            isSuccessful = false;
            Toast.makeText(getActivity(), "Masukkan foto buku tabungan", Toast.LENGTH_SHORT).show();
        }

        return isSuccessful;
    }

    /**
     * The picker opens only for ACT and REG statuses; for others the tap does nothing.
     */
    @OnClick(R.id.ivBukuTabungan)
    void ivBukuTabungan() {

        if (PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("ACT") ||
                PrefHelper.getString(PrefKey.CUSTOMER_STATUS).equals("REG")) {
            MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
            builder.title("Change Picture");
            builder.items(R.array.change_picture);
            builder.itemsCallback(new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, View view, int position, CharSequence item) {
                    // The first item chooses the camera, and any other item chooses the gallery.
                    if (position == 0) {
                        requestSource = 2;
                        Kyc8PermissionHelper.requestCameraPermission(Kyc8FinancialDataDocumentFragment.this);
                    } else {
                        requestSource = 0;
                        Kyc8PermissionHelper.requestStoragePermission(Kyc8FinancialDataDocumentFragment.this);
                    }
                }
            });

            builder.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    Uri selectedImage = data.getData();
                    // Resolves the picked URI to a file path through the MediaStore DATA column.
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getActivity().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                    String filePath = null;
                    // If there is no cursor, no first row or no column, filePath stays null and
                    // the pick is ignored.
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                                if (columnIndex >= 0) {
                                    filePath = cursor.getString(columnIndex);
                                }
                            }
                        } finally {
                            // Closed in finally so the cursor is released even if reading it
                            // throws.
                            cursor.close();
                        }
                    }
                    if (filePath != null) {
                        photoFile = new File(filePath);
                        compressAndShowPhoto();
                    }
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    // The camera already wrote into photoFile through EXTRA_OUTPUT, so the
                    // returned intent is not used.
                    compressAndShowPhoto();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the permission result to the helper together with this fragment.
        Kyc8PermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
