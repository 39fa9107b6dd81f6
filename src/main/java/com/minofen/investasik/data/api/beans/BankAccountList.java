/*
 * Holds one entry of a bank-account list as Gson maps it from JSON. Every scalar arrives as a
 * String, ids included, and the bankAccountImage key is read into a nested BankAccountImage
 * object. The getters and setters only pass these fields through, with no checks or conversion.
 * Keys missing from the JSON leave their fields null.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankAccountList {

    /**
     * This id is a String, unlike the int id in BankAccount, so comparing ids across the two types
     * needs one side converted.
     */
    @SerializedName("bankAccountId")
    @Expose
    private String bankAccountId;
    /**
     * Filled from a nested JSON object under Gson's reflection rules for BankAccountImage. A JSON
     * null or a missing key leaves this null, so check it before reading from it.
     */
    @SerializedName("bankAccountImage")
    @Expose
    private BankAccountImage bankAccountImage;
    /**
     * This image key is a separate string stored beside the nested image object; nothing here ties
     * the two together or keeps them consistent.
     */
    @SerializedName("bankAccountImageKey")
    @Expose
    private String bankAccountImageKey;
    @SerializedName("bankAccountName")
    @Expose
    private String bankAccountName;
    @SerializedName("bankAccountNumber")
    @Expose
    private String bankAccountNumber;
    /**
     * bankBranch and bankBranchOther are two independent strings; this class neither picks between
     * them nor checks that only one is set.
     */
    @SerializedName("bankBranch")
    @Expose
    private String bankBranch;
    @SerializedName("bankBranchOther")
    @Expose
    private String bankBranchOther;
    /**
     * The bank reference is also a String, so matching it against Bank.getId() is a plain string
     * comparison.
     */
    @SerializedName("bankId")
    @Expose
    private String bankId;

    /**
     * 
     * @return
     *     The bankAccountId
     */
    public String getBankAccountId() {
        return bankAccountId;
    }

    /**
     * 
     * @return
     *     The bankAccountImage
     */
    public BankAccountImage getBankAccountImage() {
        return bankAccountImage;
    }

    /**
     * 
     * @return
     *     The bankAccountImageKey
     */
    public String getBankAccountImageKey() {
        return bankAccountImageKey;
    }

    /**
     * 
     * @return
     *     The bankAccountName
     */
    public String getBankAccountName() {
        return bankAccountName;
    }

    /**
     * 
     * @return
     *     The bankAccountNumber
     */
    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    /**
     * 
     * @return
     *     The bankBranch
     */
    public String getBankBranch() {
        return bankBranch;
    }

    /**
     * 
     * @return
     *     The bankBranchOther
     */
    public String getBankBranchOther() {
        return bankBranchOther;
    }

    /**
     * 
     * @return
     *     The bankId
     */
    public String getBankId() {
        return bankId;
    }

    /**
     * 
     * @param bankAccountId
     *     The bankAccountId
     */
    public void setBankAccountId(String bankAccountId) {
        this.bankAccountId = bankAccountId;
    }

    /**
     * 
     * @param bankAccountImage
     *     The bankAccountImage
     */
    public void setBankAccountImage(BankAccountImage bankAccountImage) {
        this.bankAccountImage = bankAccountImage;
    }

    /**
     * 
     * @param bankAccountImageKey
     *     The bankAccountImageKey
     */
    public void setBankAccountImageKey(String bankAccountImageKey) {
        this.bankAccountImageKey = bankAccountImageKey;
    }

    /**
     * 
     * @param bankAccountName
     *     The bankAccountName
     */
    public void setBankAccountName(String bankAccountName) {
        this.bankAccountName = bankAccountName;
    }

    /**
     * 
     * @param bankAccountNumber
     *     The bankAccountNumber
     */
    public void setBankAccountNumber(String bankAccountNumber) {
        this.bankAccountNumber = bankAccountNumber;
    }

    /**
     * 
     * @param bankBranch
     *     The bankBranch
     */
    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    /**
     * 
     * @param bankBranchOther
     *     The bankBranchOther
     */
    public void setBankBranchOther(String bankBranchOther) {
        this.bankBranchOther = bankBranchOther;
    }

    /**
     * 
     * @param bankId
     *     The bankId
     */
    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

}
