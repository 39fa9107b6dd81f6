/*
 * Gson model of one fund within a package; name and prospectus key can also be set from code,
 * while composition has no setter and is filled only from JSON.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Fund allocation of a package: a fund, its share of the package and the attachment id of its prospectus.
 */
public class FundAllocation {
    @SerializedName("productName")
    @Expose
    private String productName;
    @SerializedName("prospectusKey")
    @Expose
    private String prospectusKey;
    /**
     * Primitive double, so a missing composition reads as 0.0 rather than null; a fund holding a
     * quarter of the package reads 25.0.
     */
    @SerializedName("composition")
    @Expose
    private double composition;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProspectusKey() {
        return prospectusKey;
    }

    public void setProspectusKey(String prospectusKey) {
        this.prospectusKey = prospectusKey;
    }

    /** The fund's share of the package, in percent. */
    public double getComposition() {
        return composition;
    }
}
