/*
 * Holds five identity strings that Gson reads from the JSON keys citizenship, idNumber, idType,
 * nationality and taxId, each exposed through a plain getter and setter. All fields are Strings,
 * so values sent as JSON strings keep their exact text, including leading zeros, and any key
 * missing from the response stays null.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Kewarganegaraan {

    @SerializedName("citizenship")
    @Expose
    private String citizenship;

    @SerializedName("idNumber")
    @Expose
    private String idNumber;

    @SerializedName("idType")
    @Expose
    private String idType;

    @SerializedName("nationality")
    @Expose
    private String nationality;

    @SerializedName("taxId")
    @Expose
    private String taxId;

    public String getCitizenship() {
        return citizenship;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getIdType() {
        return idType;
    }

    public String getNationality() {
        return nationality;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setCitizenship(String citizenship) {
        this.citizenship = citizenship;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }
}
