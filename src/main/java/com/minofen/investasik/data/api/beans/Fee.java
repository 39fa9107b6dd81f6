package com.minofen.investasik.data.api.beans;

import com.google.gson.s.a_2;
import com.google.gson.s.c_2;

import java.io.Serializable;

/**
 * Gson-mapped bean whose fields each carry their JSON key; boxed types stay null when the key is
 * absent. Serializable, so it can travel inside a Bundle or Intent.
 */
public class Fee implements Serializable{

    @a_2
    @c_2("amountMax")
    private Double amountMax;

    @a_2
    @c_2("amountMin")
    private Double amountMin;

    @a_2
    @c_2("dayMax")
    private Integer dayMax;

    @a_2
    @c_2("dayMin")
    private Integer dayMin;

    /**
     * Boxed Double, so callers must null-check before unboxing or arithmetic.
     */
    @a_2
    @c_2("feeAmount")
    private Double feeAmount;

    public Double getAmountMax(){
        return amountMax;
    }

    public Double getAmountMin(){
        return amountMin;
    }

    public Integer getDayMax(){
        return dayMax;
    }

    public Integer getDayMin(){
        return dayMin;
    }

    public Double getFeeAmount(){
        return feeAmount;
    }

    public void setAmountMax(Double amountMax) {
        this.amountMax = amountMax;
    }

    public void setAmountMin(Double amountMin) {
        this.amountMin = amountMin;
    }

    public void setDayMax(Integer dayMax) {
        this.dayMax = dayMax;
    }

    public void setDayMin(Integer dayMin) {
        this.dayMin = dayMin;
    }

    public void setFeeAmount(Double feeAmount) {
        this.feeAmount = feeAmount;
    }
}
