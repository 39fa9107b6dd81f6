/*
 * Read-only Gson model of a city: four fields filled from JSON keys of the same names and exposed
 * only through getters.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class City {
    /**
     * Boxed Integer, so it stays null when the JSON omits id.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("atCityId")
    @Expose
    private String atCityId;
    @SerializedName("cityCode")
    @Expose
    private String cityCode;
    @SerializedName("cityName")
    @Expose
    private String cityName;

    public Integer getId() {
        return id;
    }

    public String getAtCityId() {
        return atCityId;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }
}
