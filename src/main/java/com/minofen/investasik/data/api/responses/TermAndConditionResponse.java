/*
 * Gson target for a reply whose data maps onto one TermAndCondition object. code and info are
 * filled from the JSON, yet only data has a getter.
 */
package com.minofen.investasik.data.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.minofen.investasik.data.api.beans.TermAndCondition;

public class TermAndConditionResponse {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("data")
    @Expose
    private TermAndCondition data;

    public TermAndCondition getData() {
        return data;
    }
}
