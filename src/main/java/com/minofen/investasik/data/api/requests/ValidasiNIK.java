/*
 * Request body with idNumber and token keys, both Strings set through setters; no format check of
 * the number happens here, so any String is sent.
 */
package com.minofen.investasik.data.api.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * NIK (ID card number) check.
 */
public class ValidasiNIK {
    @SerializedName("idNumber")
    @Expose
    private String idNumber;
    @SerializedName("token")
    @Expose
    private String token;

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
