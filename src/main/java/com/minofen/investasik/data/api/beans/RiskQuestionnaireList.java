/*
 * Holds the same two int fields under the same keys as RiskQuestionnaireInt; it has no collection
 * field, so each instance is a single question and answer pair.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RiskQuestionnaireList {

    /**
     * A non-numeric value for either key makes Gson fail the whole parse instead of leaving the
     * field at 0.
     */
    @Expose
    @SerializedName("riskAnswerId")
    private int riskAnswerId;
    @Expose
    @SerializedName("riskQuestionId")
    private int riskQuestionId;

    /**
     * @return The riskAnswerId
     */
    public int getRiskAnswerId() {
        return riskAnswerId;
    }

    /**
     * @param riskAnswerId The riskAnswerId
     */
    public void setRiskAnswerId(int riskAnswerId) {
        this.riskAnswerId = riskAnswerId;
    }

    /**
     * @return The riskQuestionId
     */
    public int getRiskQuestionId() {
        return riskQuestionId;
    }

    /**
     * @param riskQuestionId The riskQuestionId
     */
    public void setRiskQuestionId(int riskQuestionId) {
        // Stores the id without range checks; negative or zero values are kept as given.
        this.riskQuestionId = riskQuestionId;
    }
}
