/*
 * Part of the backend stand-in (see Server): the /chatapi posts of the "my publish" screens (place,
 * consignment and owner posts), their three daily auto-release times and the text samples of their
 * forms. Buying VIP for a post (AccountRoutes, /chatapi/user/buyVip) is never paid, so every post
 * stays ordinary (isvip 0).
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class VipPosts {
    static final String[] TYPES = {"", "产地信息", "代卖信息", "货主信息", "货主信息"};

    static void register(Server s) {
        s.route("/chatapi/user/addAdver", r -> save(s, r, null));
        s.route("/chatapi/user/editAdver", r -> save(s, r, own(s, r)));
        s.route("/chatapi/user/deleteAdver", r -> {
            s.table("vipposts").remove(own(s, r));
            return Server.ok();
        });
        s.route("/chatapi/user/getUserAdver", r -> {
            JSONObject me = r.needUser();
            return Server.ok(list(s, me, r.num("isvip", 0), me.getIntValue("id"), r.num("page", 1)));
        });
        s.route("/chatapi/markes/getUserAdver", r -> Server.ok(list(s, r.needUser(), -1, r.num("shop_user_id", 0), r.num("page", 1))));
        s.route("/chatapi/user/getAutorelease", r -> {
            JSONObject p = own(s, r);
            JSONObject o = new JSONObject(true);
            o.put("adver", view(s, p));
            o.put("list", slots(p));
            return Server.ok(o);
        });
        s.route("/chatapi/user/setAutoRelease", r -> {
            JSONObject p = own(s, r);
            JSONArray data = r.array("data");
            if (data.isEmpty()) {
                throw new Server.Fail("请至少设置一个自动发布时间");
            }
            JSONArray times = new JSONArray();
            for (int i = 0; i < 3; i++) {
                String t = i < data.size() ? data.getJSONObject(i).getString("release_time") : null;
                times.add(t == null || t.isEmpty() ? "0" : t);
            }
            p.put("release_times", times);
            return Server.ok();
        });
        s.route("/chatapi/user/getAutoreleaseLog", r -> {
            own(s, r);
            return Server.ok(new JSONArray()); // releases run only for VIP posts, and none is ever paid
        });
        s.route("/chatapi/markes/getTempl", r -> {
            JSONArray all = s.data.getJSONObject("posttexts").getJSONArray(String.valueOf(r.num("type", 0)));
            JSONArray out = new JSONArray();
            for (int i = 0; all != null && i < all.size(); i++) {
                JSONObject t = new JSONObject();
                t.put("texcontent", all.getString(i));
                out.add(t);
            }
            return Server.ok(out);
        });
    }

    private static JSONObject own(Server s, Req r) {
        JSONObject me = r.needUser();
        JSONObject p = s.find("vipposts", "adid", r.has("adid") ? r.str("adid") : r.str("id"));
        if (p == null) {
            throw new Server.Fail("信息不存在或已删除");
        }
        if (p.getIntValue("userid") != me.getIntValue("id")) {
            throw new Server.Fail("只能操作自己发布的信息");
        }
        return p;
    }

    private static Object save(Server s, Req r, JSONObject p) {
        JSONObject me = r.needUser();
        int type = r.num("advertype", 0);
        if (type < 1 || type >= TYPES.length) {
            throw new Server.Fail("缺少发布类型");
        }
        if (!r.has("advercontent") && !r.has("adverimglist") && !r.has("advervodlist")) {
            throw new Server.Fail("请输入内容");
        }
        if (p == null) {
            p = new JSONObject(true);
            p.put("adid", s.nextId());
            p.put("userid", me.get("id"));
            p.put("isvip", 0);
            p.put("adverfabunum", 0);
            s.table("vipposts").add(p);
        }
        p.put("advertype", type);
        p.put("isimgvod", r.num("isimgvod", 0));
        for (String k : new String[]{"advercontent", "areaname", "goodname", "adverimglist", "advervodlist", "advervodimg", "addtype"}) {
            p.put(k, r.has(k) ? r.str(k) : "");
        }
        p.put("adveruptime", Server.secs());
        JSONObject o = new JSONObject();
        o.put("adid", p.get("adid"));
        return Server.ok(o);
    }

    private static JSONObject list(Server s, JSONObject me, int isvip, int owner, int page) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : s.table("vipposts")) {
            if (p.getIntValue("userid") == owner && (isvip < 0 || p.getIntValue("isvip") == isvip)) {
                rows.add(0, view(s, p));
            }
        }
        return PostRoutes.paged(rows, page);
    }

    private static JSONObject view(Server s, JSONObject p) {
        JSONObject v = new JSONObject(true);
        v.putAll(p);
        v.remove("release_times");
        v.put("advertype", pair(TYPES[p.getIntValue("advertype")], p.getIntValue("advertype")));
        String first = p.getString("adverimglist") == null ? "" : p.getString("adverimglist").split(",")[0];
        v.put("adverimgurl", first);
        v.put("vip_end", 0);
        JSONObject u = s.user(p.get("userid"));
        JSONObject shop = new JSONObject(true);
        if (u != null) {
            JSONObject pu = s.profile(u, null);
            shop.put("comname", pu.get("comname"));
            shop.put("wxheadimgurl", pu.get("wxheadimgurl"));
            shop.put("comrole", pair(pu.getString("comrolename"), pu.getIntValue("comrole")));
            shop.put("markettype1", pair("蔬菜", pu.getIntValue("comindustry1")));
            shop.put("markettype2", pair("水果", pu.getIntValue("comindustry2")));
        }
        v.put("shop_user", shop);
        return v;
    }

    private static JSONArray slots(JSONObject p) {
        JSONArray times = p.getJSONArray("release_times");
        JSONArray out = new JSONArray();
        for (int i = 0; i < 3; i++) {
            JSONObject slot = new JSONObject(true);
            slot.put("id", i + 1);
            slot.put("release_time", times == null ? "0" : times.getString(i));
            out.add(slot);
        }
        return out;
    }

    private static JSONObject pair(String text, int value) {
        JSONObject o = new JSONObject(true);
        o.put("text", text);
        o.put("value", value);
        return o;
    }
}
