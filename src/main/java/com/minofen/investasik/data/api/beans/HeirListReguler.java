/*
 * Maps one heir entry from JSON with Gson, using keys that differ from the heir bean beside it:
 * heirName, phoneNumber, relationship, relationshipCode and relationshipDetail. Unlike that bean,
 * it does not implement Serializable, so Java serialization of an object graph holding it fails.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HeirListReguler {

    @Expose
    @SerializedName("heirName")
    private String heirName;

    @Expose
    @SerializedName("phoneNumber")
    private String phoneNumber;

    /**
     * The relationship arrives both as text and as a code under separate keys, and nothing here
     * keeps the two in step.
     */
    @Expose
    @SerializedName("relationship")
    private String relationship;

    @Expose
    @SerializedName("relationshipCode")
    private String relationshipCode;

    @Expose
    @SerializedName("relationshipDetail")
    private String relationshipDetail;

    public String getHeirName() {
        return heirName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getRelationship() {
        return relationship;
    }

    public String getRelationshipCode() {
        return relationshipCode;
    }

    public String getRelationshipDetail() {
        return relationshipDetail;
    }

    public void setHeirName(String heirName) {
        this.heirName = heirName;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public void setRelationshipCode(String relationshipCode) {
        this.relationshipCode = relationshipCode;
    }

    public void setRelationshipDetail(String relationshipDetail) {
        this.relationshipDetail = relationshipDetail;
    }
}
