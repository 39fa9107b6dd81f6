/*
 * Wraps a list of CartListResponse entries under the JSON key cartList; being Serializable, the
 * whole cart can be passed on as one object.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.minofen.investasik.data.api.responses.CartListResponse;

import java.io.Serializable;
import java.util.List;

/**
 * The cart handed from screen to screen during checkout.
 */
public class CartList implements Serializable {
    /**
     * Null until setCartList is called or the key is read; the setter stores the given list by
     * reference, not a copy.
     */
    @SerializedName("cartList")
    @Expose
    private List<CartListResponse> cartList;

    public List<CartListResponse> getCartList() {
        return cartList;
    }

    public void setCartList(List<CartListResponse> cartList) {
        this.cartList = cartList;
    }
}
