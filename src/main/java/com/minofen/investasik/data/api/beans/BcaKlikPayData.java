/*
 * Carries redirect details that Gson reads from JSON, including a nested redirect payload. It
 * implements Serializable, so it can be written with Java object serialization.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BcaKlikPayData implements Serializable{

    /**
     * The field is named data but is filled from the JSON key redirectData. Java serialization of
     * this object also needs the RedirectDataBcaKlikPay value it holds to be serializable at
     * runtime.
     */
    @SerializedName("redirectData")
    @Expose
    private RedirectDataBcaKlikPay data;
    @SerializedName("priceDate")
    @Expose
    private String priceDate;
    @SerializedName("redirectURL")
    @Expose
    private String redirectURL;
    @SerializedName("referrer")
    @Expose
    private String referrer;

    public RedirectDataBcaKlikPay getData() {
        return data;
    }

    public String getPriceDate() {
        return priceDate;
    }

    public String getRedirectURL() {
        return redirectURL;
    }

    public String getReferrer() {
        return referrer;
    }

    public void setData(RedirectDataBcaKlikPay data) {
        this.data = data;
    }

    public void setPriceDate(String priceDate) {
        this.priceDate = priceDate;
    }

    public void setRedirectURL(String redirectURL) {
        this.redirectURL = redirectURL;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

}
