/*
 * Payment body with appsType, paymentMethod and token as strings and a nested
 * MandiriClickpayDetail object, which Gson writes as a JSON object under the key detail.
 */
package com.minofen.investasik.data.api.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.minofen.investasik.data.api.beans.MandiriClickpayDetail;

public class MandiriClickpayRequest {
    @SerializedName("appsType")
    @Expose
    private String appsType;
    @SerializedName("detail")
    @Expose
    private MandiriClickpayDetail detail;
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
     * Keeps the given detail reference, so edits to that object made before serialization reach
     * the JSON. Null leaves detail out under Gson's default settings.
     */
    public void setDetail(MandiriClickpayDetail detail) {
        this.detail = detail;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
