/*
 * Gson target for getCustomerStatus: data is a bare string, not an object. It is null when the key
 * is absent, so call equals on a literal rather than on it. code is also exposed.
 */
package com.minofen.investasik.data.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * data is the customer status ("activated", "pending", "verified", ...).
 */
public class StatusCustomerResponse {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("data")
    @Expose
    private String data;

    public Integer getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
