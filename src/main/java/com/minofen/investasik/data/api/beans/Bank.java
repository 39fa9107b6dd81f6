package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson bean for a bank entry, used where its toString text is shown.
 */
public class Bank {

    /**
     * Every field is a String, id included, so callers compare ids with equals rather than
     * numerically.
     */
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("imageKey")
    @Expose
    private String imageKey;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("swiftCode")
    @Expose
    private String swiftCode;

    /**
     * 
     * @return
     *     The code
     */
    public String getCode() {
        return code;
    }

    /**
     * 
     * @return
     *     The id
     */
    public String getId() {
        return id;
    }

    /**
     * 
     * @return
     *     The imageKey
     */
    public String getImageKey() {
        return imageKey;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @return
     *     The swiftCode
     */
    public String getSwiftCode() {
        return swiftCode;
    }

    /**
     * 
     * @param code
     *     The code
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 
     * @param imageKey
     *     The imageKey
     */
    public void setImageKey(String imageKey) {
        this.imageKey = imageKey;
    }

    /**
     * 
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @param swiftCode
     *     The swiftCode
     */
    public void setSwiftCode(String swiftCode) {
        this.swiftCode = swiftCode;
    }

    /**
     * Returns the bank name alone, so a list bound to these objects shows names; a missing name
     * yields null here, not a placeholder.
     */
    @Override
    public String toString() {
        return getName();
    }
}
