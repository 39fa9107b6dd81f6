/*
 * Gson target for getSlideshow and getSlideshows: data holds the Slideshow list, the same shape as
 * SliderResponse, and is null if the reply has no data key.
 */
package com.minofen.investasik.data.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.minofen.investasik.data.api.beans.Slideshow;

import java.util.List;

public class SlideshowResponse {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("data")
    @Expose
    private List<Slideshow> data;

    public List<Slideshow> getData() {
        return data;
    }
}
