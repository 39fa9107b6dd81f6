/*
 * Describes one payment channel as read from JSON by Gson: its code, name, label and source, fees,
 * ordering index, status flags for web and mobile, settlement cycle, transaction step, payment URL
 * and terms text in two language variants. Every field is a boxed type or String, so a key missing
 * from the JSON leaves null, and unboxing such a getter into a primitive throws
 * NullPointerException. The class is Serializable, which works because each field type is itself
 * Serializable.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentChannelData implements Serializable{
    /**
     * activeStatus, mobileActiveStatus and webActiveStatus are three separate flags filled from
     * separate keys; nothing here combines them, so callers decide which one applies.
     */
    @Expose
    @SerializedName("activeStatus")
    private Boolean activeStatus;
    @Expose
    @SerializedName("channelCallback")
    private String channelCallback;
    @Expose
    @SerializedName("channelCode")
    private String channelCode;
    @Expose
    @SerializedName("channelLabel")
    private String channelLabel;
    @Expose
    @SerializedName("channelName")
    private String channelName;
    @Expose
    @SerializedName("channelSource")
    private String channelSource;
    /**
     * Read by Gson as a whole number, so a fractional JSON value such as 2500.5 fails to parse for
     * this field.
     */
    @Expose
    @SerializedName("feeAmount")
    private Long feeAmount;

    public Boolean getActiveStatus() {
        return activeStatus;
    }

    public String getChannelCallback() {
        return channelCallback;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public String getChannelLabel() {
        return channelLabel;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getChannelSource() {
        return channelSource;
    }

    public Long getFeeAmount() {
        return feeAmount;
    }

    /**
     * Float keeps about seven significant digits, so a value such as 0.123456789 arrives rounded.
     */
    public Float getFeePercentage() {
        return feePercentage;
    }

    /**
     * indexNo is only carried from the JSON; no sorting or comparison in this class uses it.
     */
    public Long getIndexNo() {
        return indexNo;
    }

    public Boolean getMobileActiveStatus() {
        return mobileActiveStatus;
    }

    /**
     * paymentChannelId is an Integer while indexNo and settlementCycle are Long, so a channel id
     * above 2147483647 fails to parse.
     */
    public Integer getPaymentChannelId() {
        return paymentChannelId;
    }

    public String getPaymentUrl() {
        return paymentUrl;
    }

    public Long getSettlementCycle() {
        return settlementCycle;
    }

    public String getTermLongDesc() {
        return termLongDesc;
    }

    public String getTermLongDescEn() {
        return termLongDescEn;
    }

    public String getTermShortDesc() {
        return termShortDesc;
    }

    public String getTermShortDescEn() {
        return termShortDescEn;
    }

    public Integer getTrxStep() {
        return trxStep;
    }

    public Boolean getWebActiveStatus() {
        return webActiveStatus;
    }

    @Expose
    @SerializedName("feePercentage")
    private Float feePercentage;
    @Expose
    @SerializedName("indexNo")
    private Long indexNo;
    @Expose
    @SerializedName("mobileActiveStatus")
    private Boolean mobileActiveStatus;
    @Expose
    @SerializedName("paymentChannelId")
    private Integer paymentChannelId;
    @Expose
    @SerializedName("paymentUrl")
    private String paymentUrl;
    @Expose
    @SerializedName("settlementCycle")
    private Long settlementCycle;
    /**
     * termLongDesc and termShortDesc pair with the En fields read from separate keys; no fallback
     * between the two language forms happens here, so an absent one is simply null.
     */
    @Expose
    @SerializedName("termLongDesc")
    private String termLongDesc;
    @Expose
    @SerializedName("termLongDescEn")
    private String termLongDescEn;
    @Expose
    @SerializedName("termShortDesc")
    private String termShortDesc;
    @Expose
    @SerializedName("termShortDescEn")
    private String termShortDescEn;
    @Expose
    @SerializedName("trxStep")
    private Integer trxStep;
    @Expose
    @SerializedName("webActiveStatus")
    private Boolean webActiveStatus;
    /**
     * Setters assign the value directly with no validation, so null and any number, negative ones
     * included, are accepted.
     */
    public void setActiveStatus(Boolean activeStatus) {
        this.activeStatus = activeStatus;
    }

    public void setChannelCallback(String channelCallback) {
        this.channelCallback = channelCallback;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setChannelLabel(String channelLabel) {
        this.channelLabel = channelLabel;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setChannelSource(String channelSource) {
        this.channelSource = channelSource;
    }

    public void setFeeAmount(Long feeAmount) {
        this.feeAmount = feeAmount;
    }

    public void setFeePercentage(Float feePercentage) {
        this.feePercentage = feePercentage;
    }

    public void setIndexNo(Long indexNo) {
        this.indexNo = indexNo;
    }

    public void setMobileActiveStatus(Boolean mobileActiveStatus) {
        this.mobileActiveStatus = mobileActiveStatus;
    }

    public void setPaymentChannelId(Integer paymentChannelId) {
        this.paymentChannelId = paymentChannelId;
    }

    public void setPaymentUrl(String paymentUrl) {
        this.paymentUrl = paymentUrl;
    }

    public void setSettlementCycle(Long settlementCycle) {
        this.settlementCycle = settlementCycle;
    }

    public void setTermLongDesc(String termLongDesc) {
        this.termLongDesc = termLongDesc;
    }

    public void setTermLongDescEn(String termLongDescEn) {
        this.termLongDescEn = termLongDescEn;
    }

    public void setTermShortDesc(String termShortDesc) {
        this.termShortDesc = termShortDesc;
    }

    public void setTermShortDescEn(String termShortDescEn) {
        this.termShortDescEn = termShortDescEn;
    }

    public void setTrxStep(Integer trxStep) {
        this.trxStep = trxStep;
    }

    public void setWebActiveStatus(Boolean webActiveStatus) {
        this.webActiveStatus = webActiveStatus;
    }
}
