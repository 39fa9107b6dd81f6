/*
 * Mutable Gson model whose fields all have setters, so entries can be built in code as well as
 * read from JSON.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A security question; spinners show its text.
 */
public class SecurityQuestion {
    /**
     * Boxed Integer: null when absent or not yet set.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("questionName")
    @Expose
    private String questionName;
    @SerializedName("questionText")
    @Expose
    private String questionText;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getQuestionName() {
        return questionName;
    }

    public String getQuestionText() {
        return questionText;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    /**
     * Returns questionText only; questionName and id never appear, and a null text yields null.
     */
    @Override
    public String toString() {
        return questionText;
    }
}
