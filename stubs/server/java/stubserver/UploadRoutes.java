/*
 * Part of the backend stand-in (see Server): uploads. Stands in for Aliyun OSS (signed browser-style
 * POST upload) and the shop's image upload endpoint; files are kept in memory and served back.
 *
 * Upload protocol (what oss.AliyunUploadFile follows):
 * 1. GET /v1/aliosssig?imgnum=N, or POST /chatapi/markes/getImageSign {"num": N}, answers
 *    {error: 0, result: [N x {accessid, host, dir, policy, signature, expire}]}.
 * 2. Upload one file: multipart/form-data POST to `host` with the form fields
 *      key            = dir + fileName   (the name of the stored object; must start with dir)
 *      policy         = policy           (as given)
 *      OSSAccessKeyId = accessid         (as given)
 *      signature      = signature        (as given)
 *      file           = the file's bytes (the file part, sent last)
 *    Answer: HTTP 200 {error: 0, result: {url}}; on a bad or expired signature, a missing key or
 *    file: {error: 1, msg}.
 * 3. The file's URL, which the app then saves, is host + "/" + key (the same as result.url); a GET of
 *    it returns the bytes.
 * The shop upload POST /shopapi/v1.Image/upload (multipart file part "upimg") answers
 * {result: {imgurl, imgflie}}, the URL being imgurl + imgflie; /shopapi/v1.image/uploads answers a
 * list of those.
 *
 * Video (stands in for Tencent VOD's signed upload): GET /v1/txydbsig or POST
 * /chatapi/user/videoSignature answers {error: 0, result: "<signature>"} (valid 1 hour). Upload: a
 * multipart POST to <server>/vod/upload with the form field signature and the file parts video
 * (required) and cover (optional); answer {error: 0, result: {videoId, videoURL, coverURL}}, the URLs
 * being served by GET like the files above; a bad or expired signature answers {error: 1, msg}.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class UploadRoutes {
    static final String PREFIX = "/oss-aliyuncs/";
    static final String ACCESS_ID = "stub-access-id";

    static void register(Server s) {
        s.route("/v1/aliosssig", r -> signs(r, r.num("imgnum", 1)));
        s.route("/chatapi/markes/getImageSign", r -> signs(r, r.num("num", 1)));
        s.route("/oss-aliyuncs", UploadRoutes::upload);
        s.route("/v1/txydbsig", UploadRoutes::vodSign);
        s.route("/chatapi/user/videoSignature", UploadRoutes::vodSign);
        s.route("/vod/upload", r -> {
            String sig = r.need("signature", "缺少signature");
            int dot = sig.lastIndexOf('.');
            String claim = dot < 0 ? "" : new String(Base64.getDecoder().decode(sig.substring(0, dot)), StandardCharsets.UTF_8);
            if (dot < 0 || !sign(r.server, claim).equals(sig.substring(dot + 1))) {
                throw new Server.Fail("签名错误");
            }
            if (Long.parseLong(claim.replaceAll(".*expire=(\\d+).*", "$1")) < System.currentTimeMillis() / 1000) {
                throw new Server.Fail("签名已过期");
            }
            String id = String.valueOf(r.server.nextId());
            Req.Upload video = one(r, "video");
            store(r.server, "vod/" + id + "/video" + ext(video.filename), video);
            JSONObject o = new JSONObject(true);
            o.put("videoId", id);
            o.put("videoURL", r.base() + PREFIX + "vod/" + id + "/video" + ext(video.filename));
            o.put("coverURL", "");
            if (r.files.containsKey("cover")) {
                Req.Upload cover = one(r, "cover");
                store(r.server, "vod/" + id + "/cover" + ext(cover.filename), cover);
                o.put("coverURL", r.base() + PREFIX + "vod/" + id + "/cover" + ext(cover.filename));
            }
            return Server.ok(o);
        });
        s.route("/shopapi/v1.Image/upload", r -> {
            r.needUser();
            return Server.ok(shopStore(r, one(r, "upimg")));
        });
        s.route("/shopapi/v1.image/uploads", r -> {
            r.needUser();
            JSONArray list = new JSONArray();
            for (Req.Upload u : r.files.getOrDefault("upimg", List.of())) {
                list.add(shopStore(r, u));
            }
            return Server.ok(list);
        });
    }

    private static Object signs(Req r, int n) throws Exception {
        JSONObject user = r.needUser();
        String dir = "upload/" + user.getString("id") + "/";
        long expire = System.currentTimeMillis() / 1000 + 3600;
        JSONObject policy = new JSONObject(true);
        policy.put("expiration", expire);
        policy.put("dir", dir);
        String policyText = Base64.getEncoder().encodeToString(policy.toJSONString().getBytes(StandardCharsets.UTF_8));
        JSONArray list = new JSONArray();
        for (int i = 0; i < Math.max(n, 1); i++) {
            JSONObject o = new JSONObject(true);
            o.put("accessid", ACCESS_ID);
            o.put("host", r.base() + "/oss-aliyuncs");
            o.put("dir", dir);
            o.put("policy", policyText);
            o.put("signature", sign(r.server, policyText));
            o.put("expire", expire);
            list.add(o);
        }
        return Server.ok(list);
    }

    private static Object vodSign(Req r) throws Exception {
        JSONObject user = r.needUser();
        String claim = "user=" + user.getString("id") + "&expire=" + (System.currentTimeMillis() / 1000 + 3600);
        return Server.ok(Base64.getEncoder().encodeToString(claim.getBytes(StandardCharsets.UTF_8)) + "." + sign(r.server, claim));
    }

    private static Object upload(Req r) throws Exception {
        String policyText = r.need("policy", "缺少policy");
        if (!ACCESS_ID.equals(r.str("OSSAccessKeyId")) || !sign(r.server, policyText).equals(r.str("signature"))) {
            throw new Server.Fail("签名错误");
        }
        JSONObject policy = JSON.parseObject(new String(Base64.getDecoder().decode(policyText), StandardCharsets.UTF_8));
        if (policy.getLongValue("expiration") < System.currentTimeMillis() / 1000) {
            throw new Server.Fail("签名已过期");
        }
        String key = r.need("key", "缺少key");
        if (!key.startsWith(policy.getString("dir")) || key.contains("..")) {
            throw new Server.Fail("key不在允许的目录");
        }
        Req.Upload file = one(r, "file");
        store(r.server, key, file);
        JSONObject o = new JSONObject();
        o.put("url", r.base() + PREFIX + key);
        return Server.ok(o);
    }

    private static JSONObject shopStore(Req r, Req.Upload file) {
        String name = "shop/" + r.server.nextId() + ext(file.filename);
        store(r.server, name, file);
        JSONObject o = new JSONObject(true);
        o.put("imgurl", r.base() + PREFIX);
        o.put("imgflie", name);
        return o;
    }

    private static Req.Upload one(Req r, String part) {
        List<Req.Upload> list = r.files.get(part);
        if (list == null || list.isEmpty()) {
            throw new Server.Fail("没有文件");
        }
        return list.get(0);
    }

    private static void store(Server s, String key, Req.Upload file) {
        s.files.put(PREFIX + key, file.bytes);
        s.fileTypes.put(PREFIX + key, file.type);
    }

    private static String ext(String filename) {
        int dot = filename == null ? -1 : filename.lastIndexOf('.');
        return dot < 0 ? "" : filename.substring(dot);
    }

    private static String sign(Server s, String policy) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(s.secret.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        return Base64.getEncoder().encodeToString(mac.doFinal(policy.getBytes(StandardCharsets.UTF_8)));
    }
}
