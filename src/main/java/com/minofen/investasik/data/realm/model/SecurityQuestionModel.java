/*
 * Realm model filled by RealmHelper.createSecurityQuestions from each SecurityQuestion bean. With
 * no primary key, id is not unique, and repeated inserts add copies.
 */
package com.minofen.investasik.data.realm.model;

import io.realm.RealmObject;

/**
 * A security question offered at registration, cached on the device.
 */
public class SecurityQuestionModel extends RealmObject {
    /**
     * Boxed, so a question stored without an id keeps null.
     */
    private Integer id;
    private String questionName;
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

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public String getQuestionText() {
        return questionText;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }
}
