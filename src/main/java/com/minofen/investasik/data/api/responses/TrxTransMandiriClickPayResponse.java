/*
 * Gson target for mandiriClickpay. Unlike TrxTransCodeResponse, data is a single TrxTransCode
 * object rather than a list, and this class is not Serializable. code and info report the outcome.
 */
package com.minofen.investasik.data.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.minofen.investasik.data.api.beans.TrxTransCode;

public class TrxTransMandiriClickPayResponse {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("data")
    @Expose
    private TrxTransCode data;

    public Integer getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public TrxTransCode getData() {
        return data;
    }
}
