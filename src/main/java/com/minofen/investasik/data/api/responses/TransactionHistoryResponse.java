package com.minofen.investasik.data.api.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransactionHistoryResponse {
    @SerializedName("code")
    @Expose
    private Integer code;
    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("transactions")
        @Expose
        private List<Object> transactions;

        public String getName() {
            return name;
        }

        public List<Object> getTransactions() {
            return transactions;
        }
    }
}
