/*
 * Write-only Gson model pairing a question string with an array of answer strings; setters store
 * the array by reference, so later edits show up when serialized.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One answered question of the risk profile.
 */
public class RiskProfileNew {
    @SerializedName("answers")
    @Expose
    private String[] answers;
    @SerializedName("question")
    @Expose
    private String question;

    public void setAnswers(String[] answers) {
        this.answers = answers;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
