/*
 * Shared envelope for calls that return no payload; Gson fills code as a boxed Integer, so a reply
 * without code yields null instead of 0.
 */
package com.minofen.investasik.data.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * code 0 (or 1 on some calls) = success; info is the message to show.
 */
public class GenericResponse {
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
