/*
 * Holds six string values that Gson reads from, and writes to, JSON keys named by each field's
 * @SerializedName. Every field carries @Expose, so the mapping still holds when Gson is built to
 * skip fields without that annotation. The class implements Serializable and all its fields are
 * String, so an instance can go through Java serialization whole.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it, and instances serialized before such a change will fail to read
 * back.
 */
public class CustomerDataByIfua implements Serializable {

    @SerializedName("ifuaNumber")
    @Expose
    private String ifuaNumber;
    @SerializedName("invAccGroupType")
    @Expose
    private String invAccGroupType;
    /**
     * Kept as the raw string exactly as sent; nothing here parses or checks its format, so callers
     * must do any parsing themselves.
     */
    @SerializedName("nextAutoDebit")
    @Expose
    private String nextAutoDebit;
    @SerializedName("settlementBankAccName")
    @Expose
    private String settlementBankAccName;
    @SerializedName("settlementBankAccNumber")
    @Expose
    private String settlementBankAccNumber;
    @SerializedName("settlementBankName")
    @Expose
    private String settlementBankName;

    /**
     *
     * @return
     * The ifuaNumber
     */
    public String getIfuaNumber() {
        // Each getter here returns null when the JSON lacked that key or held null for it, because
        // Gson leaves an unmatched reference field at its default.
        return ifuaNumber;
    }

    /**
     *
     * @param ifuaNumber
     * The ifuaNumber
     */
    public void setIfuaNumber(String ifuaNumber) {
        this.ifuaNumber = ifuaNumber;
    }

    /**
     *
     * @return
     * The invAccGroupType
     */
    public String getInvAccGroupType() {
        return invAccGroupType;
    }

    /**
     *
     * @param invAccGroupType
     * The invAccGroupType
     */
    public void setInvAccGroupType(String invAccGroupType) {
        this.invAccGroupType = invAccGroupType;
    }

    /**
     *
     * @return
     * The nextAutoDebit
     */
    public String getNextAutoDebit() {
        return nextAutoDebit;
    }

    /**
     *
     * @param nextAutoDebit
     * The nextAutoDebit
     */
    public void setNextAutoDebit(String nextAutoDebit) {
        this.nextAutoDebit = nextAutoDebit;
    }

    /**
     *
     * @return
     * The settlementBankAccName
     */
    public String getSettlementBankAccName() {
        return settlementBankAccName;
    }

    /**
     *
     * @param settlementBankAccName
     * The settlementBankAccName
     */
    public void setSettlementBankAccName(String settlementBankAccName) {
        this.settlementBankAccName = settlementBankAccName;
    }

    /**
     *
     * @return
     * The settlementBankAccNumber
     */
    public String getSettlementBankAccNumber() {
        return settlementBankAccNumber;
    }

    /**
     *
     * @param settlementBankAccNumber
     * The settlementBankAccNumber
     */
    public void setSettlementBankAccNumber(String settlementBankAccNumber) {
        this.settlementBankAccNumber = settlementBankAccNumber;
    }

    /**
     *
     * @return
     * The settlementBankName
     */
    public String getSettlementBankName() {
        return settlementBankName;
    }

    /**
     *
     * @param settlementBankName
     * The settlementBankName
     */
    public void setSettlementBankName(String settlementBankName) {
        this.settlementBankName = settlementBankName;
    }

}
