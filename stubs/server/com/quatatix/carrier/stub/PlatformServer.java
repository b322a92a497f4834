/*
 * Stand-in for the freight platform's HTTP API (the real platform cannot be had here): a small
 * server (JDK HttpServer + Gson) on 127.0.0.1 and a free port. Its state is a JSON tree held in
 * memory, seeded from the files in stubs/server/seed; every answer is computed from that state and
 * the request and comes in the envelope the app reads: status (200, 204 = no data, other = error
 * with message), message, messageDetails, data. Routes not marked public answer HTTP 401 without
 * the token of a login. Each area of the app registers its routes from its own *Routes class.
 * Tests start it in-process (start()), point the app's baseUrl setting at url(), and read or
 * change its state through state() and reset().
 */
package com.quatatix.carrier.stub;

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
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class PlatformServer {

    /** One request: its parameters (query and form), uploaded files and the logged-in user. */
    public static class Request {
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, Upload> files = new HashMap<>();
        public JsonObject user;

        public String get(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }
    }

    public static class Upload {
        public final String fileName;
        public final byte[] bytes;

        Upload(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    public interface Handler {
        Object handle(Request request);
    }

    /** An answer with a status other than 200: 204 for no data, anything else an error. */
    public static class Reply {
        final int status;
        final String message;
        final Object data;

        Reply(int status, String message, Object data) {
            this.status = status;
            this.message = message;
            this.data = data;
        }
    }

    public static Reply noData(String message) {
        return new Reply(204, message, null);
    }

    public static Reply error(String message) {
        return new Reply(400, message, null);
    }

    /** 200 with a message the app shows, e.g. "充值成功". */
    public static Reply ok(String message, Object data) {
        return new Reply(200, message, data);
    }

    private static PlatformServer instance;

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Boolean> publicRoutes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Upload> stored = new LinkedHashMap<>();
    private JsonObject state;

    private PlatformServer() throws IOException {
        reset();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::exchange);
        CoreRoutes.register(this);
        MeRoutes.register(this);
        WalletRoutes.register(this);
        BankRoutes.register(this);
        VehicleRoutes.register(this);
        GoodsRoutes.register(this);
        StationRoutes.register(this);
        server.start();
    }

    /** The running server of this process, started on first use. */
    public static synchronized PlatformServer start() {
        if (instance == null) {
            try {
                instance = new PlatformServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public JsonObject state() {
        return state;
    }

    /** Back to the seeded state: logins, uploads and changes are dropped. */
    public synchronized void reset() {
        state = new JsonObject();
        File[] seeds = new File("stubs/server/seed").listFiles((dir, name) -> name.endsWith(".json"));
        for (File seed : seeds) {
            try {
                JsonObject part = new JsonParser().parse(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : part.entrySet()) {
                    // Lists of the same name in several seed files are joined.
                    if (state.has(entry.getKey()) && entry.getValue().isJsonArray()) {
                        state.getAsJsonArray(entry.getKey()).addAll(entry.getValue().getAsJsonArray());
                    } else {
                        state.add(entry.getKey(), entry.getValue());
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        tokens.clear();
        stored.clear();
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** A route answered without a login, e.g. the goods and stations a visitor may browse. */
    public void publicRoute(String path, Handler handler) {
        routes.put(path, handler);
        publicRoutes.put(path, true);
    }

    public String login(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.get("id").getAsString());
        return token;
    }

    /** Stores an uploaded file under a dated folder and a new name; answers {savedPath, savedName}. */
    public JsonObject store(Upload upload) {
        String savedPath = "app/" + new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date());
        String savedName = UUID.randomUUID().toString().replace("-", "") + upload.fileName.substring(Math.max(0, upload.fileName.lastIndexOf('.')));
        stored.put(savedPath + "/" + savedName, upload);
        JsonObject saved = new JsonObject();
        saved.addProperty("savedPath", savedPath);
        saved.addProperty("savedName", savedName);
        return saved;
    }

    /** The file stored under that path (folder/name), or null. */
    public Upload stored(String path) {
        return stored.get(path);
    }

    // ---- state helpers for the route classes ----

    public JsonArray list(String name) {
        if (!state.has(name)) {
            state.add(name, new JsonArray());
        }
        return state.getAsJsonArray(name);
    }

    /** The first object of the list whose field has that value, or null. */
    public JsonObject find(String list, String field, String value) {
        for (JsonElement element : list(list)) {
            JsonObject object = element.getAsJsonObject();
            if (object.has(field) && !object.get(field).isJsonNull() && object.get(field).getAsString().equals(value)) {
                return object;
            }
        }
        return null;
    }

    /** All objects of the list whose field has that value. */
    public JsonArray filter(String list, String field, String value) {
        JsonArray result = new JsonArray();
        for (JsonElement element : list(list)) {
            JsonObject object = element.getAsJsonObject();
            if (object.has(field) && !object.get(field).isJsonNull() && object.get(field).getAsString().equals(value)) {
                result.add(object);
            }
        }
        return result;
    }

    public String newId(String prefix) {
        return prefix + UUID.randomUUID().toString().replace("-", "").substring(0, 8);
    }

    public static JsonObject itemList(JsonArray items) {
        JsonObject page = new JsonObject();
        page.add("itemList", items);
        page.addProperty("total", items.size());
        return page;
    }

    // ---- HTTP ----

    private void exchange(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            if (path.startsWith("upload/") && stored.containsKey(path.substring(7))) {
                send(exchange, 200, stored.get(path.substring(7)).bytes);
                return;
            }
            if (path.startsWith("download/")) {
                // The update package of the version record: a file of that name and some size.
                send(exchange, 200, new byte[256 * 1024]);
                return;
            }
            Request request = new Request();
            parseQuery(exchange.getRequestURI().getRawQuery(), request.params);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(exchange.getRequestBody());
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), request);
            } else {
                parseQuery(new String(body, StandardCharsets.UTF_8), request.params);
            }
            String userId = tokens.get(String.valueOf(exchange.getRequestHeaders().getFirst("token")));
            request.user = userId == null ? null : find("users", "id", userId);
            Handler handler = routes.get(path);
            if (handler == null) {
                send(exchange, 404, "{}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (request.user == null && !publicRoutes.containsKey(path)) {
                send(exchange, 401, "{}".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object result;
            synchronized (this) {
                result = handler.handle(request);
            }
            JsonObject envelope = new JsonObject();
            if (result instanceof Reply) {
                Reply reply = (Reply) result;
                envelope.addProperty("status", reply.status);
                envelope.addProperty("message", reply.message);
                envelope.add("data", gson.toJsonTree(reply.data));
            } else {
                envelope.addProperty("status", 200);
                envelope.addProperty("message", "操作成功");
                envelope.add("data", gson.toJsonTree(result));
            }
            send(exchange, 200, envelope.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "{}".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int code, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseQuery(String query, Map<String, String> params) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    /** Splits a multipart body into its named fields and files. */
    private static void parseMultipart(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        for (String part : text.split(java.util.regex.Pattern.quote(delimiter))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, part.length() - 2);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (fileName != null) {
                request.files.put(name, new Upload(fileName, bytes));
            } else if (name != null) {
                request.params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attribute(String headers, String name) {
        int start = headers.indexOf(" " + name + "=\"");
        if (start < 0) {
            return null;
        }
        start += name.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }
}
