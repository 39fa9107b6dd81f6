/*
 * Mutable Gson request body that the caller fills through setters and then serializes; three
 * fields can also be read back, while token has a setter only.
 */
package com.minofen.investasik.data.api.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.minofen.investasik.data.api.beans.PackageList;

import java.util.List;

public class AddProductRegulerRequest {
    /**
     * Serialized under the key apssType, exactly as spelled.
     */
    @SerializedName("apssType")
    @Expose
    private String apssType;
    @SerializedName("ifuaNumber")
    @Expose
    private String ifuaNumber;
    /**
     * The setter stores the caller's list by reference, so edits made to it before sending still
     * appear in the JSON.
     */
    @SerializedName("packages")
    @Expose
    private List<PackageList> packages;
    @SerializedName("token")
    @Expose
    private String token;

    public String getApssType() {
        return apssType;
    }

    public void setApssType(String apssType) {
        this.apssType = apssType;
    }

    public String getIfuaNumber() {
        return ifuaNumber;
    }

    public void setIfuaNumber(String ifuaNumber) {
        this.ifuaNumber = ifuaNumber;
    }

    public List<PackageList> getPackages() {
        return packages;
    }

    public void setPackages(List<PackageList> packages) {
        this.packages = packages;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
