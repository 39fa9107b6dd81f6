package com.minofen.investasik.data.api.beans;

import com.google.gson.s.a_2;
import com.google.gson.s.c_2;

import java.io.Serializable;

/**
 * A stored regular-investment package. Its numbers are primitive doubles, so a missing key reads
 * as 0.0 rather than null and cannot be told apart from a real zero.
 */
public class PackageReguler implements Serializable {

    @c_2(value = "created_date_only")
    @a_2
    private String created_date_only;

    @c_2(value = "monthlyInvestmentAmount")
    @a_2
    private double monthlyInvestmentAmount;

    @c_2(value = "monthlyInvestmentFee")
    @a_2
    private double monthlyInvestmentFee;

    /**
     * It is held apart from monthlyInvestmentFee, and nothing here derives one from the other. For
     * example, an amount of 100000 with 1.5 here would match a fee of 1500 only if the server sent
     * it that way.
     */
    @c_2(value = "monthly_investment_fee_percentage")
    @a_2
    private double monthly_investment_fee_percentage;

    /**
     * The JSON key "order_no" is bound to orderNo, while the other snake_case keys keep their
     * names as fields.
     */
    @c_2(value = "order_no")
    @a_2
    private String orderNo;

    @c_2(value = "packageImageKey")
    @a_2
    private String packageImageKey;

    @c_2(value = "packageName")
    @a_2
    private String packageName;

    @c_2(value = "reguler_period")
    @a_2
    private String reguler_period;

    @c_2(value = "totalMonthlyAutodebet")
    @a_2
    private double totalMonthlyAutodebet;

    public String getCreated_date_only() {
        return created_date_only;
    }

    public double getMonthlyInvestmentAmount() {
        return monthlyInvestmentAmount;
    }

    public double getMonthlyInvestmentFee() {
        return monthlyInvestmentFee;
    }

    public double getMonthly_investment_fee_percentage() {
        return monthly_investment_fee_percentage;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPackageImageKey() {
        return packageImageKey;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getReguler_period() {
        return reguler_period;
    }

    public double getTotalMonthlyAutodebet() {
        return totalMonthlyAutodebet;
    }

    public void setCreated_date_only(String created_date_only) {
        this.created_date_only = created_date_only;
    }

    public void setMonthlyInvestmentAmount(double monthlyInvestmentAmount) {
        this.monthlyInvestmentAmount = monthlyInvestmentAmount;
    }

    public void setMonthlyInvestmentFee(double monthlyInvestmentFee) {
        this.monthlyInvestmentFee = monthlyInvestmentFee;
    }

    public void setMonthly_investment_fee_percentage(double monthly_investment_fee_percentage) {
        this.monthly_investment_fee_percentage = monthly_investment_fee_percentage;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPackageImageKey(String packageImageKey) {
        this.packageImageKey = packageImageKey;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setReguler_period(String reguler_period) {
        this.reguler_period = reguler_period;
    }

    public void setTotalMonthlyAutodebet(double totalMonthlyAutodebet) {
        this.totalMonthlyAutodebet = totalMonthlyAutodebet;
    }
}
