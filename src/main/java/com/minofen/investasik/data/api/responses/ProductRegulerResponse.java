/*
 * Gson target for addProductReguler: data is one ProductRegulerIfua object. code and info have
 * getters, so callers can check the outcome before reading data, which may be null.
 */
package com.minofen.investasik.data.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.minofen.investasik.data.api.beans.ProductRegulerIfua;

public class ProductRegulerResponse {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("data")
    @Expose
    private ProductRegulerIfua data;

    public Integer getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public ProductRegulerIfua getData() {
        return data;
    }
}
