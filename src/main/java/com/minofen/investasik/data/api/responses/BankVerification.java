/*
 * Response whose payload is nested twice: JSON shaped like
 * {"data":{"data":{"customerName":"..."}}} is read as getData().getData().getCustomerName().
 */
package com.minofen.investasik.data.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of verifyBankAccount; code is a String here ("0" = verified).
 */
public class BankVerification {
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("data")
    @Expose
    private Data data;

    public String getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public Data getData() {
        return data;
    }

    /**
     * Middle layer only; either level can be null when the JSON omits it, so each step of the
     * chain needs a null check.
     */
    public static class Data {
        @SerializedName("data")
        @Expose
        private BankVerificationResponse data;

        public BankVerificationResponse getData() {
            return data;
        }
    }
}
