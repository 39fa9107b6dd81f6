/*
 * Part of the stand-in for the app's REST backend, which cannot be had here (stubs/server): the
 * catalogue, cart and payment routes.
 */
package com.minofen.investasik.server;

import static com.minofen.investasik.server.Store.arr;
import static com.minofen.investasik.server.Store.empty;
import static com.minofen.investasik.server.Store.intv;
import static com.minofen.investasik.server.Store.list;
import static com.minofen.investasik.server.Store.num;
import static com.minofen.investasik.server.Store.o;
import static com.minofen.investasik.server.Store.result;
import static com.minofen.investasik.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Catalogue, regular plans, new investment accounts, the cart and the payments (transfer, VA, Faspay, KlikPay, ClickPay). */
final class TradeApi {
    private TradeApi() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        s.route(r -> catalogue(st, r), "fundPackagesApi/getProductList");
        s.route(r -> {
            st.guest(r.p("token"));
            JsonArray out = new JsonArray();
            for (JsonObject p : list(st.seed.getAsJsonArray("packages"))) {
                if (str(p, "productId").equals(r.p("productId"))) {
                    out.add(packageJson(st, p));
                }
            }
            return out;
        }, "fundPackagesApi/getPackagesByProduct");
        s.route(r -> {
            st.guest(r.p("token"));
            JsonObject p = st.pkg(r.p("id"));
            return p == null ? result(1, "Paket tidak ditemukan", "data", null) : result(0, "Paket", "data", packageJson(st, p));
        }, "fundPackages/getPackageById");
        s.route(r -> {
            st.me(r.p("token"));
            return result(0, "Daftar paket reguler", "packageListRegulers", regulerPackages(st));
        }, "fundPackagesApi/getPackageList", "fundPackagesApi/getPackageListReguler");
        s.route(r -> {
            JsonObject account = st.account(st.me(r.p("token")), r.p("ifua"));
            return account == null || !"REGULER".equals(str(account, "type")) ? result(1, "Rekening reguler tidak ditemukan")
                    : result(0, "Daftar paket reguler", "packageListRegulers", regulerPackages(st));
        }, "fundPackagesApi/getPurchasePackageList");
        s.route(r -> fees(st, r), "fundPackagesApi/getFees");
        s.route(r -> fundAllocation(st, r), "fundPackagesApi/fundAllocationInfo");
        s.route(r -> {
            JsonObject c = st.me(r.p("token"));
            JsonObject product = st.find("products", "id", r.p("productId"));
            return product == null ? result(9, "Produk tidak ditemukan") : result(1, "Skor profil risiko", "data",
                    o("maxScoreKyc", st.riskScore(c), "maxScoreFundPackage", intv(product, "riskScore")));
        }, "fundPackagesApi/getMaxScore");
        s.route(r -> validateSubscription(st, r), "fundPackagesApi/validateSubscription");
        s.route(r -> subscribe(st, r), "cartApi/subscribeProduct");
        s.route(r -> topUp(st, r), "cartApi/addToCart");
        s.route(r -> {
            JsonObject c = st.me(r.p("token"));
            JsonArray out = new JsonArray();
            st.cartOf(c).forEach(item -> out.add(cartJson(st, c, item)));
            return out;
        }, "cartApi/getCartList");
        s.route(r -> {
            JsonObject c = st.me(r.p("token"));
            for (JsonObject item : st.cartOf(c)) {
                if (str(item, "trxId").equals(r.p("id"))) {
                    st.cartItems.remove(item);
                    return result(1, "Produk dihapus dari keranjang");
                }
            }
            return result(9, "Produk tidak ada di keranjang");
        }, "cartApi/deleteCartItem");

        s.route(r -> customerData(st, r), "customersApi/getCustomerData");
        s.route(r -> customerDataByIfua(st, r), "customersApi/getCustomerDataByIfua");
        s.route(r -> addAccount(st, r, "LUMPSUM"), "investmentAccountApi/addAccountLumpsum");
        s.route(r -> addAccount(st, r, "REGULER"), "investmentAccountApi/addAccountReguler");
        s.route(r -> addProductReguler(st, r), "investmentAccountApi/addProductReguler");

        s.route(r -> {
            st.me(r.p("token"));
            JsonArray out = new JsonArray();
            for (JsonObject ch : list(st.seed.getAsJsonArray("paymentChannels"))) {
                if (!"FASPAY".equals(str(ch, "channelSource"))) {
                    out.add(o("code", str(ch, "channelCode"), "value", str(ch, "channelName"), "available", ch.get("activeStatus")));
                }
            }
            return result(0, "Metode pembayaran", "data", out);
        }, "paymentApi/getPaymentMethods");
        s.route(r -> {
            st.me(r.p("token"));
            return result(0, "Kanal pembayaran", "data", st.seed.get("paymentChannels"));
        }, "paymentApi/getPaymentChannels");
        s.route(r -> transfer(st, r, false), "paymentApi/createTransferTransaction");
        s.route(r -> transfer(st, r, true), "paymentApi/createVaPermataTransaction");
        s.route(r -> faspay(st, r), "paymentApi/createFaspayTransaction");
        s.route(r -> faspayPage(st, r), "faspay/pay");
        s.route(r -> faspayResult(st, r), "faspay/paymentChannelTransaction");
        s.route(r -> klikpay(st, r), "paymentApi/createBcaKlikpayTransaction");
        s.route(r -> klikpayPage(st, r), "bcaklikpay/pay");
        s.route(r -> klikpayDecision(st, r, "PAID"), "bcaklikpay/approve");
        s.route(r -> klikpayDecision(st, r, "CANCELLED"), "bcaklikpay/cancel");
        s.route(r -> {
            JsonObject order = st.order(r.p("transactionNo"));
            return BackendServer.Raw.html("<p>Transaksi " + r.p("transactionNo") + ": "
                    + (order == null ? "tidak ditemukan" : str(order, "status")) + "</p><p>Kembali ke aplikasi.</p>");
        }, "bcaklikpay/callback");
        s.route(r -> {
            JsonObject order = st.order(r.p("transactionNo"));
            if (order == null || intv(order, "customerId") != intv(st.me(r.p("token")), "id")) {
                return result(2, "Transaksi tidak ditemukan");
            }
            return "PAID".equals(str(order, "status")) ? result(0, "Pembayaran berhasil") : result(1, "Transaksi dibatalkan");
        }, "paymentApi/confirmBcaKlikpay");
        s.route(r -> {
            JsonObject c = st.me(r.p("token"));
            if (st.cartOf(c).isEmpty()) {
                return result(1, "Keranjang Anda kosong");
            }
            c.addProperty("reservedOrder", st.newOrderNumber());
            return result(0, "Nomor transaksi", "data", o("trxNo", str(c, "reservedOrder"),
                    "adminFee", num(channel(st, "MNDC"), "feeAmount")));
        }, "paymentApi/getOrderNumberMandiriClickpay");
        s.route(r -> clickpay(st, r), "paymentApi/mandiriClickpay");
    }

    static String rupiah(double v) {
        return String.format(new Locale("id"), "Rp %,.0f", v);
    }

    /** A fee percentage as the app's cart writes it: "1%", "1,50%". */
    static String percent(double v) {
        return v == Math.rint(v) ? String.format(Locale.ROOT, "%.0f%%", v) : String.format(Locale.ROOT, "%.2f%%", v).replace('.', ',');
    }

    // ---- catalogue ----

    static Object catalogue(Store st, BackendServer.Req r) {
        st.guest(r.p("token"));
        JsonArray out = new JsonArray();
        for (JsonObject type : list(st.seed.getAsJsonArray("productTypes"))) {
            JsonArray products = new JsonArray();
            for (JsonObject p : list(st.seed.getAsJsonArray("products"))) {
                if (str(p, "typeCode").equals(str(type, "code"))) {
                    products.add(p);
                }
            }
            out.add(o("package_type", str(type, "name"), "type_code", str(type, "code"), "package_list", products));
        }
        return out;
    }

    static JsonObject packageJson(Store st, JsonObject p) {
        JsonObject out = p.deepCopy();
        out.addProperty("packageCode", str(p, "code"));
        out.addProperty("packageName", str(p, "name"));
        out.addProperty("packageImageKey", str(p, "imageKey"));
        out.addProperty("riskScore", intv(st.productOf(p), "riskScore"));
        JsonArray dates = new JsonArray();
        JsonArray lines = new JsonArray();
        for (JsonObject part : list(arr(out, "composition"))) {
            JsonObject fund = st.fund(str(part, "fund"));
            JsonArray values = new JsonArray();
            for (JsonArray nav : Store.navs(fund)) {
                values.add(nav.get(1));
                if (lines.size() == 0) {
                    dates.add(nav.get(0));
                }
            }
            part.addProperty("productName", str(fund, "name"));
            lines.add(o("label", str(fund, "name"), "value", values));
        }
        out.add("performance", o("performance_date", dates, "performance_data", lines));
        return out;
    }

    static JsonArray regulerPackages(Store st) {
        JsonArray out = new JsonArray();
        for (JsonObject p : list(st.seed.getAsJsonArray("packages"))) {
            if (Store.offers(p, "REGULER")) {
                out.add(o("id", intv(p, "id"), "code", str(p, "code"), "name", str(p, "name"), "minSubscription",
                        num(p, "minSubscription"), "prospectusKey", str(p, "prospectusKey"), "specialFee", false,
                        "pcgSpecialFee", null, "subscriptionFee", feeTiers(p)));
            }
        }
        return out;
    }

    static Object fees(Store st, BackendServer.Req r) {
        st.guest(r.p("token"));
        JsonObject p = st.pkg(r.p("packageId"));
        if (p == null) {
            return new JsonArray();
        } else if ("2".equals(r.p("trxTypeId"))) {
            return arr(p, "redemptionFees");
        }
        return feeList(p);
    }

    /** A package's subscription fees as the app's Fee beans (feeAmount holds the fee as a fraction, 0.01 for 1 %). */
    static JsonArray feeList(JsonObject pkg) {
        JsonArray out = new JsonArray();
        for (JsonObject f : list(feeTiers(pkg))) {
            out.add(o("amountMin", f.get("amountMin"), "amountMax", f.get("amountMax"), "dayMin", null, "dayMax", null,
                    "feeAmount", f.get("feePercentage"), "feePercentage", f.get("feePercentage")));
        }
        return out;
    }

    /** The subscription fee tiers as the app reads them: the fee as a fraction and a maximum of 0 for "no upper bound". */
    static JsonArray feeTiers(JsonObject pkg) {
        JsonArray out = new JsonArray();
        for (JsonObject f : list(arr(pkg, "fees"))) {
            out.add(o("amountMin", num(f, "amountMin"), "amountMax", str(f, "amountMax") == null ? 0 : num(f, "amountMax"),
                    "feePercentage", num(f, "feePercentage") / 100));
        }
        return out;
    }

    static Object fundAllocation(Store st, BackendServer.Req r) {
        st.me(r.p("token"));
        JsonObject p = st.pkg(r.p("packageId"));
        if (p == null) {
            return result(9, "Paket tidak ditemukan", "data", new JsonArray());
        }
        JsonArray out = new JsonArray();
        for (JsonObject part : list(arr(p, "composition"))) {
            JsonObject fund = st.fund(str(part, "fund"));
            out.add(o("productName", str(fund, "name"), "prospectusKey", str(fund, "prospectusKey"),
                    "ffsKey", str(fund, "ffsKey"), "composition", num(part, "pct")));
        }
        return result(1, "Alokasi dana " + str(p, "name"), "data", out);
    }

    // ---- buying ----

    static boolean canBuy(JsonObject c) {
        return "VER".equals(str(c, "status")) || "PEN".equals(str(c, "status"));
    }

    static JsonObject addToCart(Store st, JsonObject c, JsonObject pkg, String ifua, String type, double amount) {
        int id = st.nextId();
        double fee = Store.subscriptionFee(pkg, amount);
        JsonObject item = o("trxId", id, "customerId", intv(c, "id"), "packageId", intv(pkg, "id"), "ifua", ifua,
                "trxType", type, "amount", amount, "fee", fee, "feePercentage", Store.feePercent(arr(pkg, "fees"), amount));
        st.cartItems.add(item);
        return item;
    }

    static boolean inCart(Store st, JsonObject c, JsonObject pkg, String ifua, String type) {
        for (JsonObject item : st.cartOf(c)) {
            if (intv(item, "packageId") == intv(pkg, "id") && String.valueOf(ifua).equals(str(item, "ifua"))
                    && type.equals(str(item, "trxType"))) {
                return true;
            }
        }
        return false;
    }

    static Object subscribe(Store st, BackendServer.Req r) {
        JsonObject c = st.me(r.p("token"));
        JsonObject account = st.account(c, r.p("ifua"));
        JsonObject pkg = st.pkg(r.p("packageCode"));
        if (!canBuy(c)) {
            return result(1, "Lengkapi data profil Anda terlebih dahulu untuk membeli produk");
        } else if (account == null || !"LUMPSUM".equals(str(account, "type"))) {
            return result(1, "Rekening investasi lumpsum tidak ditemukan");
        } else if (!Store.offers(pkg, "LUMPSUM")) {
            return result(1, "Paket tidak tersedia untuk pembelian lumpsum");
        } else if (st.riskScore(c) == 0) {
            return result(50, "Profil risiko Anda terlalu rendah untuk produk ini. Silakan isi kuesioner profil risiko terlebih dahulu");
        } else if (inCart(st, c, pkg, str(account, "ifua"), "SUBS")) {
            return result(13, "Produk ini sudah ada di dalam keranjang Anda");
        }
        addToCart(st, c, pkg, str(account, "ifua"), "SUBS", num(pkg, "minSubscription"));
        return result(0, "Produk berhasil ditambahkan ke keranjang");
    }

    static Object topUp(Store st, BackendServer.Req r) {
        JsonObject c = st.me(r.p("token"));
        JsonObject holding = st.holding(c, r.p("investmentAccountNumber"));
        JsonObject pkg = st.pkg(r.p("packageCode"));
        double amount = Store.number(r.p("amount"));
        if (!String.valueOf(str(c, "password")).equals(Store.hashIfPlain(r.p("transactionPassword")))) {
            return result(1, "Password transaksi salah");
        } else if (holding == null || pkg == null || intv(pkg, "id") != intv(holding, "packageId")) {
            return result(1, "Investasi tidak ditemukan");
        } else if (amount < num(pkg, "minTopupAmount")) {
            return result(1, "Minimal top up " + rupiah(num(pkg, "minTopupAmount")));
        } else if (st.riskScore(c) == 0) {
            return result(50, "Profil risiko Anda terlalu rendah untuk produk ini. Silakan isi kuesioner profil risiko terlebih dahulu");
        } else if (inCart(st, c, pkg, str(holding, "ifua"), "TOPUP")) {
            return result(13, "Top up produk ini sudah ada di dalam keranjang Anda");
        }
        addToCart(st, c, pkg, str(holding, "ifua"), "TOPUP", amount);
        return result(0, "Top up berhasil ditambahkan ke keranjang");
    }

    static JsonObject cartJson(Store st, JsonObject c, JsonObject item) {
        JsonObject pkg = st.pkg(str(item, "packageId"));
        JsonObject account = st.account(c, str(item, "ifua"));
        JsonObject fp = o("id", intv(pkg, "id"), "fundPackageName", str(pkg, "name"), "packageImage", str(pkg, "imageKey"),
                "packageCode", str(pkg, "code"));
        JsonObject trx = o("id", intv(item, "trxId"), "netAmount", num(item, "amount"));
        return o("id", intv(item, "trxId"), "fundPackages", fp, "package", fp, "packages", fp,
                "transactionType", o("trxCode", str(item, "trxType").replace("SUBS", "SUBCR")), "trx", trx, "transaction", trx,
                "trxPkg", o("accountType", str(account, "type"), "ifua", str(item, "ifua"), "investmentGoal",
                        str(account, "investmentGoal")),
                "feeList", feeList(pkg), "feeAmount", num(item, "fee"), "feePercentage", percent(num(item, "feePercentage")),
                "feePrice", num(item, "fee"), "total", String.valueOf(num(item, "amount") + num(item, "fee")),
                "transactionAmount", String.format(Locale.ROOT, "%.0f", num(item, "amount")));
    }

    // ---- accounts and regular plans ----

    static String nextAutoDebit() {
        return Store.today().plusMonths(1).withDayOfMonth(25).toString();
    }

    static Object customerData(Store st, BackendServer.Req r) {
        JsonObject c = st.me(r.p("token"));
        if (!canBuy(c)) {
            return result(1, "Lengkapi data profil Anda terlebih dahulu");
        }
        JsonArray banks = new JsonArray();
        for (JsonObject b : list(arr(Store.kyc(c), "bankAccountLists"))) {
            banks.add(o("bankAccountId", intv(b, "bankAccountId"), "bankAccountNumber", str(b, "bankAccountNumber"),
                    "bankName", str(st.bankOf(b), "name"), "bankAccountName", str(b, "bankAccountName")));
        }
        return result(0, "Data nasabah", "data", o("cif", String.format("CIF%07d", intv(c, "id")), "fullName",
                Store.fullName(c), "idNumber", str(Store.kyc(c), "idNumber"), "nextAutoDebit", nextAutoDebit(),
                "bankAccount", banks));
    }

    static Object customerDataByIfua(Store st, BackendServer.Req r) {
        JsonObject c = st.me(r.p("token"));
        JsonObject account = st.account(c, r.p("ifuaNumber"));
        if (account == null) {
            return result(1, "Rekening investasi tidak ditemukan");
        }
        JsonObject bank = st.bankAccount(c, str(account, "bankAccountId"));
        return result(0, "Data rekening", "data", o("ifuaNumber", str(account, "ifua"), "invAccGroupType",
                str(account, "type"), "nextAutoDebit", nextAutoDebit(), "settlementBankAccName", str(bank, "bankAccountName"),
                "settlementBankAccNumber", str(bank, "bankAccountNumber"), "settlementBankName", str(st.bankOf(bank), "name")));
    }

    static Object addAccount(Store st, BackendServer.Req r, String type) {
        JsonObject c = st.me(r.p("token"));
        JsonObject bank = st.bankAccount(c, str(r.body, "bankAccountId"));
        if (!canBuy(c)) {
            return result(1, "Lengkapi data profil Anda terlebih dahulu");
        } else if (empty(str(r.body, "bankAccountId")) || bank == null) {
            if (st.find("banks", "id", str(r.body, "bankId")) == null || empty(str(r.body, "bankAccountNumber"))) {
                return result(1, "Rekening bank wajib diisi");
            }
            bank = o("bankAccountId", String.valueOf(st.nextId()), "bankId", str(r.body, "bankId"),
                    "bankBranch", str(r.body, "bankBranchId"), "bankAccountName", str(r.body, "bankAccountName"),
                    "bankAccountNumber", str(r.body, "bankAccountNumber"),
                    "bankAccountImageKey", AccountApi.storeImage(st, r.body.get("bankAccountImage")));
            arr(Store.kyc(c), "bankAccountLists").add(bank);
        }
        String goalName = str(r.body, "goalDetail");
        for (JsonElement g : st.seed.getAsJsonObject("kycLookups").getAsJsonArray("INVESTMENT_GOAL")) {
            if (empty(goalName) && g.getAsJsonArray().get(0).getAsString().equals(str(r.body, "goalCode"))) {
                goalName = g.getAsJsonArray().get(1).getAsString();
            }
        }
        goalName = empty(goalName) ? "Investasi" : goalName;
        JsonObject account = st.openAccount(c, type, goalName, str(bank, "bankAccountId"));
        account.add("heirList", arr(r.body, "heirList"));
        JsonArray packageList = new JsonArray();
        if ("REGULER".equals(type) && arr(r.body, "packageList").size() > 0) {
            Object plans = plans(st, c, account, arr(r.body, "packageList"));
            if (plans instanceof JsonObject) {
                arr(c, "accounts").remove(account);
                return plans;
            }
            packageList = (JsonArray) plans;
        }
        return result(0, "Rekening investasi berhasil dibuat", "investAccount", o("ifua", str(account, "ifua"),
                "accountType", type, "investmentGoal", goalName, "cif", String.format("CIF%07d", intv(c, "id")),
                "fullName", Store.fullName(c), "idNumber", str(Store.kyc(c), "idNumber"), "bankName", str(st.bankOf(bank), "name"),
                "bankAccountName", str(bank, "bankAccountName"), "bankAccountNumber", str(bank, "bankAccountNumber"),
                "heirList", arr(r.body, "heirList"), "packageList", packageList));
    }

    static Object addProductReguler(Store st, BackendServer.Req r) {
        JsonObject c = st.me(r.p("token"));
        JsonObject account = st.account(c, r.p("ifuaNumber"));
        if (account == null || !"REGULER".equals(str(account, "type"))) {
            return result(1, "Rekening investasi reguler tidak ditemukan");
        }
        Object plans = plans(st, c, account, arr(r.body, "packages"));
        if (plans instanceof JsonObject) {
            return plans;
        }
        JsonObject bank = st.bankAccount(c, str(account, "bankAccountId"));
        return result(0, "Transaksi berhasil", "data", o("bankAccountName", str(bank, "bankAccountName"),
                "bankAccountNumber", str(bank, "bankAccountNumber"), "bankName", str(st.bankOf(bank), "name"),
                "packageList", plans));
    }

    /** Adds monthly plans to a regular account; the first debit is a paid order. An error answer if one is wrong. */
    static Object plans(Store st, JsonObject c, JsonObject account, JsonArray packages) {
        List<JsonObject> items = new ArrayList<>();
        JsonArray out = new JsonArray();
        for (JsonObject p : list(packages)) {
            JsonObject pkg = st.pkg(str(p, "packageId"));
            double amount = num(p, "monthlyInvestmentAmount");
            if (!Store.offers(pkg, "REGULER")) {
                return result(1, "Produk tidak tersedia untuk investasi reguler");
            } else if (amount < num(pkg, "minSubscription")) {
                return result(1, "Minimal investasi bulanan " + str(pkg, "name") + " adalah " + rupiah(num(pkg, "minSubscription")));
            } else if (empty(str(p, "regulerPeriod"))) {
                return result(1, "Jangka waktu investasi wajib dipilih");
            }
            double fee = Store.subscriptionFee(pkg, amount);
            items.add(o("trxId", st.nextId(), "packageId", intv(pkg, "id"), "ifua", str(account, "ifua"), "trxType", "SUBS",
                    "amount", amount, "fee", fee));
            out.add(o("packageName", str(pkg, "name"), "monthlyInvestmentAmount", amount, "monthlyInvestmentFee", fee,
                    "monthly_investment_fee_percentage", Store.feePercent(arr(pkg, "fees"), amount) / 100,
                    "reguler_period", str(p, "regulerPeriod"), "regulerPeriod", str(p, "regulerPeriod"), "totalMonthlyAutodebet", amount + fee,
                    "created_date_only", Store.today().toString()));
            arr(account, "plans").add(o("packageId", intv(pkg, "id"), "amount", amount, "period", str(p, "regulerPeriod"),
                    "startDate", Store.today().toString()));
        }
        if (items.isEmpty()) {
            return result(1, "Pilih minimal satu produk");
        }
        String orderNumber = str(st.createOrder(c, items, "AUTODEBET", "PAID", 0), "orderNumber");
        list(out).forEach(x -> x.addProperty("order_no", orderNumber));
        return out;
    }

    static Object validateSubscription(Store st, BackendServer.Req r) {
        JsonObject c = st.me(r.p("token"));
        JsonObject account = st.account(c, r.p("ifuaNumber"));
        JsonObject pkg = st.pkg(r.p("productCode"));
        if (account == null || !"REGULER".equals(str(account, "type"))) {
            return result(9, "Rekening investasi reguler tidak ditemukan");
        } else if (!Store.offers(pkg, "REGULER")) {
            return result(9, "Produk ini tidak dijual dalam program Reguler");
        }
        for (JsonObject plan : list(arr(account, "plans"))) {
            if (intv(plan, "packageId") == intv(pkg, "id")) {
                return result(1, str(pkg, "name") + " sudah ada di rekening " + str(account, "ifua") + ", Anda dapat menambah produk lain");
            }
        }
        return result(0, "Rekening dapat digunakan");
    }

    // ---- payments ----

    /** A channel's admin fee for the items: its fixed amount plus its percentage of their total. */
    static double channelFee(JsonObject channel, List<JsonObject> items) {
        double total = 0;
        for (JsonObject item : items) {
            total += num(item, "amount") + num(item, "fee");
        }
        return Store.round2(num(channel, "feeAmount") + total * num(channel, "feePercentage") / 100);
    }

    static JsonObject channel(Store st, String code) {
        return st.find("paymentChannels", "channelCode", code);
    }

    /** The cart items named by a payment's detail (by trxId or id), each at the detail's netAmount; the whole cart when none is named. */
    static List<JsonObject> itemsFor(Store st, JsonObject c, JsonArray detail) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : st.cartOf(c)) {
            boolean named = detail.size() == 0;
            for (JsonObject d : list(detail)) {
                boolean match = str(item, "trxId").equals(str(d, "trxId")) || str(item, "trxId").equals(str(d, "id"));
                named |= match;
                if (match && d.has("netAmount")) {
                    JsonObject pkg = st.pkg(str(item, "packageId"));
                    double amount = num(d, "netAmount");
                    item.addProperty("amount", amount);
                    item.addProperty("fee", Store.subscriptionFee(pkg, amount));
                    item.addProperty("feePercentage", Store.feePercent(arr(pkg, "fees"), amount));
                }
            }
            if (named) {
                items.add(item);
            }
        }
        return items;
    }

    static JsonArray transCodes(Store st, JsonObject c, JsonObject order, JsonObject channel) {
        JsonArray out = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JsonObject item : list(arr(order, "items"))) {
            if (seen.add(str(item, "ifua"))) {
                out.add(o("orderNumber", str(order, "orderNumber"), "ifuaNumber", str(item, "ifua"), "ifuaType",
                        "REGULER".equals(str(st.account(c, str(item, "ifua")), "type")) ? "REG" : "lmp", "paymentMethodName", str(channel, "channelName"),
                        "priceDate", str(order, "priceDate") + " 00:00:00", "settlementCutOff", Store.today() + " 13:00:00",
                        "totalAmount", num(order, "total"), "virtualAccount", str(order, "vaNumber"),
                        "bankAccount", str(channel, "bankAccount")));
            }
        }
        return out;
    }

    static Object transfer(Store st, BackendServer.Req r, boolean virtualAccount) {
        JsonObject c = st.me(r.p("token"));
        JsonObject channel = channel(st, r.p("paymentMethod"));
        List<JsonObject> items = itemsFor(st, c, arr(r.body, "detail"));
        if (channel == null || !(virtualAccount ? "VA" : "TRANSFER").equals(str(channel, "channelSource"))) {
            return result(1, "Metode pembayaran tidak dikenal");
        } else if (items.isEmpty()) {
            return result(1, "Keranjang Anda kosong");
        }
        JsonObject order = st.createOrder(c, items, str(channel, "channelCode"), "WAIT", channelFee(channel, items));
        if (virtualAccount) {
            order.addProperty("vaNumber", "8625" + Store.digits(12));
        }
        return result(0, "Pesanan " + str(order, "orderNumber") + " dibuat, silakan lakukan pembayaran", "data",
                transCodes(st, c, order, channel));
    }

    static Object faspay(Store st, BackendServer.Req r) {
        JsonObject c = st.me(r.p("token"));
        JsonObject channel = channel(st, r.p("paymentChannelCode"));
        List<JsonObject> items = itemsFor(st, c, arr(r.body, "detail"));
        if (channel == null || !"FASPAY".equals(str(channel, "channelSource"))) {
            return result(1, "Kanal pembayaran tidak dikenal");
        } else if (items.isEmpty()) {
            return result(1, "Keranjang Anda kosong");
        }
        JsonObject order = st.createOrder(c, items, "FASPAY-" + str(channel, "channelCode"), "WAIT", channelFee(channel, items));
        order.addProperty("vaNumber", "8808" + Store.digits(12));
        String url = st.baseUrl + "faspay/pay?order=" + str(order, "orderNumber");
        JsonArray data = new JsonArray();
        data.add(o("paymentMethodCode", str(channel, "channelCode"), "paymentMethodName", str(channel, "channelName"),
                "priceDate", str(order, "priceDate") + " 00:00:00", "redirectUrl", url,
                "web_url", url, "settlementCutOff", Store.today() + " 13:00:00", "trxId", str(order, "orderNumber"),
                "vaNumber", str(order, "vaNumber"), "total", num(order, "total")));
        return result(0, "Transaksi Faspay dibuat", "data", data);
    }

    static Object faspayPage(Store st, BackendServer.Req r) {
        JsonObject order = st.order(r.p("order"));
        if (order == null) {
            return BackendServer.Raw.html("<p>Pesanan tidak ditemukan</p>");
        }
        String back = st.baseUrl + "faspay/paymentChannelTransaction?order=" + str(order, "orderNumber") + "&status=";
        return BackendServer.Raw.html("<h3>Faspay</h3><p>Pesanan " + str(order, "orderNumber") + "</p><p>Total "
                + rupiah(num(order, "total")) + "</p><p><a id=\"pay\" href=\"" + back + "2\">Bayar</a></p><p><a id=\"cancel\" href=\""
                + back + "8\">Batalkan</a></p>");
    }

    /** Faspay's return page (HTML for the web view) and the app's faspayCallback (JSON) on the same URL. */
    static Object faspayResult(Store st, BackendServer.Req r) {
        JsonObject order = st.order(r.p("order"));
        if (order != null && "WAIT".equals(str(order, "status"))) {
            order.addProperty("status", "2".equals(r.p("status")) ? "PAID" : "FAILED");
        }
        boolean paid = order != null && "PAID".equals(str(order, "status"));
        String info = order == null ? "Pesanan tidak ditemukan" : paid ? "Pembayaran berhasil" : "Pembayaran gagal atau dibatalkan";
        if (r.accept.contains("text/html")) {
            return BackendServer.Raw.html("<p>" + info + "</p>");
        }
        return result(paid ? 0 : 1, info, "data", order == null ? null
                : o("orderNumber", str(order, "orderNumber"), "status", str(order, "status"), "total", num(order, "total")));
    }

    static Object klikpay(Store st, BackendServer.Req r) {
        JsonObject c = st.me(r.p("token"));
        JsonObject detail = r.body.has("detail") && r.body.get("detail").isJsonObject() ? r.body.getAsJsonObject("detail") : new JsonObject();
        JsonArray named = new JsonArray();
        named.add(detail);
        List<JsonObject> items = itemsFor(st, c, named);
        JsonObject channel = channel(st, "BCAK");
        if (items.isEmpty()) {
            return result(1, "Keranjang Anda kosong");
        } else if (items.size() > 1) {
            return result(1, "Pembayaran ini tidak bisa untuk transaksi lebih dari 1 produk");
        }
        JsonObject order = st.createOrder(c, items, "BCAK", "WAIT", channelFee(channel, items));
        String no = str(order, "orderNumber");
        String total = String.format(Locale.ROOT, "%.2f", num(order, "total"));
        JsonObject data = o("klikPayCode", "MINOFEN01", "totalAmount", total, "payType", "01",
                "signature", Store.sha256(no + total).substring(0, 16), "transactionNo", no,
                "callback", st.baseUrl + "bcaklikpay/callback?transactionNo=" + no, "currency", "IDR",
                "transactionDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss")),
                "miscFee", "0.00", "descp", "Pembelian reksa dana " + no, "refferer", st.baseUrl);
        return result(0, "Transaksi BCA KlikPay dibuat", "data", o("redirectURL", st.baseUrl + "bcaklikpay/pay",
                "referrer", st.baseUrl, "priceDate", str(order, "priceDate"), "redirectData", data));
    }

    static Object klikpayPage(Store st, BackendServer.Req r) {
        JsonObject order = st.order(r.p("transactionNo"));
        if (order == null) {
            return BackendServer.Raw.html("<p>Transaksi tidak ditemukan</p>");
        }
        String no = str(order, "orderNumber");
        return BackendServer.Raw.html("<h3>BCA KlikPay</h3><p>Transaksi " + no + "</p><p>Total " + rupiah(num(order, "total"))
                + "</p><p><a id=\"pay\" href=\"" + st.baseUrl + "bcaklikpay/approve?transactionNo=" + no + "\">Bayar</a></p>"
                + "<p><a id=\"cancel\" href=\"" + st.baseUrl + "bcaklikpay/cancel?transactionNo=" + no + "\">Batal</a></p>");
    }

    static Object klikpayDecision(Store st, BackendServer.Req r, String status) {
        JsonObject order = st.order(r.p("transactionNo"));
        if (order != null && "WAIT".equals(str(order, "status"))) {
            order.addProperty("status", status);
        }
        return BackendServer.Raw.redirect(st.baseUrl + "bcaklikpay/callback?transactionNo=" + r.p("transactionNo"));
    }

    static Object clickpay(Store st, BackendServer.Req r) {
        JsonObject c = st.me(r.p("token"));
        JsonObject detail = r.body.has("detail") && r.body.get("detail").isJsonObject() ? r.body.getAsJsonObject("detail") : new JsonObject();
        JsonArray named = new JsonArray();
        named.add(detail);
        List<JsonObject> items = itemsFor(st, c, named);
        JsonObject channel = channel(st, "MNDC");
        if (!String.valueOf(str(detail, "debitCardNumber")).matches("\\d{16}")) {
            return result(1, "Nomor kartu debit harus 16 angka");
        } else if (!String.valueOf(str(detail, "mandiriClickpayToken")).matches("\\d{6}")) {
            return result(1, "Token Mandiri tidak valid");
        } else if (items.isEmpty()) {
            return result(1, "Keranjang Anda kosong");
        }
        JsonObject order = st.createOrder(c, items, "MNDC", "PAID", channelFee(channel, items));
        if (!empty(str(c, "reservedOrder"))) {
            order.addProperty("orderNumber", str(c, "reservedOrder"));
            c.remove("reservedOrder");
        }
        return result(0, "Pembayaran berhasil", "data", transCodes(st, c, order, channel).get(0));
    }
}
