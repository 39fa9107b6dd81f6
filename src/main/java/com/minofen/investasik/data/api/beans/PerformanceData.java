/*
 * Holds one labelled series of numbers parsed by Gson; for example {"label":"A","value":[1.0,2.5]}
 * yields label A with a two-element list.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PerformanceData implements Serializable {
    @Expose
    @SerializedName("label")
    private String label;
    /**
     * Starts empty so a missing value key gives an empty list; getValue returns this same list,
     * not a copy.
     */
    @Expose
    @SerializedName("value")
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
