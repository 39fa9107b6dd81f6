/*
 * Describes one product's share within a redemption, as the element type of RedemptionData's
 * product list, with a nested CustomerBalance object that Gson decodes from the customerBalance
 * key. It implements Serializable, so CustomerBalance must be serializable too for an enclosing
 * RedemptionData to serialize.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RedemptionProductComposition implements Serializable{

    /**
     * composition and orderUnit are primitive doubles, so an absent key reads as 0.0; ProductDto,
     * by contrast, reads its composition as a nullable Integer.
     */
    @Expose
    @SerializedName(value = "composition")
    private double composition;

    @Expose
    @SerializedName(value = "customerBalance")
    private CustomerBalance customerBalance;

    @Expose
    @SerializedName(value = "orderUnit")
    private double orderUnit;

    @Expose
    @SerializedName(value = "utProductName")
    private String utProductName;

    public double getComposition() {
        return composition;
    }

    public CustomerBalance getCustomerBalance() {
        return customerBalance;
    }

    public double getOrderUnit() {
        return orderUnit;
    }

    public String getUtProductName() {
        return utProductName;
    }

    public void setComposition(double composition) {
        this.composition = composition;
    }

    public void setCustomerBalance(CustomerBalance customerBalance) {
        this.customerBalance = customerBalance;
    }

    public void setOrderUnit(double orderUnit) {
        this.orderUnit = orderUnit;
    }

    public void setUtProductName(String utProductName) {
        this.utProductName = utProductName;
    }
}
