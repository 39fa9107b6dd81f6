/*
 * Read-only Gson model of a news item, filled from JSON and read through getters; being
 * Serializable, it can be passed on as one object, and all three fields are plain strings.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class News implements Serializable {
    @SerializedName("imageLocation")
    @Expose
    private String imageLocation;
    @SerializedName("newsContent")
    @Expose
    private String newsContent;
    @SerializedName("newsTitle")
    @Expose
    private String newsTitle;

    public String getImageLocation() {
        return imageLocation;
    }

    public String getNewsContent() {
        return newsContent;
    }

    public String getNewsTitle() {
        return newsTitle;
    }
}
