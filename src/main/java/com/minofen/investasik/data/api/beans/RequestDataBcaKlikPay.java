package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Outgoing request fields, each bound to its JSON key through @SerializedName. Every value, including amounts,
 * fee and dates, is a string, so the caller must format it before setting it; nothing here
 * validates it.
 */
public class RequestDataBcaKlikPay implements Serializable {
    /**
     * Each field has both @Expose and @SerializedName; keep both when adding a field, since the app's
     * Gson keeps only exposed fields.
     */
    @Expose
    @SerializedName("authCode")
    private String authCode;
    @Expose
    @SerializedName("callbackUrl")
    private String callbackUrl;
    @Expose
    @SerializedName("channelId")
    private String channelId;
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("serviceCode")
    private String serviceCode;
    /**
     * Amount and fee are separate fields and are never added together here; any total must be
     * worked out by the caller.
     */
    @Expose
    @SerializedName("transactionAmount")
    private String transactionAmount;
    /**
     * Date and expiry are free-form strings; the order between them is not checked.
     */
    @Expose
    @SerializedName("transactionDate")
    private String transactionDate;
    /**
     * The key is "transactionExpire", not "transactionExpiry", and it has to match exactly.
     */
    @Expose
    @SerializedName("transactionExpire")
    private String transactionExpire;
    @Expose
    @SerializedName("transactionFee")
    private String transactionFee;
    @Expose
    @SerializedName("transactionNo")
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
