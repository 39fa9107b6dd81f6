/*
 * Response with a list of Document entries under data, each carrying only a fileName.
 */
package com.minofen.investasik.data.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DocTransactionResponse {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("data")
    @Expose
    private List<Document> data;

    public Integer getCode() {
        return code;
    }

    public List<Document> getData() {
        return data;
    }

    /**
     * Nested so its field maps straight onto each array element; Gson ignores any other keys in an
     * element.
     */
    public static class Document {
        @SerializedName("fileName")
        @Expose
        private String fileName;

        public String getFileName() {
            return fileName;
        }
    }
}
