package com.minofen.investasik.data.api.beans;

import com.google.gson.s.a_2;
import com.google.gson.s.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * A wrapper around one JSON array under the key "listDetail".
 */
public class ListDetail {

    /**
     * Starts as an empty list, so a missing key yields an empty list. An explicit JSON null still
     * leaves it null.
     */
    @c_2("listDetail")
    @a_2
    private List<PieChartDataDashboard> listDetail = new ArrayList<>();

    public List<PieChartDataDashboard> getListDetail() {
        return listDetail;
    }

    public void setListDetail(List<PieChartDataDashboard> listDetail) {
        this.listDetail = listDetail;
    }
}
