/*
 * Part of the stand-in for the app's REST backend, which cannot be had here (stubs/server): its
 * in-memory store.
 */
package com.minofen.investasik.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The stand-in's in-memory data: the seed plus everything the calls add, and the shared rules. */
final class Store {
    static final SecureRandom RANDOM = new SecureRandom();
    /** The KYC fields that the app's pages send; a KYC is complete when each holds a value. */
    static final String[] KYC_FIELDS = {"idType", "idNumber", "birthPlace", "birthDate", "gender", "maritalStatus",
            "religion", "motherName", "education", "annualIncome", "fundSource", "investmentPurpose", "idAddress",
            "idCountry", "idProvince", "idCity", "idPostalCode", "occupation", "mailingAddressType", "mailingAddress",
            "heirInvestmentGoal", "idImageKey", "sefieImageKey"};

    final JsonObject seed;
    final List<JsonObject> customers = new ArrayList<>();
    final List<JsonObject> orders = new ArrayList<>();
    final List<JsonObject> cartItems = new ArrayList<>();
    final Map<String, JsonObject> tokens = new HashMap<>();
    final Map<String, Upload> uploads = new LinkedHashMap<>();
    final Map<String, String> resets = new HashMap<>();
    final List<JsonObject> otps = new ArrayList<>();
    final Set<String> seededKeys = new HashSet<>();
    final Set<String> promoJoins = new HashSet<>();
    String lastOtp;
    String baseUrl = "http://127.0.0.1/";
    private int sequence = 5000;

    static final class Upload {
        final String type, fileName;
        final byte[] bytes;

        Upload(String type, String fileName, byte[] bytes) {
            this.type = type;
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    Store() {
        seed = loadSeed();
        for (JsonElement e : seed.getAsJsonArray("customers")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            if (c.has("password")) {
                c.addProperty("password", hashIfPlain(str(c, "password")));
            }
            customers.add(c);
        }
        for (JsonElement e : seed.getAsJsonArray("orders")) {
            orders.add(e.getAsJsonObject().deepCopy());
        }
        collectKeys(seed, null);
        extendNavs();
    }

    /**
     * Carries each fund's NAV history on from the seed's last price to today: a price on the last
     * working day of each month, then today's, repeating the seed's month-on-month changes in turn.
     */
    private void extendNavs() {
        for (JsonObject fund : list(seed.getAsJsonArray("funds"))) {
            JsonArray navs = arr(fund, "navs");
            double[] change = new double[navs.size() - 1];
            for (int i = 0; i < change.length; i++) {
                change[i] = navs.get(i + 1).getAsJsonArray().get(1).getAsDouble() / navs.get(i).getAsJsonArray().get(1).getAsDouble();
            }
            for (int k = 0; ; k++) {
                JsonArray last = navs.get(navs.size() - 1).getAsJsonArray();
                LocalDate from = LocalDate.parse(last.get(0).getAsString()), next = from.plusMonths(1);
                if (!from.isBefore(today())) {
                    break;
                }
                next = next.withDayOfMonth(next.lengthOfMonth());
                while (next.getDayOfWeek().getValue() > 5) {
                    next = next.minusDays(1);
                }
                double ratio = change[k % change.length];
                if (next.isAfter(today())) {
                    ratio = Math.pow(ratio, (double) (today().toEpochDay() - from.toEpochDay()) / (next.toEpochDay() - from.toEpochDay()));
                    next = today();
                }
                JsonArray point = new JsonArray();
                point.add(next.toString());
                point.add(round2(last.get(1).getAsDouble() * ratio));
                navs.add(point);
            }
        }
    }

    private static JsonObject loadSeed() {
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            if (in != null) {
                return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
            return JsonParser.parseString(Files.readString(Paths.get("stubs/server/seed.json"))).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("seed.json not found on the class path or in stubs/server", e);
        }
    }

    private void collectKeys(JsonElement e, String name) {
        if (e.isJsonObject()) {
            e.getAsJsonObject().entrySet().forEach(en -> collectKeys(en.getValue(), en.getKey()));
        } else if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> collectKeys(x, name));
        } else if (e.isJsonPrimitive() && name != null
                && (name.endsWith("Key") || name.startsWith("image") || name.equals("imgBanner"))) {
            seededKeys.add(e.getAsString());
        }
    }

    // ---- JSON helpers ----

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String k) {
        return number(str(o, k));
    }

    static double number(String s) {
        try {
            return s == null || s.isEmpty() ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    static int intv(JsonObject o, String k) {
        return (int) num(o, k);
    }

    static JsonArray arr(JsonObject o, String k) {
        if (o != null && o.has(k) && o.get(k).isJsonArray()) {
            return o.getAsJsonArray(k);
        }
        JsonArray a = new JsonArray();
        if (o != null) {
            o.add(k, a);
        }
        return a;
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        a.forEach(e -> {
            if (e.isJsonObject()) {
                out.add(e.getAsJsonObject());
            }
        });
        return out;
    }

    static JsonElement tree(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return (JsonElement) v;
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        } else if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            ((Collection<?>) v).forEach(x -> a.add(tree(x)));
            return a;
        }
        return new JsonPrimitive(v.toString());
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], tree(kv[i + 1]));
        }
        return o;
    }

    static JsonObject result(int code, String info, Object... kv) {
        JsonObject o = o(kv);
        JsonObject r = o("code", code, "info", info);
        o.entrySet().forEach(en -> r.add(en.getKey(), en.getValue()));
        return r;
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    List<JsonObject> copies(List<JsonObject> in) {
        List<JsonObject> out = new ArrayList<>();
        in.forEach(x -> out.add(x.deepCopy()));
        return out;
    }

    // ---- ids, codes, passwords ----

    int nextId() {
        return ++sequence;
    }

    static String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(RANDOM.nextInt(10));
        }
        return b.toString();
    }

    /** A code the backend sends by e-mail or SMS: printed on the console, where the user reads it. */
    static String send(String to, String what, String code) {
        System.out.println("Sent to " + to + ": " + what + " " + code);
        return code;
    }

    static String newToken() {
        byte[] b = new byte[24];
        RANDOM.nextBytes(b);
        return hex(b);
    }

    static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    static String sha256(String text) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the app sends is already the SHA-256 hex; anything else is hashed here. */
    static String hashIfPlain(String password) {
        if (password == null) {
            return null;
        }
        return password.matches("[0-9a-fA-F]{64}") ? password.toLowerCase() : sha256(password);
    }

    String newOrderNumber() {
        return "ORD" + today().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%04d", nextId() % 10000);
    }

    static LocalDate today() {
        return LocalDate.now();
    }

    static LocalDate date(String s) {
        if (empty(s)) {
            return null;
        }
        s = s.trim();
        for (String f : new String[]{"yyyy-MM-dd", "dd-MM-yyyy", "dd/MM/yyyy", "yyyy/MM/dd"}) {
            try {
                return LocalDate.parse(s.length() > 10 ? s.substring(0, 10) : s, DateTimeFormatter.ofPattern(f));
            } catch (Exception ignored) {
                // next pattern
            }
        }
        return null;
    }

    String upload(String type, String fileName, byte[] bytes) {
        String key = "up-" + newToken().substring(0, 16);
        uploads.put(key, new Upload(type, fileName, bytes));
        return key;
    }

    // ---- customers ----

    JsonObject customerByLogin(String login) {
        if (login == null) {
            return null;
        }
        for (JsonObject c : customers) {
            if (login.trim().equalsIgnoreCase(str(c, "email")) || login.trim().equalsIgnoreCase(str(c, "username"))) {
                return c;
            }
        }
        return null;
    }

    /** The customer of a session token; a token never issued or signed out is refused (HTTP 401). */
    JsonObject me(String token) {
        JsonObject c = token == null ? null : tokens.get(token);
        if (c == null) {
            throw new BackendServer.Unauthorized();
        }
        return c;
    }

    /** Like me, but guests (no token, or "userNotLogin") pass as null. */
    JsonObject guest(String token) {
        return empty(token) || "userNotLogin".equals(token) || "null".equals(token) ? null : me(token);
    }

    String login(JsonObject c) {
        String token = newToken();
        tokens.put(token, c);
        return token;
    }

    static String fullName(JsonObject c) {
        StringBuilder b = new StringBuilder();
        for (String k : new String[]{"firstName", "middleName", "lastName"}) {
            if (!empty(str(c, k))) {
                b.append(b.length() > 0 ? " " : "").append(str(c, k).trim());
            }
        }
        return b.toString();
    }

    static JsonObject kyc(JsonObject c) {
        if (!c.has("kyc") || !c.get("kyc").isJsonObject()) {
            c.add("kyc", new JsonObject());
        }
        return c.getAsJsonObject("kyc");
    }

    static String statusWord(JsonObject c) {
        switch (String.valueOf(str(c, "status"))) {
            case "VER":
                return "verified";
            case "PEN":
                return "pending";
            case "ACT":
                return "activated";
            default:
                return "registered";
        }
    }

    List<JsonObject> accounts(JsonObject c) {
        return list(arr(c, "accounts"));
    }

    JsonObject account(JsonObject c, String ifua) {
        for (JsonObject a : accounts(c)) {
            if (ifua != null && (ifua.equals(str(a, "ifua")) || ifua.equals(str(a, "id")))) {
                return a;
            }
        }
        return null;
    }

    /** A bank account of the customer (the KYC's bankAccountLists); null id = the first one. */
    JsonObject bankAccount(JsonObject c, String id) {
        for (JsonObject b : list(arr(kyc(c), "bankAccountLists"))) {
            if (empty(id) || id.equals(str(b, "bankAccountId"))) {
                return b;
            }
        }
        return null;
    }

    JsonObject bankOf(JsonObject bankAccount) {
        return bankAccount == null ? null : find("banks", "id", str(bankAccount, "bankId"));
    }

    JsonObject openAccount(JsonObject c, String type, String goal, String bankAccountId) {
        int id = nextId();
        JsonObject a = o("id", id, "ifua", String.format("MNF%010d", id), "type", type, "investmentGoal",
                goal == null ? "Investasi" : goal, "unitHolderNumber", "UH-" + id, "bankAccountId", bankAccountId,
                "openedDate", today().toString());
        arr(c, "accounts").add(a);
        return a;
    }

    // ---- KYC ----

    int kycPercent(JsonObject c) {
        JsonObject k = kyc(c);
        int filled = arr(k, "bankAccountLists").size() > 0 ? 1 : 0;
        for (String f : KYC_FIELDS) {
            filled += empty(str(k, f)) ? 0 : 1;
        }
        return filled * 100 / (KYC_FIELDS.length + 1);
    }

    int fatcaPercent(JsonObject c) {
        return empty(str(kyc(c), "beneficiaryType")) ? 0 : 100;
    }

    int riskPercent(JsonObject c) {
        int questions = seed.getAsJsonArray("riskQuestions").size();
        return Math.min(100, riskAnswers(c).size() * 100 / questions);
    }

    int completeness(JsonObject c) {
        return (kycPercent(c) + fatcaPercent(c) + riskPercent(c)) / 3;
    }

    /** Saved answers: question id to answer id. */
    Map<Integer, Integer> riskAnswers(JsonObject c) {
        Map<Integer, Integer> answers = new LinkedHashMap<>();
        for (JsonObject a : list(arr(kyc(c), "riskQuestionnaireList"))) {
            if (answerScore(intv(a, "riskAnswerId")) != null) {
                answers.put(intv(a, "riskQuestionId"), intv(a, "riskAnswerId"));
            }
        }
        return answers;
    }

    Integer answerScore(int answerId) {
        for (JsonObject q : list(seed.getAsJsonArray("riskQuestions"))) {
            for (JsonObject a : list(arr(q, "answers"))) {
                if (intv(a, "id") == answerId) {
                    return intv(a, "score");
                }
            }
        }
        return null;
    }

    int riskScore(JsonObject c) {
        int sum = 0;
        for (int answer : riskAnswers(c).values()) {
            sum += answerScore(answer);
        }
        return sum;
    }

    JsonObject riskBand(int score) {
        JsonObject band = null;
        for (JsonObject b : list(seed.getAsJsonArray("riskProfiles"))) {
            if (score >= intv(b, "min")) {
                band = b;
            }
        }
        return band;
    }

    // ---- catalogue ----

    JsonObject find(String collection, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject x : list(seed.getAsJsonArray(collection))) {
            String v = str(x, field);
            if (value.equals(v) || (v != null && v.matches("-?\\d+(\\.0+)?") && value.matches("-?\\d+(\\.0+)?")
                    && Double.parseDouble(v) == Double.parseDouble(value))) {
                return x;
            }
        }
        return null;
    }

    JsonObject pkg(String idOrCode) {
        JsonObject p = find("packages", "code", idOrCode);
        return p != null ? p : find("packages", "id", idOrCode);
    }

    static boolean offers(JsonObject pkg, String type) {
        return pkg != null && arr(pkg, "types").contains(new JsonPrimitive(type));
    }

    JsonObject fund(String code) {
        return find("funds", "code", code);
    }

    JsonObject productOf(JsonObject pkg) {
        return find("products", "id", str(pkg, "productId"));
    }

    /** The fee percentage for an amount from a fee table of {amountMin, amountMax, feePercentage}. */
    static double feePercent(JsonArray table, double amount) {
        for (JsonObject f : list(table)) {
            if (amount >= num(f, "amountMin") && (str(f, "amountMax") == null || amount < num(f, "amountMax"))) {
                return num(f, "feePercentage");
            }
        }
        return 0;
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static double subscriptionFee(JsonObject pkg, double amount) {
        return round2(amount * feePercent(arr(pkg, "fees"), amount) / 100);
    }

    static List<JsonArray> navs(JsonObject fund) {
        List<JsonArray> out = new ArrayList<>();
        arr(fund, "navs").forEach(e -> out.add(e.getAsJsonArray()));
        return out;
    }

    /** The NAV on the last price date on or before the given date (the first NAV before the history). */
    static JsonArray navAt(JsonObject fund, LocalDate day) {
        List<JsonArray> navs = navs(fund);
        JsonArray at = navs.get(0);
        for (JsonArray n : navs) {
            if (day == null || !LocalDate.parse(n.get(0).getAsString()).isAfter(day)) {
                at = n;
            }
        }
        return at;
    }

    static JsonArray lastNav(JsonObject fund) {
        List<JsonArray> navs = navs(fund);
        return navs.get(navs.size() - 1);
    }

    // ---- cart, orders, holdings ----

    List<JsonObject> cartOf(JsonObject c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : cartItems) {
            if (c != null && intv(item, "customerId") == intv(c, "id")) {
                out.add(item);
            }
        }
        return out;
    }

    List<JsonObject> ordersOf(JsonObject c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject order : orders) {
            if (c != null && intv(order, "customerId") == intv(c, "id")) {
                out.add(order);
            }
        }
        out.sort((a, b) -> String.valueOf(str(a, "date")).compareTo(String.valueOf(str(b, "date"))));
        return out;
    }

    JsonObject order(String number) {
        for (JsonObject order : orders) {
            if (number != null && number.equals(str(order, "orderNumber"))) {
                return order;
            }
        }
        return null;
    }

    /** Creates an order from cart items (removed from the cart); total = amounts + fees + admin fee. */
    JsonObject createOrder(JsonObject c, List<JsonObject> items, String method, String status, double adminFee) {
        JsonArray lines = new JsonArray();
        double total = adminFee;
        for (JsonObject item : items) {
            total += num(item, "amount") + num(item, "fee");
            lines.add(o("trxId", intv(item, "trxId"), "packageId", intv(item, "packageId"), "ifua", str(item, "ifua"),
                    "trxType", str(item, "trxType"), "amount", num(item, "amount"), "fee", num(item, "fee")));
            cartItems.remove(item);
        }
        JsonObject order = o("orderNumber", newOrderNumber(), "customerId", intv(c, "id"), "date", today().toString(),
                "time", java.time.LocalTime.now().withNano(0).toString(), "priceDate", today().toString(),
                "paymentMethod", method, "status", status, "adminFee", adminFee, "total", round2(total), "items", lines,
                "documents", new JsonArray());
        orders.add(order);
        return order;
    }

    /**
     * The customer's holdings from the paid orders: per account and package the units of each fund
     * (bought at the NAV of the order's price date) and the amount invested.
     */
    List<JsonObject> holdings(JsonObject c) {
        Map<String, JsonObject> holdings = new LinkedHashMap<>();
        for (JsonObject order : ordersOf(c)) {
            if (!"PAID".equals(str(order, "status"))) {
                continue;
            }
            LocalDate priced = date(str(order, "priceDate") != null ? str(order, "priceDate") : str(order, "date"));
            for (JsonObject item : list(arr(order, "items"))) {
                JsonObject pkg = pkg(str(item, "packageId"));
                JsonObject account = account(c, str(item, "ifua"));
                if (pkg == null || account == null) {
                    continue;
                }
                String id = str(item, "ifua") + "." + str(pkg, "code");
                JsonObject h = holdings.computeIfAbsent(id, k -> o("investmentId", k, "ifua", str(item, "ifua"),
                        "packageId", intv(pkg, "id"), "accountType", str(account, "type"), "goal",
                        str(account, "investmentGoal"), "since", str(order, "date"), "invested", 0, "units", new JsonObject()));
                JsonObject units = h.getAsJsonObject("units");
                if ("RED".equals(str(item, "trxType"))) {
                    double keep = 1 - num(item, "percentage") / 100;
                    units.entrySet().forEach(en -> en.setValue(new JsonPrimitive(en.getValue().getAsDouble() * keep)));
                    h.addProperty("invested", num(h, "invested") * keep);
                } else {
                    for (JsonObject part : list(arr(pkg, "composition"))) {
                        JsonObject fund = fund(str(part, "fund"));
                        double u = num(item, "amount") * num(part, "pct") / 100 / navAt(fund, priced).get(1).getAsDouble();
                        units.addProperty(str(fund, "code"), num(units, str(fund, "code")) + u);
                    }
                    h.addProperty("invested", num(h, "invested") + num(item, "amount"));
                }
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : holdings.values()) {
            if (num(h, "invested") >= 1) {
                h.addProperty("marketValue", round2(value(h, null)));
                out.add(h);
            }
        }
        return out;
    }

    /** A holding's value at the NAVs of a day (null = the last NAVs). */
    double value(JsonObject holding, LocalDate day) {
        double v = 0;
        for (Map.Entry<String, JsonElement> en : holding.getAsJsonObject("units").entrySet()) {
            JsonObject fund = fund(en.getKey());
            v += en.getValue().getAsDouble() * (day == null ? lastNav(fund) : navAt(fund, day)).get(1).getAsDouble();
        }
        return v;
    }

    JsonObject holding(JsonObject c, String investmentId) {
        for (JsonObject h : holdings(c)) {
            if (str(h, "investmentId").equals(investmentId)) {
                return h;
            }
        }
        return null;
    }
}
