/*
 * Read-only Gson wrapper around the string under the terms key, null if absent.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TermAndCondition {
    @SerializedName("terms")
    @Expose
    private String terms;

    public String getTerms() {
        return terms;
    }
}
