/*
 * Wraps an apps type string and a list of Product entries for Gson, bound to the JSON keys
 * appsType and products.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductIdList implements Serializable {

    @Expose
    @SerializedName(value = "appsType")
    private String appsType;

    /**
     * Starts as an empty list, so a new object or JSON without this key gives an empty list; an
     * explicit JSON null or setProducts(null) leaves it null.
     */
    @Expose
    @SerializedName(value = "products")
    public List<Product> products = new ArrayList<Product>();

    public String getAppsType() {
        return appsType;
    }

    public List<Product> getProducts() {
        return products;
    }

    public void setAppsType(String appsType) {
        this.appsType = appsType;
    }

    public void setProducts(List<Product> products) {
        this.products = products;
    }
}
