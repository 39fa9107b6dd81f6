/*
 * Gson body that sends an accountType string together with the session token. Nothing here
 * restricts accountType, so any string is sent as given.
 */
package com.minofen.investasik.data.api.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerDataRequest {
    @SerializedName("accountType")
    @Expose
    private String accountType;
    @SerializedName("token")
    @Expose
    private String token;

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
