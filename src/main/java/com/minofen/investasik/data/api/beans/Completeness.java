/*
 * Holds three integer values read from JSON by Gson, and implements Serializable so the whole
 * object can be written with Java serialization.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Completeness implements Serializable {

    /**
     * All three fields are primitive ints, so a key missing from the JSON reads back as 0 and
     * cannot be told apart from an explicit 0.
     */
    @SerializedName("fatca")
    @Expose
    private int fatca;
    @SerializedName("kyc")
    @Expose
    private int kyc;
    @SerializedName("riskProfile")
    @Expose
    private int riskProfile;

    /**
     * 
     * @return
     *     The fatca
     */
    public int getFatca() {
        return fatca;
    }

    /**
     * 
     * @return
     *     The kyc
     */
    public int getKyc() {
        return kyc;
    }

    /**
     * 
     * @return
     *     The riskProfile
     */
    public int getRiskProfile() {
        return riskProfile;
    }

    /**
     * 
     * @param fatca
     *     The fatca
     */
    public void setFatca(int fatca) {
        this.fatca = fatca;
    }

    /**
     * 
     * @param kyc
     *     The kyc
     */
    public void setKyc(int kyc) {
        this.kyc = kyc;
    }

    /**
     * 
     * @param riskProfile
     *     The riskProfile
     */
    public void setRiskProfile(int riskProfile) {
        this.riskProfile = riskProfile;
    }

}
