/*
 * Gson target for the news feed and news detail replies: the keys code, info and data fill the
 * fields, and only the News list under data has a getter.
 */
package com.minofen.investasik.data.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.minofen.investasik.data.api.beans.News;

import java.util.List;

public class NewsFeedResponse {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("data")
    @Expose
    private List<News> data;

    public List<News> getData() {
        return data;
    }
}
