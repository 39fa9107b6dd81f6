/*
 * Read-only Gson model of a response holding the bank account's name, number and bank with a list
 * of PackageReguler entries; fields are filled only by deserialization.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Result of adding reguler products to an investment account.
 */
public class ProductRegulerIfua implements Serializable {
    @SerializedName("bankAccountName")
    @Expose
    private String bankAccountName;
    @SerializedName("bankAccountNumber")
    @Expose
    private String bankAccountNumber;
    @SerializedName("bankName")
    @Expose
    private String bankName;
    /**
     * Null, not empty, when the JSON has no packageList key, so callers must check before
     * iterating.
     */
    @SerializedName("packageList")
    @Expose
    private List<PackageReguler> packageList;

    public String getBankAccountName() {
        return bankAccountName;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public List<PackageReguler> getPackageList() {
        return packageList;
    }
}
