/*
 * Gson body pairing an ifuaNumber string with the session token. Both are passed through
 * unchanged, and the number gets no format check.
 */
package com.minofen.investasik.data.api.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomerDataByIfuaRequest {
    @SerializedName("ifuaNumber")
    @Expose
    private String ifuaNumber;
    @SerializedName("token")
    @Expose
    private String token;

    public void setIfuaNumber(String ifuaNumber) {
        this.ifuaNumber = ifuaNumber;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
