/*
 * Holds two maximum-score values that Gson reads from maxScoreFundPackage and maxScoreKyc. Both
 * are boxed Integers, so either one is null when the response omits it and must be checked before
 * unboxing.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MaxScore {

    @SerializedName("maxScoreFundPackage")
    @Expose
    private Integer maxScoreFundPackage;

    @SerializedName("maxScoreKyc")
    @Expose
    private Integer maxScoreKyc;

    public Integer getMaxScoreFundPackage() {
        return maxScoreFundPackage;
    }

    public Integer getMaxScoreKyc() {
        return maxScoreKyc;
    }

    public void setMaxScoreFundPackage(Integer maxScoreFundPackage) {
        this.maxScoreFundPackage = maxScoreFundPackage;
    }

    public void setMaxScoreKyc(Integer maxScoreKyc) {
        this.maxScoreKyc = maxScoreKyc;
    }
}
