/*
 * Response with code, info and one order number object under data; code is boxed, so unboxing a
 * missing code throws NullPointerException.
 */
package com.minofen.investasik.data.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.minofen.investasik.data.api.beans.OrderNumberMandiriClickpay;

public class MandiriClickpayOrderNumberResponse {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("data")
    @Expose
    private OrderNumberMandiriClickpay data;

    public Integer getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public OrderNumberMandiriClickpay getData() {
        return data;
    }
}
