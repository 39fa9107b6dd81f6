/*
 * Mutable Gson model pairing a package id with its name; toString returns the name so a list
 * widget can render it directly.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A package choice in the reguler purchase spinners; shows its name.
 */
public class ListPackage {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns name as is, which is null for an entry without a name.
     */
    @Override
    public String toString() {
        return name;
    }
}
