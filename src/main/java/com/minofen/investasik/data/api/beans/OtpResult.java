/*
 * Holds a phone string and the value of the JSON key trx_id, both mapped by Gson and null until
 * set.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtpResult {

    @SerializedName("phone")
    @Expose
    private String phone;

    @SerializedName("trx_id")
    @Expose
    private String trx_id;

    /**
     * An explicit no-argument constructor, which Gson can call to create the object before filling
     * in its fields.
     */
    public OtpResult() {
    }

    public String getPhone() {
        return phone;
    }

    public String getTrx_id() {
        return trx_id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTrx_id(String trx_id) {
        this.trx_id = trx_id;
    }
}
