/*
 * Gson target for getPaymentChannels: data holds the list of PaymentChannelData entries and is
 * null if the key is missing. Only that list has a getter.
 */
package com.minofen.investasik.data.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.minofen.investasik.data.api.beans.PaymentChannelData;

import java.util.List;

public class PaymentChannelList {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("data")
    @Expose
    private List<PaymentChannelData> data;

    public List<PaymentChannelData> getData() {
        return data;
    }
}
