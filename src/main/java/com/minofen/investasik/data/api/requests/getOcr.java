/*
 * Request body carrying ktp_image and trx_id as Strings; because the image travels as text, a
 * binary picture must be encoded to a String before setKtp_image.
 */
package com.minofen.investasik.data.api.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Request to read a KTP photo by OCR.
 */
public class getOcr {
    @SerializedName("ktp_image")
    @Expose
    private String ktp_image;
    @SerializedName("trx_id")
    @Expose
    private String trx_id;

    public void setKtp_image(String ktp_image) {
        this.ktp_image = ktp_image;
    }

    public void setTrx_id(String trx_id) {
        this.trx_id = trx_id;
    }
}
