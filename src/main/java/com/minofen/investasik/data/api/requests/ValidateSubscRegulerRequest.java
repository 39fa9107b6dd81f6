/*
 * Request body naming an ifuaNumber and a productCode together with a token; each is a String
 * filled by its setter and null until then.
 */
package com.minofen.investasik.data.api.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValidateSubscRegulerRequest {
    /**
     * The key here is ifuaNumber, not ifua as in PurchasePackageListRequest.
     */
    @SerializedName("ifuaNumber")
    @Expose
    private String ifuaNumber;
    @SerializedName("productCode")
    @Expose
    private String productCode;
    @SerializedName("token")
    @Expose
    private String token;

    public void setIfuaNumber(String ifuaNumber) {
        this.ifuaNumber = ifuaNumber;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
