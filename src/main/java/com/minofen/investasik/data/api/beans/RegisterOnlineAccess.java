package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Unlike the other beans here, the fields carry only @SerializedName and not @Expose, so the app's
 * Gson, which keeps only exposed fields, would leave them out (it is sent as RegisterOnlineAccessRequest).
 */
public class RegisterOnlineAccess implements Serializable {

    @SerializedName("email")
    private String email;
    @SerializedName("ifua")
    private String ifua;

    /**
     * 
     * @return
     *     The email
     */
    public String getEmail() {
        return email;
    }

    /**
     * 
     * @param email
     *     The email
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * 
     * @return
     *     The ifua
     */
    public String getIfua() {
        return ifua;
    }

    /**
     * 
     * @param ifua
     *     The ifua
     */
    public void setIfua(String ifua) {
        this.ifua = ifua;
    }

}
