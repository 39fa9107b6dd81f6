/*
 * Maps a JSON object with dompetku, orderNo and total keys into plain string fields through Gson,
 * with getters and setters and no checks.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayProAccount {
    @Expose
    @SerializedName("dompetku")
    private String dompetku;
    @Expose
    @SerializedName("orderNo")
    private String orderNo;
    /**
     * Kept as the raw JSON text, so any numeric use needs parsing by the caller; it is null when
     * the key is absent.
     */
    @Expose
    @SerializedName("total")
    private String total;

    public String getDompetku() {
        return dompetku;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getTotal() {
        return total;
    }

    public void setDompetku(String dompetku) {
        this.dompetku = dompetku;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
