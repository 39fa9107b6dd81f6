/*
 * Read-only Gson model of lastNav and its date string lastNavDate; lastNav is a primitive double,
 * so it reads 0.0 when absent.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PortfolioProductComposition implements Serializable {
    @SerializedName("lastNav")
    @Expose
    private double lastNav;
    @SerializedName("lastNavDate")
    @Expose
    private String lastNavDate;

    public double getLastNav() {
        return lastNav;
    }

    public String getLastNavDate() {
        return lastNavDate;
    }
}
