package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A fund package of a product.
 */
public class Packages implements Serializable {
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("minTopupAmount")
    @Expose
    private Double minTopupAmount;
    @SerializedName("packageCode")
    @Expose
    private String packageCode;

    public Long getId() {
        return id;
    }

    public Double getMinTopupAmount() {
        return minTopupAmount;
    }

    public String getPackageCode() {
        return packageCode;
    }
}
