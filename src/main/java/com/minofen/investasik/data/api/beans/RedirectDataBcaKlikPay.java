/*
 * Carries the redirect fields for a payment as strings, filled by Gson from JSON or by the setters
 * and read back through the getters. It has the same keys as RedirectDataBca plus one more,
 * refferer, so the two types cannot be assigned to each other. A RedirectDataBca parsed from the
 * same JSON keeps every value except refferer, since Gson skips keys that match no field.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance go through Java object serialization as a whole;
 * every field is a String, so no other type needs to be Serializable.
 */
public class RedirectDataBcaKlikPay implements Serializable {

    @Expose
    @SerializedName("callback")
    private String callback;
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("descp")
    private String descp;
    @Expose
    @SerializedName("klikPayCode")
    private String klikPayCode;
    @Expose
    @SerializedName("miscFee")
    private String miscFee;
    @Expose
    @SerializedName("payType")
    private String payType;
    /**
     * The key string is matched exactly, letter for letter; changing it on only one side leaves
     * this field null after parsing.
     */
    @Expose
    @SerializedName("refferer")
    private String refferer;
    @Expose
    @SerializedName("signature")
    private String signature;
    /**
     * Amount and fee stay as the text received; nothing here parses or checks them, so a caller
     * that needs a number must convert it and handle a malformed value itself.
     */
    @Expose
    @SerializedName("totalAmount")
    private String totalAmount;
    @Expose
    @SerializedName("transactionDate")
    private String transactionDate;
    @Expose
    @SerializedName("transactionNo")
    private String transactionNo;

    /**
     * 
     * @return
     *     The callback
     */
    public String getCallback() {
        // Returns null when the JSON had no callback key and the setter was never called; no
        // getter here supplies a default.
        return callback;
    }

    /**
     * 
     * @param callback
     *     The callback
     */
    public void setCallback(String callback) {
        // Stores the argument as given, null or empty included, with no check.
        this.callback = callback;
    }

    /**
     * 
     * @return
     *     The currency
     */
    public String getCurrency() {
        return currency;
    }

    /**
     * 
     * @param currency
     *     The currency
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * 
     * @return
     *     The descp
     */
    public String getDescp() {
        return descp;
    }

    /**
     * 
     * @param descp
     *     The descp
     */
    public void setDescp(String descp) {
        this.descp = descp;
    }

    /**
     * 
     * @return
     *     The klikPayCode
     */
    public String getKlikPayCode() {
        return klikPayCode;
    }

    /**
     * 
     * @param klikPayCode
     *     The klikPayCode
     */
    public void setKlikPayCode(String klikPayCode) {
        this.klikPayCode = klikPayCode;
    }

    /**
     * 
     * @return
     *     The miscFee
     */
    public String getMiscFee() {
        return miscFee;
    }

    /**
     * 
     * @param miscFee
     *     The miscFee
     */
    public void setMiscFee(String miscFee) {
        this.miscFee = miscFee;
    }

    /**
     * 
     * @return
     *     The payType
     */
    public String getPayType() {
        return payType;
    }

    /**
     * 
     * @param payType
     *     The payType
     */
    public void setPayType(String payType) {
        this.payType = payType;
    }

    /**
     * 
     * @return
     *     The refferer
     */
    public String getRefferer() {
        // Returns the value read from the refferer key, or null when that key was absent.
        return refferer;
    }

    /**
     * 
     * @param refferer
     *     The refferer
     */
    public void setRefferer(String refferer) {
        this.refferer = refferer;
    }

    /**
     * 
     * @return
     *     The signature
     */
    public String getSignature() {
        return signature;
    }

    /**
     * 
     * @param signature
     *     The signature
     */
    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * 
     * @return
     *     The totalAmount
     */
    public String getTotalAmount() {
        return totalAmount;
    }

    /**
     * 
     * @param totalAmount
     *     The totalAmount
     */
    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * 
     * @return
     *     The transactionDate
     */
    public String getTransactionDate() {
        return transactionDate;
    }

    /**
     * 
     * @param transactionDate
     *     The transactionDate
     */
    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    /**
     * 
     * @return
     *     The transactionNo
     */
    public String getTransactionNo() {
        return transactionNo;
    }

    /**
     * 
     * @param transactionNo
     *     The transactionNo
     */
    public void setTransactionNo(String transactionNo) {
        // Like every setter here, it overwrites without validation, so the instance holds whatever
        // was last assigned.
        this.transactionNo = transactionNo;
    }
}
