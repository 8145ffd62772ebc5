// STAND-IN for the app's API host, which is not available: used by the Robolectric tests and by the
// README's start (run alone with BackendServer.main). Not the real service.
// This file: the HTTP server on 127.0.0.1 (com.sun.net.httpserver) answering from an in-memory
// store seeded from stubs/backend/seed.json.
package standin.backend;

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
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The server. Every POST under `apiv2/` is form-encoded (the token refresh is JSON) and answered
 * with the envelope {"code","message","data"}; `GET files/<key>` serves files (and the notice pages),
 * `GET share/massagist?massage_id=` the share page; `POST upload` (and a
 * multipart POST to the root) stores an upload made with a token from get_upload_auth.
 * Each [start] gets its own store, so tests can run their own servers side by side.
 */
public final class BackendServer {

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;
    private final Api api;
    private final String baseUrl;

    private BackendServer(HttpServer http, ExecutorService executor, String seedJson) {
        this.http = http;
        this.executor = executor;
        this.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        this.store = new Store(baseUrl, seedJson);
        this.api = new Api(store);
    }

    /** Starts a server on 127.0.0.1:[port] (0 = a free port) with a fresh store. */
    public static BackendServer start(int port) throws IOException {
        return start(port, readSeed(null));
    }

    private static BackendServer start(int port, String seed) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "standin-backend");
            t.setDaemon(true);
            return t;
        });
        BackendServer server = new BackendServer(http, executor, seed);
        http.createContext("/", server::handle);
        http.setExecutor(executor);
        http.start();
        return server;
    }

    /** "http://127.0.0.1:PORT/", ending in "/" as Retrofit needs. */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The store behind this server (for tests that look at or change data directly). */
    public Store store() {
        return store;
    }

    /** The last verification code issued for [phone] (get_verification_code / get_phone_code), or null. */
    public String lastCode(String phone) {
        synchronized (store) {
            return store.lastCode(phone);
        }
    }

    /** Makes every access token issued so far invalid; refresh tokens stay valid. */
    public void expireTokens() {
        synchronized (store) {
            store.expireTokens();
        }
    }

    /** Makes every refresh token issued so far invalid (a refresh then answers HTTP 402). */
    public void revokeRefreshTokens() {
        synchronized (store) {
            store.revokeRefreshTokens();
        }
    }

    /** The bytes uploaded under [key], or null. */
    public byte[] uploadedFile(String key) {
        synchronized (store) {
            return store.file(key);
        }
    }

    /**
     * Runs the stand-in alone: `main [port [seed.json]]` (port 8089 by default, 0 = a free one).
     * Prints the base URL, then each verification code it "sends" (there is no SMS here).
     */
    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089, readSeed(args.length > 1 ? args[1] : null));
        server.store.codeListener = (phone, code) -> System.out.println("verification code for " + phone + ": " + code);
        System.out.println(server.baseUrl());
    }

    /**
     * Seed file: property standin.backend.seed, else the classpath resource /standin/backend/seed.json,
     * else [path], else stubs/backend/seed.json or ../stubs/backend/seed.json from the working directory.
     */
    private static String readSeed(String path) throws IOException {
        String property = System.getProperty("standin.backend.seed");
        if (property != null && !property.isBlank()) {
            return Files.readString(Paths.get(property), StandardCharsets.UTF_8);
        }
        try (InputStream in = BackendServer.class.getResourceAsStream("/standin/backend/seed.json")) {
            if (in != null) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        for (String candidate : new String[]{path, "stubs/backend/seed.json", "../stubs/backend/seed.json"}) {
            Path file = candidate == null ? null : Paths.get(candidate);
            if (file != null && Files.isRegularFile(file)) {
                return Files.readString(file, StandardCharsets.UTF_8);
            }
        }
        throw new IOException("seed.json not found (pass its path after the port, or set -Dstandin.backend.seed=PATH)");
    }

    // ------------------------------------------------------------------ dispatch

    private void handle(HttpExchange ex) throws IOException {
        // The exchange is closed only after the error answer below is sent.
        try (ex) { try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String method = ex.getRequestMethod();
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (("GET".equals(method) || "HEAD".equals(method)) && (path.startsWith("files/") || path.equals("share/massagist"))) {
                serveFile(ex, path, ex.getRequestURI().getQuery(), "HEAD".equals(method));
            } else if ("POST".equals(method) && (path.equals("upload") || (path.isEmpty() && type.startsWith("multipart/")))) {
                upload(ex, type, body);
            } else if ("POST".equals(method)) {
                call(ex, path, type, body);
            } else {
                send(ex, 404, Api.envelope(404, "接口不存在", new JsonObject()));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, Api.envelope(500, "服务器错误", new JsonObject()));
        } }
    }

    private void call(HttpExchange ex, String path, String type, byte[] body) throws IOException {
        Map<String, String> fields = new HashMap<>();
        byte[] file = null;
        if (type.startsWith("application/json")) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                json.getAsJsonObject().entrySet().forEach(e ->
                        fields.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
            }
        } else if (type.startsWith("multipart/")) {
            Map<String, Multipart.Part> parts = Multipart.parse(type, body);
            parts.forEach((name, part) -> {
                if (part.filename == null) fields.put(name, part.text());
            });
            file = parts.containsKey("file") ? parts.get("file").data : null;
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), fields);
        }
        String token = ex.getRequestHeaders().getFirst("token");
        Api.Reply reply = api.call(path, token, fields, file);
        send(ex, reply.http, reply.body);
    }

    private void upload(HttpExchange ex, String type, byte[] body) throws IOException {
        Map<String, Multipart.Part> parts = Multipart.parse(type, body);
        Multipart.Part token = parts.get("token");
        Multipart.Part key = parts.get("key");
        Multipart.Part file = parts.get("file");
        String stored;
        synchronized (store) {
            stored = token == null || file == null ? null : store.acceptUpload(token.text(), key == null ? null : key.text(), file.data);
        }
        // Qiniu's client takes a response without a request id for one that did not come from its host.
        ex.getResponseHeaders().add("X-Reqid", store.newId(16));
        if (stored == null) {
            JsonObject error = new JsonObject();
            error.addProperty("error", "invalid upload token or missing file");
            send(ex, 401, error);
        } else {
            JsonObject result = new JsonObject();
            result.addProperty("key", stored);
            result.addProperty("hash", Store.hash(file.data));
            send(ex, 200, result);
        }
    }

    /** An uploaded file, a PNG the data names, or a page (notice, share) made from the store. */
    private void serveFile(HttpExchange ex, String path, String query, boolean headOnly) throws IOException {
        String key = path.startsWith("files/") ? path.substring("files/".length()) : path;
        byte[] data;
        synchronized (store) {
            data = store.file(key);
            // Images the data names (seed avatars, logos, the customer-service QR code) are drawn on request.
            if (data == null && key.endsWith(".png") && store.data.toString().contains(store.fileUrl(key))) {
                data = Png.pattern(key);
            }
            String page = data == null ? api.page(key, query) : null;
            if (page != null) data = page.getBytes(StandardCharsets.UTF_8);
        }
        if (data == null) {
            send(ex, 404, Api.envelope(404, "文件不存在", new JsonObject()));
            return;
        }
        ex.getResponseHeaders().add("Content-Type", contentType(data));
        ex.getResponseHeaders().add("Cache-Control", "no-store");
        if (headOnly) {
            ex.sendResponseHeaders(200, -1);
            return;
        }
        ex.sendResponseHeaders(200, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static String contentType(byte[] data) {
        if (data.length > 4 && (data[0] & 0xff) == 0x89 && data[1] == 'P') return "image/png";
        if (data.length > 3 && (data[0] & 0xff) == 0xff && (data[1] & 0xff) == 0xd8) return "image/jpeg";
        if (data.length > 8 && data[4] == 'f' && data[5] == 't' && data[6] == 'y' && data[7] == 'p') return "video/mp4";
        if (data.length > 5 && new String(data, 0, 5, StandardCharsets.US_ASCII).equalsIgnoreCase("<!DOC")) return "text/html; charset=utf-8";
        return "application/octet-stream";
    }

    private static void parseForm(String body, Map<String, String> into) {
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(name, value);
        }
    }

    private static void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
