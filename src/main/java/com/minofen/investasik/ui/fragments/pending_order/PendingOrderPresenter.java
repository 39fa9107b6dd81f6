/*
 * Drives the network work of the pending-order detail screen. It builds requests from the
 * fragment's pendingOrder and the stored token, then runs the document fetch, detail fetch and
 * document upload on the IO scheduler, with results delivered on the main thread. Each call shows
 * the fragment's loading snackbar first and hides it on success and on error. Results are written
 * back into fragment fields (docTransactionResponse, pendingOrderDetail) and views, so the
 * fragment holds the shared state rather than the presenter.
 */
package com.minofen.investasik.ui.fragments.pending_order;

import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.minofen.investasik.R;
import com.minofen.investasik.data.api.requests.DetailPendingOrderRequest;
import com.minofen.investasik.data.api.requests.DocTransactionRequest;
import com.minofen.investasik.data.api.responses.DocTransactionResponse;
import com.minofen.investasik.data.api.responses.GenericResponse;
import com.minofen.investasik.data.api.responses.PendingOrderDetailResponse;
import com.minofen.investasik.data.prefs.PrefHelper;
import com.minofen.investasik.data.prefs.PrefKey;

import java.io.File;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;

public class PendingOrderPresenter {

    /**
     * Read for input (pendingOrder, loading and error texts) and written with results. The
     * presenter keeps no other state.
     */
    private DetailPendingOrderFragment fragment;

    public PendingOrderPresenter(DetailPendingOrderFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Reads fragment.pendingOrder, so that field must be set before this is called.
     */
    DetailPendingOrderRequest buildPendingOrderDetailRequest() {
        DetailPendingOrderRequest request = new DetailPendingOrderRequest();
        request.setInvestmentNumber(fragment.pendingOrder.getInvestmentNumber());
        request.setOrderNumber(fragment.pendingOrder.getOrderNumber());
        request.setToken(PrefHelper.getString(PrefKey.TOKEN));
        return request;
    }

    /**
     * Carries only the order number and token, unlike the detail request, which also carries the
     * investment number.
     */
    DocTransactionRequest buildDocTransactionRequest() {
        DocTransactionRequest request = new DocTransactionRequest();
        request.setOrderno(fragment.pendingOrder.getOrderNumber());
        request.setToken(PrefHelper.getString(PrefKey.TOKEN));
        return request;
    }

    public void loadDocument(DocTransactionRequest request) {
        fragment.showSnackbar(fragment.loading);
        // The request runs on the IO scheduler, and the callbacks run on the main thread so they
        // can touch views.
        fragment.getApiComponent().getDocTransaction(request.getOrderno(),
                request.getToken())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Observer<DocTransactionResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed document fetch is only logged and the loading indicator hidden,
                        // with no message to the user.
                        timber.log.Timber.e(e.getMessage());
                        fragment.hideLoading();
                    }

                    @Override
                    public void onNext(DocTransactionResponse response) {
                        // Only code 0 updates the screen, taking the file name from the first
                        // entry of data. Any other code just hides loading.
                        if (response.getCode() == 0) {
                            // Stored on the fragment before the image and view updates run.
                            fragment.docTransactionResponse = response;
                            fragment.txvFileName.setText(response.getData().get(0).getFileName());
                            fragment.loadDocumentImage();
                            fragment.updateDocumentViews();
                        }
                        fragment.hideLoading();
                    }
                });
    }

    public void loadPendingOrderDetail(DetailPendingOrderRequest request) {
        fragment.showSnackbar(fragment.loading);
        fragment.getApiComponent().getPendingOrderDetail(request.getInvestmentNumber(),
                                                            request.getOrderNumber(),
                                                            request.getToken())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Observer<PendingOrderDetailResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.e(e.getMessage());
                        fragment.hideLoading();
                        // A failed detail fetch tells the user with a short connection-error
                        // toast.
                        Toast.makeText(fragment.getContext(), fragment.connectionError, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(PendingOrderDetailResponse response) {
                        // The response is stored before showPendingOrderDetail runs, and no
                        // response code is checked here.
                        fragment.hideLoading();
                        fragment.pendingOrderDetail = response;
                        fragment.showPendingOrderDetail();
                    }
                });
    }

    public void uploadDocument(String orderno, File file) {
        fragment.showSnackbar(fragment.loading);
        // The whole file is sent as the body of one part named CusTrans01, with the file's own
        // name as the part's file name. The same name is also passed to the API as a separate
        // argument.
        RequestBody documentFile =
                RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part documentPart =
                MultipartBody.Part.createFormData("CusTrans01", file.getName(), documentFile);
        fragment.getApiComponent().uploadTransactionDocument(orderno,
                PrefHelper.getString(PrefKey.TOKEN), "CusTrans01", documentPart)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new Observer<GenericResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.e(e.getMessage());
                        // No context means the fragment is detached, so the callback returns
                        // before touching views or showing a toast.
                        if (fragment.getContext() == null) {
                            return;
                        }
                        fragment.hideLoading();
                        Toast.makeText(fragment.getContext(), fragment.connectionError, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(GenericResponse response) {
                        if (fragment.getContext() == null) {
                            return;
                        }
                        fragment.hideLoading();
                        fragment.showSuccessMessage(response.getInfo());
                        // Shows the local file that was just sent, not a copy fetched back from
                        // the server. It is center-cropped, with the launcher icon as placeholder
                        // and on load error.
                        com.bumptech.glide.DrawableRequestBuilder imageRequest = Glide.with(fragment.getContext()).load(file);
                        imageRequest.centerCrop();
                        imageRequest.placeholder(R.drawable.ic_logo_launcher);
                        imageRequest.error(R.drawable.ic_logo_launcher);
                        imageRequest.into(fragment.imgOrder);
                    }
                });
    }
}
