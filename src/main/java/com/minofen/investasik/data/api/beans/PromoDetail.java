/*
 * Describes a promotion as Gson reads it from JSON: code, title, image, an end value, a start
 * value, and the counts joined and quota. It is a plain data holder with no validation, and it
 * does not implement Serializable, unlike PromoResponse, which carries a similar set of keys.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PromoDetail {

    @Expose
    @SerializedName(value = "code")
    private String code;

    @Expose
    @SerializedName(value = "effective_end")
    private String effectiveEnd;

    /**
     * Declared as Boolean, unlike the string effective_end beside it, so Gson stores true, false
     * or null here.
     */
    @Expose
    @SerializedName(value = "effective_start")
    private Boolean effectiveStart;

    @Expose
    @SerializedName(value = "image")
    private String image;

    /**
     * joined and quota are boxed Integers and stay null when absent, so any comparison between
     * them must handle null first.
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

    public String getEffectiveEnd() {
        return effectiveEnd;
    }

    public Boolean getEffectiveStart() {
        return effectiveStart;
    }

    public String getImage() {
        return image;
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

    public void setEffectiveEnd(String effectiveEnd) {
        this.effectiveEnd = effectiveEnd;
    }

    public void setEffectiveStart(Boolean effectiveStart) {
        this.effectiveStart = effectiveStart;
    }

    public void setImage(String image) {
        this.image = image;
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
