/*
 * Collects bank account details for adding an account: country, bank and branch from spinners, the
 * account name and number, and a required photo of the account. Countries are parsed from a JSON
 * argument, banks come through BankListPresenter depending on the account type, and choosing a
 * bank asks the presenter for its branches. The photo, from camera or gallery, is downsampled,
 * rotated according to its EXIF tag, compressed and Base64-encoded into a BankAccountImage.
 * Pressing next validates the form, copies the values into addAccountRequest and posts NEXT_FORM
 * on the RxBus.
 */
package com.minofen.investasik.ui.fragments.tambahrekening;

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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.Bank;
import com.minofen.investasik.data.api.beans.BankAccountImage;
import com.minofen.investasik.data.api.beans.Branch;
import com.minofen.investasik.data.api.beans.Country;
import com.minofen.investasik.data.api.requests.AddAccountRequest;
import com.minofen.investasik.util.eventBus.RxBusObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class AccountDataFragment extends AccountFormFragment {

    @Bind(R.id.bNext) Button bNext;
    @Bind(R.id.sCountry) Spinner sCountry;
    @Bind(R.id.sBankName) Spinner sBankName;
    @Bind(R.id.sBranchName) Spinner sBranchName;
    @Bind(R.id.etAccountNumber) EditText etAccountNumber;
    @Bind(R.id.etAccountName) EditText etAccountName;
    @Bind(R.id.imgAccount) ImageView imgAccount;
    @Bind(R.id.etBranchOther) EditText etBranchOther;
    @Bind(R.id.tv_redaksional) TextView tvRedaksional;

    /**
     * The country spinner's selected position is used as an index into this list, so the list and
     * the spinner must stay in the same order.
     */
    public List<Country> countries;
    /**
     * Not assigned in this class, yet the bank listener indexes into it by spinner position, so it
     * must be set before a bank is selected.
     */
    List<Bank> banks;
    public List<Branch> branches;
    String selectedBankId = "";
    /**
     * These boxed ids stay null until chosen. countryId is updated by the country listener and
     * read again in fillAccountRequest.
     */
    Integer countryId;
    Integer bankId;
    Integer bankBranchId;

    private String countryJson;

    private String accountType;

    BankListPresenter presenter;

    private File imageFile;
    private Uri imageUri;

    /**
     * Holds the request code for the chosen image source, 2 for camera and 0 for gallery, matching
     * the codes passed to startActivityForResult.
     */
    int imageSource;

    private String imageBase64 = "";
    public String imageName = "";
    /**
     * Becomes true only after processPickedImage produces a non-empty name and content. Until
     * then, validateForm rejects the form.
     */
    boolean hasImage = false;

    public AccountDataFragment() {}

    /**
     * Creates an empty file, named from the current time and ending in the given extension, inside
     * a key-named subfolder of the app's external pictures directory, making the folder if needed.
     * Any exception is printed and null is returned, so callers receive null on failure.
     */
    public static File createTempImageFile(Context ctx, String key, String ext) {
        File image = null;
        try {
            File storageDir = new File(ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES), key);
            if(!storageDir.exists()) storageDir.mkdirs();
            image = File.createTempFile(System.currentTimeMillis() + "", ext, storageDir);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return image;
    }


    /**
     * Packs the arguments into a Bundle. onCreate reads jsonCountry and type back by these exact
     * keys, so renaming a key on one side breaks the other.
     */
    public static Fragment newInstance(String jsonCountry, String jsonBank, String accountType, AddAccountRequest addAccountRequest){
        Bundle bundle = new Bundle();
        bundle.putString("jsonCountry", jsonCountry);
        bundle.putString("jsonBank", jsonBank);
        bundle.putString("type", accountType);
        bundle.putSerializable("accountRequest",addAccountRequest);
        Fragment accFrag = new AccountDataFragment();
        accFrag.setArguments(bundle);
        return accFrag;
    }

    BankAccountImage bankAccountImage;


    /**
     * Requires countries to be filled and the country spinner to have a selection. bankId comes
     * from the bank listener. The country id is read again from the spinner's current position, so
     * the request uses the shown country even if the listener has not fired.
     */
    private void fillAccountRequest(){
        addAccountRequest.setBankId(bankId);
        addAccountRequest.setBankBranchId(bankBranchId);
        if(!String.valueOf(countries.get(sCountry.getSelectedItemPosition()).getId()).equals("")){
            countryId = countries.get(sCountry.getSelectedItemPosition()).getId();
        }
        System.out.println("country id = > "+countryId+" - bank branch id = > "+bankBranchId);
        addAccountRequest.setCountryId(countryId);
        addAccountRequest.setBankAccountName(readText(etAccountName));
        addAccountRequest.setBankAccountNumber(readText(etAccountNumber));
        addAccountRequest.setBankAccountImage(bankAccountImage);
    }

    public void onPreCreate() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_tambah_rekening_data_rekening;
    }

    @Override
    public void onBackTambahRekening() {
        getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.BACK_TO_PAGE, null));

    }

    public void reload() {
        populateForm();
    }

    /**
     * Gson needs the TypeToken to know the list's element type, which a plain List class would not
     * carry. The spinner adapters are set up before the listeners are attached.
     */
    public void populateForm() {
        Type listCountry = new TypeToken<List<Country>>(){}.getType();
        countries = new Gson().<List<Country>>fromJson(countryJson,listCountry);

        setupCountrySpinner(sCountry, countries, "52");
        setupBankSpinner(sBankName, banks, "null");
        setupSpinnerListeners();

        readText(etAccountName);
        readText(etAccountNumber);
    }

    public void onNewInputtedInvest() {

    }

    /**
     * Requires imageFile to be set, which takePhoto, the restore in onCreate or the gallery result
     * does. The first decode reads only the image bounds, which are then used to pick a
     * power-of-two sample size.
     */
    void processPickedImage() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(imageFile.getPath(), options);
        int scale = 1;

        // Halve the sample size while both sides stay at least 310 px
        while (options.outWidth / scale / 2 >= 310 && options.outHeight / scale / 2 >= 310) {
            scale *= 2;
        }
        options.inSampleSize = scale;
        options.inJustDecodeBounds = false;

        Bitmap original = BitmapFactory.decodeFile(imageFile.getPath(), options);
        Matrix matrix = new Matrix();

        // The EXIF orientation tag selects a 90, 180 or 270 degree rotation. A missing tag or a
        // read error leaves the identity matrix, so the image is kept as decoded.
        try {
            ExifInterface exif = new ExifInterface(imageFile.getPath());
            String orientString = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
            if (orientString != null) {
                if(!orientString.equals(ExifInterface.ORIENTATION_NORMAL)){
                    if (orientString.equals(ExifInterface.ORIENTATION_ROTATE_90+"")) matrix.postRotate(90);
                    else if (orientString.equals(ExifInterface.ORIENTATION_ROTATE_180+"")) matrix.postRotate(180);
                    else if (orientString.equals(ExifInterface.ORIENTATION_ROTATE_270+"")) matrix.postRotate(270);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Copies the whole bitmap through the matrix with filtering, then compresses the result as
        // a JPEG at quality 70.
        Bitmap scaled = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true);
        scaled.compress(Bitmap.CompressFormat.JPEG, 70, bytes);
        byte[] bytesData = bytes.toByteArray();

        this.imageName = imageFile.getName();
        // Base64.DEFAULT wraps the encoded output with line breaks.
        this.imageBase64 = Base64.encodeToString(bytesData, Base64.DEFAULT);

        imgAccount.setImageBitmap(scaled);

        // The image is attached, and hasImage set, only when both the file name and the encoded
        // content are non-empty.
        if(!imageName.equals("")&&!imageBase64.equals("")){
            hasImage=true;
            bankAccountImage = new BankAccountImage();
            bankAccountImage.setFile_name(imageName);
            bankAccountImage.setContent(imageBase64);
        }
    }

    public void setupSpinnerListeners(){

        sBankName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onNothingSelected(AdapterView<?> adapterView) {}
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The spinner position indexes banks directly. An empty id skips both parsing and
                // the branch load; any other id is parsed into bankId and its branches are
                // requested.
                selectedBankId = banks.get(sBankName.getSelectedItemPosition()).getId();
                if(!selectedBankId.equals("")){
                    bankId = Integer.valueOf(selectedBankId);
                    presenter.loadBranches(String.valueOf(bankId));
                }
            }
        });

        sCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onNothingSelected(AdapterView<?> adapterView) {}
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                countryId = countries.get(sCountry.getSelectedItemPosition()).getId();
            }
        });

    }

    public void showIncompleteFormWarning() {
        Toast.makeText(getContext(), "Silahkan lengkapi data yang dibutuhkan", Toast.LENGTH_LONG).show();
    }

    /**
     * Request code 2 matches the camera case in onActivityResult. The camera writes its full image
     * into imageFile through the FileProvider URI, whose authority must match a provider declared
     * for the app. That is why the result case reads imageFile rather than the returned intent.
     */
    public void takePhoto() {
        imageFile = createTempImageFile(getContext(), "id_pic", ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        imageUri = FileProvider.getUriForFile(getContext(), "com.minofen.investasik.provider", imageFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, 2);
    }

    /**
     * Request code 0 routes the result to the gallery case in onActivityResult.
     */
    public void pickFromGallery() {
        Intent pickPhotoIntent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickPhotoIntent, 0);
    }

    /**
     * Checks every field instead of stopping at the first failure, so each invalid field shows its
     * own error. A later setError replaces an earlier one: an empty name first gets the
     * empty-field text, then the minimum-length text replaces it and is the one shown. A missing
     * image fails the form without marking any field.
     */
    public boolean validateForm() {
        boolean isValid = true;

        String accNumber = etAccountNumber.getText().toString();
        String accName = etAccountName.getText().toString();

        if (accName.isEmpty() && accName.length() <= 0) {
            etAccountName.setError("Mohon isi kolom ini");
            isValid = false;
        }
        if (accNumber.isEmpty() && accNumber.length() <= 0) {
            etAccountNumber.setError("Mohon isi kolom ini");
            isValid = false;
        }
        if (accNumber.length() < 3) {
            etAccountNumber.setError("Minimum 3 digit");
            isValid = false;
        }
        if (accName.length() < 3) {
            etAccountName.setError("Minimum 3 karakter");
            isValid = false;
        }
        // A spinner whose selected item prints as empty is marked through its selected view, which
        // must be a TextView for the cast to succeed.
        if (sCountry.getSelectedItem().toString().equals("")) {
            TextView errorText = (TextView)sCountry.getSelectedView();
            errorText.setError("Mohon isi kolom ini");
            isValid = false;
        }
        if (sBankName.getSelectedItem().toString().equals("")) {
            TextView errorText = (TextView)sBankName.getSelectedView();
            errorText.setError("Mohon isi kolom ini");
            isValid = false;
        }

        if(!hasImage){
            isValid = false;
        }
        return isValid;
    }

    /**
     * The request is filled before NEXT_FORM is posted, so whatever handles that event sees the
     * completed addAccountRequest.
     */
    @OnClick(R.id.bNext) void bNext() {
        if (!validateForm()) {
            showIncompleteFormWarning();
            return;
        }
        fillAccountRequest();
        System.out.println("country id : "+countryId);
        getRxBus().post(new RxBusObject(RxBusObject.RxBusKey.NEXT_FORM, null));
    }

    /**
     * Position 0 of the change_picture list picks the camera and any other position the gallery.
     * imageSource is set before AccountDataPermissions is asked for the matching permission.
     */
    @OnClick(R.id.imgAccount) void imgAccount() {
        MaterialDialog.Builder dBuilder = new MaterialDialog.Builder(getActivity());
        dBuilder.title("Change Picture"); // TODO Hard Coded
        dBuilder.items(R.array.change_picture);
        dBuilder.itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                if (position == 0) {
                    imageSource = 2;
                    AccountDataPermissions.requestCameraPermission(AccountDataFragment.this);
                } else {
                    imageSource = 0;
                    AccountDataPermissions.requestStoragePermission(AccountDataFragment.this);
                }
            }
        });
        dBuilder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0: // pick from gallery
                if (resultCode == Activity.RESULT_OK) {
                    // Resolves the picked content URI to a file path through the MediaStore data
                    // column. If the cursor, the row or the column is missing, the path stays null
                    // and the result is ignored, leaving any earlier image in place.
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Uri selectedImage = data.getData();
                    Cursor cursor = getActivity().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
                    String filePath = null;
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                            if (columnIndex >= 0) filePath = cursor.getString(columnIndex);
                        }
                        cursor.close();
                    }
                    if (filePath == null) break;
                    File selectedFile = new File(filePath);
                    long fileSizeInKB = selectedFile.length() / 1024;
                    imageFile = selectedFile;
                    processPickedImage();
                }
                break;
            case 2: // pick from camera
                // The camera returns no data here. The image is read from imageFile, which
                // takePhoto set or onCreate restored.
                if (resultCode == Activity.RESULT_OK) {
                    processPickedImage();
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        countries = new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();

        // The type argument must be present, because onViewCreated calls equals on it directly.
        countryJson = getArguments().getString("jsonCountry");
        getArguments().getString("jsonBank");
        accountType = getArguments().getString("type");

        presenter = new BankListPresenter(this);

        // Restores the camera's target path, so a result that arrives after the fragment is
        // recreated can still be processed. It pairs with onSaveInstanceState.
        if (savedInstanceState != null) {
            String savedPath = savedInstanceState.getString("imageFilePath");
            if (savedPath != null) imageFile = new File(savedPath);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (imageFile != null) outState.putString("imageFilePath", imageFile.getPath());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AccountDataPermissions.onPermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // LUMPSUM accounts load banks through loadBanks and any other type through loadBankList,
        // each with its own explanatory text.
        if(accountType.equals("LUMPSUM")){
            tvRedaksional.setText("Rekening bank ini akan digunakan sebagai penampungan pembayaran hasil investasi");
            presenter.loadBanks();
        }else {
            tvRedaksional.setText("Rekening bank ini akan digunakan untuk autodebet dan penampungan pembayaran hasil investasi");
            presenter.loadBankList();
        }
    }
}
