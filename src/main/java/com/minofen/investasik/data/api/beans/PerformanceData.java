package com.minofen.investasik.data.api.beans;

import com.google.gson.s.a_2;
import com.google.gson.s.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * One labelled series of chart values. The value list starts empty and may be replaced wholesale
 * by setValue.
 */
public class PerformanceData {
    @a_2
    @c_2("label")
    private String label;
    @a_2
    @c_2("value")
    private List<Double> value = new ArrayList<>();

    public String getLabel() {
        return label;
    }

    public List<Double> getValue() {
        return value;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setValue(List<Double> value) {
        this.value = value;
    }
}
