/*
 * Carries one fee value that Gson reads from the "redeemFee" JSON key.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DataRedeemFee {

    /**
     * A primitive double, so a missing or null key leaves 0.0, indistinguishable from a zero that
     * was sent.
     */
    @SerializedName("redeemFee")
    @Expose
    private double redeemFee;

    /**
     * @return The redeemFee
     */
    public double getRedeemFee() {
        return redeemFee;
    }

    /**
     * @param redeemFee The redeemFee
     */
    public void setRedeemFee(double redeemFee) {
        this.redeemFee = redeemFee;
    }
}
