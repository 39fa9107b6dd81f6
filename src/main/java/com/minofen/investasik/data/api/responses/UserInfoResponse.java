/*
 * Gson target for getUserInfo whose data reuses SaveUserInfoRequest as its shape. Gson also reads
 * inherited fields, so the reply's keys are exactly the ones that request declares, and any change
 * to that class changes this reply too.
 */
package com.minofen.investasik.data.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.minofen.investasik.data.api.requests.SaveUserInfoRequest;

public class UserInfoResponse {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("info")
    @Expose
    private String info;

    public Integer getCode() {
        return code;
    }

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * The customer's profile as the profile screen shows and edits it; question is the security
     * question's id.
     */
    public static class Data extends SaveUserInfoRequest {
    }
}
