/*
 * Holds one payment option entry: an availability flag, a code and a value string.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentList implements Serializable {
    @SerializedName("available")
    private Boolean available;
    @SerializedName("code")
    private String code;
    @SerializedName("value")
    private String value;

    public Boolean getAvailable() {
        return available;
    }

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
