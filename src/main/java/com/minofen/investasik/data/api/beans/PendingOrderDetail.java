/*
 * Describes a pending order read from JSON by Gson: total, date and time strings, payment type,
 * price and settlement dates, and a list of order detail lines. Dates and times stay as raw
 * strings, so parsing and formatting are left to callers. Unlike several sibling beans, this one
 * is not Serializable.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PendingOrderDetail {
    public Double getTotal() {
        return total;
    }

    @Expose
    @SerializedName("total")
    private Double total;

    public String getDate() {
        return date;
    }

    public List<OrderDetailPendingOrder> getOrderDetail() {
        return orderDetail;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getPriceDate() {
        return priceDate;
    }

    public String getSettlementDate() {
        return settlementDate;
    }

    public String getTime() {
        return time;
    }

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("time")
    private String time;

    @Expose
    @SerializedName("paymentType")
    private String paymentType;

    public void setDate(String date) {
        this.date = date;
    }

    public void setOrderDetail(List<OrderDetailPendingOrder> orderDetail) {
        this.orderDetail = orderDetail;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setPriceDate(String priceDate) {
        this.priceDate = priceDate;
    }

    public void setSettlementDate(String settlementDate) {
        this.settlementDate = settlementDate;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    /**
     * price_date and settlement_date use snake_case keys while the other keys are camelCase;
     * renaming the Java field is harmless, but changing these strings changes which JSON key is
     * read.
     */
    @Expose
    @SerializedName("price_date")
    private String priceDate;

    @Expose
    @SerializedName("settlement_date")
    private String settlementDate;

    /**
     * Starts empty, so getOrderDetail returns an empty list rather than null when the key is
     * missing.
     */
    @Expose
    @SerializedName("orderDetail")
    private List<OrderDetailPendingOrder> orderDetail = new ArrayList<>();
}
