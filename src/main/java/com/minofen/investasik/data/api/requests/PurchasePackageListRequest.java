/*
 * Request body pairing an ifua with a token; Gson writes each under the key in its
 * @SerializedName, and a field never set stays null.
 */
package com.minofen.investasik.data.api.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PurchasePackageListRequest {
    @SerializedName("ifua")
    @Expose
    private String ifua;
    @SerializedName("token")
    @Expose
    private String token;

    public void setIfua(String ifua) {
        this.ifua = ifua;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
