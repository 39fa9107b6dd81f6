/*
 * Gson target for uploadImage: the stored file's key comes at the top level under key, not inside
 * data, next to code and info.
 */
package com.minofen.investasik.data.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadResponse {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("key")
    @Expose
    private String key;

    public Integer getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public String getKey() {
        return key;
    }
}
