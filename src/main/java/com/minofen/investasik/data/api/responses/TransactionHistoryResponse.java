/*
 * Gson target for getTransactionHistory, read in two levels. data holds a name reported with the
 * history and the list of Transaction records, each a flat row of strings plus one numeric amount.
 * Values stay exactly as the server formats them: nothing here parses dates or maps status names.
 */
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
        /**
         * Null when the key is missing rather than an empty list, so check it before iterating.
         */
        @SerializedName("transactions")
        @Expose
        private List<Transaction> transactions;

        public String getName() {
            return name;
        }

        public List<Transaction> getTransactions() {
            return transactions;
        }
    }

    /** One transaction of the history: its date, type, product, amount and status. */
    public static class Transaction {
        @SerializedName("date")
        @Expose
        private String date;
        @SerializedName("trxTypeName")
        @Expose
        private String trxTypeName;
        @SerializedName("packageName")
        @Expose
        private String packageName;
        /**
         * Primitive double: a missing amount reads as 0.0, so a zero row may mean no value was
         * sent.
         */
        @SerializedName("amount")
        @Expose
        private double amount;
        @SerializedName("status")
        @Expose
        private String status;

        public String getDate() {
            return date;
        }

        public String getTrxTypeName() {
            return trxTypeName;
        }

        public String getPackageName() {
            return packageName;
        }

        public double getAmount() {
            return amount;
        }

        public String getStatus() {
            return status;
        }
    }
}
