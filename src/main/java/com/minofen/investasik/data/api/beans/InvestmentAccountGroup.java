/*
 * Splits investment accounts into two lists that Gson reads from the JSON keys LUMPSUM and
 * REGULER. Both lists start empty, so a response missing one key still yields an empty list rather
 * than null.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class InvestmentAccountGroup implements Serializable {
    @Expose
    @SerializedName("LUMPSUM")
    private ArrayList<InvestmentAccountInfo> lumpsum = new ArrayList<>();

    @Expose
    @SerializedName("REGULER")
    private ArrayList<InvestmentAccountInfo> reguler = new ArrayList<>();

    /**
     * The explicit no-argument constructor lets Gson run the field initializers when it creates
     * the object.
     */
    public InvestmentAccountGroup(){
    }

    public ArrayList<InvestmentAccountInfo> getLumpsum() {
        return lumpsum;
    }

    public ArrayList<InvestmentAccountInfo> getReguler() {
        return reguler;
    }

    public void setLumpsum(ArrayList<InvestmentAccountInfo> lumpsum) {
        this.lumpsum = lumpsum;
    }

    public void setReguler(ArrayList<InvestmentAccountInfo> reguler) {
        this.reguler = reguler;
    }
}
