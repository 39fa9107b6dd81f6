/*
 * Read-only Gson wrapper around one string under the privacyPolicy key, null if absent.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PrivacyPolicy {
    @SerializedName("privacyPolicy")
    @Expose
    private String privacyPolicy;

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }
}
