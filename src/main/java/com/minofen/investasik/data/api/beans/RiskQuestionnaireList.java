package com.minofen.investasik.data.api.beans;

import com.google.gson.s.a_2;
import com.google.gson.s.c_2;

/**
 * Holds the same two int fields and keys as RiskQuestionnaireInt. A missing key reads as 0, so 0
 * cannot be used as a real id without ambiguity.
 */
public class RiskQuestionnaireList {

    @a_2
    @c_2("riskAnswerId")
    private int riskAnswerId;
    @a_2
    @c_2("riskQuestionId")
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
        this.riskQuestionId = riskQuestionId;
    }
}
