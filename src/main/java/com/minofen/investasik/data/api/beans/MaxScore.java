package com.minofen.investasik.data.api.beans;

import com.google.gson.s.a_2;
import com.google.gson.s.c_2;

/**
 * Two boxed maximum scores. Either may be null when its key is missing, so callers must check
 * before comparing.
 */
public class MaxScore {

    @c_2("maxScoreFundPackage")
    @a_2
    private Integer maxScoreFundPackage;

    @c_2("maxScoreKyc")
    @a_2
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
