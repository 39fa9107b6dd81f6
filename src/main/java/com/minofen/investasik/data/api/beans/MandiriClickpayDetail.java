package com.minofen.investasik.data.api.beans;

import com.google.gson.s.a_2;
import com.google.gson.s.c_2;

/**
 * Card and token data for one payment. Id and netAmount are boxed Integers and may be null when
 * absent.
 */
public class MandiriClickpayDetail {

    @c_2("debitCardNumber")
    @a_2
    private String debitCardNumber;

    @c_2("id")
    @a_2
    private Integer id;

    @c_2("mandiriClickpayToken")
    @a_2
    private String mandiriClickpayToken;

    /**
     * netAmount is an Integer, so fractional amounts from the JSON cannot be held here.
     */
    @c_2("netAmount")
    @a_2
    private Integer netAmount;

    public String getDebitCardNumber() {
        return debitCardNumber;
    }

    public Integer getId() {
        return id;
    }

    public String getMandiriClickpayToken() {
        return mandiriClickpayToken;
    }

    public Integer getNetAmount() {
        return netAmount;
    }

    public void setDebitCardNumber(String debitCardNumber) {
        this.debitCardNumber = debitCardNumber;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMandiriClickpayToken(String mandiriClickpayToken) {
        this.mandiriClickpayToken = mandiriClickpayToken;
    }

    public void setNetAmount(Integer netAmount) {
        this.netAmount = netAmount;
    }
}
