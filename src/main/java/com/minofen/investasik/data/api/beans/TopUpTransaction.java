/*
 * Read-only Gson model of a top-up: status, amount, date and virtual account, filled from JSON and
 * read through getters.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopUpTransaction {
    @SerializedName("trxStatus")
    @Expose
    private String trxStatus;
    /**
     * Primitive double, so a missing amount reads as 0.0; trxDate stays an unparsed string.
     */
    @SerializedName("amount")
    @Expose
    private double amount;
    @SerializedName("trxDate")
    @Expose
    private String trxDate;
    @SerializedName("virtualAccount")
    @Expose
    private String virtualAccount;

    public String getTrxStatus() {
        return trxStatus;
    }

    public double getAmount() {
        return amount;
    }

    public String getTrxDate() {
        return trxDate;
    }

    public String getVirtualAccount() {
        return virtualAccount;
    }
}
