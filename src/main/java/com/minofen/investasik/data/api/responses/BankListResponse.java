/*
 * Response whose data key holds an array of Bank objects; getData returns that list, or null if
 * data is missing, so check before iterating.
 */
package com.minofen.investasik.data.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.minofen.investasik.data.api.beans.Bank;

import java.util.List;

public class BankListResponse {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("data")
    @Expose
    private List<Bank> data;

    public List<Bank> getData() {
        return data;
    }
}
