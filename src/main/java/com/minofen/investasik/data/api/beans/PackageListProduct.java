/*
 * Gson wrapper for the list under the packageLists key; the setter stores the list by reference,
 * and the getter returns null if absent.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PackageListProduct {
    @SerializedName("packageLists")
    @Expose
    private List<PackageList> packageLists;

    public List<PackageList> getPackageLists() {
        return packageLists;
    }

    public void setPackageLists(List<PackageList> packageLists) {
        this.packageLists = packageLists;
    }
}
