/*
 * Innermost layer under BankVerification, holding the customerName from the JSON; null when that
 * key is absent.
 */
package com.minofen.investasik.data.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankVerificationResponse {
    @SerializedName("customerName")
    @Expose
    private String customerName;

    public String getCustomerName() {
        return customerName;
    }
}
