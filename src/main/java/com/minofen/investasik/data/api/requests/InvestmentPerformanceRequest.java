/*
 * Immutable once built: the constructor fixes startDate, there is no setter, and it is the body's
 * only field, with no token.
 */
package com.minofen.investasik.data.api.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InvestmentPerformanceRequest {
    @SerializedName("startDate")
    @Expose
    private String startDate;

    public InvestmentPerformanceRequest(String startDate) {
        this.startDate = startDate;
    }
}
