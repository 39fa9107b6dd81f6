/*
 * Sends a boxed Integer productType with the token. A value of 2 is written as "productType":2,
 * and an unset value stays null rather than zero.
 */
package com.minofen.investasik.data.api.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvestmentByProductTypeRequest {
    @SerializedName("productType")
    @Expose
    private Integer productType;
    @SerializedName("token")
    @Expose
    private String token;

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
