package com.minofen.investasik.data.api.beans;

import com.google.gson.s.a_2;
import com.google.gson.s.c_2;

import java.io.Serializable;

/**
 * Unlike PackageDetail, the amount and the package id arrive as strings here. Callers must parse
 * them and handle text that is not numeric.
 */
public class PackageList implements Serializable {

    @c_2("monthlyInvestmentAmount")
    @a_2
    private String monthlyInvestmentAmount;

    @c_2("packageId")
    @a_2
    private String packageId;

    @c_2("regulerPeriod")
    @a_2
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
