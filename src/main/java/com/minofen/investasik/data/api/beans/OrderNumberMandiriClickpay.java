package com.minofen.investasik.data.api.beans;

import com.google.gson.s.a_2;
import com.google.gson.s.c_2;

/**
 * Transaction number and admin fee from an order response. The fee is a boxed Double and may be
 * null.
 */
public class OrderNumberMandiriClickpay {

    @c_2("adminFee")
    @a_2
    private Double adminFee;

    @c_2("trxNo")
    @a_2
    private String trxNo;

    public Double getAdminFee() {
        return adminFee;
    }

    public String getTrxNo() {
        return trxNo;
    }

    public void setAdminFee(Double adminFee) {
        this.adminFee = adminFee;
    }

    public void setTrxNo(String trxNo) {
        this.trxNo = trxNo;
    }
}
