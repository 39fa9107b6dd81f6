/*
 * Holds one fee entry that Gson maps from JSON: a fee amount with minimum and maximum amounts and
 * minimum and maximum day counts. Every field is a boxed type, so a key absent from the JSON
 * leaves it null, and unboxing it without a check throws.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Fee implements Serializable{

    /**
     * Gson reads and writes each field under the key in its annotation, so renaming the Java field
     * leaves the JSON contract unchanged.
     */
    @Expose
    @SerializedName("amountMax")
    private Double amountMax;

    @Expose
    @SerializedName("amountMin")
    private Double amountMin;

    @Expose
    @SerializedName("dayMax")
    private Integer dayMax;

    @Expose
    @SerializedName("dayMin")
    private Integer dayMin;

    @Expose
    @SerializedName("feeAmount")
    private Double feeAmount;

    public Double getAmountMax(){
        return amountMax;
    }

    public Double getAmountMin(){
        return amountMin;
    }

    public Integer getDayMax(){
        return dayMax;
    }

    public Integer getDayMin(){
        return dayMin;
    }

    public Double getFeeAmount(){
        return feeAmount;
    }

    public void setAmountMax(Double amountMax) {
        this.amountMax = amountMax;
    }

    public void setAmountMin(Double amountMin) {
        this.amountMin = amountMin;
    }

    public void setDayMax(Integer dayMax) {
        this.dayMax = dayMax;
    }

    public void setDayMin(Integer dayMin) {
        this.dayMin = dayMin;
    }

    public void setFeeAmount(Double feeAmount) {
        this.feeAmount = feeAmount;
    }
}
