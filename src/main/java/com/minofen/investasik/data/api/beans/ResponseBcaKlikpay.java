/*
 * Holds the reply to a payment request: insert status fields, a redirect URL, and a nested
 * RedirectDataBca read from the redirectData key. Gson builds the nested object from the inner
 * JSON object, mapping its keys the same way. If the redirectData key is missing, data stays null,
 * so a caller must check it before reading its fields.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseBcaKlikpay implements Serializable {

    @Expose
    @SerializedName("additionalData")
    private String additionalData;
    @Expose
    @SerializedName("channelId")
    private String channelId;
    @Expose
    @SerializedName("currency")
    private String currency;
    /**
     * The field name data differs from its key redirectData; only the key string decides the
     * mapping. The nested type is RedirectDataBca, not RedirectDataBcaKlikPay, so a refferer value
     * inside redirectData is dropped.
     */
    @Expose
    @SerializedName("redirectData")
    private RedirectDataBca data;
    @Expose
    @SerializedName("insertId")
    private String insertId;
    @Expose
    @SerializedName("insertMessage")
    private String insertMessage;
    /**
     * The status is kept as a String, so any check against it must compare text, not a number.
     */
    @Expose
    @SerializedName("insertStatus")
    private String insertStatus;
    @Expose
    @SerializedName("redirectURL")
    private String redirectURL;

    /**
     * 
     * @return
     *     The additionalData
     */
    public String getAdditionalData() {
        return additionalData;
    }

    /**
     * 
     * @param additionalData
     *     The additionalData
     */
    public void setAdditionalData(String additionalData) {
        this.additionalData = additionalData;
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
     *     The data
     */
    public RedirectDataBca getData() {
        // Returns the nested object itself, not a copy, so changes made through it show up in this
        // response.
        return data;
    }

    /**
     * 
     * @param data
     *     The data
     */
    public void setData(RedirectDataBca data) {
        // Keeps the reference passed in, null included; later changes to that object are seen here
        // too.
        this.data = data;
    }

    /**
     * 
     * @return
     *     The insertId
     */
    public String getInsertId() {
        return insertId;
    }

    /**
     * 
     * @param insertId
     *     The insertId
     */
    public void setInsertId(String insertId) {
        this.insertId = insertId;
    }

    /**
     * 
     * @return
     *     The insertMessage
     */
    public String getInsertMessage() {
        return insertMessage;
    }

    /**
     * 
     * @param insertMessage
     *     The insertMessage
     */
    public void setInsertMessage(String insertMessage) {
        this.insertMessage = insertMessage;
    }

    /**
     * 
     * @return
     *     The insertStatus
     */
    public String getInsertStatus() {
        return insertStatus;
    }

    /**
     * 
     * @param insertStatus
     *     The insertStatus
     */
    public void setInsertStatus(String insertStatus) {
        this.insertStatus = insertStatus;
    }

    /**
     * 
     * @return
     *     The redirectURL
     */
    public String getRedirectURL() {
        // Returns the URL text exactly as received; it is not parsed or checked here.
        return redirectURL;
    }

    /**
     * 
     * @param redirectURL
     *     The redirectURL
     */
    public void setRedirectURL(String redirectURL) {
        this.redirectURL = redirectURL;
    }
}
