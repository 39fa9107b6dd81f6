package com.minofen.investasik.data.api.beans;

import com.google.gson.s.a_2;
import com.google.gson.s.c_2;

/**
 * String-typed version of the question and answer pair. It is not Serializable, unlike the beans
 * above, so it cannot be passed where Java serialization is needed.
 */
public class RiskQuestionnaire{

    /**
     * Same keys as RiskQuestionnaireInt, but with string values, so the JSON carries quoted ids.
     */
    @a_2
    @c_2("riskAnswerId")
    private String riskAnswerId;
    @a_2
    @c_2("riskQuestionId")
    private String riskQuestionId;

    /**
     * 
     * @return
     *     The riskAnswerId
     */
    public String getRiskAnswerId() {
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
