/*
 * Shows one pending order and lets the user upload a transfer proof for it. show packs the order
 * and investment numbers into a PendingOrder argument, and onCreate reads it back and makes the
 * PendingOrderPresenter. onViewCreated asks for the detail. showPendingOrderDetail reads
 * pendingOrderDetail, so that field must be set before it runs, and it then asks for the uploaded
 * documents that loadDocumentImage and updateDocumentViews read from docTransactionResponse. An
 * upload runs from chooseDocument through PendingOrderPermissions to openCamera or openGallery,
 * and back through onActivityResult, which hands a file to presenter.uploadDocument.
 */
package com.minofen.investasik.ui.fragments.pending_order;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.minofen.investasik.R;
import com.minofen.investasik.data.api.beans.PendingOrderDetail;
import com.minofen.investasik.data.api.responses.DocTransactionResponse;
import com.minofen.investasik.data.api.responses.PendingOrderDetailResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;
import com.minofen.investasik.ui.activities.BaseActivity;
import com.minofen.investasik.ui.fragments.BaseFragment;
import com.minofen.investasik.util.CurrencyFormatter;
import com.minofen.investasik.util.ImagePicker;

import java.io.File;
import java.io.Serializable;

/**
 * One pending order: its detail, the transfer proofs already uploaded, and the upload of a new
 * proof taken with the camera or picked from the gallery. PendingOrderPresenter does the calls.
 */
public class DetailPendingOrderFragment extends BaseFragment {
    public static final String TAG = DetailPendingOrderFragment.class.getSimpleName();
    /**
     * Request codes that onActivityResult uses to tell a gallery pick (1) from a camera shot (2).
     */
    private static final int REQUEST_GALLERY = 1;
    private static final int REQUEST_CAMERA = 2;

    @Bind(R.id.txvOrderNumber) TextView txvOrderNumber;
    @Bind(R.id.txvInvestmentNumber) TextView txvInvestmentNumber;
    @Bind(R.id.txvDate) TextView txvDate;
    @Bind(R.id.txvPaymentType) TextView txvPaymentType;
    @Bind(R.id.txvTotal) TextView txvTotal;
    @Bind(R.id.txvPriceDate) TextView txvPriceDate;
    @Bind(R.id.txvSettlementDate) TextView txvSettlementDate;
    @Bind(R.id.imgOrder) ImageView imgOrder;
    @Bind(R.id.txvFileName) TextView txvFileName;
    @Bind(R.id.bUpload) Button bUpload;

    /**
     * Set from the arguments in onCreate. The two response fields are read by the show and update
     * methods and must be assigned before those run.
     */
    PendingOrder pendingOrder;
    PendingOrderDetailResponse pendingOrderDetail;
    DocTransactionResponse docTransactionResponse;

    private PendingOrderPresenter presenter;
    /**
     * The camera target file, kept between openCamera and onActivityResult so the result branch
     * knows which file to upload. It is null until a camera shot has been requested.
     */
    private File photoFile;

    /**
     * The order the screen is about, as the list of pending transactions names it.
     */
    public static class PendingOrder implements Serializable {
        private String investmentNumber;
        private String orderNumber;

        public PendingOrder(String investmentNumber, String orderNumber) {
            this.investmentNumber = investmentNumber;
            this.orderNumber = orderNumber;
        }

        public String getInvestmentNumber() {
            return investmentNumber;
        }

        public String getOrderNumber() {
            return orderNumber;
        }
    }

    /**
     * Unlike the portfolio screens, this adds a back-stack entry, so back returns to the screen
     * underneath. Nothing opens if a fragment tagged TAG already exists.
     */
    public static void show(BaseActivity activity, String investmentNumber, String orderNumber) {
        if (!activity.hasFragment(TAG)) {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            DetailPendingOrderFragment fragment = new DetailPendingOrderFragment();
            Bundle args = new Bundle();
            // The key "pendingOrder" must match the one onCreate reads back.
            args.putSerializable("pendingOrder", new PendingOrder(investmentNumber, orderNumber));
            fragment.setArguments(args);
            transaction.replace(R.id.container, fragment, TAG);
            transaction.addToBackStack(TAG);
            transaction.commit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments set by show; without them getArguments returns null and this line
        // throws.
        pendingOrder = (PendingOrder) getArguments().getSerializable("pendingOrder");
        presenter = new PendingOrderPresenter(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The two numbers come straight from the arguments, so they appear before any detail has
        // loaded.
        txvOrderNumber.setText(getString(R.string.pending_order_number, pendingOrder.getOrderNumber()));
        txvInvestmentNumber.setText(getString(R.string.pending_order_investment_number, pendingOrder.getInvestmentNumber()));
        // Only the detail is requested here. Documents follow from showPendingOrderDetail once a
        // detail with data has been shown.
        presenter.loadPendingOrderDetail(presenter.buildPendingOrderDetailRequest());
    }

    /**
     * Fills the detail, then asks for the proofs already uploaded for this order.
     */
    public void showPendingOrderDetail() {
        PendingOrderDetail detail = pendingOrderDetail.getData();
        // A response without data shows its own info text, or noData when that info is null, and
        // then returns before the document request.
        if (detail == null) {
            showInfoDialog(pendingOrderDetail.getInfo() != null ? pendingOrderDetail.getInfo() : noData);
            return;
        }
        // Missing parts become "-" through text, so a null date and a null time display as "- -".
        txvDate.setText(getString(R.string.pending_order_date, text(detail.getDate()) + " " + text(detail.getTime())));
        txvPaymentType.setText(getString(R.string.pending_order_payment_type, text(detail.getPaymentType())));
        // A null total prints "-" instead of being formatted with
        // CurrencyFormatter.formatIdrWithDecimals.
        txvTotal.setText(getString(R.string.pending_order_total,
                detail.getTotal() != null ? CurrencyFormatter.formatIdrWithDecimals(detail.getTotal()) : "-"));
        txvPriceDate.setText(getString(R.string.pending_order_price_date, text(detail.getPriceDate())));
        txvSettlementDate.setText(getString(R.string.pending_order_settlement_date, text(detail.getSettlementDate())));
        // Reached only when the detail had data, so documents are never requested for an empty
        // detail.
        presenter.loadDocument(presenter.buildDocTransactionRequest());
    }

    /**
     * Shows the first uploaded proof as stored on the server.
     */
    public void loadDocumentImage() {
        // Only the first document is shown. The download address joins the base URL from the
        // api.base.url system property, the file name as id, and the stored TOKEN preference as
        // token. The launcher logo fills imgOrder while loading and stays if the download fails.
        String fileName = docTransactionResponse.getData().get(0).getFileName();
        Glide.with(this)
                .load(System.getProperty("api.base.url", "https://core.example/") + "attachFile/download?id="
                        + fileName + "&token=" + PrefHelper.getString(PrefKey.TOKEN))
                .centerCrop()
                .placeholder(R.drawable.ic_logo_launcher)
                .error(R.drawable.ic_logo_launcher)
                .into(imgOrder);
    }

    /**
     * Lists every uploaded proof by name; once one exists the button offers to replace it.
     */
    public void updateDocumentViews() {
        // Names are joined with a newline between them and none before the first: documents a.jpg
        // and b.jpg give "a.jpg\nb.jpg".
        StringBuilder names = new StringBuilder();
        for (DocTransactionResponse.Document document : docTransactionResponse.getData()) {
            if (names.length() > 0) names.append("\n");
            names.append(document.getFileName());
        }
        txvFileName.setText(names.toString());
        // The button label changes every time this runs, whatever the list held.
        bUpload.setText(R.string.pending_order_replace_proof);
    }

    /**
     * Position 0 of change_picture asks for camera permission and any other position asks for
     * storage permission. The permission outcome comes back through onRequestPermissionsResult
     * below.
     */
    @OnClick(R.id.bUpload)
    void chooseDocument() {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.pending_order_upload_proof)
                .items(R.array.change_picture)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        if (position == 0) {
                            PendingOrderPermissions.requestCameraPermission(DetailPendingOrderFragment.this);
                        } else {
                            PendingOrderPermissions.requestStoragePermission(DetailPendingOrderFragment.this);
                        }
                    }
                })
                .show();
    }

    public void openCamera() {
        // A new file is made for each shot and remembered in photoFile for the result.
        photoFile = createImageFile();
        ImagePicker.openCamera(this, photoFile, REQUEST_CAMERA);
    }

    public void openGallery() {
        ImagePicker.openGallery(this, REQUEST_GALLERY);
    }

    private File createImageFile() {
        // Files go in a "transfer" folder under the app's external pictures directory, created on
        // first use. Each name joins the order number and the current milliseconds, so order ABC
        // at 12345 gives ABC_12345.jpg, and repeated shots do not overwrite each other.
        File dir = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "transfer");
        if (!dir.exists()) dir.mkdirs();
        return new File(dir, pendingOrder.getOrderNumber() + "_" + System.currentTimeMillis() + ".jpg");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick uploads nothing, and photoFile keeps its unused path.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The camera result is not read from data; the file prepared in openCamera is uploaded
        // instead.
        if (requestCode == REQUEST_CAMERA && photoFile != null) {
            presenter.uploadDocument(pendingOrder.getOrderNumber(), photoFile);
        } else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
            // A gallery pick is first copied into a new local file. If the copy throws, its
            // message is shown as a toast and nothing is uploaded.
            File file = createImageFile();
            try {
                ImagePicker.copyPicked(this, data.getData(), file);
            } catch (Exception e) {
                Toast.makeText(getContext(), e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            presenter.uploadDocument(pendingOrder.getOrderNumber(), file);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results together with this fragment, so PendingOrderPermissions can
        // act on it.
        PendingOrderPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Turns only null into "-"; an empty string passes through unchanged.
     */
    private String text(String value) {
        return value != null ? value : "-";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_detail_pending_order;
    }
}
