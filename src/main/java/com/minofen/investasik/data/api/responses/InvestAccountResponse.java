/*
 * Response whose payload sits under investAccount rather than data, unlike the other responses;
 * getInvestAccount returns it, or null if that key is absent.
 */
package com.minofen.investasik.data.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.minofen.investasik.data.api.beans.InvestAccount;

public class InvestAccountResponse {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("investAccount")
    @Expose
    private InvestAccount investAccount;

    public Integer getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public InvestAccount getInvestAccount() {
        return investAccount;
    }
}
