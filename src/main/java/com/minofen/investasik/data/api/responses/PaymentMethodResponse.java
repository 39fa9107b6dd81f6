/*
 * Gson target for getPaymentMethods: data holds the list of PaymentList entries and stays null
 * when the key is absent. code and info are filled but have no getter.
 */
package com.minofen.investasik.data.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.minofen.investasik.data.api.beans.PaymentList;

import java.util.List;

public class PaymentMethodResponse {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("data")
    @Expose
    private List<PaymentList> data;

    public List<PaymentList> getData() {
        return data;
    }
}
