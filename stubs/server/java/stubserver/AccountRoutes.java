/*
 * Part of the backend stand-in (see Server): accounts. SMS codes, register, password and SMS login,
 * WeChat login and binding, password change and reset, phone change, profile, real-name application,
 * VIP plans and pay signing (never paid), app version. Also the WeChat OAuth stand-in (/sns/...):
 * a code stands for one WeChat identity; no WeChat service is asked.
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AccountRoutes {

    static void register(Server s) {
        s.route("/v1/telsms", r -> sms(s, r.str("usertel"), r.str("smstype")));
        s.route("/chatapi/login/sendSms", r -> sms(s, r.str("phone"), r.str("type")));
        s.route("/v1/userpwdlogin", r -> pwdLogin(s, r.str("usertel"), r.str("userpwd")));
        s.route("/chatapi/login/login", r -> pwdLogin(s, r.str("phone"), r.str("password")));
        s.route("/v1/userreg", r -> register(s, r.str("usertel"), r.str("smscode"), r.str("userpwd"), r.str("invitcode")));
        s.route("/chatapi/login/register", r -> register(s, r.str("phone"), r.str("code"), r.str("password"), r.str("invitcode")));
        s.route("/v1/smslogin", r -> smsLogin(s, r.str("usertel"), r.str("smscode")));
        s.route("/chatapi/login/loginSms", r -> smsLogin(s, r.str("phone"), r.str("code")));
        s.route("/v1/userforgetpwd", r -> resetPwd(s, r.str("usertel"), r.str("smscode"), r.str("userpwd")));
        s.route("/chatapi/login/editPassword", r -> resetPwd(s, r.str("phone"), r.str("code"), r.str("password")));
        s.route("/v1/appwxlogin", r -> wxLogin(s, r.str("openid"), r.str("unionid"), r.str("avatarUrl"), r.str("nickName")));
        s.route("/chatapi/login/loginWx", r -> wxLogin(s, r.str("openid"), r.str("unionid"), r.str("wxheadimgurl"), null));
        s.route("/v1/bindingtel", r -> bindTel(s, r.str("usertel"), r.str("smscode"), r.str("userid")));
        s.route("/chatapi/login/bindPhone", r -> bindTel(s, r.str("phone"), r.str("code"), r.str("authorid")));
        s.route("/v1/upweixin", AccountRoutes::upWeixin);
        s.route("/v1/upmoblie", r -> {
            JSONObject u = r.needUser();
            String tel = r.need("usertel", "请输入手机号");
            s.checkSms(tel, r.str("smscode"));
            JSONObject other = s.userByTel(tel);
            if (other != null && other != u) {
                throw new Server.Fail("该手机号已被其他账号使用");
            }
            u.put("usertel", tel);
            return Server.ok();
        });
        s.route("/v1/uppwd", r -> {
            JSONObject u = r.needUser();
            if (!hash(r.str("pwd")).equals(u.getString("userpwd"))) {
                throw new Server.Fail("原密码错误");
            }
            String pwd = r.need("pwd1", "请输入新密码");
            if (!pwd.equals(r.str("pwd2"))) {
                throw new Server.Fail("两次输入的密码不一致");
            }
            u.put("userpwd", hash(pwd));
            return Server.ok();
        });
        s.route("/v1/userinfo", r -> {
            JSONObject me = r.user();
            JSONObject u = r.has("touserid") ? s.user(r.str("touserid")) : r.needUser();
            if (u == null) {
                throw new Server.Fail("用户不存在");
            }
            return Server.ok(s.profile(u, me));
        });
        s.route("/chatapi/user/getUserInfo", r -> Server.ok(s.profile(r.needUser(), r.user())));
        s.route("/v1/userupdata", r -> {
            JSONObject u = r.needUser();
            u.put("comname", r.need("comname", "请输入名称"));
            for (String k : new String[]{"wxheadimgurl", "comconttel", "comprov", "comcity", "comdistrict", "comcontent", "comaddsx", "comaddsy"}) {
                if (r.p.containsKey(k)) {
                    u.put(k, r.str(k));
                }
            }
            for (String k : new String[]{"comrole", "comindustry1", "comindustry2", "commarkeid"}) {
                u.put(k, r.num(k, 0));
            }
            u.put("comprovname", u.getString("comprov"));
            u.put("comcityname", u.getString("comcity"));
            u.put("comdistrictname", u.getString("comdistrict"));
            return Server.ok();
        });
        s.route("/v1/certification", r -> {
            JSONObject u = r.needUser();
            u.put("idcername", r.need("idcername", "请输入姓名"));
            u.put("idcernumber", r.need("idcernumber", "请输入身份证号"));
            u.put("idcerimgjust", r.need("idcerimgjust", "请上传身份证正面"));
            u.put("idcerimgback", r.need("idcerimgback", "请上传身份证反面"));
            u.put("licenses", r.str("licenses"));
            u.put("isidcer", 1); // applied; a person at the operator reviews it, which nobody does here
            u.put("reasons", "");
            return Server.ok();
        });
        s.route("/v1/viptype", r -> Server.ok(s.data.getJSONArray("viptypes")));
        s.route("/v1/paysign", r -> {
            JSONObject u = r.needUser();
            JSONObject vip = find(s.data.getJSONArray("viptypes"), r.num("viptypeid", 0));
            if (vip == null) {
                throw new Server.Fail("会员类型不存在");
            }
            JSONObject pay = payOrder(s, u, "vip" + vip.getIntValue("id"), vip.getString("vipprice1"));
            JSONObject res = new JSONObject(true);
            res.put("appid", pay.getString("appid"));
            res.put("partnerid", pay.getString("partnerid"));
            res.put("prepayid", pay.getString("prepayid"));
            res.put("packagess", "Sign=WXPay");
            res.put("noncestr", pay.getString("noncestr"));
            res.put("timestamp", pay.getString("timestamp"));
            res.put("signs", pay.getString("sign"));
            return Server.ok(res);
        });
        s.route("/chatapi/user/buyVip", r -> {
            JSONObject u = r.needUser();
            JSONObject res = new JSONObject(true);
            res.put("wxConfig", payOrder(s, u, "adver" + r.str("adid") + "-combo" + r.str("combo"), "30"));
            return Server.ok(res);
        });
        s.route("/v1/appversion", r -> Server.ok(s.data.getJSONObject("appversion")));
        s.route("/chatapi/login/getVersion", r -> Server.ok(s.data.getJSONObject("appversion")));
        // WeChat OAuth stand-in: the code names the WeChat identity.
        Map<String, String> wxTokens = new HashMap<>();
        // Unlike WeChat's endpoint, no appid, secret or grant_type is read, and a code is never
        // used up. The same code always yields the same openid and unionid, both taken from a
        // SHA-256 of the code, with a new access token on each call.
        s.route("/sns/oauth2/access_token", r -> {
            String code = r.str("code");
            JSONObject o = new JSONObject(true);
            if (code == null || code.isEmpty() || "null".equals(code)) {
                o.put("errcode", 40029);
                o.put("errmsg", "invalid code");
                return o;
            }
            String openid = "o" + hash("open" + code).substring(0, 20);
            String token = UUID.randomUUID().toString().replace("-", "");
            wxTokens.put(token, openid);
            o.put("access_token", token);
            // expires_in says 7200 as WeChat's does, but tokens put in wxTokens are never removed.
            // The refresh_token is not kept anywhere.
            o.put("expires_in", 7200);
            o.put("refresh_token", UUID.randomUUID().toString().replace("-", ""));
            o.put("openid", openid);
            o.put("scope", "snsapi_userinfo");
            o.put("unionid", "u" + openid.substring(1));
            return o;
        });
        // Only checks that the token maps to the given openid. WeChat's userinfo also returns
        // province, city, country and privilege; this gives a fixed nickname built from openid
        // characters 1 to 4, sex 0 and an empty headimgurl.
        s.route("/sns/userinfo", r -> {
            String openid = wxTokens.get(r.str("access_token"));
            JSONObject o = new JSONObject(true);
            if (openid == null || !openid.equals(r.str("openid"))) {
                o.put("errcode", 40001);
                o.put("errmsg", "invalid access_token");
                return o;
            }
            o.put("openid", openid);
            o.put("nickname", "微信用户" + openid.substring(1, 5));
            o.put("sex", 0);
            o.put("headimgurl", "");
            o.put("unionid", "u" + openid.substring(1));
            return o;
        });
    }

    private static Object sms(Server s, String phone, String type) {
        JSONObject u = s.userByTel(phone);
        if ("2".equals(type) && u != null) {
            throw new Server.Fail("该手机号已注册");
        }
        if (("1".equals(type) || "4".equals(type)) && u == null) {
            throw new Server.Fail("该手机号未注册");
        }
        s.sendSms(phone);
        return Server.ok();
    }

    private static Object pwdLogin(Server s, String tel, String pwd) {
        if (tel == null || tel.isEmpty()) {
            throw new Server.Fail("请输入手机号");
        }
        if (pwd == null || pwd.isEmpty()) {
            throw new Server.Fail("请输入密码");
        }
        JSONObject u = s.userByTel(tel);
        if (u == null) {
            throw new Server.Fail("该手机号未注册");
        }
        if (!hash(pwd).equals(u.getString("userpwd"))) {
            throw new Server.Fail("密码错误");
        }
        return login(s, u);
    }

    private static Object register(Server s, String tel, String code, String pwd, String invitcode) {
        if (tel == null || !tel.matches("1\\d{10}")) {
            throw new Server.Fail("手机号格式不正确");
        }
        if (pwd == null || pwd.isEmpty()) {
            throw new Server.Fail("请输入密码");
        }
        if (s.userByTel(tel) != null) {
            throw new Server.Fail("该手机号已注册");
        }
        s.checkSms(tel, code);
        JSONObject u = newUser(s);
        u.put("usertel", tel);
        u.put("userpwd", hash(pwd));
        u.put("invitcode", invitcode);
        return login(s, u);
    }

    private static Object smsLogin(Server s, String tel, String code) {
        JSONObject u = s.userByTel(tel);
        if (u == null) {
            throw new Server.Fail("该手机号未注册");
        }
        s.checkSms(tel, code);
        return login(s, u);
    }

    private static Object resetPwd(Server s, String tel, String code, String pwd) {
        JSONObject u = s.userByTel(tel);
        if (u == null) {
            throw new Server.Fail("该手机号未注册");
        }
        if (pwd == null || pwd.isEmpty()) {
            throw new Server.Fail("请输入新密码");
        }
        s.checkSms(tel, code);
        u.put("userpwd", hash(pwd));
        u.remove("token");
        return Server.ok();
    }

    private static Object wxLogin(Server s, String openid, String unionid, String avatar, String nick) {
        if (openid == null || openid.isEmpty()) {
            throw new Server.Fail("微信授权失败");
        }
        JSONObject u = s.find("users", "openid", openid);
        if (u == null) {
            u = newUser(s);
            u.put("openid", openid);
            u.put("unionid", unionid);
            u.put("wxheadimgurl", avatar);
            u.put("wxnickname", nick);
        }
        return login(s, u);
    }

    /** Binds a phone to the WeChat account userid; a phone that has its own account takes the WeChat login over. */
    private static Object bindTel(Server s, String tel, String code, String userId) {
        JSONObject wx = s.user(userId);
        if (wx == null) {
            throw new Server.Fail("用户不存在");
        }
        if (tel == null || !tel.matches("1\\d{10}")) {
            throw new Server.Fail("手机号格式不正确");
        }
        s.checkSms(tel, code);
        JSONObject owner = s.userByTel(tel);
        if (owner == null || owner == wx) {
            wx.put("usertel", tel);
            return login(s, wx);
        }
        if (owner.getString("openid") != null && !owner.getString("openid").equals(wx.getString("openid"))) {
            throw new Server.Fail("该手机号已绑定其他微信");
        }
        for (String k : new String[]{"openid", "unionid", "wxheadimgurl", "wxnickname"}) {
            if (wx.get(k) != null) {
                owner.put(k, wx.get(k));
            }
        }
        if (wx.getString("usertel") == null) {
            s.table("users").remove(wx);
        }
        return login(s, owner);
    }

    private static Object upWeixin(Req r) {
        JSONObject u = r.needUser();
        String openid = r.need("openid", "微信授权失败");
        JSONObject other = r.server.find("users", "openid", openid);
        if (other != null && other != u) {
            throw new Server.Fail("该微信已绑定其他账号");
        }
        u.put("openid", openid);
        u.put("unionid", r.str("unionid"));
        u.put("wxnickname", r.str("nickName"));
        return Server.ok();
    }

    private static JSONObject newUser(Server s) {
        JSONObject u = new JSONObject(true);
        int id = s.nextId();
        u.put("id", id);
        u.put("usernumber", 800000 + id);
        u.put("comname", "");
        u.put("comrole", 0);
        u.put("comindustry1", 0);
        u.put("comindustry2", 0);
        u.put("commarkeid", 0);
        u.put("isvip", 0);
        u.put("iseye", 0);
        u.put("istel", 1);
        u.put("isidcer", 0);
        u.put("reasons", "");
        u.put("wxheadimgurl", "");
        u.put("newtime", Server.secs());
        u.put("staffnumber", "");
        s.table("users").add(u);
        return u;
    }

    /** The login answer (RegisterInfo): a fresh token replaces the user's previous one. */
    private static Object login(Server s, JSONObject u) {
        u.put("token", UUID.randomUUID().toString().replace("-", ""));
        u.put("imsig", "imsig-" + u.getString("usernumber") + "-" + Long.toHexString(s.random.nextLong()));
        JSONObject userlogin = new JSONObject(true);
        userlogin.put("id", u.get("id"));
        userlogin.put("token", u.get("token"));
        userlogin.put("usernumber", u.getString("usernumber"));
        userlogin.put("imsig", u.get("imsig"));
        JSONObject res = new JSONObject(true);
        res.put("userlogin", userlogin);
        res.put("userinfo", s.profile(u, u));
        res.put("staffnumber", u.getString("staffnumber"));
        return Server.ok(res);
    }

    private static JSONObject payOrder(Server s, JSONObject u, String what, String price) {
        JSONObject order = new JSONObject(true);
        order.put("id", s.nextId());
        order.put("userid", u.get("id"));
        order.put("what", what);
        order.put("price", price);
        order.put("paid", 0); // nothing here ever marks an order paid
        s.table("payorders").add(order);
        JSONObject pay = new JSONObject(true);
        pay.put("appid", "WX_APP_ID_PLACEHOLDER");
        pay.put("partnerid", "stub-partner");
        pay.put("prepayid", "stub-prepay-" + order.get("id"));
        pay.put("pkg", "Sign=WXPay");
        pay.put("noncestr", Long.toHexString(s.random.nextLong()));
        pay.put("timestamp", String.valueOf(Server.secs()));
        // This is not WeChat Pay's signature, which is computed over the sorted request fields
        // with the merchant key. It is the first 32 hex digits of a SHA-256 of s.secret followed
        // by the order id, upper-cased.
        pay.put("sign", hash(s.secret + order.get("id")).substring(0, 32).toUpperCase());
        return pay;
    }

    static JSONObject find(JSONArray list, int id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.getJSONObject(i).getIntValue("id") == id) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    static String hash(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) {
                b.append(String.format("%02x", x));
            }
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
