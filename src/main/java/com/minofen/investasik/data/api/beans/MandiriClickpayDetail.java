/*
 * Holds four values that Gson reads from a payment response: the debitCardNumber and the token as
 * text, and id and netAmount as boxed Integers that stay null when their keys are absent.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MandiriClickpayDetail {

    @SerializedName("debitCardNumber")
    @Expose
    private String debitCardNumber;

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("mandiriClickpayToken")
    @Expose
    private String mandiriClickpayToken;

    /**
     * This is an Integer rather than a Double, so Gson rejects a fractional JSON value such as
     * 10.5 with a parse exception instead of rounding it.
     */
    @SerializedName("netAmount")
    @Expose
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
