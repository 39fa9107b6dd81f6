/*
 * Gson body sending a promo string and the session token. Each goes under a key matching its field
 * name, and both are set only through setters.
 */
package com.minofen.investasik.data.api.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JoinPromoRequest {
    @SerializedName("promo")
    @Expose
    private String promo;
    @SerializedName("token")
    @Expose
    private String token;

    public void setPromo(String promo) {
        this.promo = promo;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
