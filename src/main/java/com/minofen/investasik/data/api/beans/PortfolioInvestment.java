/*
 * Read-only Gson model of one holding, filled only from JSON and read through getters; being
 * Serializable, the whole holding, including its composition list, can be passed on. Packages has
 * a constructor that copies packageId, minTopupAmount, packageCode and packageName out of it.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One investment of the customer's portfolio.
 */
public class PortfolioInvestment implements Serializable {
    @SerializedName("accountType")
    @Expose
    private String accountType;
    @SerializedName("ifua")
    @Expose
    private String ifua;
    @SerializedName("investmentAccountNumber")
    @Expose
    private String investmentAccountNumber;
    /**
     * Primitive double: a missing amount reads as 0.0, unlike the boxed minTopupAmount, which
     * reads as null.
     */
    @SerializedName("investmentAmount")
    @Expose
    private double investmentAmount;
    /**
     * Elements are PortfolioProductComposition, which is also Serializable, so Java serialization
     * of this object carries the list when the list implementation is serializable.
     */
    @SerializedName("investmentComposition")
    @Expose
    private List<PortfolioProductComposition> investmentComposition;
    @SerializedName("packageImageKey")
    @Expose
    private String packageImageKey;
    @SerializedName("packageName")
    @Expose
    private String packageName;
    /**
     * Boxed Long, so a missing packageId reaches Packages as a null id.
     */
    @SerializedName("packageId")
    @Expose
    private Long packageId;
    @SerializedName("packageCode")
    @Expose
    private String packageCode;
    @SerializedName("minTopupAmount")
    @Expose
    private Double minTopupAmount;
    /**
     * Primitive double, 0.0 when absent; kept apart from investmentAmount.
     */
    @SerializedName("totalInvestmentMarketValue")
    @Expose
    private double totalInvestmentMarketValue;

    public String getAccountType() {
        return accountType;
    }

    public String getIfua() {
        return ifua;
    }

    public String getInvestmentAccountNumber() {
        return investmentAccountNumber;
    }

    public double getInvestmentAmount() {
        return investmentAmount;
    }

    public List<PortfolioProductComposition> getInvestmentComposition() {
        return investmentComposition;
    }

    public String getPackageImageKey() {
        return packageImageKey;
    }

    public String getPackageName() {
        return packageName;
    }

    public double getTotalInvestmentMarketValue() {
        return totalInvestmentMarketValue;
    }

    public Long getPackageId() {
        return packageId;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public Double getMinTopupAmount() {
        return minTopupAmount;
    }
}
