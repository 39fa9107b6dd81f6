package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One selectable answer of a risk profile question. The numeric fields are ints, so a missing key
 * leaves 0 rather than null, and an absent score cannot be told apart from a real 0.
 */
public class RiskProfileAnswerOption implements Serializable {

    @Expose
    @SerializedName("answerName")
    private String answerName;
    @Expose
    @SerializedName("answerText")
    private String answerText;
    /**
     * Kept as a string, while id is an int; the two are separate identifiers and must not be
     * compared directly.
     */
    @Expose
    @SerializedName("atAnswerId")
    private String atAnswerId;
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("score")
    private int score;
    /**
     * Only stored here; this class never sorts by it.
     */
    @Expose
    @SerializedName("seq")
    private int seq;
    @Expose
    @SerializedName("stat")
    private int stat;

    /**
     * 
     * @return
     *     The answerName
     */
    public String getAnswerName() {
        return answerName;
    }

    /**
     * 
     * @param answerName
     *     The answerName
     */
    public void setAnswerName(String answerName) {
        this.answerName = answerName;
    }

    /**
     * 
     * @return
     *     The answerText
     */
    public String getAnswerText() {
        return answerText;
    }

    /**
     * 
     * @param answerText
     *     The answerText
     */
    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }

    /**
     * 
     * @return
     *     The atAnswerId
     */
    public String getAtAnswerId() {
        return atAnswerId;
    }

    /**
     * 
     * @param atAnswerId
     *     The atAnswerId
     */
    public void setAtAnswerId(String atAnswerId) {
        this.atAnswerId = atAnswerId;
    }

    /**
     * 
     * @return
     *     The id
     */
    public int getId() {
        return id;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * 
     * @return
     *     The score
     */
    public int getScore() {
        return score;
    }

    /**
     * 
     * @param score
     *     The score
     */
    public void setScore(int score) {
        this.score = score;
    }

    /**
     * 
     * @return
     *     The seq
     */
    public int getSeq() {
        return seq;
    }

    /**
     * 
     * @param seq
     *     The seq
     */
    public void setSeq(int seq) {
        this.seq = seq;
    }

    /**
     * 
     * @return
     *     The stat
     */
    public int getStat() {
        return stat;
    }

    /**
     * 
     * @param stat
     *     The stat
     */
    public void setStat(int stat) {
        this.stat = stat;
    }


    /**
     * Returns only the answer text, so places that turn the object into a string show that text; a
     * null answer text gives null here.
     */
    @Override
    public String toString(){
        return this.getAnswerText();
    }

}
