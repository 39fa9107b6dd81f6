/*
 * Gson target shared by getPromoList and requestPromoList, which hit the same path. data is a list
 * of the PromoResponse bean, and only that list is exposed.
 */
package com.minofen.investasik.data.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.minofen.investasik.data.api.beans.PromoResponse;

import java.util.List;

public class PromoListResponse {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("data")
    @Expose
    private List<PromoResponse> data;

    public List<PromoResponse> getData() {
        return data;
    }
}
