/*
 * Part of the stand-in for the app's REST backend, which cannot be had here (stubs/server): the
 * content routes.
 */
package com.minofen.investasik.server;

import static com.minofen.investasik.server.Store.intv;
import static com.minofen.investasik.server.Store.list;
import static com.minofen.investasik.server.Store.o;
import static com.minofen.investasik.server.Store.result;
import static com.minofen.investasik.server.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/** Slides, articles, promos, FAQ, terms, privacy policy, contacts, and the image and document downloads. */
final class ContentApi {
    private ContentApi() {
    }

    static void register(BackendServer s) {
        Store st = s.store;
        s.route(r -> result(0, "Slideshow", "data", st.seed.get("slides")),
                "contentApi/getSlideshows", "contentApi/getSliders");
        s.route(r -> {
            st.guest(r.p("token"));
            return result(0, "Artikel", "data", st.seed.get("news"));
        }, "newsApi/getNewsFeed");
        s.route(r -> {
            st.guest(r.p("token"));
            JsonObject news = st.find("news", "id", r.p("id"));
            JsonArray data = new JsonArray();
            data.add(news == null ? JsonNull.INSTANCE : news);
            return result(news == null ? 1 : 0, news == null ? "Artikel tidak ditemukan" : "Artikel", "data", data);
        }, "newsApi/getDetailNews");
        s.route(r -> {
            JsonObject c = st.guest(r.p("token"));
            JsonArray promos = new JsonArray();
            for (JsonObject p : list(st.seed.getAsJsonArray("promos"))) {
                promos.add(promo(st, p, c, false));
            }
            return result(0, "Promo", "data", promos);
        }, "promoApi/getPromoList");
        s.route(r -> promoDetail(st, r), "promo/promo_detail");
        s.route(r -> joinPromo(st, r), "promoApi/joinPromo");
        s.route(r -> {
            st.guest(r.p("token"));
            return result(1, "Pertanyaan yang sering diajukan", "data", st.seed.get("faqs"));
        }, "customersApi/getFaqs");
        s.route(r -> terms(st, "general"), "customersApi/getTermAndCondition");
        s.route(r -> terms(st, "newCustomer"), "customersApi/getNewCustomerTerm");
        s.route(r -> terms(st, "existingCustomer"), "customersApi/getExistingCustomerTerm");
        s.route(r -> result(0, "Kebijakan privasi", "data", o("privacyPolicy", str(st.seed, "privacyPolicy"))),
                "customersApi/getPrivacyPolicy");
        s.route(r -> result(0, "Kontak perusahaan", "data", o("companyContacts", str(st.seed, "companyContacts"))),
                "customersApi/getCompanyContacts");
        s.route(r -> download(st, r.p("id")), "attachFile/download", "customerDocument/download");
    }

    static JsonObject terms(Store st, String which) {
        return result(0, "Syarat dan ketentuan", "data", o("terms", str(st.seed.getAsJsonObject("terms"), which)));
    }

    static int joined(Store st, JsonObject promo) {
        int n = intv(promo, "joined");
        for (String join : st.promoJoins) {
            n += join.endsWith(":" + str(promo, "code")) ? 1 : 0;
        }
        return n;
    }

    static JsonObject promo(Store st, JsonObject p, JsonObject c, boolean detail) {
        JsonObject out = p.deepCopy();
        out.addProperty("joined", joined(st, p));
        out.addProperty("isJoined", c != null && st.promoJoins.contains(str(c, "id") + ":" + str(p, "code")));
        if (detail) {
            out.addProperty("effective_start", !LocalDate.now().isBefore(LocalDate.parse(str(p, "effective_start"))));
        }
        return out;
    }

    /** JSON for getPromoDetail; the promo's HTML text for PromoDetailPresenter's own call (token in the query). */
    static Object promoDetail(Store st, BackendServer.Req r) {
        JsonObject c = st.guest(Store.str(r.body, "token"));
        JsonObject p = st.find("promos", "code", Store.str(r.body, "code"));
        if (r.params.containsKey("token")) {
            return p == null ? BackendServer.Raw.html("<p>Promo tidak ditemukan</p>")
                    : BackendServer.Raw.html("<h3>" + str(p, "title") + "</h3>" + str(p, "description"));
        }
        return p == null ? result(1, "Promo tidak ditemukan", "data", null) : result(0, "Detail promo", "data", promo(st, p, c, true));
    }

    static Object joinPromo(Store st, BackendServer.Req r) {
        JsonObject c = st.me(r.p("token"));
        JsonObject p = st.find("promos", "code", r.p("promo"));
        if (p == null) {
            return result(1, "Promo tidak ditemukan");
        } else if (LocalDate.now().isAfter(LocalDate.parse(str(p, "effective_end")))) {
            return result(1, "Promo " + str(p, "title") + " sudah berakhir");
        } else if (st.promoJoins.contains(str(c, "id") + ":" + str(p, "code"))) {
            return result(1, "Anda sudah terdaftar pada promo ini");
        } else if (joined(st, p) >= intv(p, "quota")) {
            return result(1, "Kuota promo sudah penuh");
        }
        st.promoJoins.add(str(c, "id") + ":" + str(p, "code"));
        return result(0, "Selamat, Anda terdaftar pada promo " + str(p, "title"));
    }

    /** A seeded file or an upload, by its key or by the file name an order's documents list (the latest of that name). */
    static Object download(Store st, String key) {
        Store.Upload u = st.uploads.get(key);
        if (u == null) {
            for (Store.Upload up : st.uploads.values()) {
                u = key != null && key.equals(up.fileName) ? up : u;
            }
        }
        if (u != null) {
            return new BackendServer.Raw(200, u.type == null ? "application/octet-stream" : u.type, u.bytes);
        } else if (key != null && st.seededKeys.contains(key)) {
            return new BackendServer.Raw(200, "image/png", png(key.hashCode()));
        }
        return new BackendServer.Raw(404, "text/plain; charset=UTF-8", "Berkas tidak ditemukan");
    }

    static byte[] png(int seed) {
        int w = 64, h = 64;
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (seed >> 16 | 0x40);
                raw[i++] = (byte) (seed >> 8 | 0x40);
                raw[i++] = (byte) (seed | 0x40);
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!deflater.finished()) {
            z.write(buf, 0, deflater.deflate(buf));
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put(new byte[3]).array());
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
