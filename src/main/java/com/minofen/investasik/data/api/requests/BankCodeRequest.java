/*
 * Write-only Gson body with a single id, a String rather than a number, serialized under the key
 * id.
 */
package com.minofen.investasik.data.api.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BankCodeRequest {
    @SerializedName("id")
    @Expose
    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
