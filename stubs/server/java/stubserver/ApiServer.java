/*
 * Stand-in for the app's API server (which can't be had), with its object store: answers every
 * path the app calls from stubs/server/data/api-data.json, keeps users, tokens, avatars,
 * favourites, works, reports and orders for the run. The AI effects are a renderer: a plain
 * stand-in that records a work and hands back a placeholder file. Orders are never paid.
 * Start: java ... stubserver.ApiServer [port]  (binds 127.0.0.1)
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class ApiServer {

    /** Envelope: {"code": OK_CODE, "msg": ..., "data": ...}; any other code is an error. */
    static final int OK_CODE = 200;
    static final int ERROR_CODE = 400;
    static final int TOKEN_CODE = 401;
    static final String BUCKET = "circle";

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final HttpServer server;
    private final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    private final Map<Integer, User> users = new ConcurrentHashMap<>();
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private int nextId = 1000;

    static final class User {
        final JsonObject info = new JsonObject();
        final List<JsonObject> avatars = new ArrayList<>();
        final List<JsonObject> collects = new ArrayList<>();
        final List<JsonObject> works = new ArrayList<>();
        final List<JsonObject> reports = new ArrayList<>();
        final List<JsonObject> orders = new ArrayList<>();
        final Map<String, Integer> aiCount = new HashMap<>();
        JsonObject subscription;
    }

    public ApiServer(int port) throws IOException {
        try (InputStream in = resource("api-data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        ApiServer s = new ApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println("API stand-in server on " + s.baseUrl());
    }

    public ApiServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** For tests only: marks a user VIP the way a paid order would (nothing here pays one). */
    public void setVip(int userId, int vipStatus, long endSeconds) {
        JsonObject info = users.get(userId).info;
        info.addProperty("vip_status", vipStatus);
        info.addProperty("vip_end_time", endSeconds);
    }

    /** For tests only: the ad config common/adConfig answers with (a test may change it). */
    public JsonObject adConfig() {
        return data.getAsJsonObject("ad_config");
    }

    /** For tests only: an auto-renew subscription as a paid subscribe order would leave it. */
    public void subscribe(int userId, JsonObject detail) {
        users.get(userId).subscription = detail;
    }

    /** The orders a user has created, for tests. */
    public List<JsonObject> orders(int userId) {
        return users.get(userId).orders;
    }

    public List<JsonObject> reports(int userId) {
        return users.get(userId).reports;
    }

    /** The last SMS code "sent" to a phone (the stand-in's SMS goes to the log and here). */
    public String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    private static InputStream resource(String name) throws IOException {
        InputStream in = ApiServer.class.getClassLoader().getResourceAsStream(name);
        if (in == null) throw new IOException("missing resource " + name);
        return in;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        try {
            if (ex.getRequestMethod().equals("PUT")) {
                putObject(ex, path);
            } else if (ex.getRequestMethod().equals("GET")) {
                getObject(ex, path);
            } else {
                Map<String, String> p = params(ex);
                Object result;
                synchronized (this) {
                    result = api(path, p, token(ex, p));
                }
                reply(ex, envelope(OK_CODE, "ok", result));
            }
        } catch (ApiError e) {
            reply(ex, envelope(e.code, e.getMessage(), null));
        } catch (RuntimeException e) {
            reply(ex, envelope(ERROR_CODE, String.valueOf(e.getMessage()), null));
        }
    }

    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private JsonObject envelope(int code, String msg, Object result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", result == null ? null : gson.toJsonTree(result));
        return o;
    }

    private void reply(HttpExchange ex, JsonObject body) throws IOException {
        send(ex, 200, "application/json;charset=utf-8", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    /** Form, query and JSON bodies all become one map of strings. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.contains("json") || body.trim().startsWith("{")) {
            if (!body.isBlank()) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                    p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            }
        } else {
            parseForm(body, p);
        }
        return p;
    }

    private static void parseForm(String raw, Map<String, String> p) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i <= 0) continue;
            p.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    private static String token(HttpExchange ex, Map<String, String> p) {
        String t = ex.getRequestHeaders().getFirst("token");
        if (t == null) t = ex.getRequestHeaders().getFirst("Authorization");
        if (t == null) t = p.get("token");
        return t == null ? null : t.replaceFirst("^Bearer\\s+", "");
    }

    private static int intParam(Map<String, String> p, String name, int def) {
        String v = p.get(name);
        return v == null || v.isEmpty() ? def : Integer.parseInt(v);
    }

    private static String required(Map<String, String> p, String name) {
        String v = p.get(name);
        if (v == null || v.isEmpty()) throw new ApiError(ERROR_CODE, "缺少参数 " + name);
        return v;
    }

    private User user(String token) {
        Integer id = token == null ? null : tokens.get(token);
        if (id == null) throw new ApiError(TOKEN_CODE, "请先登录");
        return users.get(id);
    }

    private Object api(String path, Map<String, String> p, String token) {
        switch (path) {
            case "common/config": return withOssPath(data.getAsJsonObject("config"));
            case "common/adConfig": return data.get("ad_config");
            case "common/plateList": return list(data.getAsJsonArray("modules"));
            case "order/meal": return meal(intParam(p, "meal_id", 1));
            case "user/login": return login(p);
            case "code/get": {
                String phone = required(p, "phone");
                smsCodes.put(phone, String.format("%06d", new java.util.Random().nextInt(1000000)));
                System.out.println("SMS code for " + phone + ": " + smsCodes.get(phone));
                return new JsonObject();
            }
            case "code/checkout": {
                if (!required(p, "code").equals(smsCodes.get(required(p, "phone")))) throw new ApiError(ERROR_CODE, "验证码错误");
                smsCodes.remove(p.get("phone"));
                return new JsonObject();
            }
            case "user/info": return userInfo(user(token));
            case "user/logout": user(token); tokens.remove(token); return new JsonObject();
            case "tmp/typeList": return list(data.getAsJsonArray("types"));
            case "tmp/hotKeyword": return list(data.getAsJsonArray("hot_keywords"));
            case "tmp/list": return templates(p, token == null ? null : users.get(tokens.getOrDefault(token, -1)));
            case "tmp/specialList": return page(toList(data.getAsJsonArray("specials")), p);
            case "news/list": return page(toList(data.getAsJsonArray("news")), p);
            default: return userApi(path, p, user(token));
        }
    }

    private Object userApi(String path, Map<String, String> p, User u) {
        switch (path) {
            case "order/create": return createOrder(u, p);
            case "order/subscribeDetail": {
                JsonObject o = new JsonObject();
                JsonObject none = new JsonObject();
                none.addProperty("id", 0);
                o.add("detail", u.subscription == null ? none : u.subscription);
                return o;
            }
            case "order/subscribeClose": {
                if (u.subscription == null || u.subscription.get("id").getAsInt() != intParam(p, "order_subscribe_id", 0)) {
                    throw new ApiError(ERROR_CODE, "订阅不存在");
                }
                u.subscription = null;
                return new JsonObject();
            }
            case "tmp/userAvatarList": return page(u.avatars, p);
            case "tmp/avatarAdd": {
                JsonObject a = new JsonObject();
                a.addProperty("id", nextId++);
                a.addProperty("avatar", required(p, "avatar"));
                u.avatars.add(0, a);
                return new JsonObject();
            }
            case "tmp/avatarDel": removeIds(u.avatars, "id", required(p, "ids")); return new JsonObject();
            case "tmp/collectAdd": {
                JsonObject t = template(intParam(p, "tmp_id", 0));
                removeIds(u.collects, "tmp_id", t.get("id").getAsString());
                JsonObject c = t.deepCopy();
                c.addProperty("tmp_id", t.get("id").getAsInt());
                c.addProperty("file", baseUrl() + t.get("file").getAsString());
                c.addProperty("id", nextId++);
                c.addProperty("is_collect", 1);
                u.collects.add(0, c);
                return new JsonObject();
            }
            case "tmp/collectDel": removeIds(u.collects, "tmp_id", required(p, "ids")); return new JsonObject();
            case "tmp/userCollectList": return page(u.collects, p);
            case "tmp/userWorksList": return page(refreshed(u.works), p);
            case "tmp/userWorksInfo": {
                int id = intParam(p, "works_id", 0);
                for (JsonObject w : refreshed(u.works)) {
                    if (w.get("id").getAsInt() == id) return w;
                }
                throw new ApiError(ERROR_CODE, "作品不存在");
            }
            case "tmp/worksDel": removeIds(u.works, "id", required(p, "ids")); return new JsonObject();
            case "tmp/aiPre": return aiCount(u, 0);
            case "tmp/aiInc": return aiCount(u, 1);
            case "tmp/imageFaceFusion": {
                JsonObject w = work(u, template(intParam(p, "tmp_id", 0)), required(p, "face_img"));
                JsonObject r = new JsonObject();
                r.addProperty("file", w.get("file").getAsString());
                r.addProperty("works_id", w.get("id").getAsInt());
                return r;
            }
            case "tmp/videoFaceFusion":
            case "tmp/generateHumanAnimeStyle": {
                JsonObject w = work(u, template(intParam(p, "tmp_id", 0)), required(p, "face_img"));
                JsonObject r = new JsonObject();
                r.addProperty("works_id", w.get("id").getAsInt());
                return r;
            }
            case "tmp/generateAll": {
                JsonObject t = new JsonObject();
                t.addProperty("id", 0);
                t.addProperty("title", intParam(p, "type", 0) == 6 ? "照片换龄" : "照片换性别");
                t.addProperty("type", intParam(p, "type", 0));
                t.addProperty("file", "media/result.png");
                return work(u, t, required(p, "image_url")).get("file").getAsString();
            }
            case "uploads/auth": return uploadAuth(p);
            case "common/report": {
                JsonObject r = new JsonObject();
                for (String k : new String[] {"obj_id", "type", "reason", "imgs"}) r.addProperty(k, p.get(k));
                required(p, "reason");
                u.reports.add(r);
                return "提交成功";
            }
            default: throw new ApiError(ERROR_CODE, "未知接口 " + path);
        }
    }

    private JsonObject withOssPath(JsonObject config) {
        JsonObject c = config.deepCopy();
        c.getAsJsonObject("common").addProperty("oss_path", baseUrl());
        c.getAsJsonObject("apk").addProperty("app_apk", baseUrl() + config.getAsJsonObject("apk").get("app_apk").getAsString());
        return c;
    }

    private static JsonObject list(List<JsonObject> items) {
        JsonObject o = new JsonObject();
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        o.add("list", a);
        return o;
    }

    private static JsonObject list(JsonArray items) {
        return list(toList(items));
    }

    private static List<JsonObject> toList(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        a.forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    /** Pages count from 1; page 0 or a missing page_size returns everything. */
    private static JsonObject page(List<JsonObject> items, Map<String, String> p) {
        int page = intParam(p, "page", 0);
        int size = intParam(p, "page_size", 0);
        if (page <= 0 || size <= 0) return list(items);
        int from = Math.min(items.size(), (page - 1) * size);
        return list(items.subList(from, Math.min(items.size(), from + size)));
    }

    private JsonObject template(int id) {
        for (JsonObject t : toList(data.getAsJsonArray("templates"))) {
            if (t.get("id").getAsInt() == id) return t;
        }
        throw new ApiError(ERROR_CODE, "模板不存在");
    }

    private JsonObject templates(Map<String, String> p, User u) {
        int typeId = intParam(p, "type_id", 0);
        int specialId = intParam(p, "special_id", 0);
        String keyword = p.getOrDefault("keyword", "");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : toList(data.getAsJsonArray("templates"))) {
            if (typeId != 0 && t.get("type_id").getAsInt() != typeId) continue;
            if (specialId != 0 && t.get("special_id").getAsInt() != specialId) continue;
            if (!keyword.isEmpty() && !t.get("title").getAsString().contains(keyword)) continue;
            JsonObject c = t.deepCopy();
            c.addProperty("file", baseUrl() + t.get("file").getAsString());
            boolean collected = u != null && u.collects.stream().anyMatch(x -> x.get("tmp_id").getAsInt() == t.get("id").getAsInt());
            c.addProperty("is_collect", collected ? 1 : 0);
            out.add(c);
        }
        return page(out, p);
    }

    private JsonObject meal(int mealId) {
        for (JsonObject m : toList(data.getAsJsonArray("meals"))) {
            if (m.get("id").getAsInt() == mealId) return m;
        }
        throw new ApiError(ERROR_CODE, "套餐不存在");
    }

    private JsonObject login(Map<String, String> p) {
        // A login with a known unionid (a third-party account or a phone) signs the same user in again.
        String unionid = p.getOrDefault("unionid", "");
        User u = null;
        for (User other : users.values()) {
            if (!unionid.isEmpty() && other.info.has("unionid") && unionid.equals(other.info.get("unionid").getAsString())) u = other;
        }
        if (u == null) {
            u = new User();
            int newId = nextId++;
            u.info.addProperty("user_id", newId);
            u.info.addProperty("nickname", p.getOrDefault("nickname", "").isEmpty() ? "用户" + newId : p.get("nickname"));
            u.info.addProperty("avatar", p.getOrDefault("avatar", ""));
            u.info.addProperty("vip_status", 0);
            u.info.addProperty("vip_end_time", 0);
            u.info.addProperty("is_screen_shot_white", 0);
            if (!unionid.isEmpty()) u.info.addProperty("unionid", unionid);
        }
        int id = u.info.get("user_id").getAsInt();
        u.info.addProperty("login_time", System.currentTimeMillis() / 1000);
        u.info.addProperty("login_type", intParam(p, "type", 0));
        users.put(id, u);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, id);
        JsonObject r = new JsonObject();
        r.addProperty("token", token);
        r.add("user_info", userInfo(u).get("user_info"));
        return r;
    }

    private JsonObject userInfo(User u) {
        JsonObject info = u.info.deepCopy();
        info.remove("unionid");
        info.addProperty("tmp_avatar_num", u.avatars.size());
        info.addProperty("tmp_collect_num", u.collects.size());
        info.addProperty("tmp_works_num", u.works.size());
        JsonObject r = new JsonObject();
        r.add("user_info", info);
        return r;
    }

    private JsonObject createOrder(User u, Map<String, String> p) {
        JsonObject o = new JsonObject();
        o.addProperty("order_id", nextId++);
        o.addProperty("pay_type", intParam(p, "pay_type", 0));
        o.addProperty("type", intParam(p, "type", 0));
        o.addProperty("data_id", intParam(p, "data_id", 0));
        o.addProperty("pay_status", 0);
        // WeChat Pay takes its pay parameters (unsigned here); Alipay an order string (none here).
        JsonObject wx = new JsonObject();
        wx.addProperty("appid", "");
        wx.addProperty("partnerid", "");
        wx.addProperty("prepayid", "wx" + o.get("order_id").getAsInt());
        wx.addProperty("package", "Sign=WXPay");
        wx.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
        wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        wx.addProperty("sign", "");
        o.addProperty("pay_info", o.get("pay_type").getAsInt() == 2 ? wx.toString() : "");
        u.orders.add(o);
        return o;
    }

    private static void removeIds(List<JsonObject> items, String key, String ids) {
        List<String> gone = List.of(ids.split(","));
        items.removeIf(x -> gone.contains(x.get(key).getAsString()));
    }

    private JsonObject aiCount(User u, int add) {
        String today = LocalDate.now().toString();
        int yet = u.aiCount.getOrDefault(today, 0) + add;
        u.aiCount.put(today, yet);
        JsonObject r = new JsonObject();
        boolean vip = u.info.get("vip_status").getAsInt() != 0;
        r.addProperty("ai_max_num", data.getAsJsonObject("ai").get(vip ? "vip_max_num" : "free_max_num").getAsInt());
        r.addProperty("ai_yet_num", yet);
        return r;
    }

    /** The renderer stand-in: a work is "making" (1) for render_ms, then done (2). */
    private JsonObject work(User u, JsonObject tmp, String face) {
        JsonObject w = new JsonObject();
        w.addProperty("id", nextId++);
        w.addProperty("user_id", u.info.get("user_id").getAsInt());
        w.addProperty("tmp_id", tmp.get("id").getAsInt());
        w.addProperty("title", tmp.get("title").getAsString());
        w.addProperty("cover", face);
        w.addProperty("type", tmp.get("type").getAsInt());
        w.addProperty("file", baseUrl() + (tmp.has("result") ? tmp.get("result").getAsString() : tmp.get("file").getAsString()));
        w.addProperty("status", 1);
        w.addProperty("width", 720);
        w.addProperty("height", 1280);
        w.addProperty("done_at", System.currentTimeMillis() + data.getAsJsonObject("ai").get("render_ms").getAsLong());
        u.works.add(0, w);
        return w;
    }

    private List<JsonObject> refreshed(List<JsonObject> works) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : works) {
            if (w.get("status").getAsInt() == 1 && System.currentTimeMillis() >= w.get("done_at").getAsLong()) {
                w.addProperty("status", 2);
            }
            JsonObject c = w.deepCopy();
            c.remove("done_at");
            out.add(c);
        }
        return out;
    }

    private JsonObject uploadAuth(Map<String, String> p) {
        JsonObject cred = new JsonObject();
        cred.addProperty("access_key_id", "STS." + UUID.randomUUID().toString().substring(0, 8));
        cred.addProperty("access_key_secret", UUID.randomUUID().toString());
        cred.addProperty("security_token", UUID.randomUUID().toString());
        JsonObject r = new JsonObject();
        r.add("credentials", cred);
        r.addProperty("endpoint", "http://127.0.0.1:" + port());
        r.addProperty("bucket", BUCKET);
        r.addProperty("dir", "uploads/" + intParam(p, "path_type", 0) + "/" + LocalDate.now() + "/");
        return r;
    }

    /** Object store: path-style (/bucket/key) or virtual-hosted (Host: bucket.host) PUTs. */
    private void putObject(HttpExchange ex, String path) throws IOException {
        // Any PUT is stored without checking its Authorization signature or the STS credentials;
        // OSS refuses unsigned or wrongly signed writes to a private bucket.
        String key = path.startsWith(BUCKET + "/") ? path.substring(BUCKET.length() + 1) : path;
        objects.put(key, readAll(ex.getRequestBody()));
        // The ETag here is the body length in hex, while OSS gives the MD5 of the content.
        ex.getResponseHeaders().set("ETag", "\"" + Integer.toHexString(objects.get(key).length) + "\"");
        ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString());
        send(ex, 200, "application/xml", new byte[0]);
    }

    private void getObject(HttpExchange ex, String path) throws IOException {
        String key = path.startsWith(BUCKET + "/") ? path.substring(BUCKET.length() + 1) : path;
        byte[] bytes = objects.get(key);
        if (bytes == null && key.startsWith("media/") && !key.contains("..")) {
            InputStream in = ApiServer.class.getClassLoader().getResourceAsStream(key);
            if (in != null) {
                try (in) {
                    bytes = readAll(in);
                }
            }
        }
        if (bytes == null) {
            // OSS answers a missing key with an XML error whose code is NoSuchKey; here the 404
            // body is plain text.
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        // The type is taken from the key's extension, while OSS returns the Content-Type stored
        // with the object at upload.
        String type = key.endsWith(".mp4") ? "video/mp4" : key.endsWith(".png") ? "image/png"
                : key.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
        send(ex, 200, type, bytes);
    }
}
