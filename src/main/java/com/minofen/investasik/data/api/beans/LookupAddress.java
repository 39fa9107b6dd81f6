/*
 * Holds one lookup entry decoded by Gson: a category, a code, a value, an integer seq and two
 * boolean flags. It implements Serializable, so it can be carried through Java serialization as a
 * single object.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LookupAddress implements Serializable {

    /**
     * Primitive booleans default to false, so a response that omits activated or status cannot be
     * told apart from one that sends false.
     */
    @SerializedName("activated")
    @Expose
    private boolean activated;

    @SerializedName("category")
    @Expose
    private String category;

    @SerializedName("code")
    @Expose
    private String code;

    /**
     * Defaults to 0 when the key is absent, so a missing seq looks the same as a real zero.
     */
    @SerializedName("seq")
    @Expose
    private int seq;

    @SerializedName("status")
    @Expose
    private boolean status;

    @SerializedName("value")
    @Expose
    private String value;

    public String getCategory() {
        return category;
    }

    public String getCode() {
        return code;
    }

    public int getSeq() {
        return seq;
    }

    public String getValue() {
        return value;
    }

    public boolean isActivated() {
        return activated;
    }

    public boolean isStatus() {
        return status;
    }

    public void setActivated(boolean activated) {
        this.activated = activated;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
