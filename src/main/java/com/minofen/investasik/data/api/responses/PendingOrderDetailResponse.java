/*
 * Gson target for getPendingOrderDetail: data carries one PendingOrderDetail and info holds the
 * server's text, the two values callers can read. code is filled but has no getter.
 */
package com.minofen.investasik.data.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.minofen.investasik.data.api.beans.PendingOrderDetail;

public class PendingOrderDetailResponse {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("data")
    @Expose
    private PendingOrderDetail data;

    public String getInfo() {
        return info;
    }

    public PendingOrderDetail getData() {
        return data;
    }
}
