/*
 * Combines a package decoded by Gson (code, id, name, minimum subscription, fee settings and a
 * list of subscription fees) with extra fields that no JSON key names: a time period, transaction
 * amount, fee percentage, fee price, total and two flags. Those extra fields have no @Expose, so a
 * Gson instance built to require @Expose skips them, while a default Gson instance maps them by
 * field name. The extra fields start at "0", 0.0 or false and change only through their setters.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PackageListReguler {

    @SerializedName(value = "code")
    @Expose
    private String code;

    @SerializedName(value = "id")
    @Expose
    private int id;

    /**
     * This is a primitive double, so a missing key gives 0.0, whereas pcgSpecialFee below is boxed
     * and gives null.
     */
    @SerializedName(value = "minSubscription")
    @Expose
    private double minSubscription;

    @SerializedName(value = "name")
    @Expose
    private String name;

    @SerializedName(value = "pcgSpecialFee")
    @Expose
    private Double pcgSpecialFee;

    @SerializedName(value = "prospectusKey")
    @Expose
    private String prospectusKey;

    @SerializedName(value = "specialFee")
    @Expose
    private boolean specialFee;

    /**
     * Has no initializer, so this list is null, not empty, when the response omits
     * subscriptionFee.
     */
    @SerializedName(value = "subscriptionFee")
    @Expose
    private List<SubscriptionFee> subscriptionFeeList;

    private String timePeriod;

    /**
     * transactionAmount, feePercentage and total are held as text starting at "0", so a caller
     * that reads them before any setter gets "0" rather than null.
     */
    private String transactionAmount = "0";

    private String feePercentage = "0";

    private Double feePrice = 0.0;

    private String total = "0";

    private boolean accept = false;

    // Apakah package pertama atau bukan
    private boolean isFirst = false;

    public String getCode() {
        return code;
    }

    public String getFeePercentage() {
        return feePercentage;
    }

    public Double getFeePrice() {
        return feePrice;
    }

    public int getId() {
        return id;
    }

    public double getMinSubscription() {
        return minSubscription;
    }

    public String getName() {
        return name;
    }

    public Double getPcgSpecialFee() {
        return pcgSpecialFee;
    }

    public String getProspectusKey() {
        return prospectusKey;
    }

    public List<SubscriptionFee> getSubscriptionFeeList() {
        return subscriptionFeeList;
    }

    public String getTimePeriod() {
        return timePeriod;
    }

    public String getTotal() {
        return total;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public boolean isAccept() {
        return accept;
    }

    public boolean isFirst() {
        return isFirst;
    }

    public boolean isSpecialFee() {
        return specialFee;
    }

    public void setAccept(boolean accept) {
        this.accept = accept;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFeePercentage(String feePercentage) {
        this.feePercentage = feePercentage;
    }

    public void setFeePrice(Double feePrice) {
        this.feePrice = feePrice;
    }

    /**
     * Writes isFirst; the setter drops the "is" prefix from its name, while the getter is
     * isFirst().
     */
    public void setFirst(boolean first) {
        isFirst = first;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMinSubscription(double minSubscription) {
        this.minSubscription = minSubscription;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPcgSpecialFee(Double pcgSpecialFee) {
        this.pcgSpecialFee = pcgSpecialFee;
    }

    public void setProspectusKey(String prospectusKey) {
        this.prospectusKey = prospectusKey;
    }

    public void setSpecialFee(boolean specialFee) {
        this.specialFee = specialFee;
    }

    public void setSubscriptionFeeList(List<SubscriptionFee> subscriptionFeeList) {
        this.subscriptionFeeList = subscriptionFeeList;
    }

    public void setTimePeriod(String timePeriod) {
        this.timePeriod = timePeriod;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }
}
