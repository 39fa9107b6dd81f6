package com.minofen.investasik.data.api.beans;

import com.google.gson.s.a_2;
import com.google.gson.s.c_2;

/**
 * Unlike HeirList this class is not Serializable and uses different JSON keys (phoneNumber,
 * relationship), so the two cannot be swapped in payloads or Bundles.
 */
public class HeirListReguler {

    @a_2
    @c_2("heirName")
    private String heirName;

    @a_2
    @c_2("phoneNumber")
    private String phoneNumber;

    @a_2
    @c_2("relationship")
    private String relationship;

    /**
     * Separate from relationship; the two are parsed independently and nothing here keeps them
     * consistent.
     */
    @a_2
    @c_2("relationshipCode")
    private String relationshipCode;

    @a_2
    @c_2("relationshipDetail")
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
