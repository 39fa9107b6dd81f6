/*
 * Pairs a question id with an answer id as ints under the riskQuestionId and riskAnswerId keys,
 * which RiskQuestionnaire holds as strings.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RiskQuestionnaireInt {
    /**
     * If a key is missing from the JSON, its field stays 0, which cannot be told apart from an id
     * of 0.
     */
    @Expose
    @SerializedName("riskAnswerId")
    private int riskAnswerId;
    @Expose
    @SerializedName("riskQuestionId")
    private int riskQuestionId;

    public int getRiskAnswerId() {
        return riskAnswerId;
    }

    public int getRiskQuestionId() {
        return riskQuestionId;
    }

    public void setRiskAnswerId(int riskAnswerId) {
        this.riskAnswerId = riskAnswerId;
    }

    public void setRiskQuestionId(int riskQuestionId) {
        this.riskQuestionId = riskQuestionId;
    }
}
