package com.minofen.investasik.data.api.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.minofen.investasik.data.api.beans.BankAccountImage;
import com.minofen.investasik.data.api.beans.HeirList;
import com.minofen.investasik.data.api.beans.PackageList;

import java.io.Serializable;
import java.util.List;

/**
 * Data of a new investment account, collected over the add-account tabs.
 */
public class AddAccountRequest implements Serializable {
    @SerializedName("bankAccountId")
    @Expose
    private Integer bankAccountId;
    @SerializedName("bankAccountImage")
    @Expose
    private BankAccountImage bankAccountImage;
    @SerializedName("bankAccountName")
    @Expose
    private String bankAccountName;
    @SerializedName("bankAccountNumber")
    @Expose
    private String bankAccountNumber;
    @SerializedName("bankBranchId")
    @Expose
    private Integer bankBranchId;
    @SerializedName("bankId")
    @Expose
    private Integer bankId;
    @SerializedName("countryId")
    @Expose
    private Integer countryId;
    @SerializedName("goalCode")
    @Expose
    private String goalCode;
    @SerializedName("goalDetail")
    @Expose
    private String goalDetail;
    @SerializedName("heirList")
    @Expose
    private List<HeirList> heirList;
    @SerializedName("packageList")
    @Expose
    private List<PackageList> packageList;

    public Integer getBankAccountId() {
        return bankAccountId;
    }

    public void setBankAccountId(Integer bankAccountId) {
        this.bankAccountId = bankAccountId;
    }

    public BankAccountImage getBankAccountImage() {
        return bankAccountImage;
    }

    public void setBankAccountImage(BankAccountImage bankAccountImage) {
        this.bankAccountImage = bankAccountImage;
    }

    public String getBankAccountName() {
        return bankAccountName;
    }

    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    public Integer getBankBranchId() {
        return bankBranchId;
    }

    public void setBankBranchId(Integer bankBranchId) {
        this.bankBranchId = bankBranchId;
    }

    public Integer getBankId() {
        return bankId;
    }

    public void setBankId(Integer bankId) {
        this.bankId = bankId;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public String getGoalCode() {
        return goalCode;
    }

    public void setGoalCode(String goalCode) {
        this.goalCode = goalCode;
    }

    public String getGoalDetail() {
        return goalDetail;
    }

    public void setGoalDetail(String goalDetail) {
        this.goalDetail = goalDetail;
    }

    public List<HeirList> getHeirList() {
        return heirList;
    }

    public void setHeirList(List<HeirList> heirList) {
        this.heirList = heirList;
    }

    public List<PackageList> getPackageList() {
        return packageList;
    }

    public void setPackageList(List<PackageList> packageList) {
        this.packageList = packageList;
    }
}
