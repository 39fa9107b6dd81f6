/*
 * Holds fee figures, two ids and a status that Gson reads from JSON, with money values kept as
 * BigDecimal so the decimal digits in the JSON are kept exactly instead of being rounded to binary
 * floating point. It implements Serializable, and BigDecimal, Integer and String are all
 * serializable, so an instance can go through Java serialization whole.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;

public class DtoNetFee implements Serializable {

    /**
     * Compare these BigDecimal values with compareTo, not equals: equals also checks scale, so
     * 10.0 and 10.00 are not equal by equals but compareTo returns 0.
     */
    @SerializedName("feeAmount")
    @Expose
    private BigDecimal feeAmount;
    /**
     * Boxed Integer rather than int, so a missing key reads back as null instead of 0; unboxing it
     * without a null check throws NullPointerException.
     */
    @SerializedName("fundPackageId")
    @Expose
    private Integer fundPackageId;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("netAmount")
    @Expose
    private BigDecimal netAmount;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Stored as sent; nothing here checks it against feeAmount or netAmount.
     */
    @SerializedName("total")
    @Expose
    private BigDecimal total;

    /**
     *
     * @return
     * The feeAmount
     */
    public BigDecimal getFeeAmount() {
        return feeAmount;
    }

    /**
     *
     * @param feeAmount
     * The feeAmount
     */
    public void setFeeAmount(BigDecimal feeAmount) {
        this.feeAmount = feeAmount;
    }

    /**
     *
     * @return
     * The fundPackageId
     */
    public Integer getFundPackageId() {
        return fundPackageId;
    }

    /**
     *
     * @param fundPackageId
     * The fundPackageId
     */
    public void setFundPackageId(Integer fundPackageId) {
        this.fundPackageId = fundPackageId;
    }

    /**
     *
     * @return
     * The id
     */
    public Integer getId() {
        return id;
    }

    /**
     *
     * @param id
     * The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     *
     * @return
     * The netAmount
     */
    public BigDecimal getNetAmount() {
        return netAmount;
    }

    /**
     *
     * @param netAmount
     * The netAmount
     */
    public void setNetAmount(BigDecimal netAmount) {
        this.netAmount = netAmount;
    }

    /**
     *
     * @return
     * The status
     */
    public String getStatus() {
        return status;
    }

    /**
     *
     * @param status
     * The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     *
     * @return
     * The total
     */
    public BigDecimal getTotal() {
        return total;
    }

    /**
     *
     * @param total
     * The total
     */
    public void setTotal(BigDecimal total) {
        this.total = total;
    }

}
