/*
 * Gson target for the OCR reply, read in two levels: the outer data is a Result that holds a
 * status string beside the nested Ktp record. Each Ktp field is the raw string from the JSON key
 * of the same name. Nothing is parsed or validated here, so tanggalLahir stays text and nik keeps
 * whatever characters the reply holds.
 */
package com.minofen.investasik.data.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * OCR result of a KTP photo: data.data holds the fields read off the card.
 */
public class OcrRes {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("info")
    @Expose
    private String info;
    /**
     * Null when the reply carries no data object, so check it before calling getData().getData().
     */
    @SerializedName("data")
    @Expose
    private Result data;

    public Result getData() {
        return data;
    }

    public static class Result {
        @SerializedName("data")
        @Expose
        private Ktp data;
        /**
         * Passed through exactly as sent. No value is checked here, so the Ktp may be present or
         * null whatever status says.
         */
        @SerializedName("status")
        @Expose
        private String status;

        public Ktp getData() {
            return data;
        }

        public String getStatus() {
            return status;
        }
    }

    /**
     * Each field name equals its JSON key, so a field can be renamed only while its SerializedName
     * stays the same. Any key missing from the reply leaves that field null.
     */
    public static class Ktp {
        @SerializedName("agama")
        @Expose
        private String agama;
        @SerializedName("alamat")
        @Expose
        private String alamat;
        @SerializedName("jenisKelamin")
        @Expose
        private String jenisKelamin;
        @SerializedName("kewarganegaraan")
        @Expose
        private String kewarganegaraan;
        @SerializedName("kota")
        @Expose
        private String kota;
        @SerializedName("nik")
        @Expose
        private String nik;
        @SerializedName("pekerjaan")
        @Expose
        private String pekerjaan;
        @SerializedName("provinsi")
        @Expose
        private String provinsi;
        @SerializedName("statusPerkawinan")
        @Expose
        private String statusPerkawinan;
        @SerializedName("tanggalLahir")
        @Expose
        private String tanggalLahir;
        @SerializedName("tempatLahir")
        @Expose
        private String tempatLahir;

        public String getAgama() {
            return agama;
        }

        public String getAlamat() {
            return alamat;
        }

        public String getJenisKelamin() {
            return jenisKelamin;
        }

        public String getKewarganegaraan() {
            return kewarganegaraan;
        }

        public String getKota() {
            return kota;
        }

        public String getNik() {
            return nik;
        }

        public String getPekerjaan() {
            return pekerjaan;
        }

        public String getProvinsi() {
            return provinsi;
        }

        public String getStatusPerkawinan() {
            return statusPerkawinan;
        }

        public String getTanggalLahir() {
            return tanggalLahir;
        }

        public String getTempatLahir() {
            return tempatLahir;
        }
    }
}
