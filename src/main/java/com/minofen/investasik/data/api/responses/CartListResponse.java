/*
 * One cart item as Gson reads it, plus fee and total fields that can also be written back through
 * setters. The same kinds of object can arrive under different keys: a FundPackage under
 * fundPackages, package or packages, and a Transaction under trx or transaction. Callers must use
 * whichever getter is non-null for the JSON they hold, because the others stay null. Money values
 * mix types: feeAmount is a primitive double, feePrice a boxed Double, and feePercentage, total
 * and transactionAmount are Strings. The class and all its nested types implement Serializable, so
 * a whole item can be written by Java serialization.
 */
package com.minofen.investasik.data.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.minofen.investasik.data.api.beans.Fee;

import java.io.Serializable;
import java.util.List;

/**
 * An item of the cart. The fee fields are set by CartListAdapter as the amount is edited.
 */
public class CartListResponse implements Serializable {
    @SerializedName("fundPackages")
    @Expose
    private FundPackage fundPackages;
    @SerializedName("package")
    @Expose
    private FundPackage packageInfo;
    @SerializedName("packages")
    @Expose
    private FundPackage packages;
    @SerializedName("transactionType")
    @Expose
    private TransactionType transactionType;
    @SerializedName("trx")
    @Expose
    private Transaction trx;
    @SerializedName("transaction")
    @Expose
    private Transaction transaction;
    @SerializedName("trxPkg")
    @Expose
    private TrxPkg trxPkg;
    @SerializedName("feeList")
    @Expose
    private List<Fee> feeList;
    /**
     * Primitive, so an absent feeAmount key leaves 0.0 rather than null, and a missing fee cannot
     * be told apart from a zero fee.
     */
    @SerializedName("feeAmount")
    @Expose
    private double feeAmount;
    @SerializedName("feePercentage")
    @Expose
    private String feePercentage;
    @SerializedName("feePrice")
    @Expose
    private Double feePrice;
    /**
     * Kept as text, for example "150000.5"; Double.parseDouble is needed before any sum, and it
     * throws NumberFormatException on non-numeric text and NullPointerException on null.
     */
    @SerializedName("total")
    @Expose
    private String total;
    @SerializedName("transactionAmount")
    @Expose
    private String transactionAmount;

    public FundPackage getFundPackages() {
        return fundPackages;
    }

    public FundPackage getPackage() {
        return packageInfo;
    }

    public FundPackage getPackages() {
        return packages;
    }

    public TransactionType getTransactionType() {
        return transactionType;
    }

    public Transaction getTrx() {
        return trx;
    }

    public Transaction getTransaction() {
        return transaction;
    }

    public TrxPkg getTrxPkg() {
        return trxPkg;
    }

    public List<Fee> getFeeList() {
        return feeList;
    }

    public double getFeeAmount() {
        return feeAmount;
    }

    public void setFeeAmount(double feeAmount) {
        this.feeAmount = feeAmount;
    }

    public String getFeePercentage() {
        return feePercentage;
    }

    public void setFeePercentage(String feePercentage) {
        this.feePercentage = feePercentage;
    }

    public void setFeePrice(Double feePrice) {
        this.feePrice = feePrice;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTransactionAmount() {
        return transactionAmount;
    }

    public void setTransactionAmount(String transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    /**
     * Any field type added to these nested classes must itself be Serializable, or writing the
     * item fails with NotSerializableException.
     */
    public static class FundPackage implements Serializable {
        @SerializedName("id")
        @Expose
        private Long id;
        @SerializedName("fundPackageName")
        @Expose
        private String fundPackageName;
        @SerializedName("packageImage")
        @Expose
        private String packageImage;

        public Long getId() {
            return id;
        }

        public String getFundPackageName() {
            return fundPackageName;
        }

        public String getPackageImage() {
            return packageImage;
        }
    }

    public static class TransactionType implements Serializable {
        @SerializedName("trxCode")
        @Expose
        private String trxCode;

        public String getTrxCode() {
            return trxCode;
        }
    }

    public static class Transaction implements Serializable {
        @SerializedName("id")
        @Expose
        private Integer id;
        @SerializedName("netAmount")
        @Expose
        private Double netAmount;

        public Integer getId() {
            return id;
        }

        public Double getNetAmount() {
            return netAmount;
        }
    }

    public static class TrxPkg implements Serializable {
        @SerializedName("accountType")
        @Expose
        private String accountType;
        @SerializedName("ifua")
        @Expose
        private String ifua;
        @SerializedName("investmentGoal")
        @Expose
        private String investmentGoal;

        public String getAccountType() {
            return accountType;
        }

        public String getIfua() {
            return ifua;
        }

        public String getInvestmentGoal() {
            return investmentGoal;
        }
    }
}
