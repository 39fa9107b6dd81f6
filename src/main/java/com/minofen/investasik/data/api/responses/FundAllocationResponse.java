/*
 * Response whose data key is an array of FundAllocation objects; getData returns the list, which
 * is null when the key is absent and empty when the array is.
 */
package com.minofen.investasik.data.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.minofen.investasik.data.api.beans.FundAllocation;

import java.util.List;

public class FundAllocationResponse {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("data")
    @Expose
    private List<FundAllocation> data;

    public Integer getCode() {
        return code;
    }

    public List<FundAllocation> getData() {
        return data;
    }
}
