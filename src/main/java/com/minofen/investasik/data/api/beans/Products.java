/*
 * Maps a JSON object holding package_list, package_type and type_code onto camelCase Java fields
 * through Gson. It does not implement Serializable, so Java object serialization of an instance
 * throws NotSerializableException.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Products {

    /**
     * Defaults to an empty list; only a JSON null or a null passed to the setter leaves it null.
     */
    @Expose
    @SerializedName(value = "package_list")
    private List<ProductList> packageList = new ArrayList<ProductList>();

    @Expose
    @SerializedName(value = "package_type")
    private String packageType;

    @Expose
    @SerializedName(value = "type_code")
    private String typeCode;

    public List<ProductList> getPackageList() {
        return packageList;
    }

    public String getPackageType() {
        return packageType;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setPackageList(List<ProductList> packageList) {
        this.packageList = packageList;
    }

    public void setPackageType(String packageType) {
        this.packageType = packageType;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }
}
