/*
 * Carries performance results parsed by Gson: labelled value series from performance_data and date
 * strings from performance_date. Both lists start empty, so they stay empty rather than null when
 * a key is missing from the JSON. The class is Serializable, so PerformanceData must stay
 * Serializable too.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PackagesPerformance implements Serializable {
    @Expose
    @SerializedName("performance_data")
    private List<PerformanceData> performanceData = new ArrayList<>();

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller alter this bean.
     */
    public List<PerformanceData> getPerformanceData() {
        return performanceData;
    }

    public List<String> getPerformanceDate() {
        return performanceDate;
    }

    @Expose
    @SerializedName("performance_date")
    private List<String> performanceDate = new ArrayList<>();

    public void setPerformanceData(List<PerformanceData> performanceData) {
        this.performanceData = performanceData;
    }

    public void setPerformanceDate(List<String> performanceDate) {
        this.performanceDate = performanceDate;
    }
}
