/*
 * Wraps the JSON key listDetail, which Gson decodes into a list of PieChartDataDashboard entries.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ListDetail {

    /**
     * Empty by default, so an absent key gives an empty list; an explicit JSON null replaces it
     * with null.
     */
    @SerializedName("listDetail")
    @Expose
    private List<PieChartDataDashboard> listDetail = new ArrayList<>();

    public List<PieChartDataDashboard> getListDetail() {
        return listDetail;
    }

    public void setListDetail(List<PieChartDataDashboard> listDetail) {
        this.listDetail = listDetail;
    }
}
