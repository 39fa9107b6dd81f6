/*
 * Part of the stand-in for the app's REST backend, which cannot be had here (stubs/server): the
 * portfolio and wallet routes.
 */
package com.minofen.investasik.server;

import static com.minofen.investasik.server.Store.arr;
import static com.minofen.investasik.server.Store.empty;
import static com.minofen.investasik.server.Store.intv;
import static com.minofen.investasik.server.Store.list;
import static com.minofen.investasik.server.Store.num;
import static com.minofen.investasik.server.Store.o;
import static com.minofen.investasik.server.Store.result;
import static com.minofen.investasik.server.Store.round2;
import static com.minofen.investasik.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.TreeSet;

/** Investment accounts, holdings and their performance, history, pending orders, redemption and the wallet. */
final class PortfolioApi {
    private PortfolioApi() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        s.route(r -> accountGroup(st, st.me(r.p("token"))),
                "investmentAccountApi/getInvestmentAccountGroup", "investmentAccountApi/getInvestmentAccountInfo");
        s.route(r -> portfolioList(st, r), "portfolioApi/getPortfolioInvestmentList");
        s.route(r -> {
            JsonObject c = st.me(r.p("token"));
            double value = 0, invested = 0;
            for (JsonObject h : st.holdings(c)) {
                value += num(h, "marketValue");
                invested += num(h, "invested");
            }
            return result(0, "Ringkasan portofolio", "totalMarketValue", round2(value), "totalInvestment", round2(invested));
        }, "portfolioApi/getPortfolioInvestmentSummary");
        s.route(r -> {
            JsonObject c = st.me(r.p("token"));
            JsonObject account = null; // the portfolio menu sends the id of an account category here
            for (JsonObject a : st.accounts(c)) {
                account = str(a, "id").equals(r.p("productType")) ? a : account;
            }
            JsonArray out = new JsonArray();
            for (JsonObject h : st.holdings(c)) {
                JsonObject product = st.productOf(st.pkg(str(h, "packageId")));
                if (account != null ? str(account, "ifua").equals(str(h, "ifua")) : empty(r.p("productType")) || "0".equals(r.p("productType"))
                        || str(st.find("productTypes", "code", str(product, "typeCode")), "id").equals(r.p("productType"))) {
                    out.add(holdingJson(st, h));
                }
            }
            return result(1, "Portofolio", "data", out);
        }, "portfolioApi/getInvestmentListByProductType");
        s.route(r -> performance(st, r), "portfolioApi/getInvestmentPerformance");
        s.route(r -> history(st, r), "trxApi/getTransactionHistory");
        s.route(r -> pendingOrder(st, r), "trxApi/getPendingOrderDetail");
        s.route(r -> {
            JsonObject order = myOrder(st, r, "orderno");
            JsonArray docs = order == null ? new JsonArray() : arr(order, "documents");
            return docs.size() == 0 ? result(1, "Belum ada dokumen", "data", docs) : result(0, "Dokumen transaksi", "data", docs);
        }, "trxApi/getDocTransaction");
        s.route(r -> uploadProof(st, r), "trxApi/uploadTransactionDocument");

        s.route(r -> checkRedemption(st, st.me(r.p("token")), r.p("investmentAccountNo")), "redemption/checkRedemptionTransaction");
        s.route(r -> {
            JsonObject h = st.holding(st.me(r.p("token")), r.p("id"));
            if (h == null) {
                return result(1, "Investasi tidak ditemukan");
            }
            int max = maxPartial(st, h);
            return max < 10 ? result(1, "Nilai investasi terlalu kecil untuk penjualan sebagian")
                    : result(0, "Penjualan sebagian 10% - " + max + "%", "data", o("minPercentage", 10, "maxPercentage", max,
                    "marketValue", num(h, "marketValue")));
        }, "redemption/rangeOfPartial");
        s.route(r -> sendOtp(st, r), "otp/send_otp");
        s.route(r -> redeem(st, r, 100), "trxApi/createRedemption");
        s.route(r -> redeem(st, r, Store.number(r.p("percentage"))), "trxApi/createPartialRedemption");

        s.route(r -> result(0, "Saldo dompet", "data", o("balance", num(st.me(r.p("token")), "walletBalance"))),
                "walletApi/getWalletBalance");
        s.route(r -> {
            JsonObject c = st.me(r.p("token"));
            LocalDate from = Store.date(r.p("startDate")), to = Store.date(r.p("endDate"));
            JsonArray out = new JsonArray();
            for (JsonObject t : list(arr(c, "topUps"))) {
                LocalDate d = Store.date(str(t, "trxDate"));
                if ((from == null || !d.isBefore(from)) && (to == null || !d.isAfter(to))) {
                    out.add(t);
                }
            }
            return out;
        }, "walletApi/getTopUpTransactions");
        s.route(r -> {
            JsonObject c = st.me(r.p("token"));
            JsonArray out = new JsonArray();
            for (JsonObject t : list(arr(c, "topUps"))) {
                if (empty(r.p("statusCode")) || r.p("statusCode").equalsIgnoreCase(str(t, "trxStatus"))) {
                    out.add(t);
                }
            }
            return result(1, "Riwayat dompet", "data", out);
        }, "walletApi/getWalletHistory");
        s.route(r -> walletTopUp(st, r), "walletApi/topUp");
    }

    static Object accountGroup(Store st, JsonObject c) {
        JsonObject group = o("LUMPSUM", new JsonArray(), "REGULER", new JsonArray());
        List<JsonObject> holdings = st.holdings(c);
        for (JsonObject a : st.accounts(c)) {
            double value = 0;
            for (JsonObject h : holdings) {
                value += str(h, "ifua").equals(str(a, "ifua")) ? num(h, "marketValue") : 0;
            }
            arr(group, str(a, "type")).add(o("id", intv(a, "id"), "ifua", str(a, "ifua"), "investmentGoal",
                    str(a, "investmentGoal"), "unitHolderNumber", str(a, "unitHolderNumber"), "accountType", str(a, "type"),
                    "marketValue", round2(value)));
        }
        return result(0, "Rekening investasi", "data", group);
    }

    static JsonObject holdingJson(Store st, JsonObject h) {
        JsonObject pkg = st.pkg(str(h, "packageId"));
        JsonObject type = st.find("productTypes", "code", str(st.productOf(pkg), "typeCode"));
        double value = num(h, "marketValue"), invested = num(h, "invested");
        JsonArray composition = new JsonArray();
        for (JsonObject part : list(arr(pkg, "composition"))) {
            JsonObject fund = st.fund(str(part, "fund"));
            JsonArray nav = Store.lastNav(fund);
            double units = num(h.getAsJsonObject("units"), str(fund, "code"));
            composition.add(o("productName", str(fund, "name"), "fundCode", str(fund, "code"), "composition", num(part, "pct"),
                    "unit", round2(units), "lastNav", nav.get(1), "lastNavDate", nav.get(0),
                    "marketValue", round2(units * nav.get(1).getAsDouble())));
        }
        return o("investmentId", str(h, "investmentId"), "investmentAccountNumber", str(h, "investmentId"),
                "accountType", str(h, "accountType"), "ifua", str(h, "ifua"), "packageId", intv(pkg, "id"),
                "packageCode", str(pkg, "code"), "packageName", str(pkg, "name"), "packageImageKey", str(pkg, "imageKey"),
                "minTopupAmount", num(pkg, "minTopupAmount"), "taggedGoalName", str(h, "goal"), "class", str(type, "name"),
                "investmentAmount", round2(invested), "totalInvestmentMarketValue", value,
                "unrealizedGainLoss", round2(value - invested),
                "unrealizedGainLossPercent", round2(invested == 0 ? 0 : (value - invested) * 100 / invested),
                "since", str(h, "since"), "investmentComposition", composition);
    }

    static Object portfolioList(Store st, BackendServer.Req r) {
        JsonObject c = st.me(r.p("token"));
        JsonObject account = null;
        for (JsonObject a : st.accounts(c)) {
            account = str(a, "id").equals(r.p("invAccGroupId")) ? a : account;
        }
        JsonArray list = new JsonArray();
        double total = 0;
        for (JsonObject h : st.holdings(c)) {
            if (account == null || str(account, "ifua").equals(str(h, "ifua"))) {
                list.add(holdingJson(st, h));
                total += num(h, "marketValue");
            }
        }
        return result(1, "Portofolio", "data", o("invAccGroupId", account == null ? (int) Store.number(r.p("invAccGroupId")) : intv(account, "id"),
                "accountType", str(account, "type"), "ifua", str(account, "ifua"), "investmentGoal", str(account, "investmentGoal"),
                "unitHolderNumber", str(account, "unitHolderNumber"), "totalInvestment", round2(total), "investmentList", list));
    }

    /** The value of today's holdings at each NAV date from the start date on, starting with the NAV in force then. */
    static Object performance(Store st, BackendServer.Req r) {
        JsonObject c = st.me(r.p("token"));
        LocalDate start = Store.date(r.p("startDate"));
        List<JsonObject> holdings = st.holdings(c);
        TreeSet<String> dates = new TreeSet<>();
        double invested = 0;
        for (JsonObject h : holdings) {
            invested += num(h, "invested");
            for (String fund : h.getAsJsonObject("units").keySet()) {
                Store.navs(st.fund(fund)).forEach(n -> dates.add(n.get(0).getAsString()));
            }
        }
        String first = start == null ? null : dates.floor(start.toString());
        JsonArray out = new JsonArray();
        for (String d : dates) {
            if (start == null || !LocalDate.parse(d).isBefore(start) || d.equals(first)) {
                double value = 0;
                for (JsonObject h : holdings) {
                    value += st.value(h, LocalDate.parse(d));
                }
                out.add(o("date", d, "value", round2(value), "invested", round2(invested),
                        "returnPercent", round2(invested == 0 ? 0 : (value - invested) * 100 / invested)));
            }
        }
        return result(0, "Kinerja investasi", "data", out);
    }

    static String typeName(String type) {
        switch (type) {
            case "SUBS":
                return "Pembelian";
            case "TOPUP":
                return "Top Up";
            default:
                return "Penjualan";
        }
    }

    static Object history(Store st, BackendServer.Req r) {
        JsonObject c = st.me(r.p("token"));
        JsonObject account = st.account(c, r.p("ifua"));
        // the app names subscriptions SUBCR and redemptions REDEM
        String type = String.valueOf(r.p("p_trx_type")).toUpperCase().replace("SUBCR", "SUBS").replace("REDEM", "RED");
        int months = String.valueOf(r.p("p_period")).matches("\\d+") ? Integer.parseInt(r.p("p_period")) : 0;
        int max = empty(r.p("max")) ? 500 : (int) Store.number(r.p("max"));
        JsonArray out = new JsonArray();
        List<JsonObject> orders = st.ordersOf(c);
        for (int i = orders.size() - 1; i >= 0 && out.size() < max; i--) {
            JsonObject order = orders.get(i);
            LocalDate d = Store.date(str(order, "date"));
            if (months > 0 && d.isBefore(Store.today().minusMonths(months))) {
                continue;
            }
            for (JsonObject item : list(arr(order, "items"))) {
                String t = str(item, "trxType");
                boolean typeOk = !type.matches("SUBS|TOPUP|RED|PEMBELIAN|TOP UP|PENJUALAN")
                        || type.equals(t) || type.equalsIgnoreCase(typeName(t));
                if (typeOk && (account == null || str(account, "ifua").equals(str(item, "ifua")))) {
                    out.add(o("orderNumber", str(order, "orderNumber"), "date", str(order, "date"), "ifua", str(item, "ifua"),
                            "trxType", t, "trxTypeName", typeName(t), "packageName", str(st.pkg(str(item, "packageId")), "name"),
                            "amount", num(item, "amount"), "fee", num(item, "fee"), "paymentMethod", str(order, "paymentMethod"),
                            "status", str(order, "status")));
                }
            }
        }
        return result(0, "Riwayat transaksi", "data", o("name", Store.fullName(c), "transactions", out));
    }

    static JsonObject myOrder(Store st, BackendServer.Req r, String param) {
        JsonObject c = st.me(r.p("token"));
        JsonObject order = st.order(r.p(param));
        return order != null && intv(order, "customerId") == intv(c, "id") ? order : null;
    }

    static Object pendingOrder(Store st, BackendServer.Req r) {
        JsonObject order = myOrder(st, r, "orderNumber");
        if (order == null) {
            return result(1, "Pesanan tidak ditemukan", "data", null);
        }
        JsonArray lines = new JsonArray();
        for (JsonObject item : list(arr(order, "items"))) {
            lines.add(o("packageName", str(st.pkg(str(item, "packageId")), "name"), "ifua", str(item, "ifua"),
                    "trxType", str(item, "trxType"), "amount", num(item, "amount"), "fee", num(item, "fee"),
                    "total", num(item, "amount") + num(item, "fee")));
        }
        return result(0, "Detail pesanan", "data", o("orderNumber", str(order, "orderNumber"), "total", num(order, "total"),
                "date", str(order, "date"), "time", str(order, "time"), "paymentType",
                str(TradeApi.channel(st, str(order, "paymentMethod").replace("FASPAY-", "")), "channelName"),
                "status", str(order, "status"), "price_date", str(order, "priceDate"),
                "settlement_date", Store.date(str(order, "priceDate")).plusDays(3).toString(), "orderDetail", lines));
    }

    static Object uploadProof(Store st, BackendServer.Req r) {
        JsonObject order = myOrder(st, r, "orderno");
        BackendServer.Part part = r.part(r.p("docType"));
        if (order == null) {
            return result(1, "Pesanan tidak ditemukan");
        } else if (part == null || part.bytes.length == 0) {
            return result(1, "Berkas bukti transfer tidak ditemukan");
        }
        String key = st.upload(part.type, part.fileName, part.bytes);
        arr(order, "documents").add(o("fileName", part.fileName, "key", key, "docType", r.p("docType"),
                "url", st.baseUrl + "customerDocument/download?id=" + key));
        if ("WAIT".equals(str(order, "status")) && str(order, "paymentMethod").matches("BCAU|MNDU|PRMT")) {
            order.addProperty("status", "PAID");
        }
        return result(0, "Bukti transfer berhasil diunggah");
    }

    // ---- redemption ----

    static int maxPartial(Store st, JsonObject h) {
        double value = num(h, "marketValue"), min = num(st.pkg(str(h, "packageId")), "minSubscription");
        return (int) Math.min(90, Math.floor((value - min) * 100 / value));
    }

    static JsonObject checkRedemption(Store st, JsonObject c, String investmentId) {
        if (st.holding(c, investmentId) == null) {
            return result(1, "Investasi tidak ditemukan");
        }
        for (JsonObject order : st.ordersOf(c)) {
            for (JsonObject item : list(arr(order, "items"))) {
                if ("RED".equals(str(item, "trxType")) && Store.today().toString().equals(str(order, "date"))
                        && investmentId.equals(str(item, "ifua") + "." + str(st.pkg(str(item, "packageId")), "code"))) {
                    return result(1, "Masih ada penjualan investasi ini yang sedang diproses hari ini");
                }
            }
        }
        return result(0, "Investasi dapat dijual");
    }

    static Object sendOtp(Store st, BackendServer.Req r) {
        JsonObject c = st.me(r.p("token"));
        String trxId = "OTP" + st.nextId();
        st.lastOtp = Store.digits(6);
        st.otps.add(o("trxId", trxId, "code", st.lastOtp, "customerId", intv(c, "id"), "used", false));
        String phone = str(c, "mobileNumber");
        Store.send(phone, "kode OTP", st.lastOtp);
        String masked = phone == null || phone.length() < 4 ? "" : "*******" + phone.substring(phone.length() - 4);
        return result(0, "Kode OTP telah dikirim", "data", o("phone", masked, "trx_id", trxId));
    }

    static Object redeem(Store st, BackendServer.Req r, double percent) {
        JsonObject c = st.me(r.p("token"));
        JsonObject otp = null;
        for (JsonObject x : st.otps) {
            boolean mine = intv(x, "customerId") == intv(c, "id");
            otp = mine && !x.get("used").getAsBoolean() && str(x, "code").equals(r.p("token_otp")) ? x : otp;
        }
        JsonObject h = st.holding(c, r.p("investId"));
        if (otp == null) {
            return result(1, "Kode OTP salah atau sudah digunakan");
        } else if (h == null) {
            return result(1, "Investasi tidak ditemukan");
        } else if (percent < 100 && (percent < 10 || percent > maxPartial(st, h))) {
            return result(1, "Persentase penjualan sebagian harus 10% - " + maxPartial(st, h) + "%");
        }
        JsonObject check = checkRedemption(st, c, str(h, "investmentId"));
        if (intv(check, "code") != 0) {
            return check;
        }
        otp.addProperty("used", true);
        JsonObject pkg = st.pkg(str(h, "packageId"));
        long days = ChronoUnit.DAYS.between(Store.date(str(h, "since")), Store.today());
        double feePercent = 0;
        for (JsonObject f : list(arr(pkg, "redemptionFees"))) {
            if (days >= num(f, "dayMin") && (str(f, "dayMax") == null || days <= num(f, "dayMax"))) {
                feePercent = num(f, "feeAmount");
            }
        }
        double value = num(h, "marketValue"), amount = round2(value * percent / 100), fee = round2(amount * feePercent / 100);
        JsonArray products = new JsonArray();
        for (JsonObject part : list(arr(pkg, "composition"))) {
            JsonObject fund = st.fund(str(part, "fund"));
            double units = num(h.getAsJsonObject("units"), str(fund, "code"));
            double nav = Store.lastNav(fund).get(1).getAsDouble();
            products.add(o("utProductName", str(fund, "name"), "composition", num(part, "pct"), "orderUnit",
                    round2(units * percent / 100), "customerBalance", o("currentUnit", round2(units), "currentAmount",
                            round2(units * nav), "priceDate", Store.lastNav(fund).get(0), "atProductId", str(fund, "code"))));
        }
        JsonObject item = o("trxId", st.nextId(), "packageId", intv(pkg, "id"), "ifua", str(h, "ifua"), "trxType", "RED",
                "amount", amount, "fee", fee, "percentage", percent);
        JsonObject order = st.createOrder(c, List.of(item), "REDEMPTION", "PAID", 0);
        arr(order, "items").get(0).getAsJsonObject().addProperty("percentage", percent);
        order.addProperty("total", round2(amount - fee));
        JsonObject account = st.account(c, str(h, "ifua"));
        JsonObject bank = st.bankAccount(c, str(account, "bankAccountId"));
        JsonObject branch = null;
        for (JsonObject b : list(arr(st.bankOf(bank), "branches"))) {
            branch = str(b, "id").equals(str(bank, "bankBranch")) ? b : branch;
        }
        return result(0, "Penjualan investasi berhasil diajukan", "data", o("orderNumber", str(order, "orderNumber"),
                "ifua", str(h, "ifua"), "investment", str(pkg, "name"), "marketValue", value, "redeemAmount", amount,
                "fee", feePercent, "feeAmount", fee, "priceDate", str(order, "priceDate"),
                "paidDate", Store.today().plusDays(7).toString(), "accountName", str(bank, "bankAccountName"),
                "accountNumber", str(bank, "bankAccountNumber"), "bankName", str(st.bankOf(bank), "name"),
                "branch", str(branch, "branchName"), "product", products));
    }

    static Object walletTopUp(Store st, BackendServer.Req r) {
        JsonObject c = st.me(r.p("token"));
        double amount = Store.number(r.p("amount"));
        // the app names the bank (BCA, MANDIRI) in "bank"
        String named = "BCA".equalsIgnoreCase(r.p("bank")) ? "014" : "MANDIRI".equalsIgnoreCase(r.p("bank")) ? "008" : r.p("bank");
        JsonObject bank = st.find("banks", "code", empty(r.p("bankCode")) ? named : r.p("bankCode"));
        if (amount < 10000) {
            return result(1, "Minimal top up Rp 10.000");
        } else if (bank == null) {
            return result(1, "Bank tidak dikenal");
        }
        JsonObject t = o("id", "TOP" + st.nextId(), "amount", amount, "bankCode", str(bank, "code"), "bankName",
                str(bank, "name"), "virtualAccount", "7001" + Store.digits(12), "trxStatus", "WAIT",
                "trxDate", Store.today().toString());
        arr(c, "topUps").add(t);
        return result(0, "Silakan transfer ke nomor virtual account " + str(t, "virtualAccount"), "data", t);
    }
}
