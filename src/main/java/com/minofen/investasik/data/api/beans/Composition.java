/*
 * Describes one product entry read from JSON by Gson, with its amounts and its attached settlement
 * accounts. It implements Serializable, so Java serialization also needs each SettlementAccounts
 * element to be serializable at runtime. The getters and setters pass fields through without
 * computation or checks.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Composition implements Serializable {

    @SerializedName("composition")
    @Expose
    private Integer composition;
    /**
     * The amounts are boxed Doubles, so an absent key leaves null and unboxing it throws
     * NullPointerException. Nothing here derives one amount from the others.
     */
    @SerializedName("fee")
    @Expose
    private Double fee;
    @SerializedName("netAmount")
    @Expose
    private Double netAmount;
    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("settlementAccounts")
    @Expose
    private List<SettlementAccounts> settlementAccounts = new ArrayList<SettlementAccounts>();
    @SerializedName("totalAmount")
    @Expose
    private Double totalAmount;

    /**
     * 
     * @return
     *     The composition
     */
    public Integer getComposition() {
        return composition;
    }

    /**
     * 
     * @return
     *     The fee
     */
    public Double getFee() {
        return fee;
    }

    /**
     * 
     * @return
     *     The netAmount
     */
    public Double getNetAmount() {
        return netAmount;
    }

    /**
     * 
     * @return
     *     The productName
     */
    public String getProductName() {
        return productName;
    }

    /**
     * 
     * @return
     *     The settlementAccounts
     */
    public List<SettlementAccounts> getSettlementAccounts() {
        // Returns the stored list itself, so adding or removing through it changes this object.
        return settlementAccounts;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    /**
     * 
     * @param composition
     *     The composition
     */
    public void setComposition(Integer composition) {
        this.composition = composition;
    }

    /**
     * 
     * @param fee
     *     The fee
     */
    public void setFee(Double fee) {
        this.fee = fee;
    }

    /**
     * 
     * @param netAmount
     *     The netAmount
     */
    public void setNetAmount(Double netAmount) {
        this.netAmount = netAmount;
    }

    /**
     * 
     * @param productName
     *     The productName
     */
    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * 
     * @param settlementAccounts
     *     The settlementAccounts
     */
    public void setSettlementAccounts(List<SettlementAccounts> settlementAccounts) {
        // Keeps the caller's list reference without copying, and accepts null, which replaces the
        // empty default.
        this.settlementAccounts = settlementAccounts;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
