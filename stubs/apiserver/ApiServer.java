// Stand-in for the app's API server, which can't be had: a small working replacement that serves
// the paths of network/ApiService.kt (accounts, SMS codes, weather, poems, collections, the upload
// token) plus a Qiniu-like form upload, the stored files, and the SMS outbox.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class ApiServer {

    /** One account; status 1 normal, 0 deleted (logged off), 2 disabled. */
    static final class Account {
        String key, mobile, password, token, nickName = "", avatar = "";
        int status = 1;
        final List<String> collected = new ArrayList<>(); // poem keys, newest first
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Account> accounts = new HashMap<>();   // by mobile
    private final Map<String, String> pendingCodes = new HashMap<>(); // mobile -> code not yet used
    private final Map<String, String> outbox = new HashMap<>();       // mobile -> last code sent
    private final Map<String, String> tempTokens = new HashMap<>();   // temp token -> mobile
    private final Map<String, Long> uploadTokens = new HashMap<>();   // upload token -> deadline (s)
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private final JsonObject weather;  // city -> array of seven days (without date and week)
    private final JsonArray poems;
    private final HttpServer server;
    private int nextAccount = 1;

    private ApiServer(int port) throws IOException {
        weather = readJson("/apiserver/data/weather.json").getAsJsonObject().getAsJsonObject("cities");
        poems = readJson("/apiserver/data/poems.json").getAsJsonObject().getAsJsonArray("poems");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the API stand-in on port " + port, e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() { server.stop(0); }

    /** The last code "sent" to this mobile, or null. */
    public synchronized String lastCode(String mobile) { return outbox.get(mobile); }

    public static void main(String[] args) {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stand-in listening at " + s.baseUrl());
    }

    private static JsonElement readJson(String resource) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream(resource)) {
            if (in == null) throw new IOException("missing resource " + resource);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
    }

    // ------------------------------------------------------------------ HTTP plumbing

    /** The parts of a request the handlers read: query, JSON body, and the token. */
    private static final class Req {
        final String method, path;
        final Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        byte[] raw;
        HttpExchange ex;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String k = eq < 0 ? pair : pair.substring(0, eq);
                    String v = eq < 0 ? "" : pair.substring(eq + 1);
                    query.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
                }
            }
            raw = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (raw.length > 0 && type != null && type.contains("json")) {
                JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (e.isJsonObject()) body = e.getAsJsonObject();
            }
        }

        /** A parameter from the query or the JSON body; null when absent or JSON null. */
        String param(String name) {
            if (query.containsKey(name)) return query.get(name);
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** The token from the parameters, else from the first non-empty `token` header. */
        String token() {
            String t = param("token");
            if (t != null && !t.isEmpty()) return t;
            List<String> headers = ex.getRequestHeaders().get("token");
            if (headers != null) for (String h : headers) if (!h.isEmpty()) return h;
            return null;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(ex);
            Object answer;
            synchronized (this) {
                answer = route(r);
            }
            if (answer == null) {
                send(ex, 404, "text/plain; charset=utf-8", ("no such path: " + r.method + " " + r.path).getBytes(StandardCharsets.UTF_8));
            } else if (answer instanceof Raw) {
                Raw a = (Raw) answer;
                if (a.reqId) ex.getResponseHeaders().add("X-Reqid", UUID.randomUUID().toString());
                send(ex, a.code, a.type, a.bytes);
            } else {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A non-JSON answer (outbox, upload, files); reqId marks Qiniu-style answers. */
    private static final class Raw {
        final int code; final String type; final byte[] bytes; final boolean reqId;
        Raw(int code, String type, byte[] bytes, boolean reqId) { this.code = code; this.type = type; this.bytes = bytes; this.reqId = reqId; }
        static Raw text(int code, String s) { return new Raw(code, "text/plain; charset=utf-8", s.getBytes(StandardCharsets.UTF_8), false); }
    }

    private Object route(Req r) {
        String m = r.method, p = r.path;
        switch (p) {
            case "/home/account/verifyCodeShiCi": return m.equals("POST") ? sendCode(r) : null;
            case "/home/account":
                switch (m) {
                    case "GET": return loginByPassword(r);
                    case "POST": return register(r);
                    case "PATCH": return updateProfile(r);
                    case "DELETE": return logOff(r);
                    default: return null;
                }
            case "/home/account/shiCi": return m.equals("GET") ? loginByCode(r) : null;
            case "/home/account/getTempToken": return m.equals("GET") ? tempToken(r) : null;
            case "/home/account/pwdSet": return m.equals("PATCH") ? setPassword(r) : null;
            case "/home/account/userinfo": return m.equals("GET") ? userInfo(r) : null;
            case "/home/upTokenQiniu/getQiNiuUpToken": return m.equals("GET") ? uploadToken(r) : null;
            case "/home/weather/cityWeather": return m.equals("GET") ? cityWeather(r) : null;
            case "/home/weather/poetry": return m.equals("GET") ? poetry(r) : null;
            case "/home/weather/poetry/collect": return m.equals("POST") ? collect(r) : null;
            case "/home/weather/poetryCollection": return m.equals("DELETE") ? cancelCollect(r) : null;
            case "/home/weather/poetryCollection/list": return m.equals("GET") ? collectionList(r) : null;
            case "/outbox": return m.equals("GET") ? outbox(r) : null;
            case "/": return m.equals("POST") ? upload(r) : null;
            default:
                if (m.equals("GET") && p.startsWith("/files/")) return file(p.substring("/files/".length()));
                return null;
        }
    }

    // ------------------------------------------------------------------ answers

    private static JsonObject ok(Object result) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", "200");
        o.addProperty("status", 200);
        o.addProperty("msg", "ok");
        o.add("result", GSON.toJsonTree(result));
        return o;
    }

    private static JsonObject fail(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", code);
        o.addProperty("status", Integer.parseInt(code));
        o.addProperty("msg", msg);
        return o;
    }

    /** A login failure as a top-level LoginResultBean (its status field is the account status). */
    private static JsonObject loginFail(String code, String msg) {
        JsonObject o = fail(code, msg);
        o.remove("status");
        return o;
    }

    private static JsonObject profileOf(Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", a.key);
        o.addProperty("mobile", a.mobile);
        o.addProperty("token", a.token);
        o.addProperty("nickName", a.nickName);
        o.addProperty("avatar", a.avatar);
        JsonArray list = new JsonArray();
        if (!a.avatar.isEmpty()) list.add(a.avatar);
        o.add("avatarList", list);
        return o;
    }

    /** A successful login as a top-level LoginResultBean; a deleted or disabled account gets no token. */
    private JsonObject loginAnswer(Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("statusCode", "200");
        o.addProperty("status", a.status);
        if (a.status != 1) {
            o.addProperty("msg", a.status == 0 ? "账号已注销" : "账号已被禁用");
            o.addProperty("mobile", a.mobile);
            return o;
        }
        a.token = newToken();
        o.addProperty("msg", "登录成功");
        o.addProperty("needCompleteProfile", a.nickName.isEmpty());
        o.addProperty("infoComplete", a.nickName.isEmpty() ? 0 : 1);
        o.addProperty("_key", a.key);
        o.addProperty("token", a.token);
        o.addProperty("mobile", a.mobile);
        o.addProperty("nickName", a.nickName);
        o.addProperty("avatar", a.avatar);
        JsonObject profile = profileOf(a);
        o.add("avatarList", profile.get("avatarList"));
        o.add("profile", profile);
        return o;
    }

    private String newToken() { return UUID.randomUUID().toString().replace("-", ""); }

    private Account byToken(String token) {
        if (token == null) return null;
        for (Account a : accounts.values()) if (a.status == 1 && token.equals(a.token)) return a;
        return null;
    }

    private static boolean validMobile(String m) { return m != null && m.matches("1\\d{10}"); }

    /** Checks and uses up the pending code for this mobile. */
    private boolean takeCode(String mobile, String code) {
        if (mobile == null || code == null || !code.equals(pendingCodes.get(mobile))) return false;
        pendingCodes.remove(mobile);
        return true;
    }

    // ------------------------------------------------------------------ accounts

    private Object sendCode(Req r) {
        String mobile = r.param("mobile");
        if (!validMobile(mobile)) return fail("400", "手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1_000_000));
        pendingCodes.put(mobile, code);
        outbox.put(mobile, code);
        System.out.println("[api stand-in] SMS to " + mobile + ": code " + code);
        Account a = accounts.get(mobile);
        Map<String, Integer> result = new LinkedHashMap<>();
        result.put("success", 1);
        result.put("hasRegister", a != null && a.status != 0 ? 1 : 0);
        return ok(result);
    }

    private Object loginByPassword(Req r) {
        String mobile = r.param("mobile"), password = r.param("password");
        if (mobile == null || mobile.isEmpty() || password == null || password.isEmpty())
            return loginFail("400", "请输入手机号和密码");
        Account a = accounts.get(mobile);
        if (a == null) return loginFail("404", "账号不存在");
        if (!password.equals(a.password)) return loginFail("401", "密码错误");
        return loginAnswer(a);
    }

    private Object loginByCode(Req r) {
        String mobile = r.param("mobile");
        Account a = accounts.get(mobile == null ? "" : mobile);
        if (a == null) return loginFail("404", "账号不存在，请先注册");
        if (!takeCode(mobile, r.param("code"))) return loginFail("401", "验证码错误");
        return loginAnswer(a);
    }

    private Object register(Req r) {
        String mobile = r.param("mobile"), password = r.param("password");
        if (!validMobile(mobile)) return fail("400", "手机号格式不正确");
        if (password == null || password.isEmpty()) return fail("400", "请输入密码");
        Account old = accounts.get(mobile);
        if (old != null && old.status != 0) return fail("409", "该手机号已注册");
        if (!takeCode(mobile, r.param("code"))) return fail("401", "验证码错误");
        Account a = new Account();
        a.key = String.format("u%04d", nextAccount++);
        a.mobile = mobile;
        a.password = password;
        a.token = newToken();
        accounts.put(mobile, a);
        Map<String, String> result = new LinkedHashMap<>();
        result.put("mobile", mobile);
        result.put("_key", a.key);
        result.put("mobileArea", r.param("mobileArea") == null ? "+86" : r.param("mobileArea"));
        result.put("token", a.token);
        return ok(result);
    }

    private Object updateProfile(Req r) {
        Account a = byToken(r.token());
        if (a == null) return fail("701", "登录已过期，请重新登录");
        JsonElement p = r.body.get("profile");
        if (p == null || !p.isJsonObject()) return fail("400", "缺少 profile");
        JsonObject profile = p.getAsJsonObject();
        if (profile.has("nickName") && !profile.get("nickName").isJsonNull()) {
            String nick = profile.get("nickName").getAsString().trim();
            if (nick.isEmpty()) return fail("400", "昵称不能为空");
            a.nickName = nick;
        }
        if (profile.has("avatar") && !profile.get("avatar").isJsonNull()) a.avatar = profile.get("avatar").getAsString();
        JsonObject status = new JsonObject();
        status.addProperty("status", 200);
        status.addProperty("statusCode", "200");
        status.addProperty("msg", "保存成功");
        return ok(status);
    }

    private Object logOff(Req r) {
        Account a = byToken(r.token());
        if (a == null) return fail("701", "登录已过期，请重新登录");
        String mobile = r.param("mobile");
        if (mobile != null && !mobile.isEmpty() && !mobile.equals(a.mobile)) return fail("403", "手机号与当前账号不符");
        a.status = 0;
        a.token = null;
        return ok(true);
    }

    private Object tempToken(Req r) {
        String mobile = r.param("mobile");
        Account a = accounts.get(mobile == null ? "" : mobile);
        if (a == null || a.status != 1) return fail("404", "账号不存在");
        if (!takeCode(mobile, r.param("code"))) return fail("401", "验证码错误");
        String temp = newToken();
        tempTokens.put(temp, mobile);
        return ok(temp);
    }

    private Object setPassword(Req r) {
        String temp = r.param("tempToken"), password = r.param("password");
        String mobile = temp == null ? null : tempTokens.get(temp);
        Account a = mobile == null ? null : accounts.get(mobile);
        if (a == null || a.status != 1) return fail("401", "临时凭证无效，请重新获取验证码");
        if (password == null || password.isEmpty()) return fail("400", "请输入密码");
        tempTokens.remove(temp);
        a.password = password;
        JsonObject status = new JsonObject();
        status.addProperty("status", 200);
        status.addProperty("statusCode", "200");
        status.addProperty("msg", "密码已修改");
        return ok(status);
    }

    private Object userInfo(Req r) {
        Account a = byToken(r.token());
        if (a == null) return fail("701", "登录已过期，请重新登录");
        return ok(profileOf(a));
    }

    // ------------------------------------------------------------------ upload (Qiniu-like)

    private Object uploadToken(Req r) {
        if (byToken(r.token()) == null) return fail("701", "登录已过期，请重新登录");
        long deadline = System.currentTimeMillis() / 1000 + 3600;
        Base64.Encoder b64 = Base64.getUrlEncoder();
        String policy = b64.encodeToString(("{\"scope\":\"avatars\",\"deadline\":" + deadline + "}").getBytes(StandardCharsets.UTF_8));
        // The signature here is random bytes that do not depend on the policy, unlike a Qiniu
        // upload token, whose middle part is an HMAC-SHA1 of the encoded policy under the secret
        // key.
        byte[] sign = new byte[20];
        random.nextBytes(sign);
        // The shape of a Qiniu upload token: accessKey:sign:base64(policy).
        String token = "standin:" + b64.encodeToString(sign) + ":" + policy;
        uploadTokens.put(token, deadline);
        return ok(token);
    }

    private Object upload(Req r) {
        String type = r.ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.startsWith("multipart/form-data") || !type.contains("boundary="))
            return new Raw(400, "application/json", "{\"error\":\"multipart/form-data expected\"}".getBytes(StandardCharsets.UTF_8), true);
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        Map<String, String> fields = new HashMap<>();
        byte[] content = null;
        String contentType = "application/octet-stream";
        // ISO-8859-1 maps bytes to chars one to one, so the parts can be cut as text and turned back.
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            if (name.group(1).equals("file")) {
                content = value.getBytes(StandardCharsets.ISO_8859_1);
                java.util.regex.Matcher ct = java.util.regex.Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(head);
                if (ct.find()) contentType = ct.group(1).trim();
            } else {
                fields.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        Long deadline = uploadTokens.get(fields.get("token"));
        if (deadline == null || deadline < System.currentTimeMillis() / 1000)
            return new Raw(401, "application/json", "{\"error\":\"bad token\"}".getBytes(StandardCharsets.UTF_8), true);
        if (content == null)
            return new Raw(400, "application/json", "{\"error\":\"file is missing\"}".getBytes(StandardCharsets.UTF_8), true);
        // The hash is the URL-safe Base64 of the plain SHA-1 digest, unlike Qiniu's etag, which
        // puts a marker byte before the digest for small files and hashes the per-block digests
        // for large ones.
        String hash = sha1(content);
        String key = fields.getOrDefault("key", hash);
        files.put(key, content);
        fileTypes.put(key, contentType);
        System.out.println("[api stand-in] stored " + key + " (" + content.length + " bytes)");
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("key", key);
        answer.put("hash", hash);
        return new Raw(200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8), true);
    }

    private Object file(String key) {
        byte[] bytes = files.get(URLDecoder.decode(key, StandardCharsets.UTF_8));
        if (bytes == null) return Raw.text(404, "no such file");
        return new Raw(200, fileTypes.get(URLDecoder.decode(key, StandardCharsets.UTF_8)), bytes, false);
    }

    private static String sha1(byte[] bytes) {
        try {
            return Base64.getUrlEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(bytes));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private Object outbox(Req r) {
        String code = outbox.get(r.param("mobile"));
        return code == null ? Raw.text(404, "no code sent to this mobile") : Raw.text(200, code);
    }

    // ------------------------------------------------------------------ weather and poems

    private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    private Object cityWeather(Req r) {
        String city = r.param("city");
        if (city == null || city.isEmpty()) return fail("400", "请提供城市");
        JsonElement days = weather.get(city);
        if (days == null && city.endsWith("市")) days = weather.get(city.substring(0, city.length() - 1));
        if (days == null) return fail("404", "暂无" + city + "的天气");
        List<JsonObject> week = new ArrayList<>();
        LocalDate today = LocalDate.now();
        JsonArray arr = days.getAsJsonArray();
        for (int i = 0; i < arr.size(); i++) {
            JsonObject day = arr.get(i).getAsJsonObject().deepCopy();
            LocalDate date = today.plusDays(i);
            day.addProperty("date", date.toString());
            day.addProperty("week", WEEK[date.getDayOfWeek().getValue() - 1]);
            week.add(day);
        }
        return "week".equals(r.param("type")) ? ok(week) : ok(week.get(0));
    }

    private static String poemText(JsonObject p) {
        StringBuilder sb = new StringBuilder(p.get("title").getAsString());
        for (JsonElement line : p.getAsJsonArray("paragraphs")) sb.append(line.getAsString());
        return sb.toString();
    }

    private JsonObject poemFor(JsonObject p, Account user) {
        JsonObject o = p.deepCopy();
        o.addProperty("isCollected", user != null && user.collected.contains(p.get("_key").getAsString()) ? 1 : 0);
        return o;
    }

    private JsonObject poemByKey(String key) {
        for (JsonElement e : poems) if (e.getAsJsonObject().get("_key").getAsString().equals(key)) return e.getAsJsonObject();
        return null;
    }

    private Object poetry(Req r) {
        String keyWord = r.param("keyWord") == null ? "" : r.param("keyWord");
        Account user = byToken(r.token());
        List<JsonObject> ranked = new ArrayList<>();
        Map<JsonObject, Integer> score = new HashMap<>();
        for (JsonElement e : poems) {
            JsonObject p = e.getAsJsonObject();
            String text = poemText(p);
            int n = 0;
            for (int c : keyWord.codePoints().distinct().toArray())
                if (Character.isLetterOrDigit(c) && text.indexOf(new String(Character.toChars(c))) >= 0) n++;
            score.put(p, n);
            ranked.add(p);
        }
        // Most shared characters first; ties keep the file's order.
        ranked.sort((a, b) -> score.get(b) - score.get(a));
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject p : ranked.subList(0, Math.min(5, ranked.size()))) result.add(poemFor(p, user));
        return ok(result);
    }

    private Object collect(Req r) {
        Account a = byToken(r.token());
        if (a == null) return fail("701", "登录已过期，请重新登录");
        String key = r.param("poetryKey");
        if (poemByKey(key) == null) return fail("404", "诗词不存在");
        if (!a.collected.contains(key)) a.collected.add(0, key);
        return ok(true);
    }

    private Object cancelCollect(Req r) {
        Account a = byToken(r.token());
        if (a == null) return fail("701", "登录已过期，请重新登录");
        String key = r.param("poetryKey");
        if (poemByKey(key) == null) return fail("404", "诗词不存在");
        a.collected.remove(key);
        return ok(true);
    }

    private Object collectionList(Req r) {
        Account a = byToken(r.token());
        if (a == null) return fail("701", "登录已过期，请重新登录");
        int page, per;
        try {
            page = Math.max(1, Integer.parseInt(r.param("curPage") == null ? "1" : r.param("curPage")));
            per = Math.max(1, Integer.parseInt(r.param("perPage") == null ? "10" : r.param("perPage")));
        } catch (NumberFormatException e) {
            return fail("400", "分页参数错误");
        }
        List<JsonObject> result = new ArrayList<>();
        for (int i = (page - 1) * per; i < Math.min(a.collected.size(), page * per); i++)
            result.add(poemFor(poemByKey(a.collected.get(i)), a));
        JsonObject answer = ok(result);
        answer.addProperty("total", a.collected.size());
        return answer;
    }
}
