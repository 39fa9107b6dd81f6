/*
 * Request body whose only key, risk_profile, holds a list of RiskProfileNew entries that Gson
 * writes as a JSON array in list order.
 */
package com.minofen.investasik.data.api.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.minofen.investasik.data.api.beans.RiskProfileNew;

import java.util.List;

public class RiskProfileRequest {
    @SerializedName("risk_profile")
    @Expose
    private List<RiskProfileNew> risk_profile;

    public void setRisk_profile(List<RiskProfileNew> risk_profile) {
        this.risk_profile = risk_profile;
    }
}
