package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A fund package of a product, with its NAV history (navDates and navValues, same order).
 */
public class Packages implements Serializable {
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("minTopupAmount")
    @Expose
    private Double minTopupAmount;
    @SerializedName("packageCode")
    @Expose
    private String packageCode;
    @SerializedName("packageName")
    @Expose
    private String packageName;
    @SerializedName("navDates")
    @Expose
    private List<String> navDates;
    @SerializedName("navValues")
    @Expose
    private List<Double> navValues;

    public Packages() {
    }

    /** The package a portfolio holding is in. */
    public Packages(PortfolioInvestment investment) {
        id = investment.getPackageId();
        minTopupAmount = investment.getMinTopupAmount();
        packageCode = investment.getPackageCode();
        packageName = investment.getPackageName();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Double getMinTopupAmount() {
        return minTopupAmount;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public String getPackageName() {
        return packageName;
    }

    public List<String> getNavDates() {
        return navDates;
    }

    public List<Double> getNavValues() {
        return navValues;
    }
}
