/*
 * Part of the stand-in for the app's REST backend, which cannot be had here (stubs/server): the
 * account routes.
 */
package com.minofen.investasik.server;

import static com.minofen.investasik.server.Store.arr;
import static com.minofen.investasik.server.Store.empty;
import static com.minofen.investasik.server.Store.intv;
import static com.minofen.investasik.server.Store.list;
import static com.minofen.investasik.server.Store.o;
import static com.minofen.investasik.server.Store.result;
import static com.minofen.investasik.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.Map;

/** Sign-in, registration, activation, password reset, profile, KYC data and its lookups. */
final class AccountApi {
    private AccountApi() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        s.route(r -> signIn(st, r), "customersApi/loginUsernamePassword");
        s.route(r -> {
            st.me(r.p("token"));
            st.tokens.remove(r.p("token"));
            return result(0, "Anda telah keluar");
        }, "userApi/signout");
        s.route(r -> registerCustomer(st, r, false), "customersApi/registerNewCustomer");
        s.route(r -> registerCustomer(st, r, true), "customersApi/register");
        s.route(r -> onlineAccess(st, r), "customersApi/registerOnlineAccess");
        s.route(r -> activate(st, r), "customersApi/activateAccount");
        s.route(r -> resendCode(st, r), "customersApi/resendActivationCode");
        s.route(r -> forgotPassword(st, r), "customersApi/forgotPassword");
        s.route(r -> resetPassword(st, r), "customersApi/resetPassword");
        s.route(r -> result(1, "Data pengguna", "data", profile(st.me(r.p("token")))), "customersApi/getUserInfo");
        s.route(r -> saveProfile(st, r), "customersApi/saveUserInfo");
        s.route(r -> uploadPhoto(st, r), "customersApi/uploadImage");
        s.route(r -> {
            JsonObject c = st.me(r.p("token"));
            return result(0, "Kelengkapan profil", "data", o("kyc", st.kycPercent(c), "fatca", st.fatcaPercent(c),
                    "riskProfile", st.riskPercent(c)));
        }, "customersApi/getCompletenessPercentage");
        s.route(r -> result(0, "Status nasabah", "data", Store.statusWord(st.me(r.p("token")))),
                "customersApi/getCustomerStatus");
        s.route(r -> result(0, "Tautan referal", "data", o("referralLink", st.baseUrl + "referral?code="
                + str(st.me(r.p("token")), "referralCode"))), "customersApi/getCustomerReferral");
        s.route(r -> BackendServer.Raw.html("<h3>Investasi bersama Minofen</h3><p>Daftar dengan kode referal <b>"
                + r.p("code") + "</b>.</p>"), "referral");
        s.route(r -> result(0, "Pertanyaan keamanan", "data", st.seed.get("securityQuestions")),
                "customersApi/getSecurityQuestions");

        s.route(r -> kycData(st, st.me(r.p("token"))), "kycApi/getKycData");
        s.route(r -> saveKyc(st, r), "kycApi/saveKycData");
        s.route(r -> validateNik(st, st.me(r.p("token")), r.p("idNumber")), "kycApi/validateNik");
        s.route(r -> {
            st.me(r.p("token"));
            JsonArray list = new JsonArray();
            for (Map.Entry<String, JsonElement> cat : st.seed.getAsJsonObject("kycLookups").entrySet()) {
                int seq = 0;
                for (JsonElement e : cat.getValue().getAsJsonArray()) {
                    JsonArray v = e.getAsJsonArray();
                    list.add(o("category", cat.getKey(), "code", v.get(0), "value", v.get(1), "seq", ++seq));
                }
            }
            return result(0, "Daftar lookup KYC", "kycLookupList", list);
        }, "kycApi/getKycLookup");
        s.route(r -> {
            st.me(r.p("token"));
            return st.seed.get("countries");
        }, "kycApi/getCountries");
        s.route(r -> {
            st.me(r.p("token"));
            JsonArray out = new JsonArray();
            for (JsonObject state : list(st.seed.getAsJsonArray("states"))) {
                if (str(state, "countryId").equals(r.p("countryId"))) {
                    out.add(o("stateCode", str(state, "stateCode"), "stateName", str(state, "stateName")));
                }
            }
            return out;
        }, "kycApi/getStates");
        s.route(r -> {
            st.me(r.p("token"));
            JsonObject state = st.find("states", "stateCode", r.p("stateCode"));
            JsonArray out = new JsonArray();
            for (JsonObject city : list(arr(state, "cities"))) {
                out.add(o("id", intv(city, "id"), "atCityId", "AT-" + str(city, "id"), "cityCode", str(city, "cityCode"),
                        "cityName", str(city, "cityName")));
            }
            return out;
        }, "kycApi/getCities");
        s.route(r -> {
            st.me(r.p("token"));
            int max = empty(r.p("max")) ? 999 : Integer.parseInt(r.p("max"));
            int offset = empty(r.p("offset")) ? 0 : Integer.parseInt(r.p("offset"));
            return banks(st, max, offset);
        }, "kycApi/getBanks");
        s.route(r -> {
            st.me(r.p("token"));
            return result(0, "Daftar bank", "data", banks(st, 999, 0));
        }, "kycApi/bankList");
        s.route(r -> {
            st.me(r.p("token"));
            JsonArray out = new JsonArray();
            for (JsonObject b : list(arr(st.find("banks", "id", r.p("bankId")), "branches"))) {
                out.add(o("id", intv(b, "id"), "atBranchId", "AT-" + str(b, "id"), "branchCode", str(b, "branchCode"),
                        "branchName", str(b, "branchName")));
            }
            return out;
        }, "kycApi/getBranches");
        s.route(r -> {
            st.me(r.p("token"));
            JsonObject bank = st.find("banks", "id", r.p("id"));
            return bank == null ? result(1, "Bank tidak ditemukan", "bank", new JsonArray())
                    : result(0, "Kode bank", "bank", java.util.List.of(str(bank, "code")));
        }, "kycApi/getBankCode");
        s.route(r -> verifyBankAccount(st, r), "kycApi/verifyBankAccount");
        s.route(r -> ocr(st, r), "kycApi/getOcrResult");
        s.route(r -> riskQuestions(st, st.me(r.p("token"))), "kycApi/getRiskProfileQuestions");
        s.route(r -> submitRisk(st, r), "kycApi/submitRiskProfile");
    }

    // ---- sign-in, registration, activation ----

    static JsonObject session(JsonObject c, String token) {
        return o("token", token, "username", str(c, "username"), "email", str(c, "email"),
                "mobileNumber", str(c, "mobileNumber"), "firstName", str(c, "firstName"), "customerStatus", str(c, "status"));
    }

    static Object signIn(Store st, BackendServer.Req r) {
        JsonObject c = st.customerByLogin(r.p("username"));
        String password = Store.hashIfPlain(r.p("password"));
        if (c == null || password == null || !password.equals(str(c, "password"))) {
            return result(1, "Nama pengguna atau kata sandi salah");
        }
        if (!c.has("activated") || !c.get("activated").getAsBoolean()) {
            return result(2, "Akun Anda belum diaktifkan. Masukkan kode aktivasi yang telah dikirim ke " + str(c, "email"),
                    "data", o("username", str(c, "username"), "email", str(c, "email"), "mobileNumber", str(c, "mobileNumber")));
        }
        return result(0, "Berhasil masuk", "data", session(c, st.login(c)));
    }

    static Object registerCustomer(Store st, BackendServer.Req r, boolean oldForm) {
        String email = String.valueOf(r.p("email")).trim().toLowerCase();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return result(1, "Format email tidak valid");
        } else if (st.customerByLogin(email) != null) {
            return result(1, "Email sudah terdaftar");
        } else if (empty(r.p("firstName")) || empty(r.p("mobileNumber"))) {
            return result(1, "Nama dan nomor ponsel wajib diisi");
        } else if (empty(r.p("password"))) {
            return result(1, "Kata sandi wajib diisi");
        } else if (oldForm && !String.valueOf(r.p("password")).equals(r.p("confirmPassword"))) {
            return result(1, "Konfirmasi kata sandi tidak sama");
        }
        String username = email.substring(0, email.indexOf('@')).replaceAll("[^a-z0-9._]", "");
        while (st.customerByLogin(username) != null) {
            username += Store.RANDOM.nextInt(10);
        }
        int id = st.nextId();
        JsonObject c = o("id", id, "username", username, "email", email, "password", Store.hashIfPlain(r.p("password")),
                "firstName", r.p("firstName").trim(), "middleName", r.p("middleName"), "lastName", r.p("lastName"),
                "mobileNumber", r.p("mobileNumber"), "homePhoneNumber", r.p("homePhoneNumber"),
                "birthDate", r.p("birthDate"), "question", r.p("question"), "answerNote", r.p("answerNote"),
                "agent", r.p("agent"), "status", "REG", "activated", false, "activationCode", Store.send(email, "kode aktivasi", Store.digits(6)),
                "referralCode", username.toUpperCase().replace(".", "") + id, "walletBalance", 0,
                "accounts", new JsonArray(), "topUps", new JsonArray());
        Store.kyc(c).addProperty("name", Store.fullName(c));
        Store.kyc(c).addProperty("birthDate", r.p("birthDate"));
        st.customers.add(c);
        String info = "Registrasi berhasil. Kode aktivasi telah dikirim ke " + email;
        return oldForm ? result(0, info) : result(0, info, "data", o("username", username));
    }

    static Object onlineAccess(Store st, BackendServer.Req r) {
        JsonObject c = st.customerByLogin(r.p("email"));
        if (c == null || st.account(c, r.p("ifua")) == null) {
            return result(1, "Data nasabah dengan email dan nomor IFUA tersebut tidak ditemukan");
        } else if (c.has("password")) {
            return result(1, "Akses online untuk nasabah ini sudah terdaftar");
        }
        String temporary = Store.send(str(c, "email"), "kata sandi sementara", "Mnf" + Store.digits(6));
        c.addProperty("temporaryPassword", temporary);
        c.addProperty("password", Store.sha256(temporary));
        c.addProperty("activated", false);
        c.addProperty("activationCode", Store.send(str(c, "email"), "kode aktivasi", Store.digits(6)));
        return result(0, "Pendaftaran akses online berhasil. Kode aktivasi dan kata sandi sementara telah dikirim ke "
                + str(c, "email"));
    }

    static Object activate(Store st, BackendServer.Req r) {
        JsonObject c = st.customerByLogin(r.p("username") != null ? r.p("username") : r.p("email"));
        if (c == null) {
            return result(1, "Akun tidak ditemukan");
        } else if (c.get("activated").getAsBoolean()) {
            return result(1, "Akun sudah aktif, silakan masuk");
        } else if (!String.valueOf(r.p("activationCode")).trim().equals(str(c, "activationCode"))) {
            return result(1, "Kode aktivasi salah");
        }
        c.addProperty("activated", true);
        if ("REG".equals(str(c, "status"))) {
            c.addProperty("status", "ACT");
        }
        return result(0, "Akun berhasil diaktifkan", "data", session(c, st.login(c)));
    }

    static Object resendCode(Store st, BackendServer.Req r) {
        JsonObject c = st.customerByLogin(r.p("username") != null ? r.p("username") : r.p("email"));
        if (c == null || c.get("activated").getAsBoolean()) {
            return result(1, c == null ? "Akun tidak ditemukan" : "Akun sudah aktif, silakan masuk");
        }
        c.addProperty("activationCode", Store.send(str(c, "email"), "kode aktivasi", Store.digits(6)));
        return result(0, "Kode aktivasi baru telah dikirim ke " + str(c, "email"));
    }

    static Object forgotPassword(Store st, BackendServer.Req r) {
        JsonObject c = st.customerByLogin(r.p("email"));
        if (c == null || !String.valueOf(r.p("email")).trim().equalsIgnoreCase(str(c, "email"))) {
            return result(1, "Email tidak terdaftar");
        }
        st.resets.put(str(c, "email"), Store.send(str(c, "email"), "kode atur ulang kata sandi", Store.digits(6)));
        return result(0, "Kode untuk mengatur ulang kata sandi telah dikirim ke email Anda");
    }

    static Object resetPassword(Store st, BackendServer.Req r) {
        String email = String.valueOf(r.p("email")).trim().toLowerCase();
        String code = st.resets.get(email);
        if (code == null || !code.equals(String.valueOf(r.p("code")).trim())) {
            return result(1, "Kode atur ulang kata sandi salah");
        } else if (empty(r.p("newPassword"))) {
            return result(1, "Kata sandi wajib diisi");
        }
        st.customerByLogin(email).addProperty("password", Store.hashIfPlain(r.p("newPassword")));
        st.resets.remove(email);
        return result(0, "Kata sandi berhasil diubah, silakan masuk");
    }

    // ---- profile ----

    static JsonObject profile(JsonObject c) {
        JsonObject p = o("fullName", Store.fullName(c), "customerStatus", str(c, "status"));
        for (String k : new String[]{"username", "email", "firstName", "middleName", "lastName", "mobileNumber",
                "homePhoneNumber", "birthDate", "imageKey", "question", "answerNote"}) {
            p.addProperty(k, str(c, k));
        }
        return p;
    }

    static Object saveProfile(Store st, BackendServer.Req r) {
        JsonObject c = st.me(r.p("token"));
        JsonObject other = st.customerByLogin(r.p("email"));
        if (other != null && other != c) {
            return result(9, "Email sudah digunakan nasabah lain");
        }
        for (String k : new String[]{"answerNote", "email", "firstName", "homePhoneNumber", "imageKey", "lastName",
                "middleName", "mobileNumber", "question"}) {
            if (!empty(r.p(k))) {
                c.addProperty(k, r.p(k).trim());
            }
        }
        return result(1, "Profil berhasil disimpan");
    }

    static Object uploadPhoto(Store st, BackendServer.Req r) {
        JsonObject c = st.me(r.p("token"));
        BackendServer.Part part = r.part("lampiran");
        if (part == null || part.bytes.length == 0) {
            return result(9, "Foto tidak ditemukan");
        }
        String key = st.upload(part.type, part.fileName, part.bytes);
        c.addProperty("imageKey", key);
        return result(1, "Foto profil berhasil diunggah", "key", key);
    }

    // ---- KYC ----

    static Object kycData(Store st, JsonObject c) {
        JsonObject k = Store.kyc(c).deepCopy();
        if (empty(str(k, "name"))) {
            k.addProperty("name", Store.fullName(c));
        }
        k.addProperty("homeProvince", str(k, "idProvince"));
        k.addProperty("legalCountry", empty(str(k, "idCountry")) ? "52" : str(k, "idCountry"));
        return result(0, "Data KYC", "data", k);
    }

    static Object saveKyc(Store st, BackendServer.Req r) {
        JsonObject c = st.me(r.p("token"));
        JsonObject body = r.body;
        if (!empty(str(body, "idNumber"))) {
            JsonObject check = (JsonObject) validateNik(st, c, str(body, "idNumber"));
            if (intv(check, "code") != 0) {
                return check;
            }
        }
        JsonObject k = Store.kyc(c);
        for (Map.Entry<String, JsonElement> en : body.entrySet()) {
            if (!en.getValue().isJsonNull() && !en.getKey().matches("token|appsType|idImage|selfieImage|taxIdImage|riskQuestionnaire")) {
                k.add(en.getKey(), en.getValue());
            }
        }
        String[][] images = {{"idImage", "idImageKey"}, {"selfieImage", "sefieImageKey"}, {"taxIdImage", "taxIdImageKey"}};
        for (String[] image : images) {
            String key = storeImage(st, body.get(image[0]));
            if (key != null) {
                k.addProperty(image[1], key);
            }
        }
        for (JsonObject b : list(arr(k, "bankAccountLists"))) {
            if (empty(str(b, "bankAccountId"))) {
                b.addProperty("bankAccountId", String.valueOf(st.nextId()));
            }
            String key = storeImage(st, b.get("bankAccountImage"));
            if (key != null) {
                b.addProperty("bankAccountImageKey", key);
                b.remove("bankAccountImage");
            }
        }
        JsonArray answers = new JsonArray();
        for (JsonObject a : list(arr(body, "riskQuestionnaire"))) {
            if (st.answerScore(intv(a, "riskAnswerId")) != null) {
                answers.add(o("riskQuestionId", intv(a, "riskQuestionId"), "riskAnswerId", intv(a, "riskAnswerId")));
            }
        }
        if (answers.size() > 0) {
            k.add("riskQuestionnaireList", answers);
        }
        int completeness = st.completeness(c);
        if (completeness == 100 && "ACT".equals(str(c, "status"))) {
            c.addProperty("status", "PEN");
        }
        if (completeness == 100 && st.accounts(c).isEmpty()) {
            JsonObject bank = st.bankAccount(c, null);
            st.openAccount(c, "LUMPSUM", "Investasi", bank == null ? null : str(bank, "bankAccountId"));
        }
        return result(0, completeness == 100 ? "Data Anda telah lengkap dan sedang kami verifikasi" : "Data berhasil disimpan",
                "data", o("completeness", completeness));
    }

    /** Stores a {content (base64), file_name} image; null when there is none. */
    static String storeImage(Store st, JsonElement image) {
        if (image == null || !image.isJsonObject() || empty(str(image.getAsJsonObject(), "content"))) {
            return null;
        }
        byte[] bytes = decode(str(image.getAsJsonObject(), "content"));
        return bytes == null ? null : st.upload("image/jpeg", str(image.getAsJsonObject(), "file_name"), bytes);
    }

    static byte[] decode(String base64) {
        try {
            return Base64.getMimeDecoder().decode(base64.replaceFirst("^data:[^,]*,", ""));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    static Object validateNik(Store st, JsonObject c, String nik) {
        if (nik == null || !nik.trim().matches("\\d{16}")) {
            return result(1, "NIK harus terdiri dari 16 angka");
        }
        for (JsonObject other : st.customers) {
            if (other != c && nik.trim().equals(str(Store.kyc(other), "idNumber"))) {
                return result(1, "NIK sudah terdaftar atas nama nasabah lain");
            }
        }
        return result(0, "NIK valid");
    }

    static JsonArray banks(Store st, int max, int offset) {
        JsonArray out = new JsonArray();
        java.util.List<JsonObject> banks = list(st.seed.getAsJsonArray("banks"));
        for (int i = offset; i < banks.size() && i < offset + max; i++) {
            JsonObject b = banks.get(i);
            out.add(o("id", str(b, "id"), "code", str(b, "code"), "name", str(b, "name"), "swiftCode", str(b, "swiftCode"),
                    "imageKey", str(b, "imageKey")));
        }
        return out;
    }

    static Object verifyBankAccount(Store st, BackendServer.Req r) {
        JsonObject c = st.me(r.p("token"));
        JsonObject bank = st.find("banks", "code", r.p("bank_code"));
        String number = String.valueOf(r.p("account_num")).trim();
        if (bank == null) {
            return o("code", "1", "info", "Kode bank tidak dikenal", "data", null);
        } else if (!number.matches("\\d{" + intv(bank, "accountLength") + "}")) {
            return o("code", "1", "info", "Nomor rekening tidak ditemukan di " + str(bank, "name")
                    + " (harus " + intv(bank, "accountLength") + " angka)", "data", null);
        }
        return o("code", "0", "info", "Rekening ditemukan", "data",
                o("data", o("customerName", Store.fullName(c).toUpperCase())));
    }

    static Object ocr(Store st, BackendServer.Req r) {
        JsonObject c = st.me(r.p("token"));
        byte[] image = r.p("ktp_image") == null ? null : decode(r.p("ktp_image"));
        if (image == null || image.length < 16) {
            return result(0, "OK", "data", o("status", "Foto KTP tidak terbaca, silakan ulangi", "data", null));
        }
        JsonObject k = Store.kyc(c);
        if (empty(str(k, "idImageKey"))) {
            k.addProperty("idImageKey", st.upload("image/jpeg", r.p("trx_id"), image));
        }
        LocalDate born = Store.date(str(k, "birthDate") != null ? str(k, "birthDate") : str(c, "birthDate"));
        JsonObject state = st.find("states", "stateCode", str(k, "idProvince"));
        JsonObject city = null;
        for (JsonObject x : state == null ? java.util.List.<JsonObject>of() : list(arr(state, "cities"))) {
            city = str(x, "id").equals(str(k, "idCity")) ? x : city;
        }
        JsonObject ktp = o("nik", empty(str(k, "idNumber")) ? "" : str(k, "idNumber"), "nama", Store.fullName(c).toUpperCase(),
                "tempatLahir", empty(str(k, "birthPlace")) ? "" : str(k, "birthPlace"),
                "tanggalLahir", born == null ? "" : born.format(DateTimeFormatter.ofPattern("dd-MM-yyyy")),
                "jenisKelamin", word(str(k, "gender"), "ML=LAKI-LAKI,FML=PEREMPUAN"),
                "alamat", empty(str(k, "idAddress")) ? "" : str(k, "idAddress"),
                "agama", word(str(k, "religion"), "MSLM=ISLAM,CHRS=KRISTEN PROTESTAN,CATH=KATOLIK,HIND=HINDU,BUDH=BUDHA"),
                "statusPerkawinan", word(str(k, "maritalStatus"), "SGL=BELUM KAWIN,MRD=KAWIN"),
                "pekerjaan", word(str(k, "occupation"), "PSW=KARYAWAN SWASTA,WIR=WIRASWASTA,PSN=PENSIUNAN,"
                        + "PNS=PEGAWAI NEGERI SIPIL,MHS=Pelajar/Mahasiwa,IRT=Ibu rumah tangga,OTH=BELUM TIDAK BEKERJA"),
                "kewarganegaraan", word(str(k, "citizenship"), "DOM=WNI"), "provinsi", state == null ? "" : str(state, "stateName"),
                "kota", city == null ? "" : str(city, "cityName"));
        return result(0, "OK", "data", o("status", "OK", "data", ktp));
    }

    /** The word a KTP prints for a lookup code ("" when there is none). */
    static String word(String code, String table) {
        for (String pair : table.split(",")) {
            if (pair.startsWith(code + "=")) {
                return pair.substring(code.length() + 1);
            }
        }
        return "";
    }

    // ---- risk profile ----

    static Object riskQuestions(Store st, JsonObject c) {
        Map<Integer, Integer> saved = st.riskAnswers(c);
        JsonArray out = new JsonArray();
        for (JsonObject q : list(st.seed.getAsJsonArray("riskQuestions"))) {
            JsonArray options = new JsonArray();
            int seq = 0;
            for (JsonObject a : list(arr(q, "answers"))) {
                options.add(o("id", intv(a, "id"), "answerName", str(a, "name"), "answerText", str(a, "text"),
                        "atAnswerId", "AT-" + str(a, "id"), "score", intv(a, "score"), "seq", ++seq, "stat", 1));
            }
            Integer answer = saved.get(intv(q, "id"));
            out.add(o("questionId", intv(q, "id"), "questionName", str(q, "name"), "questionText", str(q, "text"),
                    "answerId", answer == null ? new JsonArray() : java.util.List.of(answer), "answerOption", options));
        }
        return out;
    }

    static Object submitRisk(Store st, BackendServer.Req r) {
        JsonObject c = st.guest(r.p("token"));
        JsonArray saved = new JsonArray();
        int score = 0;
        for (JsonObject q : list(st.seed.getAsJsonArray("riskQuestions"))) {
            JsonObject chosen = null;
            for (JsonObject given : list(arr(r.body, "risk_profile"))) {
                if (str(q, "name").equals(str(given, "question")) && arr(given, "answers").size() > 0) {
                    for (JsonObject a : list(arr(q, "answers"))) {
                        chosen = str(a, "name").equals(arr(given, "answers").get(0).getAsString()) ? a : chosen;
                    }
                }
            }
            if (chosen == null) {
                return result(1, "Silakan jawab semua pertanyaan profil risiko");
            }
            score += intv(chosen, "score");
            saved.add(o("riskQuestionId", intv(q, "id"), "riskAnswerId", intv(chosen, "id")));
        }
        if (c != null) {
            Store.kyc(c).add("riskQuestionnaireList", saved);
        }
        JsonObject band = st.riskBand(score);
        return result(0, "Profil risiko Anda: " + str(band, "value"), "data",
                o("score", score, "value", str(band, "value"), "description", str(band, "description")));
    }
}
