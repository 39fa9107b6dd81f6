package com.minofen.investasik.data.api.beans;

import com.google.gson.s.a_2;
import com.google.gson.s.c_2;

import java.io.Serializable;

/**
 * One lookup entry used for address choices. The primitive fields default to false or 0 when their
 * key is absent, so "absent" and "false/0" cannot be told apart.
 */
public class LookupAddress implements Serializable {

    @c_2("activated")
    @a_2
    private boolean activated;

    @c_2("category")
    @a_2
    private String category;

    @c_2("code")
    @a_2
    private String code;

    /**
     * seq is a primitive int, so a missing key reads as 0 rather than null.
     */
    @c_2("seq")
    @a_2
    private int seq;

    @c_2("status")
    @a_2
    private boolean status;

    @c_2("value")
    @a_2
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
