/*
 * Request body with an email and an ifua and no token key; each value stays null until its setter
 * is called.
 */
package com.minofen.investasik.data.api.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterOnlineAccessRequest {
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("ifua")
    @Expose
    private String ifua;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIfua(String ifua) {
        this.ifua = ifua;
    }
}
