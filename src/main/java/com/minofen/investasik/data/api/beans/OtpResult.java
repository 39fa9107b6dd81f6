package com.minofen.investasik.data.api.beans;

import com.google.gson.s.a_2;
import com.google.gson.s.c_2;

/**
 * The field and accessor names keep the snake_case JSON key "trx_id" as it stands.
 */
public class OtpResult {

    @c_2("phone")
    @a_2
    private String phone;

    @c_2("trx_id")
    @a_2
    private String trx_id;

    /**
     * An explicit no-argument constructor, so JSON binding can create an instance before filling
     * its fields.
     */
    public OtpResult() {
    }

    public String getPhone() {
        return phone;
    }

    public String getTrx_id() {
        return trx_id;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setTrx_id(String trx_id) {
        this.trx_id = trx_id;
    }
}
