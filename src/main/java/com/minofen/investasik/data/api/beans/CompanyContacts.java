/*
 * Wraps the single companyContacts string that Gson reads from JSON. The value is stored and
 * returned unchanged, and it stays null when the key is missing.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompanyContacts {

    @SerializedName("companyContacts")
    @Expose
    private String companyContacts;


    public String getCompanyContacts() {
        return companyContacts;
    }

    public void setCompanyContacts(String companyContacts) {
        this.companyContacts = companyContacts;
    }

}
