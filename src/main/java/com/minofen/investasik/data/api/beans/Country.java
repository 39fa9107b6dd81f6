/*
 * Models a country as Gson maps it from JSON, holding several code strings, a name and an int id.
 * toString uses the name as the display text.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Country {

    /**
     * alpha3Code, atCountryCode and numericCode are kept as independent strings; nothing here
     * checks their format or that they agree.
     */
    @SerializedName("alpha3Code")
    @Expose
    private String alpha3Code;
    @SerializedName("atCountryCode")
    @Expose
    private String atCountryCode;
    @SerializedName("countryName")
    @Expose
    private String countryName;
    /**
     * This is a primitive int, so a country read from JSON without an id has id 0.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("numericCode")
    @Expose
    private String numericCode;

    /**
     * 
     * @return
     *     The alpha3Code
     */
    public String getAlpha3Code() {
        return alpha3Code;
    }

    /**
     * 
     * @return
     *     The atCountryCode
     */
    public String getAtCountryCode() {
        return atCountryCode;
    }

    /**
     * 
     * @return
     *     The countryName
     */
    public String getCountryName() {
        return countryName;
    }

    /**
     * 
     * @return
     *     The id
     */
    public int getId() {
        return id;
    }

    /**
     * 
     * @return
     *     The numericCode
     */
    public String getNumericCode() {
        return numericCode;
    }

    /**
     * 
     * @param alpha3Code
     *     The alpha3Code
     */
    public void setAlpha3Code(String alpha3Code) {
        this.alpha3Code = alpha3Code;
    }

    /**
     * 
     * @param atCountryCode
     *     The atCountryCode
     */
    public void setAtCountryCode(String atCountryCode) {
        this.atCountryCode = atCountryCode;
    }

    /**
     * 
     * @param countryName
     *     The countryName
     */
    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * 
     * @param numericCode
     *     The numericCode
     */
    public void setNumericCode(String numericCode) {
        this.numericCode = numericCode;
    }

    @Override
    public String toString() {
        // Reads the field directly rather than through getCountryName(), so overriding that getter
        // in a subclass would not change this text. A missing countryName makes this return null.
        return countryName;
    }
}
