/*
 * Stand-in for the app's HTTP server: a small server on loopback that answers every path the app's
 * request configs name, in the envelope HHGsonRequest parses ({status, data, error_msg}). It checks
 * the CheckSum header HHNetConstants builds and the session the app sends, and keeps its state in
 * memory (ServerData). Each area of the app registers its paths from a *Routes class.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class HHServer {
    /** The secret the app signs its requests with (HHNetConstants). */
    static final String APP_SECRET = "YOUR_APP_SECRET";

    public interface Route {
        /** The data of a 200 reply; an ApiError for any other. */
        Object handle(Call call) throws ApiError;
    }

    public static class ApiError extends Exception {
        final int status;

        public ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request as a route sees it. */
    public static class Call {
        public final String method;
        public final Map<String, String> query;
        public final JsonObject body;
        public final byte[] raw;
        final ServerData data;

        Call(String method, Map<String, String> query, byte[] raw, ServerData data) {
            this.method = method;
            this.query = query;
            this.raw = raw;
            this.data = data;
            JsonObject json = null;
            try {
                if (raw.length > 0) json = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (RuntimeException ignored) {
                // not a JSON body (an upload)
            }
            this.body = json == null ? new JsonObject() : json;
        }

        /** A parameter from the body or, failing that, the query. */
        public String param(String name) {
            if (body.has(name) && !body.get(name).isJsonNull()) return body.get(name).getAsString();
            return query.get(name);
        }

        public String require(String name) throws ApiError {
            String value = param(name);
            if (value == null || value.isEmpty()) throw new ApiError(400, "缺少参数 " + name);
            return value;
        }

        /** The doctor whose session the request carries; 401 without a valid one. */
        public ServerData.Doctor doctor() throws ApiError {
            ServerData.Doctor doctor = data.sessions.get(String.valueOf(query.get("session_id")));
            if (doctor == null) throw new ApiError(401, "登录已失效，请重新登录");
            return doctor;
        }
    }

    private static HHServer sRunning;

    public final ServerData data = new ServerData();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, String> pages = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    private HttpServer http;

    public HHServer() {
        AccountRoutes.register(this);
        OrderRoutes.register(this);
        CallRoutes.register(this);
        SignRoutes.register(this);
        WalletRoutes.register(this);
        ItemRoutes.register(this);
        ConsultationRoutes.register(this);
        DicomPdfRoutes.register(this);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** A plain HTML page at the path (the protocols the privacy dialog links to). */
    public void page(String path, String html) {
        pages.put(path, html);
    }

    /** A PNG image at the path (an uploaded picture). */
    public void file(String path, byte[] png) {
        files.put(path, png);
    }

    /** The server of this process, started on a free loopback port on first use. */
    public static synchronized HHServer shared() throws IOException {
        if (sRunning == null) {
            sRunning = new HHServer();
            sRunning.start(0);
        }
        return sRunning;
    }

    public void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "hh-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.createContext("/", this::serve);
        http.start();
    }

    /** The address the app's HHConfig points at. */
    public String address() {
        return "http://localhost:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        byte[] raw = exchange.getRequestBody().readAllBytes();
        String page = pages.get(path);
        if (page != null) {
            reply(exchange, 200, "text/html; charset=utf-8", page);
            return;
        }
        byte[] file = files.get(path);
        if (file != null) {
            reply(exchange, 200, "image/png", file);
            return;
        }
        Map<String, Object> envelope = new HashMap<>();
        try {
            checkSum(exchange);
            Route route = routes.get(path);
            if (route == null) throw new ApiError(404, "没有这个接口: " + path);
            Object result;
            synchronized (data) {
                result = route.handle(new Call(exchange.getRequestMethod(), query, raw, data));
            }
            envelope.put("status", 200);
            envelope.put("data", result == null ? new JsonObject() : result);
        } catch (ApiError e) {
            envelope.put("status", e.status);
            envelope.put("error_msg", e.getMessage());
        } catch (RuntimeException e) {
            envelope.put("status", 500);
            envelope.put("error_msg", "服务器错误: " + e);
        }
        reply(exchange, 200, "application/json; charset=utf-8", gson.toJson(envelope));
    }

    /** CheckSum must be sha1(secret + Nonce + CurTime) as the app builds it. */
    private static void checkSum(HttpExchange exchange) throws ApiError {
        String nonce = exchange.getRequestHeaders().getFirst("Nonce");
        String curTime = exchange.getRequestHeaders().getFirst("CurTime");
        String checkSum = exchange.getRequestHeaders().getFirst("CheckSum");
        if (nonce == null || curTime == null || checkSum == null || !checkSum.equals(sha1(APP_SECRET + nonce + curTime))) {
            throw new ApiError(403, "签名错误");
        }
    }

    static String sha1(String value) {
        return digest("SHA-1", value);
    }

    static String md5(String value) {
        return digest("MD5", value);
    }

    private static String digest(String algorithm, String value) {
        try {
            StringBuilder builder = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(value.getBytes(StandardCharsets.UTF_8))) {
                builder.append(String.format("%02x", b));
            }
            return builder.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return query;
    }

    private static void reply(HttpExchange exchange, int code, String type, String text) throws IOException {
        reply(exchange, code, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the server alone: HHServer [port]. */
    public static void main(String[] args) throws IOException {
        HHServer server = new HHServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("server at " + server.address());
    }
}
