/*
 * Response with code, info and a nested Data object whose only field is username.
 */
package com.minofen.investasik.data.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewRegistrationResponse {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("data")
    @Expose
    private Data data;

    public Integer getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public Data getData() {
        return data;
    }

    /**
     * Nested so JSON like {"data":{"username":"..."}} parses directly; getData().getUsername()
     * needs a null check on getData first.
     */
    public static class Data {
        @SerializedName("username")
        @Expose
        private String username;

        public String getUsername() {
            return username;
        }
    }
}
