/*
 * Response whose data key holds an array of PortfolioInvestment objects; getCode, getInfo and
 * getData return the parsed values, with a null list when data is absent and an empty one for [].
 */
package com.minofen.investasik.data.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.minofen.investasik.data.api.beans.PortfolioInvestment;

import java.util.List;

public class InvestmentListByProductTypeResponse {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("data")
    @Expose
    private List<PortfolioInvestment> data;

    public Integer getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public List<PortfolioInvestment> getData() {
        return data;
    }
}
