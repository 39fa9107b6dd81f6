/*
 * Gson target for a reply that carries only a status: the integer code and the text info, each
 * null when its key is absent.
 */
package com.minofen.investasik.data.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PartialRedemtionResponse {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("info")
    @Expose
    private String info;

    public Integer getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }
}
