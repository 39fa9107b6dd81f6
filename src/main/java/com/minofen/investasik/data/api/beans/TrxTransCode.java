/*
 * Read-only Gson model of a created transaction, filled only from JSON and read through getters;
 * being Serializable, it can be passed on as one object. All fields but the total are strings, so
 * dates and the cut-off reach callers unparsed.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A transaction created for a transfer or Mandiri Clickpay payment.
 */
public class TrxTransCode implements Serializable {
    @SerializedName("ifuaNumber")
    @Expose
    private String ifuaNumber;
    @SerializedName("ifuaType")
    @Expose
    private String ifuaType;
    @SerializedName("orderNumber")
    @Expose
    private String orderNumber;
    @SerializedName("paymentMethodName")
    @Expose
    private String paymentMethodName;
    @SerializedName("priceDate")
    @Expose
    private String priceDate;
    @SerializedName("settlementCutOff")
    @Expose
    private String settlementCutOff;
    /**
     * Boxed Double, so a missing total reads as null, and unboxing it into a double throws
     * NullPointerException.
     */
    @SerializedName("totalAmount")
    @Expose
    private Double totalAmount;
    /**
     * Null when the JSON has no virtualAccount key; nothing here supplies a default.
     */
    @SerializedName("virtualAccount")
    @Expose
    private String virtualAccount;

    public String getIfuaNumber() {
        return ifuaNumber;
    }

    public String getIfuaType() {
        return ifuaType;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getPaymentMethodName() {
        return paymentMethodName;
    }

    public String getPriceDate() {
        return priceDate;
    }

    public String getSettlementCutOff() {
        return settlementCutOff;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public String getVirtualAccount() {
        return virtualAccount;
    }
}
