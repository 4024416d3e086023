// Stand-in for the app's backend, which can't be had: a small HTTP server on loopback that answers
// the calls the app makes from the in-memory State, computing each reply from the request and that
// state.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendStub {

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** Thrown by handlers: becomes the HTTP status and the error envelope. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A reply sent as it is, without the JSON envelope: a page, a photo, a redirect, a Google-shaped body. */
    record Raw(int code, String type, byte[] body, String location) {
        static Raw html(String html) {
            return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8), null);
        }

        static Raw json(Object o) {
            return new Raw(200, "application/json; charset=utf-8", GSON.toJson(o).getBytes(StandardCharsets.UTF_8), null);
        }
    }

    static final class Req {
        String method, path, pathParam, token, base;
        final Map<String, String> query = new HashMap<>(), form = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        JsonObject body = new JsonObject();

        /** A parameter from the query, a form field, the JSON body, or the body's "data" object. */
        String p(String key) {
            if (query.containsKey(key)) return query.get(key);
            if (form.containsKey(key)) return form.get(key);
            JsonElement e = body.has(key) ? body.get(key) : data().get(key);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        double d(String key) {
            String v = p(key);
            try {
                return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new ApiError(400, "Неверный параметр " + key);
            }
        }

        long l(String key) {
            return (long) d(key);
        }

        int i(String key) {
            return (int) d(key);
        }

        boolean b(String key) {
            return "1".equals(p(key)) || "true".equalsIgnoreCase(p(key));
        }

        JsonObject data() {
            JsonElement d = body.get("data");
            return d != null && d.isJsonObject() ? d.getAsJsonObject() : body;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final State state = new State();
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer server;
    private ExecutorService executor;

    private BackendStub() {
        new UserApi(this).register(routes);
        new OrderApi(this).register(routes);
        new DriverApi(this).register(routes);
    }

    public static BackendStub start(int port) throws IOException {
        BackendStub stub = new BackendStub();
        stub.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        stub.executor = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        stub.server.setExecutor(stub.executor);
        stub.server.createContext("/", stub::serve);
        stub.server.start();
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public State state() {
        return state;
    }

    public static void main(String[] args) throws IOException {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening on " + stub.baseUrl());
    }

    private void serve(HttpExchange ex) throws IOException {
        Req r = new Req();
        Object out;
        int code = 200;
        try {
            r.method = ex.getRequestMethod();
            r.base = baseUrl();
            URI uri = ex.getRequestURI();
            // "host//api/x" arrives as "//api/x", which URI reads as an authority.
            String rawPath = (uri.getScheme() == null && uri.getRawAuthority() != null ? uri.getRawAuthority() + "/" : "")
                    + (uri.getRawPath() == null ? "" : uri.getRawPath());
            StringBuilder p = new StringBuilder();
            for (String seg : rawPath.split("/")) {
                if (!seg.isEmpty()) p.append(p.length() > 0 ? "/" : "").append(URLDecoder.decode(seg.replace("+", "%2B"), StandardCharsets.UTF_8));
            }
            r.path = p.toString();
            parsePairs(uri.getRawQuery(), r.query);
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            r.token = auth == null ? "" : auth.trim();
            readBody(ex, r);
            System.out.println("[backend] " + r.method + " " + r.path + (r.query.isEmpty() ? "" : " " + r.query));
            String key = r.path;
            if (key.startsWith("api/user/")) {
                r.pathParam = key.substring(9);
                key = "api/user/*";
            }
            Handler h = routes.get(key + "#" + r.query.getOrDefault("action", ""));
            if (h == null) throw new ApiError(404, "Метод не найден: " + r.path);
            synchronized (state) {
                out = h.handle(r);
            }
            if (!(out instanceof Raw)) out = envelope(200, "result", out);
        } catch (ApiError e) {
            code = e.code;
            out = error(e.code, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            out = error(500, "Внутренняя ошибка сервера");
        }
        Raw raw = out instanceof Raw ? (Raw) out : Raw.json(out);
        if (raw.location() != null) ex.getResponseHeaders().set("Location", raw.location());
        ex.getResponseHeaders().set("Content-Type", raw.type());
        ex.sendResponseHeaders(code != 200 ? code : raw.code(), raw.body().length == 0 ? -1 : raw.body().length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(raw.body());
        }
    }

    private static Map<String, Object> envelope(int status, String key, Object value) {
        return m("status", status, "version", "1.1", key, value);
    }

    private static Map<String, Object> error(int status, String message) {
        Map<String, Object> env = envelope(status, "error", message);
        env.put("message", message);
        env.put("messages", List.of(message));
        return env;
    }

    private static void parsePairs(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            into.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** JSON text (whatever the content type says), a form, or multipart parts. */
    private static void readBody(HttpExchange ex, Req r) throws IOException {
        byte[] raw;
        try (InputStream in = ex.getRequestBody()) {
            raw = in.readAllBytes();
        }
        if (raw.length == 0) return;
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.toLowerCase().startsWith("multipart/") && type.contains("boundary=")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
            parseMultipart(raw, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), r);
            return;
        }
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            try {
                r.body = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new ApiError(400, "Неверный JSON в запросе");
            }
        } else if (text.contains("=")) {
            parsePairs(text, r.form);
        }
    }

    private static void parseMultipart(byte[] raw, byte[] delim, Req r) {
        byte[] crlf2 = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            int headEnd = indexOf(raw, crlf2, start);
            int next = headEnd < 0 ? -1 : indexOf(raw, delim, headEnd + 4);
            if (next < 0) break;
            String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(raw, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "name");
            if (name != null && attr(head, "filename") != null) r.files.put(name, data);
            else if (name != null) r.form.put(name, new String(data, StandardCharsets.UTF_8));
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        for (String part : head.split(";|\r\n")) {
            if (part.trim().startsWith(key + "=")) return part.trim().substring(key.length() + 1).replace("\"", "");
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static String md5Hex(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** An ordered JSON object from key, value pairs; null values are left out. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    /** The driver owning the Authorization token; an unknown or missing token is a 401. */
    State.Driver driver(Req r) {
        State.Driver d = state.driverByToken(r.token);
        if (d == null) throw new ApiError(401, "Требуется авторизация");
        return d;
    }
}
