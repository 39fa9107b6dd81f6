/*
 * Gson target for getPortfolioInvestmentSummary: the total sits at the top level under
 * totalMarketValue, not inside data, and is a boxed Double that is null when absent.
 */
package com.minofen.investasik.data.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PortfolioInvestmentSummaryResponse {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("totalMarketValue")
    @Expose
    private Double totalMarketValue;

    public Double getTotalMarketValue() {
        return totalMarketValue;
    }
}
