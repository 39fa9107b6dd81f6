/*
 * Holds an image as two Gson-mapped strings that callers fill through setters before the object is
 * serialized; with no getters, it is write-only from Java.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Image of a bank account book, sent as base64 content with its file name.
 */
public class BankAccountImage implements Serializable {
    @SerializedName("content")
    @Expose
    private String content;
    /**
     * Serialized under the snake_case key file_name.
     */
    @SerializedName("file_name")
    @Expose
    private String file_name;

    public void setContent(String content) {
        this.content = content;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }
}
