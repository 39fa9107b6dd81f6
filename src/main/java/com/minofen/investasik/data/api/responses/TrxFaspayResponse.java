/*
 * Gson target for createFaspayTransaction that also implements Serializable. Java serialization of
 * a reply writes every TrxFaspay in data as well, so that type must be Serializable too, or
 * writeObject throws NotSerializableException.
 */
package com.minofen.investasik.data.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.minofen.investasik.data.api.beans.TrxFaspay;

import java.io.Serializable;
import java.util.List;

public class TrxFaspayResponse implements Serializable {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("data")
    @Expose
    private List<TrxFaspay> data;

    public Integer getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public List<TrxFaspay> getData() {
        return data;
    }
}
