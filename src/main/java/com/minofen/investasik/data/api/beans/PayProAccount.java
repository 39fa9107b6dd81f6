package com.minofen.investasik.data.api.beans;

import com.google.gson.s.a_2;
import com.google.gson.s.c_2;

/**
 * Bean for an account payload. All three fields, total included, are kept as strings exactly as
 * the JSON sends them, with no numeric parsing.
 */
public class PayProAccount {
    @a_2
    @c_2("dompetku")
    private String dompetku;
    @a_2
    @c_2("orderNo")
    private String orderNo;
    @a_2
    @c_2("total")
    private String total;

    public String getDompetku() {
        return dompetku;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getTotal() {
        return total;
    }

    public void setDompetku(String dompetku) {
        this.dompetku = dompetku;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
