/*
 * Gson target for getSecurityQuestions. code and info come from GenericResponse, and this class
 * adds only the SecurityQuestion list under data, which is the list type
 * RealmHelper.createSecurityQuestions takes.
 */
package com.minofen.investasik.data.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.minofen.investasik.data.api.beans.SecurityQuestion;

import java.util.List;

/**
 * The security questions a customer can pick from; the app caches them in Realm.
 */
public class SecurityQuestionResponse extends GenericResponse {
    @SerializedName("data")
    @Expose
    private List<SecurityQuestion> data;

    public List<SecurityQuestion> getData() {
        return data;
    }
}
