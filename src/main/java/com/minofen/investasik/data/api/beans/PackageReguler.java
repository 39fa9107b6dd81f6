/*
 * Holds one package record decoded by Gson, mixing camelCase keys with snake_case ones such as
 * created_date_only, order_no and reguler_period. Each amount is a primitive double, so a key
 * absent from the response reads as 0.0 and cannot be told apart from a real zero. An explicit
 * JSON null also leaves 0.0, because Gson does not write null into a primitive field. The class is
 * Serializable, so the whole record can be passed through Java serialization.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PackageReguler implements Serializable {

    /**
     * The date is kept as the raw string the response sends; nothing here parses it.
     */
    @SerializedName(value = "created_date_only")
    @Expose
    private String created_date_only;

    @SerializedName(value = "monthlyInvestmentAmount")
    @Expose
    private double monthlyInvestmentAmount;

    @SerializedName(value = "monthlyInvestmentFee")
    @Expose
    private double monthlyInvestmentFee;

    /**
     * Stored as sent; nothing here derives it from monthlyInvestmentFee and
     * monthlyInvestmentAmount, so the three values can disagree if the server sends them that way.
     */
    @SerializedName(value = "monthly_investment_fee_percentage")
    @Expose
    private double monthly_investment_fee_percentage;

    /**
     * The JSON key order_no is mapped onto the camelCase field orderNo, while the other snake_case
     * keys keep their own names as fields.
     */
    @SerializedName(value = "order_no")
    @Expose
    private String orderNo;

    @SerializedName(value = "packageImageKey")
    @Expose
    private String packageImageKey;

    @SerializedName(value = "packageName")
    @Expose
    private String packageName;

    @SerializedName(value = "reguler_period")
    @Expose
    private String reguler_period;

    @SerializedName(value = "totalMonthlyAutodebet")
    @Expose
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
