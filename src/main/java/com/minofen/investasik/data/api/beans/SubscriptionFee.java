/*
 * Read-only Gson model of one fee bracket; the class does no range lookup itself.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Fee percentage for subscriptions between amountMin and amountMax.
 */
public class SubscriptionFee {
    /**
     * Boxed Double, so either bound is null when the JSON omits it, while feePercentage falls back
     * to 0.0.
     */
    @SerializedName("amountMax")
    @Expose
    private Double amountMax;
    @SerializedName("amountMin")
    @Expose
    private Double amountMin;
    @SerializedName("feePercentage")
    @Expose
    private double feePercentage;

    public Double getAmountMax() {
        return amountMax;
    }

    public Double getAmountMin() {
        return amountMin;
    }

    public double getFeePercentage() {
        return feePercentage;
    }
}
