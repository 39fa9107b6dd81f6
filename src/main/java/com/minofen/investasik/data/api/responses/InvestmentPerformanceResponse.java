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

    public static class Performance {
        @SerializedName("date")
        @Expose
        private String date;

        public String getDate() {
            return date;
        }
    }
}
