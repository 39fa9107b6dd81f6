/*
 * Gson target for createTransferTransaction and createTransferTransactionAlt. Because it
 * implements Serializable, serializing a reply also writes every TrxTransCode in data, and it
 * fails with NotSerializableException unless that type is Serializable.
 */
package com.minofen.investasik.data.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.minofen.investasik.data.api.beans.TrxTransCode;

import java.io.Serializable;
import java.util.List;

public class TrxTransCodeResponse implements Serializable {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("data")
    @Expose
    private List<TrxTransCode> data;

    public Integer getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public List<TrxTransCode> getData() {
        return data;
    }
}
