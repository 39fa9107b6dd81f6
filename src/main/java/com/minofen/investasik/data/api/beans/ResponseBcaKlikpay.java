package com.minofen.investasik.data.api.beans;

import com.google.gson.s.a_2;
import com.google.gson.s.c_2;

import java.io.Serializable;

/**
 * Reply holding the redirect details. The nested object binds to "redirectData" even though the
 * field is named data, so renaming the field does not affect the JSON but changing the key does.
 */
public class ResponseBcaKlikpay implements Serializable {

    @a_2
    @c_2("additionalData")
    private String additionalData;
    @a_2
    @c_2("channelId")
    private String channelId;
    @a_2
    @c_2("currency")
    private String currency;
    /**
     * Null when the reply has no "redirectData" key; callers must check before reading from it.
     */
    @a_2
    @c_2("redirectData")
    private RedirectDataBca data;
    /**
     * The insert results are all strings, including the status, so any success check compares
     * text, not a number or a boolean.
     */
    @a_2
    @c_2("insertId")
    private String insertId;
    @a_2
    @c_2("insertMessage")
    private String insertMessage;
    @a_2
    @c_2("insertStatus")
    private String insertStatus;
    /**
     * The key uses an upper-case "URL"; a key "redirectUrl" would not bind to this field.
     */
    @a_2
    @c_2("redirectURL")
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
        return data;
    }

    /**
     * 
     * @param data
     *     The data
     */
    public void setData(RedirectDataBca data) {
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
