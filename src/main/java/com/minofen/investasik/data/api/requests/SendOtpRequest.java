/*
 * Single-key JSON body; the no-argument constructor leaves token null, the other sets it, and no
 * setter can change it later.
 */
package com.minofen.investasik.data.api.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Body of otp/send_otp: the session token of the customer the code goes to.
 */
public class SendOtpRequest {
    @SerializedName("token")
    @Expose
    private String token;

    public SendOtpRequest() {
    }

    public SendOtpRequest(String token) {
        this.token = token;
    }
}
