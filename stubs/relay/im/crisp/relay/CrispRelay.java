/*
 * Stand-in for the chat SDK's relay (im.crisp.client), for tests and local runs: the real relay
 * cannot be had here (stubs/relay). Two servers on 127.0.0.1, each on a free port:
 * - Socket.IO (netty-socketio 1.7, Engine.IO 3 / Socket.IO 2, what socket.io-client 1.0.1 speaks)
 *   at path /socket.io: sessions created and joined, messages stored and acknowledged (message:sent),
 *   an operator's message or typing a test can send, whether operators are available when a test
 *   changes a website's operators, picker updates, the visitor's typing, identity,
 *   segments, data and events kept per session, signed upload URLs, and GIF search over a small
 *   store of its own;
 * - HTTP (the JDK's HttpServer): the settings REST calls (client/website/{id}/prelude/ and
 *   client/website/{id}/) answered from each website's store, avatars (the stored one, else a 1x1
 *   PNG), the animations and the signed upload URL (PUT keeps the bytes).
 * Everything is kept in memory. It also runs alone (main, on the test class path) and prints its two URLs.
 */
package im.crisp.relay;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.listener.DataListener;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.BiConsumer;

public final class CrispRelay {
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");
    private static final Gson GSON = new Gson();

    /** What the relay knows of one website: its settings answer, help desk and other channels, operators present. */
    public static final class Website {
        public volatile String name;
        public volatile String mailer = "mailer.example.com";
        public volatile boolean trial;
        /** The chat settings ({} gives the SDK's defaults). */
        public volatile String settings = "{}";
        /** Channel name (helpdesk, email, phone, ...) to its value, e.g. helpdesk to the help desk's host. */
        public final Map<String, Object> channels = new ConcurrentHashMap<>();
        /** The operators present (user_id, nickname, avatar URL): none means nobody is available. */
        public final List<Map<String, Object>> operators = new CopyOnWriteArrayList<>();
        /** URL of the website's avatar (null: the 1x1 PNG). */
        public volatile String avatar;
        /** How often its avatar was asked for. */
        public final AtomicInteger avatarReads = new AtomicInteger();

        Website(String id) {
            name = "Website " + id;
            operators.add(map("user_id", "operator_1", "nickname", "Operator"));
        }
    }

    /** What the relay knows of one session. */
    public static final class Session {
        public final String id = "session_" + UUID.randomUUID();
        public final String websiteId;
        public final String tokenId;
        public volatile String email;
        public volatile String phone;
        public volatile String nickname;
        public volatile String avatar;
        public volatile Map<String, Object> company;
        public volatile List<Object> segments = new ArrayList<>();
        public final Map<String, Object> data = new ConcurrentHashMap<>();
        public final List<Map<String, Object>> events = new CopyOnWriteArrayList<>();
        public final List<Map<String, Object>> messages = new CopyOnWriteArrayList<>();
        /** Fingerprints acknowledged by the visitor, by kind (read, delivered, pending). */
        public final Map<String, List<Object>> acks = new ConcurrentHashMap<>();
        public final AtomicInteger joins = new AtomicInteger();
        /** The visitor's last compose state (type start/stop, excerpt). */
        public volatile Map<String, Object> compose;
        public volatile SocketIOClient client;

        Session(String websiteId, String tokenId) {
            this.websiteId = websiteId;
            this.tokenId = tokenId;
        }
    }

    public final Map<String, Session> sessions = new ConcurrentHashMap<>();
    public final Map<String, Website> websites = new ConcurrentHashMap<>();
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** The animations media:animation:list searches, by name (served at /animation/{name}.gif). */
    public final Map<String, byte[]> animations = new ConcurrentHashMap<>(Map.of(
            "thank-you", gif(0x43A047), "thumbs-up", gif(0x1E88E5), "hello", gif(0xFB8C00)));
    public final AtomicInteger settingsReads = new AtomicInteger();
    private final AtomicLong fingerprints = new AtomicLong(System.currentTimeMillis() * 1000);
    private final SocketIOServer io;
    private final HttpServer http;

    public CrispRelay() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/client/website/", this::settings);
        http.createContext("/avatar/", this::avatar);
        http.createContext("/upload/", this::upload);
        http.createContext("/animation/", ex -> {
            byte[] gif = animations.get(ex.getRequestURI().getPath().replaceAll("^/animation/|\\.gif$", ""));
            reply(ex, gif == null ? 404 : 200, "image/gif", gif == null ? new byte[0] : gif);
        });
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        try (ServerSocket free = new ServerSocket(0)) {
            config.setPort(free.getLocalPort());
        }
        io = new SocketIOServer(config);
        on("session:create", (client, d) -> {
            Session s = new Session(str(d, "website_id"), str(d, "token_id"));
            sessions.put(s.id, s);
            client.sendEvent("session:created", map("session_id", s.id));
        });
        on("session:join", (client, d) -> {
            Session s = sessions.get(str(d, "session_id"));
            if (s == null) {
                client.sendEvent("session:error", map("type", "invalid_session"));
                return;
            }
            s.client = client;
            client.set("session", s.id);
            s.joins.incrementAndGet();
            client.sendEvent("session:joined", joined(s));
        });
        on("session:heartbeat", (client, d) -> { });
        on("message:send", (client, d) -> {
            Session s = session(client);
            Map<String, Object> m = message(d.get("fingerprint"), "user", d.get("type"), d.get("content"),
                    map("user_id", s.id, "nickname", s.nickname));
            m.put("origin", d.getOrDefault("origin", "chat"));
            m.put("timestamp", d.getOrDefault("timestamp", System.currentTimeMillis()));
            m.put("is_me", true);
            s.messages.add(m);
            client.sendEvent("message:sent", m);
        });
        on("message:update", (client, d) -> {
            for (Map<String, Object> m : session(client).messages) {
                if (String.valueOf(m.get("fingerprint")).equals(String.valueOf(d.get("fingerprint")))) {
                    m.put("content", d.get("content"));
                    client.sendEvent("message:updated", map("fingerprint", d.get("fingerprint"), "content", d.get("content")));
                }
            }
        });
        for (String kind : Arrays.asList("read", "delivered", "pending")) {
            on("message:acknowledge:" + kind + (kind.equals("read") ? ":received" : ""), (client, d) ->
                    session(client).acks.computeIfAbsent(kind, k -> new CopyOnWriteArrayList<>())
                            .addAll((List<?>) d.getOrDefault("fingerprints", Collections.emptyList())));
        }
        on("message:compose:send", (client, d) -> session(client).compose = d);
        on("storage:sync:update", (client, d) -> client.sendEvent("storage:sync:update", map("ray", d.get("ray"))));
        on("session:set_email", (client, d) -> {
            String email = str(d, "email");
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                client.sendEvent("session:error", map("type", "email:invalid_format"));
            } else {
                session(client).email = email;
            }
        });
        on("session:set_phone", (client, d) -> session(client).phone = str(d, "phone"));
        on("session:set_nickname", (client, d) -> session(client).nickname = str(d, "nickname"));
        on("session:set_avatar", (client, d) -> session(client).avatar = str(d, "avatar"));
        on("session:set_company", (client, d) -> session(client).company = cast(d.get("company")));
        on("session:set_segments", (client, d) -> session(client).segments = cast(d.get("segments")));
        on("session:set_data", (client, d) -> session(client).data.putAll(cast(d.get("data"))));
        on("session:event", (client, d) -> session(client).events.addAll(cast(d.get("events"))));
        on("bucket:url:upload:generate", (client, d) -> {
            String key = UUID.randomUUID() + "/" + str(cast(d.get("file")), "name");
            String url = restUrl() + "/upload/" + key;
            client.sendEvent("bucket:url:upload:generated", map("id", d.get("id"), "from", "visitor",
                    "type", "upload", "identifier", key, "policy", map("size_limit", 10_000_000),
                    "url", map("signed", url, "resource", url)));
        });
        on("media:animation:list", (client, d) -> {
            String query = str(cast(d.get("list")), "query");
            List<Object> results = new ArrayList<>();
            for (String name : new TreeSet<>(animations.keySet())) {
                if (query == null || name.contains(query.trim().toLowerCase().replace(' ', '-'))) {
                    results.add(map("type", "image/gif", "url", restUrl() + "/animation/" + name + ".gif"));
                }
            }
            client.sendEvent("media:animation:listed", map("id", d.get("id"), "results", results));
        });
    }

    public CrispRelay start() {
        http.start();
        io.start();
        return this;
    }

    public void stop() {
        io.stop();
        http.stop(0);
    }

    /** Base of the REST calls, avatars and uploads. */
    public String restUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Where the Socket.IO client connects. */
    public String socketUrl() {
        return "http://127.0.0.1:" + io.getConfiguration().getPort();
    }

    /** The session last created for this token id (or the only one when the token is null). */
    public Session sessionOf(String tokenId) {
        Session found = null;
        for (Session s : sessions.values()) {
            if (tokenId == null ? found == null : tokenId.equals(s.tokenId)) {
                found = s;
            }
        }
        return found;
    }

    /** The website's store, made with its defaults (one operator present, no channels) when first named. */
    public Website website(String websiteId) {
        return websites.computeIfAbsent(websiteId, Website::new);
    }

    /** An operator answers: the message is stored and relayed to the session's visitor. */
    public Map<String, Object> sendOperatorMessage(String sessionId, String text) {
        return sendOperatorMessage(sessionId, "text", text);
    }

    /** An operator's message of any type (e.g. a picker with its choices). */
    public Map<String, Object> sendOperatorMessage(String sessionId, String type, Object content) {
        Session s = sessions.get(sessionId);
        Map<String, Object> m = message(fingerprints.incrementAndGet(), "operator", type, content,
                map("user_id", "operator_1", "nickname", "Operator"));
        m.put("origin", "chat");
        m.put("timestamp", System.currentTimeMillis());
        m.put("is_me", false);
        s.messages.add(m);
        if (s.client != null && s.client.isChannelOpen()) {
            s.client.sendEvent("message:received", m);
        }
        return m;
    }

    /** The website's operators change: each of its visitors hears whether someone is available now. */
    public void setOperators(String websiteId, List<Map<String, Object>> present) {
        List<Map<String, Object>> operators = website(websiteId).operators;
        operators.clear();
        operators.addAll(present);
        for (Session s : sessions.values()) {
            if (s.websiteId.equals(websiteId) && s.client != null && s.client.isChannelOpen()) {
                s.client.sendEvent("website:users:available", !present.isEmpty());
            }
        }
    }

    /** An operator starts or stops typing: relayed to the session's visitor. */
    public void sendOperatorCompose(String sessionId, boolean typing) {
        Session s = sessions.get(sessionId);
        if (s.client != null && s.client.isChannelOpen()) {
            s.client.sendEvent("message:compose:received", map("type", typing ? "start" : "stop",
                    "timestamp", System.currentTimeMillis()));
        }
    }

    private Map<String, Object> joined(Session s) {
        long now = System.currentTimeMillis();
        List<Map<String, Object>> operators = website(s.websiteId).operators;
        Map<String, Object> j = map("session_id", s.id, "session_hash", s.id.hashCode() + "", "last_active", now,
                "buster", now, "initiated", true, "socket", true, "segments", s.segments, "data", s.data,
                "users_available", !operators.isEmpty(), "last_available", now, "response_metrics", map("mean", 60000, "count", 1),
                "count_operators", operators.size(), "active_operators", new ArrayList<>(operators),
                "status", map("health", "healthy", "since", now),
                "storage", map("state", new LinkedHashMap<>(), "message", new ArrayList<>(s.messages)),
                "sync", map("messages", new ArrayList<>()), "context", map("country", "ID"));
        j.put("userEmail", s.email);
        j.put("phone", s.phone);
        j.put("userName", s.nickname);
        j.put("avatarUrl", s.avatar);
        j.put("company", s.company);
        return j;
    }

    private static Map<String, Object> message(Object fingerprint, String from, Object type, Object content,
                                               Map<String, Object> user) {
        return map("fingerprint", fingerprint, "from", from, "type", type, "content", content, "user", user,
                "read", false);
    }

    private void settings(HttpExchange ex) throws IOException {
        String[] path = ex.getRequestURI().getPath().split("/");
        // /client/website/{id}/prelude/ or /client/website/{id}/
        if (path.length > 4 && "prelude".equals(path[4])) {
            reply(ex, 200, "application/json", "{\"buster\":" + System.currentTimeMillis() + ",\"socket\":true}");
            return;
        }
        settingsReads.incrementAndGet();
        Website w = website(path.length > 3 ? path[3] : "");
        reply(ex, 200, "application/json", GSON.toJson(map("website", w.name, "domain", "example.com",
                "mailer", w.mailer, "online", !w.operators.isEmpty(), "trial", w.trial, "operators", w.operators,
                "channels", w.channels, "settings", JsonParser.parseString(w.settings))));
    }

    /**
     * /avatar/website/{id}/{size}/ and /avatar/operator/{user_id}/{size}/: the stored avatar (a
     * website's, a present operator's, or the one a visitor set with session:set_avatar, the
     * visitor's user_id being the session id) by redirect, else a 1x1 PNG; 404 for an unknown one.
     */
    private void avatar(HttpExchange ex) throws IOException {
        String[] path = ex.getRequestURI().getPath().split("/");
        String id = path.length > 3 ? path[3] : "";
        boolean known = "website".equals(path.length > 3 ? path[2] : "") || sessions.containsKey(id);
        if (known && !sessions.containsKey(id)) {
            website(id).avatarReads.incrementAndGet();
        }
        Object url = !known ? null : sessions.containsKey(id) ? sessions.get(id).avatar : website(id).avatar;
        for (Website w : websites.values()) {
            for (Map<String, Object> operator : known ? Collections.<Map<String, Object>>emptyList() : w.operators) {
                if (id.equals(operator.get("user_id"))) {
                    known = true;
                    url = operator.get("avatar");
                }
            }
        }
        if (url != null) {
            ex.getResponseHeaders().set("Location", url.toString());
        }
        reply(ex, url != null ? 302 : known ? 200 : 404, "image/png", url == null && known ? PNG : new byte[0]);
    }

    private void upload(HttpExchange ex) throws IOException {
        String key = ex.getRequestURI().getPath().substring("/upload/".length());
        if ("PUT".equals(ex.getRequestMethod())) {
            uploads.put(key, readAll(ex.getRequestBody()));
            reply(ex, 200, "text/plain", "");
        } else if (uploads.containsKey(key)) {
            reply(ex, 200, "application/octet-stream", uploads.get(key));
        } else {
            reply(ex, 404, "text/plain", "");
        }
    }

    private Session session(SocketIOClient client) {
        String id = client.get("session");
        Session s = id == null ? null : sessions.get(id);
        if (s == null) {
            throw new IllegalStateException("no session joined");
        }
        return s;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void on(String event, BiConsumer<SocketIOClient, Map<String, Object>> handler) {
        io.addEventListener(event, Map.class, (DataListener<Map>) (client, data, ack) -> {
            try {
                handler.accept(client, data == null ? new LinkedHashMap<>() : data);
            } catch (RuntimeException e) {
                System.err.println("relay: " + event + ": " + e);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> T cast(Object value) {
        return (T) value;
    }

    private static String str(Map<String, Object> data, String key) {
        Object value = data == null ? null : data.get(key);
        return value == null ? null : value.toString();
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /** A 1x1 GIF of one colour. */
    private static byte[] gif(int rgb) {
        byte[] gif = Base64.getDecoder().decode("R0lGODlhAQABAIAAAP///wAAACwAAAAAAQABAAACAkQBADs=");
        gif[13] = (byte) (rgb >> 16);
        gif[14] = (byte) (rgb >> 8);
        gif[15] = (byte) rgb;
        return gif;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void reply(HttpExchange ex, int status, String type, String body) throws IOException {
        reply(ex, status, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        CrispRelay relay = new CrispRelay().start();
        System.out.println("crisp relay: socket " + relay.socketUrl() + ", rest " + relay.restUrl());
    }
}
