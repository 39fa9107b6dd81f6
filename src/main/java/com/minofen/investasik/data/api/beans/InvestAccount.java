/*
 * Models an investor account as Gson reads it from JSON: bank account name, number and bank, the
 * cif and id number, the full name, and nested lists of HeirList and PackageDetail entries. Gson
 * fills the lists from JSON arrays, so a missing key leaves a list null rather than empty. Java
 * serialization of the whole object works only when the list implementation and every element type
 * are serializable too.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InvestAccount implements Serializable {

    @Expose
    @SerializedName("bankAccountName")
    private String bankAccountName;

    @Expose
    @SerializedName("bankAccountNumber")
    private String bankAccountNumber;

    @Expose
    @SerializedName("bankName")
    private String bankName;

    @Expose
    @SerializedName("cif")
    private String cif;

    @Expose
    @SerializedName("fullName")
    private String fullName;

    /**
     * The getter returns the stored list itself, so changes a caller makes to it are seen through
     * this account.
     */
    @Expose
    @SerializedName("heirList")
    private List<HeirList> heirList;

    @Expose
    @SerializedName("idNumber")
    private String idNumber;

    @Expose
    @SerializedName("packageList")
    private List<PackageDetail> packageList;

    public String getBankAccountName() {
        return bankAccountName;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCif() {
        return cif;
    }

    public String getFullName() {
        return fullName;
    }

    public List<HeirList> getHeirList() {
        return heirList;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public List<PackageDetail> getPackageList() {
        return packageList;
    }

    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setCif(String cif) {
        this.cif = cif;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setHeirList(List<HeirList> heirList) {
        this.heirList = heirList;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    /**
     * The setter keeps the given list reference as it is, and null is accepted.
     */
    public void setPackageList(List<PackageDetail> packageList) {
        this.packageList = packageList;
    }
}
