/*
 * Payment body whose detail is a list of PaymentDetailFaspay entries, written as a JSON array. It
 * is sent with appsType, token and a paymentChannelCode string, and it has no paymentMethod key.
 */
package com.minofen.investasik.data.api.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.minofen.investasik.data.api.beans.PaymentDetailFaspay;

import java.util.List;

public class PaymentFaspayRequest {
    @SerializedName("appsType")
    @Expose
    private String appsType;
    @SerializedName("detail")
    @Expose
    private List<PaymentDetailFaspay> detail;
    /**
     * paymentChannelCode is the only field that selects the channel in this body, and it is passed
     * through as an unchecked string.
     */
    @SerializedName("paymentChannelCode")
    @Expose
    private String paymentChannelCode;
    @SerializedName("token")
    @Expose
    private String token;

    public void setAppsType(String appsType) {
        this.appsType = appsType;
    }

    /**
     * Stores the list reference. An empty list sends "detail":[], and each element becomes one
     * object in that array, in list order.
     */
    public void setDetail(List<PaymentDetailFaspay> detail) {
        this.detail = detail;
    }

    public void setPaymentChannelCode(String paymentChannelCode) {
        this.paymentChannelCode = paymentChannelCode;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
