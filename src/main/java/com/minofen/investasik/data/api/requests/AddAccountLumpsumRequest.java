/*
 * Inherits its fields from AddAccountLumpsum and adds one token field, which Gson serializes
 * together with the inherited ones.
 */
package com.minofen.investasik.data.api.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.minofen.investasik.data.api.beans.AddAccountLumpsum;

/**
 * A new lumpsum investment account as addAccountLumpsum sends it: the given AddAccountLumpsum bean and
 * the session's token.
 */
public class AddAccountLumpsumRequest extends AddAccountLumpsum {
    @SerializedName("token")
    @Expose
    private String token;

    /**
     * Nothing else sets the token, so it stays null until this is called.
     */
    public void setToken(String token) {
        this.token = token;
    }
}
