/*
 * Request body holding first, middle and last names, email, home and mobile numbers, a password
 * with its confirmation, a question with answerNote, and agent. Gson writes each field under the
 * key in its @SerializedName. Callers fill the object through setters and can read the values back
 * through the getters. Every field is a plain String.
 */
package com.minofen.investasik.data.api.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistrationRequest {
    @SerializedName("agent")
    @Expose
    private String agent;
    @SerializedName("answerNote")
    @Expose
    private String answerNote;
    /**
     * Sent as its own key beside password; nothing in this class compares the two, so a mismatch
     * reaches the JSON unchanged.
     */
    @SerializedName("confirmPassword")
    @Expose
    private String confirmPassword;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("homePhoneNumber")
    @Expose
    private String homePhoneNumber;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("middleName")
    @Expose
    private String middleName;
    @SerializedName("mobileNumber")
    @Expose
    private String mobileNumber;
    @SerializedName("password")
    @Expose
    private String password;
    /**
     * Only the caller pairs this with answerNote: they are separate keys, and setting one never
     * fills the other.
     */
    @SerializedName("question")
    @Expose
    private String question;

    public String getAgent() {
        return agent;
    }

    /**
     * Setters store the given reference with no trimming or checks, so an empty string is sent as
     * empty while a field never set stays null.
     */
    public void setAgent(String agent) {
        this.agent = agent;
    }

    public String getAnswerNote() {
        return answerNote;
    }

    public void setAnswerNote(String answerNote) {
        this.answerNote = answerNote;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getHomePhoneNumber() {
        return homePhoneNumber;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
