package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend API server, which can't be had: a small HTTP server on this
 * machine (JDK's com.sun.net.httpserver), state in memory, seeded from stubs/server/data.json.
 * Every answer is the envelope the app reads: {"code":1000,"desc":"...","data":...}; another code
 * carries the reason in desc. Each area of the API registers its paths from its own class.
 */
public class ApiServer {
    public static final int OK = 1000;
    public static final int FAIL = 1001;

    /** One path's work: returns the envelope's data, or throws ApiError for a refusal. */
    public interface Route {
        Object handle(Req req) throws ApiError;
    }

    public static class ApiError extends Exception {
        final int code;
        /** Data answered with the refusal, when the app reads some (else null). */
        Object data;

        public ApiError(int code, String desc) {
            super(desc);
            this.code = code;
        }

        public ApiError(int code, String desc, Object data) {
            this(code, desc);
            this.data = data;
        }

        public ApiError(String desc) {
            this(FAIL, desc);
        }
    }

    /** A request's path, form fields and, for a multipart upload, its files by field name. */
    public static class Req {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, List<Upload>> files = new LinkedHashMap<>();

        Req(String path) {
            this.path = path;
        }

        public String param(String name) {
            return params.get(name);
        }

        /** The field's value, refused when it is missing or blank. */
        public String need(String name) throws ApiError {
            String value = params.get(name);
            if (value == null || value.trim().isEmpty()) {
                throw new ApiError("缺少参数 " + name);
            }
            return value;
        }

        public int intParam(String name, int fallback) {
            String value = params.get(name);
            try {
                return value == null ? fallback : Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /** An uploaded file. */
    public static class Upload {
        public final String name;
        public final byte[] bytes;

        Upload(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
        }
    }

    final Gson gson = new Gson();
    /** The seed data, changed in place by the paths that store things. */
    public final JsonObject data;
    final Map<String, Route> routes = new HashMap<>();
    /** Stored files, served by GET at /files/NAME. */
    private final Map<String, byte[]> stored = new HashMap<>();
    /** Tokens issued at login, each naming its account. */
    private final Map<String, JsonObject> tokens = new HashMap<>();
    private int nextToken;
    private final HttpServer http;

    public ApiServer(File dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(dataFile.toPath(), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        Dic.register(this);
        Account.register(this);
        Lessons.register(this);
        Live.register(this);
        Commerce.register(this);
        Study.register(this);
    }

    /** Starts a server with the seed data on a free port of 127.0.0.1. */
    public static ApiServer start() throws IOException {
        ApiServer server = new ApiServer(new File("stubs/server/data.json"));
        server.http.start();
        return server;
    }

    public String base() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** The stored accounts of one kind: "users" (students), "parents" or "teachers". */
    public JsonArray accounts(String kind) {
        return data.getAsJsonObject("accounts").getAsJsonArray(kind);
    }

    /** The account of that kind with that mobile, or null. */
    public JsonObject account(String kind, String mobile) {
        for (JsonElement account : accounts(kind)) {
            if (account.getAsJsonObject().get("mobile").getAsString().equals(mobile)) {
                return account.getAsJsonObject();
            }
        }
        return null;
    }

    /** The account whose token the request carries; refused with 1003 when there is none. */
    public JsonObject account(Req req) throws ApiError {
        JsonObject account = req.param("token") == null ? null : tokens.get(req.param("token"));
        if (account == null) {
            throw new ApiError(1003, "用户未登录");
        }
        return account;
    }

    /**
     * Logs an account in: a new token, answered as the app stores it ({token, user | parent |
     * teacher, couponCount}); the account's kind is its key in "accounts".
     */
    public synchronized JsonObject session(String kind, JsonObject account) {
        String token = "t" + (++nextToken) + "-" + Long.toHexString(System.nanoTime());
        tokens.put(token, account);
        JsonObject session = new JsonObject();
        session.addProperty("token", token);
        JsonObject shown = account.deepCopy();
        shown.remove("password");
        session.add(kind.equals("users") ? "user" : kind.equals("parents") ? "parent" : "teacher", shown);
        if (!kind.equals("teachers")) {
            session.addProperty("couponCount", Commerce.couponCount(this, kind + ":" + account.get("id").getAsInt()));
        }
        return session;
    }

    /** Ends the session of the request's token; refused with 1003 when there is none. */
    public synchronized void logout(Req req) throws ApiError {
        account(req);
        tokens.remove(req.param("token"));
    }

    /** Stores a file and answers the URL it is served at. */
    public synchronized String store(String name, byte[] bytes) {
        String key = stored.size() + 1 + "-" + name;
        stored.put(key, bytes);
        return base() + "/files/" + key;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/files/")) {
            byte[] file;
            synchronized (this) {
                file = stored.get(path.substring("/files/".length()));
            }
            exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (file != null) {
                    out.write(file);
                }
            }
            return;
        }
        Map<String, Object> envelope = new LinkedHashMap<>();
        Route route = routes.get(path);
        try {
            if (route == null) {
                throw new ApiError(404, "没有这个接口 " + path);
            }
            Object result = route.handle(read(exchange, path));
            envelope.put("code", OK);
            envelope.put("desc", "成功");
            envelope.put("data", result);
        } catch (ApiError e) {
            envelope.put("code", e.code);
            envelope.put("desc", e.getMessage());
            if (e.data != null) {
                envelope.put("data", e.data);
            }
        }
        byte[] body = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Req read(HttpExchange exchange, String path) throws IOException {
        Req req = new Req(path);
        String query = exchange.getRequestURI().getRawQuery();
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String form = query == null ? "" : query;
        if (type != null && type.startsWith("multipart/form-data")) {
            multipart(req, body, type.substring(type.indexOf("boundary=") + "boundary=".length()));
        } else {
            form += "&" + new String(body, StandardCharsets.UTF_8);
        }
        for (String part : form.split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                req.params.put(URLDecoder.decode(part.substring(0, eq), "UTF-8"), URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
            }
        }
        return req;
    }

    /** Splits a multipart body at its boundary: parts with a filename are files, the rest fields. */
    private static void multipart(Req req, byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            if (file.find()) {
                req.files.computeIfAbsent(name.group(1), k -> new ArrayList<>())
                        .add(new Upload(file.group(1), content.getBytes(StandardCharsets.ISO_8859_1)));
            } else {
                req.params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
