package com.minofen.investasik.data.api.beans;

import com.google.gson.s.a_2;
import com.google.gson.s.c_2;

/**
 * Citizenship and identity data for one person, kept as plain strings exactly as the JSON carries
 * them. No field is checked or normalised here.
 */
public class Kewarganegaraan {

    @c_2("citizenship")
    @a_2
    private String citizenship;

    @c_2("idNumber")
    @a_2
    private String idNumber;

    @c_2("idType")
    @a_2
    private String idType;

    @c_2("nationality")
    @a_2
    private String nationality;

    /**
     * Nothing here requires the tax id to be present, so callers must allow null.
     */
    @c_2("taxId")
    @a_2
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
