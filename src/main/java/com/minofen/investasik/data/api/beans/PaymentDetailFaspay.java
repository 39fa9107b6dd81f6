package com.minofen.investasik.data.api.beans;

import com.google.gson.s.a_2;
import com.google.gson.s.c_2;

/**
 * Same shape as PaymentDetail, but the identifier is read from "trxId" instead of "id".
 */
public class PaymentDetailFaspay {
    @a_2
    @c_2("netAmount")
    private Double netAmount;
    @a_2
    @c_2("trxId")
    private Integer trxId;

    public Double getNetAmount() {
        return netAmount;
    }

    public Integer getTrxId() {
        return trxId;
    }

    public void setNetAmount(Double netAmount) {
        this.netAmount = netAmount;
    }

    public void setTrxId(Integer trxId) {
        this.trxId = trxId;
    }
}
