/*
 * Read-only Gson model of a created transaction, filled from JSON; being Serializable, it can be
 * passed on as one object. Every field is a string, dates and cut-off included, and none is parsed
 * here.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A transaction created through Faspay.
 */
public class TrxFaspay implements Serializable {
    @SerializedName("paymentMethodCode")
    @Expose
    private String paymentMethodCode;
    @SerializedName("paymentMethodName")
    @Expose
    private String paymentMethodName;
    @SerializedName("priceDate")
    @Expose
    private String priceDate;
    /**
     * redirectUrl and web_url are separate keys; which one a caller opens is decided outside this
     * class.
     */
    @SerializedName("redirectUrl")
    @Expose
    private String redirectUrl;
    @SerializedName("settlementCutOff")
    @Expose
    private String settlementCutOff;
    /**
     * Keeps the snake_case JSON key as its field and getter name.
     */
    @SerializedName("web_url")
    @Expose
    private String web_url;
    @SerializedName("trxId")
    @Expose
    private String trxId;

    public String getPaymentMethodCode() {
        return paymentMethodCode;
    }

    public String getPaymentMethodName() {
        return paymentMethodName;
    }

    public String getPriceDate() {
        return priceDate;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getSettlementCutOff() {
        return settlementCutOff;
    }

    public String getWeb_url() {
        return web_url;
    }

    public String getTrxId() {
        return trxId;
    }
}
