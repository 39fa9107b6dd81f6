/*
 * Describes one investment account, with its id, ifua, investment goal and unit holder number read
 * by Gson, and turns itself into a display label through toString.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InvestmentAccountInfo implements Serializable {
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("ifua")
    private String ifua;

    @Expose
    @SerializedName("investmentGoal")
    private String investmentGoal;

    @Expose
    @SerializedName("unitHolderNumber")
    private String unitHolderNumber;

    public Integer getId() {
        return id;
    }

    public String getIfua(){
        return ifua;
    }

    public String getInvestmentGoal(){
        return investmentGoal;
    }

    public String getUnitHolderNumber(){
        return unitHolderNumber;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIfua(String ifua) {
        this.ifua = ifua;
    }

    public void setInvestmentGoal(String investmentGoal) {
        this.investmentGoal = investmentGoal;
    }

    public void setUnitHolderNumber(String unitHolderNumber) {
        this.unitHolderNumber = unitHolderNumber;
    }

    /**
     * Returns the ifua alone when the goal is null or empty, and otherwise joins the two with a
     * spaced hyphen; for ifua "A1" and goal "Pension" the result is "A1 - Pension". A null ifua
     * gives null in the first case and the text "null - Pension" in the second.
     */
    @Override
    public String toString() {
        if(getInvestmentGoal() == null || getInvestmentGoal().equals(""))
            return getIfua();
        else
            return getIfua() + " - " + getInvestmentGoal();
    }
}
