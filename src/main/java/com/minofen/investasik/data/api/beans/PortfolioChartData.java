/*
 * Holds one portfolio composition entry parsed by Gson: a composition value, fund type colours and
 * fund type name, all as strings.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PortfolioChartData {
    /**
     * Kept as a string, so any numeric use needs parsing by the caller; it is null when the key is
     * absent.
     */
    @Expose
    @SerializedName("composition")
    private String composition;
    @Expose
    @SerializedName("fundTypeColors")
    private String fundTypeColors;
    @Expose
    @SerializedName("fundTypeName")
    private String fundTypeName;

    public String getComposition() {
        return composition;
    }

    public String getFundTypeColors() {
        return fundTypeColors;
    }

    public String getFundTypeName() {
        return fundTypeName;
    }

    public void setComposition(String composition) {
        this.composition = composition;
    }

    public void setFundTypeColors(String fundTypeColors) {
        this.fundTypeColors = fundTypeColors;
    }

    public void setFundTypeName(String fundTypeName) {
        this.fundTypeName = fundTypeName;
    }
}
