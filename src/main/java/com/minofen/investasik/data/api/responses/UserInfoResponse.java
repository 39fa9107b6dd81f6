package com.minofen.investasik.data.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserInfoResponse {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("info")
    @Expose
    private String info;

    public Integer getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * The customer's profile as the profile screen shows and edits it; question is the security
     * question's id.
     */
    public static class Data {
        @SerializedName("answerNote")
        @Expose
        private String answerNote;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("firstName")
        @Expose
        private String firstName;
        @SerializedName("homePhoneNumber")
        @Expose
        private String homePhoneNumber;
        @SerializedName("imageKey")
        @Expose
        private String imageKey;
        @SerializedName("lastName")
        @Expose
        private String lastName;
        @SerializedName("middleName")
        @Expose
        private String middleName;
        @SerializedName("mobileNumber")
        @Expose
        private String mobileNumber;
        @SerializedName("question")
        @Expose
        private String question;

        public String getAnswerNote() {
            return answerNote;
        }

        public String getEmail() {
            return email;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getHomePhoneNumber() {
            return homePhoneNumber;
        }

        public String getImageKey() {
            return imageKey;
        }

        public String getLastName() {
            return lastName;
        }

        public String getMiddleName() {
            return middleName;
        }

        public String getMobileNumber() {
            return mobileNumber;
        }

        public String getQuestion() {
            return question;
        }
    }
}
