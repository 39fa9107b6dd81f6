/*
 * Holds a package id, a monthly amount and regulerPeriod that Gson reads from JSON, all as
 * Strings; the class is Serializable.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PackageList implements Serializable {

    /**
     * Kept as a String, so Gson stores a JSON number here as its text (for example, 250000 becomes
     * "250000"), and any arithmetic needs parsing first.
     */
    @SerializedName("monthlyInvestmentAmount")
    @Expose
    private String monthlyInvestmentAmount;

    @SerializedName("packageId")
    @Expose
    private String packageId;

    @SerializedName("regulerPeriod")
    @Expose
    private String regulerPeriod;

    public String getMonthlyInvestmentAmount() {
        return monthlyInvestmentAmount;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getRegulerPeriod() {
        return regulerPeriod;
    }

    public void setMonthlyInvestmentAmount(String monthlyInvestmentAmount) {
        this.monthlyInvestmentAmount = monthlyInvestmentAmount;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setRegulerPeriod(String regulerPeriod) {
        this.regulerPeriod = regulerPeriod;
    }
}
