// Stand-in for the app's backend servers (the /tqir/... and /Gifun/... APIs): a JDK HttpServer on 127.0.0.1.
package com.ixtetro.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * The task/user/mall API under /tqir/... (ApiClient) and the content API under /Gifun/...
 * (ApiConfig). A JDK HttpServer on 127.0.0.1 at a free port.
 * Every request is a form POST with "params" (plain JSON, see NetUtil stand-in) and "token"
 * (not checked); every reply is {"errcode","msg","data"}, computed by the handlers in
 * {@link Backend} from the request and the in-memory state; content is seeded from content.json.
 * Start it from a test with {@link #start()}.
 */
public final class BackendServer {

    private static String baseUrl;
    private static final Map<String, Route> ROUTES = new HashMap<>();

    /** A handler error: errcode and the data sent with it. */
    static final class Fail extends RuntimeException {
        final int code;
        final Object data;

        Fail(int code, Object data) {
            super(null, null, false, false);
            this.code = code;
            this.data = data;
        }
    }

    private static final class Route {
        final boolean list;
        final Function<JSONObject, Object> fn;

        Route(boolean list, Function<JSONObject, Object> fn) {
            this.list = list;
            this.fn = fn;
        }
    }

    private BackendServer() {
    }

    /**
     * Starts the server once per JVM (later calls return the same one) and sets the system
     * properties "ttq.server" (ApiClient), "gifun.server" (ApiConfig) and "speedconvert.server"
     * (SpeedConvertManager, the coupon-link converter) to its base URL, so
     * clients built afterwards reach it. Returns that base URL, e.g. "http://127.0.0.1:40123".
     */
    public static synchronized String start() {
        if (baseUrl == null) {
            try {
                Backend.routes();
                HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                server.createContext("/", BackendServer::handle);
                server.start();
                baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
            } catch (Exception e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
        }
        System.setProperty("ttq.server", baseUrl);
        System.setProperty("gifun.server", baseUrl);
        System.setProperty("speedconvert.server", baseUrl);
        return baseUrl;
    }

    /** The SMS code last sent to phone by "phoneCode" (what a test reads instead of the phone's inbox), or null. */
    public static String smsCode(String phone) {
        synchronized (BackendServer.class) {
            String[] sent = Backend.CODES.get(phone);
            return sent == null ? null : sent[0];
        }
    }

    /** Registers a handler under "ttq/sign", "user/wx_login", "Gifun/joke/getData"...; list: data is a JSON array. */
    static void on(String key, boolean list, Function<JSONObject, Object> fn) {
        ROUTES.put(key, new Route(list, fn));
    }

    static Fail fail(int code, Object data) {
        return new Fail(code, data);
    }

    /** "/tqir/shtj/ttq/sign" → "ttq/sign" (both /tjtt/ and /shtj/ user paths meet), "/Gifun/x/y" → "Gifun/x/y". */
    private static String key(String path) {
        if (path.startsWith("/tqir/")) {
            String[] s = path.split("/");
            return s.length == 5 ? s[3] + "/" + s[4] : "";
        }
        return path.substring(1);
    }

    private static void handle(HttpExchange ex) throws java.io.IOException {
        try {
            if ("/api/partner/speedConvertUrl".equals(ex.getRequestURI().getPath()) && "POST".equals(ex.getRequestMethod())) {
                reply(ex, 200, speedConvert(ex.getRequestURI().getQuery(), new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                return;
            }
            if (ex.getRequestURI().getPath().matches("/apps/[A-Za-z0-9_.]+\\.apk") && "GET".equals(ex.getRequestMethod())) {
                byte[] apk = apk(ex.getRequestURI().getPath().substring(6));
                ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
                ex.sendResponseHeaders(200, apk.length);
                ex.getResponseBody().write(apk);
                return;
            }
            Route route = ROUTES.get(key(ex.getRequestURI().getPath()));
            if (route == null || !"POST".equals(ex.getRequestMethod())) {
                reply(ex, 404, "{}");
                return;
            }
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            JSONObject envelope = new JSONObject(true);
            int code = 10000;
            Object data;
            try {
                JSONObject params = JSON.parseObject(form.getOrDefault("params", "{}"));
                synchronized (BackendServer.class) {
                    data = route.fn.apply(params == null ? new JSONObject() : params);
                }
            } catch (Fail f) {
                code = f.code;
                data = f.data;
            } catch (RuntimeException e) {
                e.printStackTrace();
                code = Backend.BAD;
                data = null;
            }
            envelope.put("errcode", code);
            envelope.put("msg", code == 10000 ? "ok" : "error " + code);
            envelope.put("data", data != null ? data : route.list ? new JSONArray() : new JSONObject());
            reply(ex, 200, JSON.toJSONString(envelope, SerializerFeature.DisableCircularReferenceDetect));
        } finally {
            ex.close();
        }
    }

    /**
     * The coupon-link converter (a third-party service in the app: SpeedConvertManager): form fields
     * taobao_id and couponUrl (the coupon id), query token. Answers {"status_code":200,"data":
     * {"couponLike":link}} with the item's coupon link, 401 without a token, 400 without a valid item id.
     */
    static String speedConvert(String query, String body) throws java.io.IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        JSONObject reply = new JSONObject(true);
        String id = form.getOrDefault("taobao_id", "");
        if (form.getOrDefault("token", "").isEmpty()) {
            reply.put("status_code", 401);
        } else if (!id.matches("[1-9][0-9]*")) {
            reply.put("status_code", 400);
        } else {
            String coupon = form.getOrDefault("couponUrl", "");
            JSONObject data = new JSONObject(true);
            data.put("couponLike", "https://uland.taobao.com/coupon/edetail?itemId=" + id
                    + (coupon.isEmpty() ? "" : "&activityId=" + java.net.URLEncoder.encode(coupon, "UTF-8")));
            reply.put("status_code", 200);
            reply.put("data", data);
        }
        return reply.toJSONString();
    }

    /**
     * A partner app's package as the task pages link it (GET /apps/<package>.apk): a zip whose
     * entry package.txt names the package.
     */
    static byte[] apk(String file) throws java.io.IOException {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("package.txt"));
            zip.write(file.substring(0, file.length() - 4).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    private static void reply(HttpExchange ex, int status, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }

    /** content.json from the classpath, else from stubs/server in the working directory. */
    static JSONObject loadSeed() {
        try (InputStream in = BackendServer.class.getResourceAsStream("content.json")) {
            byte[] bytes = in != null ? in.readAllBytes()
                    : Files.readAllBytes(Paths.get("stubs/server/com/ixtetro/server/content.json"));
            return JSON.parseObject(new String(bytes, StandardCharsets.UTF_8));
        } catch (java.io.IOException e) {
            throw new IllegalStateException("content.json not found", e);
        }
    }
}
