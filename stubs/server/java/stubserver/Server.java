/*
 * Stand-in for the app's two backends (ContentV1Api.HOST: /v1/..., ContentApi.HOST3: /chatapi/... and
 * /shopapi/...), for the SMS gateway (codes are printed to the log), for the Aliyun OSS and Tencent
 * VOD upload hosts (files are kept in memory and served back) and for WeChat's OAuth API (/sns/...).
 * One small HTTP server on 127.0.0.1, data in memory; a fresh server starts from the reference data
 * in stubs/server/data.json only (another file through -Dstubserver.data=...). The app reaches it
 * through -Dfiveseasons.host=http://127.0.0.1:<port> (and -Dfiveseasons.wxhost=... for WeChat).
 *
 * Run: java -cp <fastjson.jar>:<classes> stubserver.Server <port>
 * Tests: Server s = Server.start(0); ... s.port() ... s.stop();
 *
 * Route files: register(Server s) adds routes with s.route(path, handler). A handler gets a Req (all
 * parameters of query, urlencoded/multipart/JSON body merged; files; the signed-in user) and returns
 * Server.ok(result) / Server.fail(msg), or throws Server.Fail(msg). The store a route file may use:
 *   s.data                 reference data (data.json), read only
 *   s.table(name)          a named in-memory list of JSONObject rows (created on first use)
 *   s.nextId()             a fresh id, unique across the whole server
 *   s.user(id), s.userByTel(tel), s.userByNumber(usernumber)  the user rows (table "users")
 *   s.find(table, key, value)  first row whose key has that value (compared as text), or null
 *   s.count(table, key, value), s.profile(user, viewer) (public user view), s.isFriend(fromNumber, toNumber)
 *   Tables in use: users, posts, comments, favorites, calls, friends, complaints, searchlog, payorders,
 *   autolog, vipposts, scores.
 *   A user row: id, usernumber (number, the IM id), usertel, comname, comrole, comindustry1/2,
 *   commarkeid, wxheadimgurl, isvip, ... (see AccountRoutes.newUser); Server.pub(row) drops secrets.
 *   req.user() / req.needUser()  the user that the authoriz/authorid headers sign in (or null / Fail)
 *   Server.now()           "yyyy-MM-dd HH:mm:ss"; Server.page(list, page, size) one page of a list
 * Handlers run one at a time (one dispatcher thread), so the store needs no locks.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Server {

    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** Thrown by a handler to answer {error: 1, msg}. */
    public static class Fail extends RuntimeException {
        public Fail(String msg) {
            super(msg);
        }
    }

    /** Last SMS code per phone, for tests that read the code "from the log". */
    private static final Map<String, String> SMS = new ConcurrentHashMap<>();

    public static String lastSmsCode(String phone) {
        return SMS.get(phone);
    }

    public final JSONObject data;
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileTypes = new HashMap<>();
    final String secret;
    final SecureRandom random = new SecureRandom();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, List<JSONObject>> tables = new HashMap<>();
    private int lastId = 1000;
    private HttpServer http;

    public Server() {
        data = JSON.parseObject(readData());
        secret = Long.toHexString(random.nextLong());
        AccountRoutes.register(this);
        UploadRoutes.register(this);
        PostRoutes.register(this);
        InfoRoutes.register(this);
        BillRoutes.register(this);
        ImRoutes.register(this);
    }

    public static Server start(int port) throws IOException {
        Server s = new Server();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::serve);
        s.http.start();
        System.out.println("stub server on http://127.0.0.1:" + s.port());
        return s;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }

    /** Adds a route; path is matched exactly, ignoring case (the app writes v1.Image and v1.image). */
    public void route(String path, Handler handler) {
        if (routes.put(path.toLowerCase(), handler) != null) {
            throw new IllegalStateException("route registered twice: " + path);
        }
    }

    // ---- store ----

    public List<JSONObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public int nextId() {
        return ++lastId;
    }

    public JSONObject find(String table, String key, Object value) {
        if (value == null) {
            return null;
        }
        for (JSONObject row : table(table)) {
            if (String.valueOf(value).equals(row.getString(key))) {
                return row;
            }
        }
        return null;
    }

    public JSONObject user(Object id) {
        return find("users", "id", id);
    }

    public JSONObject userByTel(String tel) {
        return find("users", "usertel", tel);
    }

    public JSONObject userByNumber(String usernumber) {
        return find("users", "usernumber", usernumber);
    }

    /** True when a added b as a friend (table "friends": fromusernumber, tousernumber, type 0 friend / 1 blacklisted). */
    public boolean isFriend(Object a, Object b) {
        for (JSONObject f : table("friends")) {
            if (String.valueOf(a).equals(f.getString("fromusernumber")) && String.valueOf(b).equals(f.getString("tousernumber"))
                    && f.getIntValue("type") == 0) {
                return true;
            }
        }
        return false;
    }

    /** A user's public profile with the names and counts the screens show; viewer may be null. */
    public JSONObject profile(JSONObject u, JSONObject viewer) {
        JSONObject o = pub(u);
        if (viewer == u) {
            o.put("idcernumber", u.get("idcernumber"));
        }
        o.put("eyeurl", "");
        JSONObject role = AccountRoutes.find(data.getJSONArray("roles"), u.getIntValue("comrole"));
        o.put("comrolename", role == null ? "" : role.getString("rolename"));
        JSONObject market = AccountRoutes.find(data.getJSONArray("markets"), u.getIntValue("commarkeid"));
        o.put("commarkename", market == null ? "" : market.getString("marketname"));
        JSONObject vip = AccountRoutes.find(data.getJSONArray("viptypes"), u.getIntValue("isvip"));
        o.put("vipname", vip == null ? "" : vip.getString("vipname"));
        o.put("comadds", join(u.getString("comprovname"), u.getString("comcityname"), u.getString("comdistrictname")));
        o.put("servicetel", data.getString("servicetel"));
        int posts = 0, seen = 0;
        for (JSONObject p : table("posts")) {
            if (p.getIntValue("userid") == u.getIntValue("id")) {
                posts++;
                seen += p.getIntValue("seenum");
            }
        }
        o.put("totalinfonum", posts);
        o.put("totaseenum", seen);
        o.put("favornum", count("favorites", "touserid", u.get("id")));
        o.put("telnum", count("calls", "touserid", u.get("id")));
        o.put("complanum", count("complaints", "touserid", u.get("id")));
        o.put("isfriend", viewer != null && isFriend(viewer.get("usernumber"), u.get("usernumber")) ? 1 : 0);
        return o;
    }

    public int count(String table, String key, Object value) {
        int n = 0;
        for (JSONObject row : table(table)) {
            if (String.valueOf(value).equals(row.getString(key))) {
                n++;
            }
        }
        return n;
    }

    /** The parts run together; null when none is set, as for an account that never gave its address. */
    private static String join(String... parts) {
        StringBuilder b = new StringBuilder();
        for (String p : parts) {
            if (p != null) {
                b.append(p);
            }
        }
        return b.length() == 0 ? null : b.toString();
    }

    // ---- responses ----

    public static JSONObject ok(Object result) {
        JSONObject o = new JSONObject(true);
        o.put("error", 0);
        o.put("msg", "成功");
        o.put("result", result);
        return o;
    }

    public static JSONObject ok() {
        return ok(new JSONObject());
    }

    public static JSONObject fail(String msg) {
        JSONObject o = new JSONObject(true);
        o.put("error", 1);
        o.put("msg", msg);
        return o;
    }

    /** Now in unix seconds, the form the app's time fields take. */
    public static long secs() {
        return System.currentTimeMillis() / 1000;
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** One page (1-based) of a list; a page below 1 counts as 1. */
    public static <T> List<T> page(List<T> list, int page, int size) {
        int from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return new ArrayList<>(list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())));
    }

    /** A copy of a row without the fields that are never sent out. */
    public static JSONObject pub(JSONObject row) {
        JSONObject o = new JSONObject(true);
        o.putAll(row);
        o.remove("userpwd");
        o.remove("token");
        o.remove("imsig");
        o.remove("idcernumber");
        return o;
    }

    // ---- SMS gateway stand-in ----

    String sendSms(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Fail("手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        SMS.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return code;
    }

    /** Checks and uses up the code sent to the phone. */
    void checkSms(String phone, String code) {
        if (code == null || code.isEmpty()) {
            throw new Fail("请输入验证码");
        }
        if (phone == null || !code.equals(smsCodes.get(phone))) {
            throw new Fail("验证码错误");
        }
        smsCodes.remove(phone);
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith(UploadRoutes.PREFIX) && "GET".equals(ex.getRequestMethod())) {
                byte[] file = files.get(path);
                if (file == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, fileTypes.getOrDefault(path, "application/octet-stream"), file);
                }
                return;
            }
            Handler h = routes.get(path.toLowerCase());
            Object out;
            if (h == null) {
                out = fail("no such endpoint: " + path);
            } else {
                try {
                    out = h.handle(new Req(this, ex));
                } catch (Fail f) {
                    out = fail(f.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    out = fail("server error: " + e);
                }
                ImRoutes.sync(this);
            }
            String body = out instanceof String ? (String) out
                    : JSON.toJSONString(out, SerializerFeature.DisableCircularReferenceDetect);
            send(ex, h == null ? 404 : 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static String readData() {
        File f = new File(System.getProperty("stubserver.data", "stubs/server/data.json"));
        try {
            return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("data file not found: " + f.getAbsolutePath(), e);
        }
    }
}

