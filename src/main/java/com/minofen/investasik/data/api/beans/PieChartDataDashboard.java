/*
 * Gson fills both strings from the JSON keys fundTypeColors and individualFundType, and @Expose
 * keeps them when Gson is limited to exposed fields; the class has getters but no setters.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PieChartDataDashboard {
    @SerializedName("fundTypeColors")
    @Expose
    private String fundTypeColors;
    @SerializedName("individualFundType")
    @Expose
    private String individualFundType;

    public String getFundTypeColors() {
        return fundTypeColors;
    }

    public String getIndividualFundType() {
        return individualFundType;
    }
}
