package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Plain data holder bound to JSON through the @SerializedName annotations, which fix each wire key; renaming a
 * field is safe, changing a key string is not. All values stay as strings, so amounts and dates
 * are never parsed or checked here.
 */
public class RedirectDataBca implements Serializable {

    /**
     * Every field carries @Expose as well as @SerializedName; a field added without @Expose is left
     * out by the app's Gson, which keeps only exposed fields.
     */
    @Expose
    @SerializedName("callback")
    private String callback;
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("descp")
    private String descp;
    /**
     * The key is "klikPayCode" with this exact casing, and JSON key matching is case-sensitive.
     */
    @Expose
    @SerializedName("klikPayCode")
    private String klikPayCode;
    /**
     * Fee and total arrive as text, so "0", "" and null stay distinct and any arithmetic must
     * parse them first.
     */
    @Expose
    @SerializedName("miscFee")
    private String miscFee;
    @Expose
    @SerializedName("payType")
    private String payType;
    /**
     * Kept exactly as received; altering any other field before passing the object on can leave it
     * out of step with this value.
     */
    @Expose
    @SerializedName("signature")
    private String signature;
    @Expose
    @SerializedName("totalAmount")
    private String totalAmount;
    /**
     * Stored as a raw string with no format enforced here, so callers must agree on the layout
     * themselves.
     */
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
        return callback;
    }

    /**
     * 
     * @param callback
     *     The callback
     */
    public void setCallback(String callback) {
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
        this.transactionNo = transactionNo;
    }
}
