/*
 * Holds the adminFee and trxNo values that Gson reads from a JSON response; adminFee is a boxed
 * Double, so it is null, not 0.0, when the key is missing.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderNumberMandiriClickpay {

    @SerializedName("adminFee")
    @Expose
    private Double adminFee;

    @SerializedName("trxNo")
    @Expose
    private String trxNo;

    public Double getAdminFee() {
        return adminFee;
    }

    public String getTrxNo() {
        return trxNo;
    }

    public void setAdminFee(Double adminFee) {
        this.adminFee = adminFee;
    }

    public void setTrxNo(String trxNo) {
        this.trxNo = trxNo;
    }
}
