/*
 * Models a branch as Gson maps it from JSON, with toString returning the branch name as its
 * display label.
 */
package com.minofen.investasik.data.api.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Branch {

    /**
     * atBranchId is a String kept apart from the numeric id; nothing here links the two.
     */
    @SerializedName("atBranchId")
    @Expose
    private String atBranchId;
    @SerializedName("branchCode")
    @Expose
    private String branchCode;
    @SerializedName("branchName")
    @Expose
    private String branchName;
    /**
     * This is a boxed Integer, so an absent id key leaves null instead of 0, and unboxing that
     * null into an int throws NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    /**
     * 
     * @return
     *     The atBranchId
     */
    public String getAtBranchId() {
        return atBranchId;
    }

    /**
     * 
     * @return
     *     The branchCode
     */
    public String getBranchCode() {
        return branchCode;
    }

    /**
     * 
     * @return
     *     The branchName
     */
    public String getBranchName() {
        return branchName;
    }

    /**
     * 
     * @return
     *     The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * 
     * @param atBranchId
     *     The atBranchId
     */
    public void setAtBranchId(String atBranchId) {
        this.atBranchId = atBranchId;
    }

    /**
     * 
     * @param branchCode
     *     The branchCode
     */
    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    /**
     * 
     * @param branchName
     *     The branchName
     */
    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    /**
     * 
     * @param id
     *     The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    @Override
    public String toString() {
        // Returns the name as is, so a branch whose JSON lacked branchName returns null, which
        // string concatenation renders as "null".
        return getBranchName();
    }
}
