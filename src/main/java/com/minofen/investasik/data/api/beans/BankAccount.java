/*
 * Models a bank account read from JSON by Gson, and builds a display label in toString by joining
 * the bank name and account number.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankAccount {

    /**
     * This is a primitive int, so a missing bankAccountId key leaves 0 rather than null.
     */
    @SerializedName("bankAccountId")
    @Expose
    private int bankAccountId;
    @SerializedName("bankAccountNumber")
    @Expose
    private String bankAccountNumber;
    @SerializedName("bankName")
    @Expose
    private String bankName;

    /**
     * 
     * @return
     *     The bankAccountId
     */
    public int getBankAccountId() {
        return bankAccountId;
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
     *     The bankName
     */
    public String getBankName() {
        return bankName;
    }

    /**
     * 
     * @param bankAccountId
     *     The bankAccountId
     */
    public void setBankAccountId(int bankAccountId) {
        this.bankAccountId = bankAccountId;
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
     * @param bankName
     *     The bankName
     */
    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    @Override
    public String toString() {
        // Both getters are dereferenced here, so bankName and bankAccountNumber must be non-null.
        // If either is empty, only the name is shown: name "X" with number "" gives "X", and name
        // "" gives "" whatever the number.
        if(getBankName().equals("") || getBankAccountNumber().equals("")){
            return getBankName();
        }else{
            // With both parts non-empty, name "X" and number "123" give "X-123".
            return getBankName() +"-"+ getBankAccountNumber();
        }

    }
}
