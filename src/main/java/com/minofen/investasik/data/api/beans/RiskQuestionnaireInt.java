package com.minofen.investasik.data.api.beans;

import com.google.gson.s.a_2;
import com.google.gson.s.c_2;

/**
 * Int version of RiskQuestionnaire with the same keys; unset ids read as 0 rather than null.
 */
public class RiskQuestionnaireInt {
    @a_2
    @c_2("riskAnswerId")
    private int riskAnswerId;
    @a_2
    @c_2("riskQuestionId")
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
