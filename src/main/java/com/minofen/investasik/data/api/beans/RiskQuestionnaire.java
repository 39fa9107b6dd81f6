/*
 * Pairs one question id with one answer id, both kept as strings and bound to their JSON keys
 * through @SerializedName.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * It does not implement Serializable, so Java serialization of an instance on its own fails.
 */
public class RiskQuestionnaire{

    @Expose
    @SerializedName("riskAnswerId")
    private String riskAnswerId;
    @Expose
    @SerializedName("riskQuestionId")
    private String riskQuestionId;

    /**
     * 
     * @return
     *     The riskAnswerId
     */
    public String getRiskAnswerId() {
        // The id stays as text; RiskQuestionnaireInt and RiskQuestionnaireList carry the same two
        // keys as int.
        return riskAnswerId;
    }

    /**
     * 
     * @param riskAnswerId
     *     The riskAnswerId
     */
    public void setRiskAnswerId(String riskAnswerId) {
        this.riskAnswerId = riskAnswerId;
    }

    /**
     * 
     * @return
     *     The riskQuestionId
     */
    public String getRiskQuestionId() {
        return riskQuestionId;
    }

    /**
     * 
     * @param riskQuestionId
     *     The riskQuestionId
     */
    public void setRiskQuestionId(String riskQuestionId) {
        this.riskQuestionId = riskQuestionId;
    }
}
