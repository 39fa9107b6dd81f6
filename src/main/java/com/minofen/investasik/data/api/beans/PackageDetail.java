/*
 * Holds one package's monthly figures as Gson reads them: the monthly amount, the monthly fee and
 * totalMonthlyAutodebet, plus the package name and regulerPeriod as text. Each getter and setter
 * reads or writes one field with no arithmetic, so nothing here computes or checks a total from
 * the amount and fee; whatever the server sends is kept. It is Serializable, so the whole object
 * can be passed through Java serialization.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PackageDetail implements Serializable {

    /**
     * The three amounts are boxed Doubles, so a missing key leaves null, and callers must check
     * for it before unboxing into arithmetic.
     */
    @SerializedName("monthlyInvestmentAmount")
    @Expose
    private Double monthlyInvestmentAmount;

    @SerializedName("monthlyInvestmentFee")
    @Expose
    private Double monthlyInvestmentFee;

    @SerializedName("packageName")
    @Expose
    private String packageName;

    @SerializedName("regulerPeriod")
    @Expose
    private String regulerPeriod;

    @SerializedName("totalMonthlyAutodebet")
    @Expose
    private Double totalMonthlyAutodebet;

    public Double getMonthlyInvestmentAmount() {
        return monthlyInvestmentAmount;
    }

    public Double getMonthlyInvestmentFee() {
        return monthlyInvestmentFee;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getRegulerPeriod() {
        return regulerPeriod;
    }

    public Double getTotalMonthlyAutodebet() {
        return totalMonthlyAutodebet;
    }

    public void setMonthlyInvestmentAmount(Double monthlyInvestmentAmount) {
        this.monthlyInvestmentAmount = monthlyInvestmentAmount;
    }

    public void setMonthlyInvestmentFee(Double monthlyInvestmentFee) {
        this.monthlyInvestmentFee = monthlyInvestmentFee;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setRegulerPeriod(String regulerPeriod) {
        this.regulerPeriod = regulerPeriod;
    }

    public void setTotalMonthlyAutodebet(Double totalMonthlyAutodebet) {
        this.totalMonthlyAutodebet = totalMonthlyAutodebet;
    }
}
