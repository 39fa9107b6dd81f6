/*
 * Gson target for submitRiskProfile: code and info report the outcome, and the nested Data carries
 * the resulting profile as a value label, a numeric score and a description.
 */
package com.minofen.investasik.data.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RiskProfileNewResponse {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("data")
    @Expose
    private Data data;

    public Integer getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("description")
        @Expose
        private String description;
        /**
         * Boxed, so a missing score reads as null, and unboxing it into an int throws
         * NullPointerException.
         */
        @SerializedName("score")
        @Expose
        private Integer score;
        @SerializedName("value")
        @Expose
        private String value;

        public String getDescription() {
            return description;
        }

        public Integer getScore() {
            return score;
        }

        public String getValue() {
            return value;
        }
    }
}
