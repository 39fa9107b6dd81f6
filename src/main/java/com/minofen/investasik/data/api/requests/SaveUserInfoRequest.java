package com.minofen.investasik.data.api.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SaveUserInfoRequest {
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
