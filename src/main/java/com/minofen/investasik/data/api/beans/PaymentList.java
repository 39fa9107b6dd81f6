package com.minofen.investasik.data.api.beans;

import com.google.gson.s.c_2;

import java.io.Serializable;

/**
 * Unlike the other beans, these fields carry only the name annotation and not the companion one.
 */
public class PaymentList implements Serializable {
    @c_2("available")
    private Boolean available;
    @c_2("code")
    private String code;
    @c_2("value")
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
