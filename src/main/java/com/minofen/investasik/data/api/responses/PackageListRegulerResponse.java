/*
 * Gson target shared by getPackageList, getPackageListReguler and getPurchasePackageList. The
 * package list sits under the JSON key packageListRegulers, not data, and code and info have
 * getters so callers can check the outcome.
 */
package com.minofen.investasik.data.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.minofen.investasik.data.api.beans.PackageListReguler;

import java.util.List;

public class PackageListRegulerResponse {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("packageListRegulers")
    @Expose
    private List<PackageListReguler> packageListRegulers;

    public Integer getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }

    public List<PackageListReguler> getPackageListRegulers() {
        return packageListRegulers;
    }
}
