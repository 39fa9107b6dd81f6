/*
 * Read-only Gson model of a slide: two image strings, a title, a type and a url, all filled from
 * JSON; nothing here checks type against the listed values.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A slide of the home pager; type says what url holds (ARTICLE, PROMO, PRODUCT, YOUTUBE, OTHER).
 */
public class Slideshow {
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("imgBanner")
    @Expose
    private String imgBanner;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * A free string, not an enum, so an unlisted type arrives unchanged and must be handled by the
     * caller.
     */
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("url")
    @Expose
    private String url;

    public String getImage() {
        return image;
    }

    public String getImgBanner() {
        return imgBanner;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
