/*
 * Carries one investment entry as read from a JSON response by Gson. Each @SerializedName gives
 * the JSON key for its field, and each getter/setter pair only reads or writes that field, with no
 * checks. The amounts are boxed Doubles and packageId is a boxed Integer, so any key missing from
 * the JSON leaves that field null, and callers must test it before unboxing. Being Serializable,
 * the whole object, including its composition list, can also be passed through Java serialization.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InvestmentListByProductType implements Serializable {

    /**
     * The JSON key "class" cannot be used as a Java field name, so it is mapped onto classData
     * instead.
     */
    @SerializedName("class")
    @Expose
    private String classData;

    @SerializedName("investmentAccountNumber")
    @Expose
    private String investmentAccountNumber;

    @SerializedName("investmentAmount")
    @Expose
    private Double investmentAmount;

    @SerializedName("investmentId")
    @Expose
    private String investmentId;

    @SerializedName("packageId")
    @Expose
    private Integer packageId;

    @SerializedName("packageImageKey")
    @Expose
    private String packageImageKey;

    @SerializedName("packageName")
    @Expose
    private String packageName;

    @SerializedName("taggedGoalName")
    @Expose
    private String taggedGoalName;

    @SerializedName("totalInvestmentMarketValue")
    @Expose
    private Double totalInvestmentMarketValue;

    /**
     * Starts as an empty list, so a response that omits this key yields an empty list rather than
     * null; an explicit JSON null, or a null passed to the setter, still replaces it with null.
     */
    @SerializedName("investmentComposition")
    @Expose
    private List<PortfolioProductComposition> investmentComposition = new ArrayList<>();

    public String getClassData() {
        return classData;
    }

    public String getInvestmentAccountNumber() {
        return investmentAccountNumber;
    }

    public Double getInvestmentAmount() {
        return investmentAmount;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it also changes this object.
     */
    public List<PortfolioProductComposition> getInvestmentComposition() {
        return investmentComposition;
    }

    public String getInvestmentId() {
        return investmentId;
    }

    public Integer getPackageId() {
        return packageId;
    }

    public String getPackageImageKey() {
        return packageImageKey;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getTaggedGoalName() {
        return taggedGoalName;
    }

    public Double getTotalInvestmentMarketValue() {
        return totalInvestmentMarketValue;
    }

    public void setClassData(String classData) {
        this.classData = classData;
    }

    public void setInvestmentAccountNumber(String investmentAccountNumber) {
        this.investmentAccountNumber = investmentAccountNumber;
    }

    public void setInvestmentAmount(Double investmentAmount) {
        this.investmentAmount = investmentAmount;
    }

    public void setInvestmentComposition(List<PortfolioProductComposition> investmentComposition) {
        this.investmentComposition = investmentComposition;
    }

    public void setInvestmentId(String investmentId) {
        this.investmentId = investmentId;
    }

    public void setPackageId(Integer packageId) {
        this.packageId = packageId;
    }

    public void setPackageImageKey(String packageImageKey) {
        this.packageImageKey = packageImageKey;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setTaggedGoalName(String taggedGoalName) {
        this.taggedGoalName = taggedGoalName;
    }

    public void setTotalInvestmentMarketValue(Double totalInvestmentMarketValue) {
        this.totalInvestmentMarketValue = totalInvestmentMarketValue;
    }
}
