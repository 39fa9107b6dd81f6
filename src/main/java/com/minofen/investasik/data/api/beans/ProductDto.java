/*
 * Holds one product entry of an order as Gson maps it to and from JSON, each field bound to the
 * JSON key named in its annotation and read or written through a plain getter and setter. All four
 * fields are boxed types, so a key missing from the JSON leaves its field null rather than zero.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductDto implements Serializable{

    /**
     * Callers that unbox composition or either amount must check for null first, or the unboxing
     * throws NullPointerException.
     */
    @Expose
    @SerializedName(value = "composition")
    private Integer composition;

    @Expose
    @SerializedName(value = "netAmount")
    private Double netAmount;

    @Expose
    @SerializedName(value = "orderAmount")
    private Double orderAmount;

    @Expose
    @SerializedName(value = "utProductName")
    private String utProductName;

    public Integer getComposition() {
        return composition;
    }

    public Double getNetAmount() {
        return netAmount;
    }

    public Double getOrderAmount() {
        return orderAmount;
    }

    public String getUtProductName() {
        return utProductName;
    }

    public void setComposition(Integer composition) {
        this.composition = composition;
    }

    public void setNetAmount(Double netAmount) {
        this.netAmount = netAmount;
    }

    public void setOrderAmount(Double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setUtProductName(String utProductName) {
        this.utProductName = utProductName;
    }
}
