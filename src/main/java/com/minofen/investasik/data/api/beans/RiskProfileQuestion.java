/*
 * Gson model of a question filled from JSON; answerId is the only field with a setter, so
 * selections are recorded by replacing that list.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A risk profile question with its answer options; answerId holds the chosen option ids.
 */
public class RiskProfileQuestion {
    /**
     * A list of Integer, so a question can hold several chosen option ids; null until set or
     * present in the JSON.
     */
    @SerializedName("answerId")
    @Expose
    private List<Integer> answerId;
    @SerializedName("answerOption")
    @Expose
    private List<RiskProfileAnswerOption> answerOption;
    /**
     * Primitive int, so a missing questionId reads as 0.
     */
    @SerializedName("questionId")
    @Expose
    private int questionId;
    @SerializedName("questionName")
    @Expose
    private String questionName;
    @SerializedName("questionText")
    @Expose
    private String questionText;

    public List<Integer> getAnswerId() {
        return answerId;
    }

    public void setAnswerId(List<Integer> answerId) {
        this.answerId = answerId;
    }

    public List<RiskProfileAnswerOption> getAnswerOption() {
        return answerOption;
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getQuestionName() {
        return questionName;
    }

    public String getQuestionText() {
        return questionText;
    }
}
