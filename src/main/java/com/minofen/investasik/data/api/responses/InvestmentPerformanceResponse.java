/*
 * Response with a data array of Performance points, each a date, a value and a returnPercent.
 */
package com.minofen.investasik.data.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InvestmentPerformanceResponse {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("data")
    @Expose
    private List<Performance> data;

    public List<Performance> getData() {
        return data;
    }

    /**
     * value and returnPercent are primitive doubles, so a point missing either key reads 0.0 and
     * cannot be told apart from a real zero; date stays the raw String from the JSON and needs
     * parsing before any date arithmetic.
     */
    public static class Performance {
        @SerializedName("date")
        @Expose
        private String date;
        @SerializedName("value")
        @Expose
        private double value;
        @SerializedName("returnPercent")
        @Expose
        private double returnPercent;

        public String getDate() {
            return date;
        }

        public double getValue() {
            return value;
        }

        public double getReturnPercent() {
            return returnPercent;
        }
    }
}
