/*
 * Holds one news item that Gson reads from JSON. Each @SerializedName key fills the private field
 * of that name by reflection, and the getters and setters only read and write those fields. Any
 * key missing from the JSON leaves its field null.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Article {

    @SerializedName("imageLocation")
    @Expose
    private String imageLocation;
    @SerializedName("newsContent")
    @Expose
    private String newsContent;
    @SerializedName("newsTitle")
    @Expose
    private String newsTitle;
    /**
     * The date stays the raw JSON string; nothing here parses it or checks its format.
     */
    @SerializedName("publishedDate")
    @Expose
    private String publishedDate;

    /**
     * 
     * @return
     *     The imageLocation
     */
    public String getImageLocation() {
        return imageLocation;
    }

    /**
     * 
     * @return
     *     The newsContent
     */
    public String getNewsContent() {
        return newsContent;
    }

    /**
     * 
     * @return
     *     The newsTitle
     */
    public String getNewsTitle() {
        return newsTitle;
    }

    /**
     * 
     * @return
     *     The publishedDate
     */
    public String getPublishedDate() {
        return publishedDate;
    }

    /**
     * 
     * @param imageLocation
     *     The imageLocation
     */
    public void setImageLocation(String imageLocation) {
        this.imageLocation = imageLocation;
    }

    /**
     * 
     * @param newsContent
     *     The newsContent
     */
    public void setNewsContent(String newsContent) {
        this.newsContent = newsContent;
    }

    /**
     * 
     * @param newsTitle
     *     The newsTitle
     */
    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    /**
     * 
     * @param publishedDate
     *     The publishedDate
     */
    public void setPublishedDate(String publishedDate) {
        this.publishedDate = publishedDate;
    }

}
