/*
 * Response with one MaxScore object under data; only code and data have getters, and either is
 * null when its key is absent from the JSON.
 */
package com.minofen.investasik.data.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.minofen.investasik.data.api.beans.MaxScore;

public class MaxScoreResponse {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("data")
    @Expose
    private MaxScore data;

    public Integer getCode() {
        return code;
    }

    public MaxScore getData() {
        return data;
    }
}
