/*
 * Maps a JSON object holding a single bank account and four string values onto fields through
 * Gson. Unlike CustomerDataRekening, bankAccount is one object rather than a list, so Gson fails
 * to parse a payload that sends a JSON array under that key.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Does not implement Serializable, so Java serialization of an instance throws
 * NotSerializableException.
 */
public class CustomerDataRekeningLumpsum {

    @SerializedName("bankAccount")
    @Expose
    private BankAccount bankAccount;
    @SerializedName("cif")
    @Expose
    private String cif;
    /**
     * The JSON key is all lowercase "fullname"; Gson matches keys by exact case, so a payload that
     * sends "fullName" leaves this field null.
     */
    @SerializedName("fullname")
    @Expose
    private String fullname;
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
    public BankAccount getBankAccount() {
        // Returns the stored object itself, so edits to it change this instance; it is null when
        // the key was missing.
        return bankAccount;
    }

    /**
     *
     * @param bankAccount
     * The bankAccount
     */
    public void setBankAccount(BankAccount bankAccount) {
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
     * The fullname
     */
    public String getFullname() {
        return fullname;
    }

    /**
     *
     * @param fullname
     * The fullname
     */
    public void setFullname(String fullname) {
        this.fullname = fullname;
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
