/*
 * Adds a single token field to the fields inherited from AddAccountReguler; Gson writes both into
 * the same JSON object.
 */
package com.minofen.investasik.data.api.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.minofen.investasik.data.api.beans.AddAccountReguler;

/**
 * A new reguler investment account as addAccountReguler sends it: the given AddAccountReguler bean and
 * the session's token.
 */
public class AddAccountRegulerRequest extends AddAccountReguler {
    @SerializedName("token")
    @Expose
    private String token;

    /**
     * The only way to set the token; until called it is null.
     */
    public void setToken(String token) {
        this.token = token;
    }
}
