package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the app's own HTTP API server, which can't be had here: a small working replacement on
 * 127.0.0.1 (ephemeral port, JDK HttpServer) started in-process by the start command and by the tests.
 * It answers the endpoints of the app's Retrofit interfaces (see {@link Routes}) in the envelope the
 * network core reads, {"code":200,"message":"...","data":...}, computing each answer from the request and
 * the data it holds and changes ({@link Store}, loaded from data.json beside this file). Errors: code 401
 * when a session is needed and the request has none (BaseActivity.onRequestError treats 401 as not logged in),
 * code 400 for invalid parameters, 404 for an unknown path. It also serves /img/NAME.png, a small solid
 * PNG, for the image URLs of its data, the pictures the app puts in its image bucket (UploadRoutes) and the update
 * check's package (data.json "version": its download).
 */
public class ApiServer {

    /** The error a handler throws to answer with a code other than 200 (and the data the app reads with it, if any). */
    public static class ApiException extends RuntimeException {
        final int code;
        final Object data;

        public ApiException(int code, String message) {
            this(code, message, null);
        }

        public ApiException(int code, String message, Object data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    /** One request: method, path (no leading slash), query + form + JSON parameters, headers. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public JsonElement body;
        /** The body as sent (for the uploads of files: a multipart body). */
        public byte[] raw = new byte[0];
        public final Map<String, String> headers = new HashMap<>();

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String param(String name) {
            String v = params.get(name);
            if (v == null && body != null && body.isJsonObject()) {
                JsonElement e = body.getAsJsonObject().get(name);
                if (e != null && !e.isJsonNull()) v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return v == null || v.isEmpty() ? null : v;
        }

        public String param(String name, String fallback) {
            String v = param(name);
            return v == null ? fallback : v;
        }

        public int intParam(String name, int fallback) {
            String v = param(name);
            if (v == null) return fallback;
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiException(400, "参数错误：" + name);
            }
        }

        /** A parameter the endpoint can't answer without. */
        public String required(String name) {
            String v = param(name);
            if (v == null) throw new ApiException(400, "参数错误：缺少 " + name);
            return v;
        }

        public JsonObject jsonBody() {
            if (body == null || !body.isJsonObject()) throw new ApiException(400, "参数错误：请求体");
            return body.getAsJsonObject();
        }

        /** The last segment of the path: the value of a path parameter of a {@link ApiServer#routePrefix} route. */
        public String pathParam(String prefix) {
            return URLDecoder.decode(path.substring(prefix.length()), StandardCharsets.UTF_8);
        }

        public String header(String name) {
            String v = headers.get(name.toLowerCase());
            return v == null || v.isEmpty() ? null : v;
        }
    }

    /** One endpoint: computes the data part of the answer. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    private static ApiServer appServer;

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> prefixRoutes = new HashMap<>();
    private final Gson gson = new Gson();
    /** Requests being answered now. */
    public final AtomicInteger inFlight = new AtomicInteger();
    public final Store store;
    private final String baseUrl;

    public ApiServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store = Store.load(baseUrl);
        Routes.register(this, store);
        http.createContext("/", ex -> {
            inFlight.incrementAndGet();
            try {
                serve(ex);
            } finally {
                inFlight.decrementAndGet();
            }
        });
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "apiserver");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Base URL of this server, ending in "/". */
    public String url() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
    }

    void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /**
     * A route whose path ends in a path parameter (Retrofit's {name}): prefix is the path up to it, ending in "/";
     * the handler reads the parameter as {@link Request#pathParam(String)}. It also answers the deeper paths under it
     * that no nearer route takes (the object keys of a bucket).
     */
    void routePrefix(String prefix, Handler handler) {
        prefixRoutes.put(prefix, handler);
    }

    /**
     * Starts the app's server once (per class loader) and points the app's base URL setting at it:
     * AppConfig.baseUrl (and the system property it reads), and the two Retrofit clients' baseUrl,
     * which the Application copies from AppConfig. Set by reflection so this folder builds whatever of
     * the app is in the build. Call before the first request.
     */
    public static synchronized String startForApp() {
        try {
            if (appServer == null) appServer = new ApiServer();
        } catch (IOException e) {
            throw new IllegalStateException("apiserver: cannot listen on 127.0.0.1", e);
        }
        String url = appServer.url();
        System.setProperty("vvic.baseUrl", url);
        setStatic("com.lorlavik.module.base.base.AppConfig", "baseUrl", url);
        setStatic("com.lorlavik.lib.common.network.ApiClient", "baseUrl", url);
        setStatic("com.lorlavik.lib.common.network.RetrofitClient", "baseUrl", url);
        // the image upload screen's OSS path puts its pictures in this server's own image bucket
        setStatic("com.draletia.vvic.business.OssUploader", "endpoint", url.replaceAll("/+$", ""));
        setStatic("com.draletia.vvic.business.OssUploader", "bucketName", UploadRoutes.BUCKET);
        return url;
    }

    /** The server startForApp started, or null. */
    public static synchronized ApiServer app() {
        return appServer;
    }

    private static void setStatic(String className, String field, String value) {
        try {
            Field f = Class.forName(className).getField(field);
            f.set(null, value);
        } catch (ClassNotFoundException | NoSuchFieldException e) {
            // that part of the app isn't in the build yet
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String rawPath = ex.getRequestURI().getRawPath();
            String path = rawPath.replaceAll("^/+", "");
            if (path.startsWith("img/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", Png.solid(path.substring(4, path.length() - 4)));
                return;
            }
            JsonObject version = store.data.getAsJsonObject("version");
            if (path.equals(version.get("download").getAsString())) {
                send(ex, 200, "application/vnd.android.package-archive", packageOf(version.get("version").getAsString()));
                return;
            }
            Request request = new Request(ex.getRequestMethod(), path);
            for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
                if (!h.getValue().isEmpty()) request.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
            }
            parseForm(ex.getRequestURI().getRawQuery(), request.params);
            byte[] raw = readAll(ex.getRequestBody());
            request.raw = raw;
            if (raw.length > 0) {
                String text = new String(raw, StandardCharsets.UTF_8);
                String type = request.header("content-type");
                if (type != null && type.contains("json") || text.startsWith("{") || text.startsWith("[")) {
                    try {
                        request.body = JsonParser.parseString(text);
                    } catch (RuntimeException e) {
                        sendEnvelope(ex, 400, "参数错误：JSON", null);
                        return;
                    }
                } else if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
                    // a form; a multipart body or a picture sent as the whole body stays in raw
                    parseForm(text, request.params);
                }
            }
            Handler handler = routes.get(path);
            // else the nearest prefix route above the path
            for (int slash = path.lastIndexOf('/'); handler == null && slash >= 0 && slash < path.length() - 1; slash = path.lastIndexOf('/', slash - 1)) {
                handler = prefixRoutes.get(path.substring(0, slash + 1));
            }
            if (handler == null) {
                logMiss(404, request, "no route");
                sendEnvelope(ex, 404, "接口不存在：" + path, null);
                return;
            }
            Object data;
            try {
                data = handler.handle(request);
            } catch (ApiException e) {
                logMiss(e.code, request, e.getMessage());
                sendEnvelope(ex, e.code, e.getMessage(), e.data);
                return;
            }
            if (data instanceof byte[]) {
                // a file the route keeps (a picture of the image bucket), sent as it is
                String type = java.net.URLConnection.guessContentTypeFromName(path);
                send(ex, 200, type == null ? "application/octet-stream" : type, (byte[]) data);
                return;
            }
            sendEnvelope(ex, 200, "success", data);
        } catch (Exception e) {
            logMiss(500, new Request(ex.getRequestMethod(), ex.getRequestURI().getRawPath()), String.valueOf(e));
            sendEnvelope(ex, 500, "服务器错误：" + e, null);
        } finally {
            ex.close();
        }
    }

    /**
     * Notes a request answered with an error (unknown path, invalid parameters, server error) in
     * target/apiserver-misses.log, with the test class running at the time, so that missing routes can be
     * listed after a test run.
     */
    private static synchronized void logMiss(int code, Request request, String why) {
        java.io.File dir = new java.io.File("target");
        if (!dir.isDirectory()) return;
        String test = "";
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().endsWith("Test")) test = frame.getClassName() + "." + frame.getMethodName();
            }
        }
        String line = code + "\t" + request.method + " " + request.path + "\t" + request.params.keySet()
                + (request.body != null ? " body" : "") + "\t" + why + "\t" + test + "\n";
        try (java.io.FileWriter out = new java.io.FileWriter(new java.io.File(dir, "apiserver-misses.log"), true)) {
            out.write(line);
        } catch (IOException e) {
            // the log is only a help for finding missing routes
        }
    }

    private void sendEnvelope(HttpExchange ex, int code, String message, Object data) throws IOException {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("message", message);
        envelope.add("data", data == null ? null : gson.toJsonTree(data));
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.put(k, v);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** The package the update check offers: a zip archive whose manifest names its version. */
    private static byte[] packageOf(String version) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.write(("Manifest-Version: 1.0\nImplementation-Version: " + version + "\n").getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    /** A 16x16 PNG of one colour, the colour taken from the image name. */
    static final class Png {
        static byte[] solid(String name) throws IOException {
            int rgb = 0x808080 | (name.hashCode() & 0x7f7f7f);
            int size = 16;
            byte[] raw = new byte[size * (1 + size * 3)];
            for (int y = 0, i = 0; y < size; y++) {
                raw[i++] = 0;
                for (int x = 0; x < size; x++) {
                    raw[i++] = (byte) (rgb >> 16);
                    raw[i++] = (byte) (rgb >> 8);
                    raw[i++] = (byte) rgb;
                }
            }
            Deflater deflater = new Deflater();
            deflater.setInput(raw);
            deflater.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            byte[] ihdr = {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0};
            chunk(png, "IHDR", ihdr);
            chunk(png, "IDAT", z.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        }

        private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
            byte[] t = type.getBytes(StandardCharsets.US_ASCII);
            writeInt(out, data.length);
            out.write(t);
            out.write(data);
            CRC32 crc = new CRC32();
            crc.update(t);
            crc.update(data);
            writeInt(out, (int) crc.getValue());
        }

        private static void writeInt(ByteArrayOutputStream out, int v) {
            out.write(v >>> 24);
            out.write(v >>> 16);
            out.write(v >>> 8);
            out.write(v);
        }
    }
}
