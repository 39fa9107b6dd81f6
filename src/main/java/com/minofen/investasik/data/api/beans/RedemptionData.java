/*
 * Gathers the details of one redemption from JSON through Gson: the payout bank account, fee
 * figures, market and redeemed values, order identifiers, dates, and a list of per-product
 * compositions. It implements Serializable so the whole record, product list included, can be
 * passed through Java object serialization, which also needs RedemptionProductComposition and its
 * CustomerBalance to be serializable. Money values mix primitive and boxed types, which changes
 * how missing keys show up.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RedemptionData implements Serializable{

    @Expose
    @SerializedName(value = "accountName")
    private String accountName;

    @Expose
    @SerializedName(value = "accountNumber")
    private String accountNumber;

    @Expose
    @SerializedName(value = "bankName")
    private String bankName;

    @Expose
    @SerializedName(value = "branch")
    private String branch;

    /**
     * fee is a primitive double, so a missing or null fee key reads as 0.0 and a caller cannot
     * tell it apart from a real zero fee.
     */
    @Expose
    @SerializedName(value = "fee")
    private double fee;

    /**
     * feeAmount is a boxed Double and stays null when absent, so unlike fee it must be
     * null-checked before unboxing, or arithmetic on it throws NullPointerException.
     */
    @Expose
    @SerializedName(value = "feeAmount")
    private Double feeAmount;

    @Expose
    @SerializedName(value = "ifua")
    private String ifua;

    @Expose
    @SerializedName(value = "investment")
    private String investment;

    /**
     * Primitive, like redeemAmount below, so an absent key yields 0.0 rather than null.
     */
    @Expose
    @SerializedName(value = "marketValue")
    private double marketValue;

    @Expose
    @SerializedName(value = "orderNumber")
    private String orderNumber;

    @Expose
    @SerializedName(value = "packageName")
    private String packageName;

    /**
     * Both dates are kept as raw strings exactly as the JSON holds them; no format is enforced.
     */
    @Expose
    @SerializedName(value = "paidDate")
    private String paidDate;

    @Expose
    @SerializedName(value = "priceDate")
    private String priceDate;

    /**
     * Starts as an empty ArrayList so getProduct can be iterated even when the key is missing,
     * while a JSON null or setProduct(null) replaces it with null. The getter hands out this same
     * list, so changes made through it alter this object.
     */
    @Expose
    @SerializedName(value = "product")
    private List<RedemptionProductComposition> product = new ArrayList<RedemptionProductComposition>();

    @Expose
    @SerializedName(value = "redeemAmount")
    private double redeemAmount;

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBranch() {
        return branch;
    }

    public double getFee() {
        return fee;
    }

    public Double getFeeAmount() {
        return feeAmount;
    }

    public String getIfua() {
        return ifua;
    }

    public String getInvestment() {
        return investment;
    }

    public double getMarketValue() {
        return marketValue;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPaidDate() {
        return paidDate;
    }

    public String getPriceDate() {
        return priceDate;
    }

    public List<RedemptionProductComposition> getProduct() {
        return product;
    }

    public double getRedeemAmount() {
        return redeemAmount;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public void setFeeAmount(Double feeAmount) {
        this.feeAmount = feeAmount;
    }

    public void setIfua(String ifua) {
        this.ifua = ifua;
    }

    public void setInvestment(String investment) {
        this.investment = investment;
    }

    public void setMarketValue(double marketValue) {
        this.marketValue = marketValue;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPaidDate(String paidDate) {
        this.paidDate = paidDate;
    }

    public void setPriceDate(String priceDate) {
        this.priceDate = priceDate;
    }

    public void setProduct(List<RedemptionProductComposition> product) {
        this.product = product;
    }

    public void setRedeemAmount(double redeemAmount) {
        this.redeemAmount = redeemAmount;
    }
}
