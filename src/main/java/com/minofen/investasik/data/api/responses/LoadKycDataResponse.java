/*
 * Response with one Kyc object under data; getData returns it, or null when the key is absent from
 * the JSON.
 */
package com.minofen.investasik.data.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.minofen.investasik.data.api.beans.Kyc;

public class LoadKycDataResponse {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("data")
    @Expose
    private Kyc data;

    public Kyc getData() {
        return data;
    }
}
