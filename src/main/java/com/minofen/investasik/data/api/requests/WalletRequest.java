/*
 * Two-key body built in one constructor call with token and statusCode; with no setters, a
 * different status needs a new instance.
 */
package com.minofen.investasik.data.api.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WalletRequest {
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("statusCode")
    @Expose
    private String statusCode;

    public WalletRequest(String token, String statusCode) {
        this.token = token;
        this.statusCode = statusCode;
    }
}
