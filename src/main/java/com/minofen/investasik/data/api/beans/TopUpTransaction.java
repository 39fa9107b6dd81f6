package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopUpTransaction {
    @SerializedName("trxStatus")
    @Expose
    private String trxStatus;

    public String getTrxStatus() {
        return trxStatus;
    }
}
