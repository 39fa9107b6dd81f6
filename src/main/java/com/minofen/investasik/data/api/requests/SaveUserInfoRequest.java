/*
 * Request body for profile fields: first, middle and last names, email, home and mobile numbers,
 * question with answerNote, and imageKey. Every field is a String with a getter and a setter, and
 * Gson writes it under the key in its @SerializedName. Unlike RegistrationRequest it has no
 * password keys and adds imageKey.
 */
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
    /**
     * Holds only a String under the imageKey key; this class carries no image data itself.
     */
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

    /**
     * Setters store the reference with no trimming or validation, so an empty string is sent as
     * empty while a field never set stays null.
     */
    public void setAnswerNote(String answerNote) {
        this.answerNote = answerNote;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setHomePhoneNumber(String homePhoneNumber) {
        this.homePhoneNumber = homePhoneNumber;
    }

    public void setImageKey(String imageKey) {
        this.imageKey = imageKey;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
