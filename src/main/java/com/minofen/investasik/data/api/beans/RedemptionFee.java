/*
 * Holds a fee entry read from JSON by Gson: a dayMin and dayMax pair and the feeAmount tied to
 * them. All three are boxed Doubles, so each may be null when the server omits its key, and
 * callers must null-check before unboxing any of them.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RedemptionFee implements Serializable{

    @Expose
    @SerializedName(value = "dayMax")
    private Double dayMax;

    @Expose
    @SerializedName(value = "dayMin")
    private Double dayMin;

    @Expose
    @SerializedName(value = "feeAmount")
    private Double feeAmount;

    public Double getDayMax() {
        return dayMax;
    }

    public Double getDayMin() {
        return dayMin;
    }

    public Double getFeeAmount() {
        return feeAmount;
    }

    public void setDayMax(Double dayMax) {
        this.dayMax = dayMax;
    }

    public void setDayMin(Double dayMin) {
        this.dayMin = dayMin;
    }

    public void setFeeAmount(Double feeAmount) {
        this.feeAmount = feeAmount;
    }
}
