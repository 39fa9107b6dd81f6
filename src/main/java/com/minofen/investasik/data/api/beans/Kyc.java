/*
 * Extends KycDataRequest with two read-only fields, so one JSON object deserializes into the
 * inherited fields plus homeProvince and legalCountry.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.minofen.investasik.data.api.requests.KycDataRequest;

/**
 * Saved KYC data of the customer: the form's fields, the home province and the legal country. KycPersonalDataPresenter
 * copies it into a KycDataRequest with ModelMapper, which matches the fields by name.
 */
public class Kyc extends KycDataRequest {
    /**
     * Both fields have getters only; they are set solely by deserialization.
     */
    @SerializedName("homeProvince")
    @Expose
    private String homeProvince;
    @SerializedName("legalCountry")
    @Expose
    private String legalCountry;

    public String getHomeProvince() {
        return homeProvince;
    }

    public String getLegalCountry() {
        return legalCountry;
    }
}
