/*
 * Response whose list sits under kycLookupList instead of data; getKycLookupList returns the
 * KycLookup entries in array order, or null if that key is missing.
 */
package com.minofen.investasik.data.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.minofen.investasik.data.api.beans.KycLookup;

import java.util.List;

public class KycLookupResponse {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("kycLookupList")
    @Expose
    private List<KycLookup> kycLookupList;

    public Integer getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public List<KycLookup> getKycLookupList() {
        return kycLookupList;
    }
}
