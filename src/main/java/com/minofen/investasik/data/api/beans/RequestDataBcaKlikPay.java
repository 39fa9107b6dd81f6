package com.minofen.investasik.data.api.beans;

import com.google.gson.s.a_2;
import com.google.gson.s.c_2;

import java.io.Serializable;

/**
 * Outgoing request fields, each bound to its JSON key through c_2. Every value, including amounts,
 * fee and dates, is a string, so the caller must format it before setting it; nothing here
 * validates it.
 */
public class RequestDataBcaKlikPay implements Serializable {
    /**
     * Each field has both a_2 and c_2; keep both when adding a field so it is handled like the
     * rest.
     */
    @a_2
    @c_2("authCode")
    private String authCode;
    @a_2
    @c_2("callbackUrl")
    private String callbackUrl;
    @a_2
    @c_2("channelId")
    private String channelId;
    @a_2
    @c_2("currency")
    private String currency;
    @a_2
    @c_2("description")
    private String description;
    @a_2
    @c_2("serviceCode")
    private String serviceCode;
    /**
     * Amount and fee are separate fields and are never added together here; any total must be
     * worked out by the caller.
     */
    @a_2
    @c_2("transactionAmount")
    private String transactionAmount;
    /**
     * Date and expiry are free-form strings; the order between them is not checked.
     */
    @a_2
    @c_2("transactionDate")
    private String transactionDate;
    /**
     * The key is "transactionExpire", not "transactionExpiry", and it has to match exactly.
     */
    @a_2
    @c_2("transactionExpire")
    private String transactionExpire;
    @a_2
    @c_2("transactionFee")
    private String transactionFee;
    @a_2
    @c_2("transactionNo")
    private String transactionNo;

    /**
     * 
     * @return
     *     The authCode
     */
    public String getAuthCode() {
        return authCode;
    }

    /**
     * 
     * @param authCode
     *     The authCode
     */
    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    /**
     * 
     * @return
     *     The callbackUrl
     */
    public String getCallbackUrl() {
        return callbackUrl;
    }

    /**
     * 
     * @param callbackUrl
     *     The callbackUrl
     */
    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    /**
     * 
     * @return
     *     The channelId
     */
    public String getChannelId() {
        return channelId;
    }

    /**
     * 
     * @param channelId
     *     The channelId
     */
    public void setChannelId(String channelId) {
        this.channelId = channelId;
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
     *     The description
     */
    public String getDescription() {
        return description;
    }

    /**
     * 
     * @param description
     *     The description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * 
     * @return
     *     The serviceCode
     */
    public String getServiceCode() {
        return serviceCode;
    }

    /**
     * 
     * @param serviceCode
     *     The serviceCode
     */
    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    /**
     * 
     * @return
     *     The transactionAmount
     */
    public String getTransactionAmount() {
        return transactionAmount;
    }

    /**
     * 
     * @param transactionAmount
     *     The transactionAmount
     */
    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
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
     *     The transactionExpire
     */
    public String getTransactionExpire() {
        return transactionExpire;
    }

    /**
     * 
     * @param transactionExpire
     *     The transactionExpire
     */
    public void setTransactionExpire(String transactionExpire) {
        this.transactionExpire = transactionExpire;
    }

    /**
     * 
     * @return
     *     The transactionFee
     */
    public String getTransactionFee() {
        return transactionFee;
    }

    /**
     * 
     * @param transactionFee
     *     The transactionFee
     */
    public void setTransactionFee(String transactionFee) {
        this.transactionFee = transactionFee;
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
