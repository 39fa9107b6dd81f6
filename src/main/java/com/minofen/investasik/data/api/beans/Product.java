/*
 * Write-only Gson model: the caller sets productId and the object is serialized under the key
 * productId.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A product id in the payment channel request.
 */
public class Product implements Serializable {
    @SerializedName("productId")
    @Expose
    private Integer productId;

    public void setProductId(Integer productId) {
        this.productId = productId;
    }
}
