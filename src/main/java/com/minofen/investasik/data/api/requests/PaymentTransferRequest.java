/*
 * Payment body with appsType, paymentMethod and token strings and a detail list of PaymentDetail
 * entries, which Gson writes as a JSON array of objects.
 */
package com.minofen.investasik.data.api.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.minofen.investasik.data.api.beans.PaymentDetail;

import java.util.List;

public class PaymentTransferRequest {
    @SerializedName("appsType")
    @Expose
    private String appsType;
    @SerializedName("detail")
    @Expose
    private List<PaymentDetail> detail;
    @SerializedName("paymentMethod")
    @Expose
    private String paymentMethod;
    @SerializedName("token")
    @Expose
    private String token;

    public void setAppsType(String appsType) {
        this.appsType = appsType;
    }

    /**
     * Keeps the caller's list, not a copy, so entries added to it before serialization are
     * included, in the list's order.
     */
    public void setDetail(List<PaymentDetail> detail) {
        this.detail = detail;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
