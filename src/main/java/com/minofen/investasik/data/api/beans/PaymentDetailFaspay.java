/*
 * Holds a net amount and transaction id parsed from JSON by Gson, with plain getters and setters.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentDetailFaspay {
    @Expose
    @SerializedName("netAmount")
    private Double netAmount;
    /**
     * An Integer, so a JSON value above 2147483647 or with a fraction fails to parse.
     */
    @Expose
    @SerializedName("trxId")
    private Integer trxId;

    public Double getNetAmount() {
        return netAmount;
    }

    public Integer getTrxId() {
        return trxId;
    }

    public void setNetAmount(Double netAmount) {
        this.netAmount = netAmount;
    }

    public void setTrxId(Integer trxId) {
        this.trxId = trxId;
    }
}
