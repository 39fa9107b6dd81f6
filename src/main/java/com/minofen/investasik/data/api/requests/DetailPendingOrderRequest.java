/*
 * Gson body identifying an order by investmentNumber and orderNumber, plus a session token. It has
 * getters as well as setters, so code holding the request can read the three values back before or
 * after it is serialized.
 */
package com.minofen.investasik.data.api.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DetailPendingOrderRequest {
    @SerializedName("investmentNumber")
    @Expose
    private String investmentNumber;
    @SerializedName("orderNumber")
    @Expose
    private String orderNumber;
    @SerializedName("token")
    @Expose
    private String token;

    public String getInvestmentNumber() {
        return investmentNumber;
    }

    public void setInvestmentNumber(String investmentNumber) {
        this.investmentNumber = investmentNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
