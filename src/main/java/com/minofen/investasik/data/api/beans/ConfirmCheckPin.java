package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;

/**
 * Amounts are BigDecimal to keep exact decimal values, while total stays a String as received and
 * is not computed from amount.
 */
public class ConfirmCheckPin {

    @SerializedName("account")
    @Expose
    private String account;
    @SerializedName("amount")
    @Expose
    private BigDecimal amount;
    @SerializedName("balance")
    @Expose
    private BigDecimal balance;
    /**
     * dompetku is stored as received and no meaning is given to it here.
     */
    @SerializedName("dompetku")
    @Expose
    private String dompetku;
    @SerializedName("orderNo")
    @Expose
    private String orderNo;
    /**
     * Held as text, so any arithmetic with amount or balance requires parsing it first.
     */
    @SerializedName("total")
    @Expose
    private String total;

    /**
     * 
     * @return
     *     The account
     */
    public String getAccount() {
        return account;
    }

    /**
     * 
     * @return
     *     The amount
     */
    public BigDecimal getAmount() {
        return amount;
    }

    /**
     * 
     * @return
     *     The balance
     */
    public BigDecimal getBalance() {
        return balance;
    }

    /**
     * 
     * @return
     *     The dompetku
     */
    public String getDompetku() {
        return dompetku;
    }

    /**
     * 
     * @return
     *     The orderNo
     */
    public String getOrderNo() {
        return orderNo;
    }

    /**
     * 
     * @return
     *     The total
     */
    public String getTotal() {
        return total;
    }

    /**
     * 
     * @param account
     *     The account
     */
    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * 
     * @param amount
     *     The amount
     */
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    /**
     * 
     * @param balance
     *     The balance
     */
    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    /**
     * 
     * @param dompetku
     *     The dompetku
     */
    public void setDompetku(String dompetku) {
        this.dompetku = dompetku;
    }

    /**
     * 
     * @param orderNo
     *     The orderNo
     */
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * 
     * @param total
     *     The total
     */
    public void setTotal(String total) {
        this.total = total;
    }

}
