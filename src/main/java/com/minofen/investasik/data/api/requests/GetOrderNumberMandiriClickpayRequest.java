/*
 * Gson body with only appsType and token strings and no payment detail. Both are written under
 * JSON keys named like their fields.
 */
package com.minofen.investasik.data.api.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetOrderNumberMandiriClickpayRequest {
    @SerializedName("appsType")
    @Expose
    private String appsType;
    @SerializedName("token")
    @Expose
    private String token;

    public void setAppsType(String appsType) {
        this.appsType = appsType;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
