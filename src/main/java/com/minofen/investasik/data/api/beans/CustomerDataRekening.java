/*
 * Maps a JSON object holding a list of bank accounts and four string values onto fields through
 * Gson, each key matching the @SerializedName on its field. It implements Serializable so the
 * whole object, list included, can go through Java serialization.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also writes the list and its elements, so it succeeds only if the list
 * implementation and every element are serializable; no serialVersionUID is declared.
 */
public class CustomerDataRekening implements Serializable {

    @SerializedName("bankAccount")
    @Expose
    private List<BankAccount> bankAccount;
    @SerializedName("cif")
    @Expose
    private String cif;
    @SerializedName("fullName")
    @Expose
    private String fullName;
    @SerializedName("idNumber")
    @Expose
    private String idNumber;
    @SerializedName("nextAutoDebit")
    @Expose
    private String nextAutoDebit;

    /**
     *
     * @return
     * The bankAccount
     */
    public List<BankAccount> getBankAccount() {
        // Returns the stored list itself, not a copy, so changes made through it show up in this
        // object; it is null when the JSON had no bankAccount key.
        return bankAccount;
    }

    /**
     *
     * @param bankAccount
     * The bankAccount
     */
    public void setBankAccount(List<BankAccount> bankAccount) {
        // Stores the given reference as is, so later changes the caller makes to that list are
        // seen here too.
        this.bankAccount = bankAccount;
    }

    /**
     *
     * @return
     * The cif
     */
    public String getCif() {
        return cif;
    }

    /**
     *
     * @param cif
     * The cif
     */
    public void setCif(String cif) {
        this.cif = cif;
    }

    /**
     *
     * @return
     * The fullName
     */
    public String getFullName() {
        return fullName;
    }

    /**
     *
     * @param fullName
     * The fullName
     */
    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    /**
     *
     * @return
     * The idNumber
     */
    public String getIdNumber() {
        return idNumber;
    }

    /**
     *
     * @param idNumber
     * The idNumber
     */
    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    /**
     *
     * @return
     * The nextAutoDebit
     */
    public String getNextAutoDebit() {
        return nextAutoDebit;
    }

    /**
     *
     * @param nextAutoDebit
     * The nextAutoDebit
     */
    public void setNextAutoDebit(String nextAutoDebit) {
        this.nextAutoDebit = nextAutoDebit;
    }

}
