/*
 * Carries one promotion's details from a JSON response into Java through Gson, adding description,
 * introtext and an Android-specific image to the keys PromoDetail has. It implements Serializable,
 * and every field is a String or Integer, both serializable, so an instance can go through Java
 * object serialization as is.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PromoResponse implements Serializable{

    @Expose
    @SerializedName(value = "code")
    private String code;

    @Expose
    @SerializedName(value = "description")
    private String description;

    @Expose
    @SerializedName(value = "effective_end")
    private String effectiveEnd;

    /**
     * Kept as a String here, unlike PromoDetail, so whatever date text the server sends is stored
     * unchanged and any parsing is left to the caller.
     */
    @Expose
    @SerializedName(value = "effective_start")
    private String effectiveStart;

    @Expose
    @SerializedName(value = "image")
    private String image;

    /**
     * The field and its accessors keep the underscore name image_android, so getImage_android and
     * setImage_android are the names callers must use.
     */
    @Expose
    @SerializedName(value = "image_android")
    private String image_android;

    @Expose
    @SerializedName(value = "introtext")
    private String introtext;

    /**
     * Boxed Integers, so joined and quota are null, not zero, when their keys are absent.
     */
    @Expose
    @SerializedName(value = "joined")
    private Integer joined;

    @Expose
    @SerializedName(value = "quota")
    private Integer quota;

    @Expose
    @SerializedName(value = "title")
    private String title;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getEffectiveEnd() {
        return effectiveEnd;
    }

    public String getEffectiveStart() {
        return effectiveStart;
    }

    public String getImage() {
        return image;
    }

    public String getImage_android() {
        return image_android;
    }

    public String getIntrotext() {
        return introtext;
    }

    public Integer getJoined() {
        return joined;
    }

    public Integer getQuota() {
        return quota;
    }

    public String getTitle() {
        return title;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEffectiveEnd(String effectiveEnd) {
        this.effectiveEnd = effectiveEnd;
    }

    public void setEffectiveStart(String effectiveStart) {
        this.effectiveStart = effectiveStart;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImage_android(String image_android) {
        this.image_android = image_android;
    }

    public void setIntrotext(String introtext) {
        this.introtext = introtext;
    }

    public void setJoined(Integer joined) {
        this.joined = joined;
    }

    public void setQuota(Integer quota) {
        this.quota = quota;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
