package com.minofen.investasik.data.api.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.minofen.investasik.data.api.beans.BankAccountImage;
import com.minofen.investasik.data.api.beans.HeirList;

import java.util.List;

public class AddAccountLumpsumRequest {
    @SerializedName("token")
    @Expose
    private String token;
    @SerializedName("accountTypeCode")
    @Expose
    private String accountTypeCode;
    @SerializedName("apssType")
    @Expose
    private String apssType;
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

    public void setToken(String token) {
        this.token = token;
    }

    public void setAccountTypeCode(String accountTypeCode) {
        this.accountTypeCode = accountTypeCode;
    }

    public void setApssType(String apssType) {
        this.apssType = apssType;
    }

    public void setBankAccountId(Integer bankAccountId) {
        this.bankAccountId = bankAccountId;
    }

    public void setBankAccountImage(BankAccountImage bankAccountImage) {
        this.bankAccountImage = bankAccountImage;
    }

    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    public void setBankBranchId(Integer bankBranchId) {
        this.bankBranchId = bankBranchId;
    }

    public void setBankId(Integer bankId) {
        this.bankId = bankId;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public void setGoalCode(String goalCode) {
        this.goalCode = goalCode;
    }

    public void setGoalDetail(String goalDetail) {
        this.goalDetail = goalDetail;
    }

    public void setHeirList(List<HeirList> heirList) {
        this.heirList = heirList;
    }
}
