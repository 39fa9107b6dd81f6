/*
 * Response with code, info and a nested Data object holding a token plus username, email,
 * mobileNumber, firstName and customerStatus. data is null when the JSON omits it, so check
 * getData before reading the token.
 */
package com.minofen.investasik.data.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {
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
     * All fields are Strings with getters only, filled by Gson from the object under the data key.
     */
    public static class Data {
        @SerializedName("token")
        @Expose
        private String token;
        @SerializedName("username")
        @Expose
        private String username;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;
        @SerializedName("firstName")
        @Expose
        private String firstName;
        /**
         * A raw String; the values it can take come from the JSON, and nothing in this class
         * restricts them.
         */
        @SerializedName("customerStatus")
        @Expose
        private String customerStatus;

        public String getToken() {
            return token;
        }

        public String getUsername() {
            return username;
        }

        public String getEmail() {
            return email;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getCustomerStatus() {
            return customerStatus;
        }
    }
}
