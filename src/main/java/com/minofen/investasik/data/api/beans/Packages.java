/*
 * Gson model of a package built either from JSON or, through the copy constructor, from a
 * PortfolioInvestment; only id can be changed afterwards, and performance is filled only by
 * deserialization.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A fund package of a product, with the performance of its funds.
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
    @SerializedName("performance")
    @Expose
    private PackagesPerformance performance;

    /**
     * No-argument constructor for building from JSON or in code; every field starts null.
     */
    public Packages() {
    }

    /** The package a portfolio holding is in. */
    public Packages(PortfolioInvestment investment) {
        // Copies four fields; performance stays null because PortfolioInvestment has none, so
        // callers must check it before use.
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

    public PackagesPerformance getPerformance() {
        return performance;
    }
}
