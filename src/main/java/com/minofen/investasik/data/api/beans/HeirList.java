/*
 * Carries one heir's name, mobile number, relationship and relationship detail as Gson-mapped
 * strings. It is Java-serializable, which lets it sit inside the serializable account bean that
 * lists it. Every field starts null and stays null when its key is absent from the JSON.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HeirList implements Serializable{

    @Expose
    @SerializedName("heirMobileNumber")
    private String heirMobileNumber;

    @Expose
    @SerializedName("heirName")
    private String heirName;

    /**
     * Relationship and its detail are kept as two separate strings, and nothing here ties one to
     * the other.
     */
    @Expose
    @SerializedName("heirRelationship")
    private String heirRelationship;

    @Expose
    @SerializedName("heirRelationshipDetail")
    private String heirRelationshipDetail;

    public String getHeirMobileNumber(){
        return heirMobileNumber;
    }

    public String getHeirName(){
        return heirName;
    }

    public String getHeirRelationship(){
        return heirRelationship;
    }

    public String getHeirRelationshipDetail(){
        return heirRelationshipDetail;
    }

    public void setHeirMobileNumber(String heirMobileNumber) {
        this.heirMobileNumber = heirMobileNumber;
    }

    public void setHeirName(String heirName) {
        this.heirName = heirName;
    }

    public void setHeirRelationship(String heirRelationship) {
        this.heirRelationship = heirRelationship;
    }

    public void setHeirRelationshipDetail(String heirRelationshipDetail) {
        this.heirRelationshipDetail = heirRelationshipDetail;
    }
}
