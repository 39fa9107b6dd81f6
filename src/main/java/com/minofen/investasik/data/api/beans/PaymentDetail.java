/*
 * Holds a payment id and net amount parsed by Gson; either is null when its key is missing.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentDetail {
    @Expose
    @SerializedName("id")
    private Integer id;
    /**
     * A Double, so an amount such as 0.1 is stored as the nearest binary value.
     */
    @Expose
    @SerializedName("netAmount")
    private Double netAmount;

    public Integer getId() {
        return id;
    }

    public Double getNetAmount() {
        return netAmount;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setNetAmount(Double netAmount) {
        this.netAmount = netAmount;
    }
}
