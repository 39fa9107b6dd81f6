/*
 * Stand-in for the app's REST backend, which cannot be had here (stubs/server): the HTTP server.
 */
package com.minofen.investasik.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's backend stand-in for tests and for running the app against: an HTTP server on
 * 127.0.0.1 with an in-memory store seeded from seed.json. Tests call start(0) and stop(); on its
 * own it runs with `java -cp <test-classes>:<gson.jar> com.minofen.investasik.server.BackendServer [port]`.
 */
public class BackendServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final String EXPIRED = "Sesi Anda telah berakhir, silakan masuk kembali";

    interface Route {
        Object handle(Req r) throws Exception;
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService executor;
    final Store store;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store();
        store.baseUrl = baseUrl();
        AccountApi.register(this);
        ContentApi.register(this);
        TradeApi.register(this);
        PortfolioApi.register(this);
        executor = Executors.newCachedThreadPool(task -> {
            Thread t = new Thread(task, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
    }

    public static BackendServer start(int port) {
        try {
            BackendServer server = new BackendServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the backend stand-in", e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    // ---- looking at and changing the store (for tests) ----

    /** The customer with this e-mail or user name (a copy), or null. */
    public JsonObject customer(String emailOrUsername) {
        synchronized (store) {
            JsonObject c = store.customerByLogin(emailOrUsername);
            return c == null ? null : c.deepCopy();
        }
    }

    /** The last activation code issued to this customer (registration or resend), or null. */
    public String lastActivationCode(String emailOrUsername) {
        JsonObject c = customer(emailOrUsername);
        return c == null ? null : Store.str(c, "activationCode");
    }

    /** The reset code recorded by forgot-password for this e-mail, or null. */
    public String passwordResetCode(String email) {
        synchronized (store) {
            return store.resets.get(email == null ? null : email.toLowerCase());
        }
    }

    /** The last one-time password sent by otp/send_otp, or null. */
    public String lastOtp() {
        synchronized (store) {
            return store.lastOtp;
        }
    }

    /** The orders of this customer (copies), oldest first. */
    public List<JsonObject> orders(String emailOrUsername) {
        synchronized (store) {
            return store.copies(store.ordersOf(store.customerByLogin(emailOrUsername)));
        }
    }

    /** The holdings of this customer as the store values them (copies), with "marketValue". */
    public List<JsonObject> holdings(String emailOrUsername) {
        synchronized (store) {
            return store.holdings(store.customerByLogin(emailOrUsername));
        }
    }

    /** The cart items of this customer (copies). */
    public List<JsonObject> cart(String emailOrUsername) {
        synchronized (store) {
            return store.copies(store.cartOf(store.customerByLogin(emailOrUsername)));
        }
    }

    /** Sets the status (REG, ACT, PEN, VER) of a customer, e.g. to verify a freshly registered one. */
    public void setCustomerStatus(String emailOrUsername, String status) {
        synchronized (store) {
            store.customerByLogin(emailOrUsername).addProperty("status", status);
        }
    }

    /** Whether this customer has joined the promo with this code. */
    public boolean promoJoined(String emailOrUsername, String code) {
        synchronized (store) {
            return store.promoJoins.contains(Store.str(store.customerByLogin(emailOrUsername), "id") + ":" + code);
        }
    }

    /** Withdraws the article with this id; a slide may still point to it. */
    public void removeArticle(String id) {
        synchronized (store) {
            store.seed.getAsJsonArray("news").remove(store.find("news", "id", id));
        }
    }

        /** The bytes stored under an upload key, or null. */
    public byte[] upload(String key) {
        synchronized (store) {
            Store.Upload u = store.uploads.get(key);
            return u == null ? null : u.bytes;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer server = start(port);
        System.out.println("Backend stand-in listening on " + server.baseUrl());
        Thread.currentThread().join();
    }

    // ---- HTTP plumbing ----

    void route(Route handler, String... paths) {
        for (String p : paths) {
            routes.put(p, handler);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Object answer;
        int status = 200;
        try {
            Req r = new Req(ex);
            Route route = routes.get(r.path);
            if (route == null) {
                status = 404;
                answer = Store.result(1, "Alamat tidak dikenal: " + r.path);
            } else {
                synchronized (store) {
                    answer = route.handle(r);
                }
            }
        } catch (Unauthorized e) {
            status = 401;
            answer = Store.result(1, EXPIRED);
        } catch (Exception e) {
            status = 500;
            answer = Store.result(1, "Kesalahan server: " + e);
        }
        Raw raw = answer instanceof Raw ? (Raw) answer
                : new Raw(200, "application/json; charset=UTF-8", GSON.toJson((JsonElement) answer));
        if (raw.status != 200) {
            status = raw.status;
        }
        if (raw.location != null) {
            ex.getResponseHeaders().set("Location", raw.location);
        }
        ex.getResponseHeaders().set("Content-Type", raw.type);
        ex.sendResponseHeaders(status, raw.bytes.length == 0 ? -1 : raw.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(raw.bytes);
        }
    }

    static final class Unauthorized extends RuntimeException {
    }

    /** A non-JSON answer: HTML, an image or a redirect. */
    static final class Raw {
        final int status;
        final String type;
        final byte[] bytes;
        String location;

        Raw(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }

        Raw(int status, String type, String text) {
            this(status, type, text.getBytes(StandardCharsets.UTF_8));
        }

        static Raw html(String body) {
            return new Raw(200, "text/html; charset=UTF-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                    + "<meta name=\"viewport\" content=\"width=device-width\"></head><body>" + body + "</body></html>");
        }

        static Raw redirect(String url) {
            Raw raw = new Raw(302, "text/plain", new byte[0]);
            raw.location = url;
            return raw;
        }
    }

    static final class Part {
        String name, fileName, type;
        byte[] bytes;
    }

    /** A request: path without the leading slash, query and form fields, JSON body, parts. */
    static final class Req {
        final String path;
        final String accept;
        final Map<String, String> params = new LinkedHashMap<>();
        final List<Part> parts = new java.util.ArrayList<>();
        JsonObject body = new JsonObject();

        Req(HttpExchange ex) throws IOException {
            path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            accept = String.valueOf(ex.getRequestHeaders().getFirst("Accept"));
            parseForm(ex.getRequestURI().getRawQuery());
            byte[] data = readAll(ex.getRequestBody());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                parseMultipart(data, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(data, StandardCharsets.UTF_8));
            } else if (data.length > 0) {
                try {
                    JsonElement json = JsonParser.parseString(new String(data, StandardCharsets.UTF_8));
                    if (json.isJsonObject()) {
                        body = json.getAsJsonObject();
                    }
                } catch (RuntimeException ignored) {
                    // not JSON: the handler sees an empty body
                }
            }
        }

        /** A query or form field, else the JSON body's field of that name (as text). */
        String p(String name) {
            if (params.containsKey(name)) {
                return params.get(name);
            }
            return Store.str(body, name);
        }

        Part part(String name) {
            for (Part part : parts) {
                if (name == null || name.equals(part.name)) {
                    return part;
                }
            }
            return parts.isEmpty() ? null : parts.get(0);
        }

        private void parseForm(String raw) {
            if (raw == null || raw.isEmpty()) {
                return;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        private void parseMultipart(byte[] data, String boundary) {
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(data, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                if (start + 1 < data.length && data[start] == '-' && data[start + 1] == '-') {
                    break;
                }
                int headerEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(data, delimiter, start);
                if (headerEnd < 0 || next < 0) {
                    break;
                }
                String headers = new String(data, start, headerEnd - start, StandardCharsets.UTF_8);
                Part part = new Part();
                part.name = headers.replaceAll("(?s).*[; ]name=\"([^\"]*)\".*", "$1");
                part.fileName = headers.contains("filename=") ? headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1") : null;
                part.type = headers.toLowerCase().contains("content-type:")
                        ? headers.replaceAll("(?si).*content-type:\\s*([^\\r\\n]+).*", "$1").trim() : "application/octet-stream";
                int end = next - 2; // the CRLF before the delimiter
                part.bytes = java.util.Arrays.copyOfRange(data, headerEnd + 4, Math.max(headerEnd + 4, end));
                if (part.fileName == null) {
                    params.put(part.name, new String(part.bytes, StandardCharsets.UTF_8));
                } else {
                    parts.add(part);
                }
                pos = next;
            }
        }

        private static int indexOf(byte[] data, byte[] needle, int from) {
            outer:
            for (int i = from; i <= data.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) {
                    if (data[i + j] != needle[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
