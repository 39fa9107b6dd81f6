/*
 * Collects the four top-level keys of a payment body. appsType, paymentMethod and token are plain
 * strings, while detail is a nested DetailBcaKlikpay object that Gson writes as a JSON object.
 * Each field is set separately and none is checked here.
 */
package com.minofen.investasik.data.api.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.minofen.investasik.data.api.beans.DetailBcaKlikpay;

public class BcaKlikpayTransRequest {
    @SerializedName("appsType")
    @Expose
    private String appsType;
    @SerializedName("detail")
    @Expose
    private DetailBcaKlikpay detail;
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
     * Stores the given reference, not a copy, so later changes to the same DetailBcaKlikpay made
     * before serialization appear in the sent JSON.
     */
    public void setDetail(DetailBcaKlikpay detail) {
        this.detail = detail;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
