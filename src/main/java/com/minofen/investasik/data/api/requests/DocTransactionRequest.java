/*
 * Gson body carrying an order number and a token. Both the field and its JSON key are spelled
 * orderno in lower case, so renaming the Java field must keep the @SerializedName value unchanged.
 */
package com.minofen.investasik.data.api.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DocTransactionRequest {
    @SerializedName("orderno")
    @Expose
    private String orderno;
    @SerializedName("token")
    @Expose
    private String token;

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
