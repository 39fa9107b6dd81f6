/*
 * Pairs a session token with a transactionNo string. Gson emits both as JSON string keys, and a
 * field left unset stays null, which under Gson's default settings drops its key from the output.
 */
package com.minofen.investasik.data.api.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BcaKlikpayConfirmationRequest {
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("transactionNo")
    @Expose
    private String transactionNo;

    public void setToken(String token) {
        this.token = token;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }
}
