/*
 * Response whose bank key is a JSON array of plain strings; getBank returns it as parsed, or null
 * when the key is absent.
 */
package com.minofen.investasik.data.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BankCodeResponse {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("bank")
    @Expose
    private List<String> bank;

    public List<String> getBank() {
        return bank;
    }
}
