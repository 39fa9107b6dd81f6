/*
 * Gson model of a lookup entry whose toString returns value, so an adapter that renders items with
 * toString shows the display text while code and seq stay available to the caller.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of a KYC lookup list (category, code, display value, order). Spinners show the value.
 */
public class KycLookup {
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("code")
    @Expose
    private String code;
    /**
     * Primitive int, so a missing seq deserializes as 0.
     */
    @SerializedName("seq")
    @Expose
    private int seq;
    @SerializedName("value")
    @Expose
    private String value;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Returns value unchanged; if value is null the method returns null.
     */
    @Override
    public String toString() {
        return value;
    }
}
