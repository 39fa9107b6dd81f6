/*
 * Sends a numeric invAccGroupId with the token. Because the field is a boxed Integer, it can stay
 * null, and setInvAccGroupId(3) gives "invAccGroupId":3 unquoted in the JSON.
 */
package com.minofen.investasik.data.api.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvestmentAcountGroupRequest {
    @SerializedName("invAccGroupId")
    @Expose
    private Integer invAccGroupId;
    @SerializedName("token")
    @Expose
    private String token;

    public void setInvAccGroupId(Integer invAccGroupId) {
        this.invAccGroupId = invAccGroupId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
