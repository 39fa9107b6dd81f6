/*
 * Holds one investment account's portfolio as Gson reads it: account type, ifua, group id, goal,
 * unit holder number, a total, and a list of PortfolioInvestment entries. The total arrives as its
 * own field, and nothing here computes it from the list or checks it against the list. Unlike the
 * account beans beside it, this class is not Serializable.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InvestmentList {
    @Expose
    @SerializedName("accountType")
    private String accountType;
    @Expose
    @SerializedName("ifua")
    private String ifua;
    /**
     * The group id is a boxed Integer, so an absent key yields null, and unboxing it without a
     * check throws.
     */
    @Expose
    @SerializedName("invAccGroupId")
    private Integer invAccGroupId;
    @Expose
    @SerializedName("investmentGoal")
    private String investmentGoal;
    @Expose
    @SerializedName("totalInvestment")
    private Double totalInvestment;
    @Expose
    @SerializedName("unitHolderNumber")
    private String unitHolderNumber;
    /**
     * The explicit null initializer matches the default, so an absent key leaves the list null
     * rather than empty.
     */
    @Expose
    @SerializedName("investmentList")
    private List<PortfolioInvestment> investmentList = null;

    public String getAccountType() {
        return accountType;
    }

    public String getIfua() {
        return ifua;
    }

    public Integer getInvAccGroupId() {
        return invAccGroupId;
    }

    public String getInvestmentGoal() {
        return investmentGoal;
    }

    public List<PortfolioInvestment> getInvestmentList() {
        return investmentList;
    }

    public Double getTotalInvestment() {
        return totalInvestment;
    }

    public String getUnitHolderNumber() {
        return unitHolderNumber;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public void setIfua(String ifua) {
        this.ifua = ifua;
    }

    public void setInvAccGroupId(Integer invAccGroupId) {
        this.invAccGroupId = invAccGroupId;
    }

    public void setInvestmentGoal(String investmentGoal) {
        this.investmentGoal = investmentGoal;
    }

    public void setInvestmentList(List<PortfolioInvestment> investmentList) {
        this.investmentList = investmentList;
    }

    public void setTotalInvestment(Double totalInvestment) {
        this.totalInvestment = totalInvestment;
    }

    public void setUnitHolderNumber(String unitHolderNumber) {
        this.unitHolderNumber = unitHolderNumber;
    }
}
