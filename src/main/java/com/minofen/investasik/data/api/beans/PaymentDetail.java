package com.minofen.investasik.data.api.beans;

import com.google.gson.s.a_2;
import com.google.gson.s.c_2;

/**
 * Bean for a payment detail keyed by id. The net amount is a Double, so it inherits floating-point
 * rounding.
 */
public class PaymentDetail {
    @a_2
    @c_2("id")
    private Integer id;
    @a_2
    @c_2("netAmount")
    private Double netAmount;

    public Integer getId() {
        return id;
    }

    public Double getNetAmount() {
        return netAmount;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setNetAmount(Double netAmount) {
        this.netAmount = netAmount;
    }
}
