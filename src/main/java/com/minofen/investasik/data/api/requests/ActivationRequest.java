/*
 * Write-only Gson body: the caller sets username and activationCode, then the object is serialized
 * under those two keys.
 */
package com.minofen.investasik.data.api.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActivationRequest {
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("activationCode")
    @Expose
    private String activationCode;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }
}
