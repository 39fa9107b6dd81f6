/*
 * Response with one InvestmentAccountGroup object under data; getCode gives the status and getData
 * the group, each null when its key is missing from the JSON.
 */
package com.minofen.investasik.data.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.minofen.investasik.data.api.beans.InvestmentAccountGroup;

public class InvestmentAccountInfoResponse {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("data")
    @Expose
    private InvestmentAccountGroup data;

    public Integer getCode() {
        return code;
    }

    public InvestmentAccountGroup getData() {
        return data;
    }
}
