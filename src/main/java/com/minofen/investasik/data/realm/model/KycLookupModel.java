/*
 * Realm model whose fields map to columns by name. RealmHelper filters on the literal "category",
 * so renaming that field breaks the query at runtime.
 */
package com.minofen.investasik.data.realm.model;

import io.realm.RealmObject;

/**
 * A KYC lookup entry (category, code, label, order) cached on the device.
 */
public class KycLookupModel extends RealmObject {
    private String category;
    private String code;
    /**
     * Defaults to 0 when never set; RealmHelper copies it from the bean's getSeq.
     */
    private int seq;
    private String value;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
