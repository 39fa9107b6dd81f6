/*
 * Holds only a session token, which Gson writes under the JSON key token when this object is
 * serialized as a request body.
 */
package com.minofen.investasik.data.api.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankListRequest {
    @SerializedName("token")
    @Expose
    private String token;

    public void setToken(String token) {
        this.token = token;
    }
}
