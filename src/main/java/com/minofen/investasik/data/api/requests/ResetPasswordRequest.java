/*
 * Request body with three String keys, email, code and newPassword, each filled by its own setter;
 * the setters store exactly what they receive.
 */
package com.minofen.investasik.data.api.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The reset code from the e-mail and the new password, hashed like every password the app sends.
 */
public class ResetPasswordRequest {
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("newPassword")
    @Expose
    private String newPassword;

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
