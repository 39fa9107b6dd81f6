/*
 * Gson body with two string fields written under the keys account_num and bank_code. Only setters
 * exist, so the values can be set but not read back from the object.
 */
package com.minofen.investasik.data.api.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request to verify a bank account number (despite its name).
 */
public class BankverificationResponse {
    @SerializedName("account_num")
    @Expose
    private String account_num;
    @SerializedName("bank_code")
    @Expose
    private String bank_code;

    public void setAccount_num(String account_num) {
        this.account_num = account_num;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }
}
