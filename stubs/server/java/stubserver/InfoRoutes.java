/*
 * Part of the backend stand-in (see Server): reference data from data.json (roles, provinces,
 * markets, publish templates, goods), the regional board (provinces, merchants, posts and banner
 * videos of a province), friend recommendations, and market prices (a market's price reporter, the
 * day's purchase reports, and users' ratings of the reporter).
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class InfoRoutes {

    static void register(Server s) {
        s.route("/v1/userroles", r -> Server.ok(s.data.getJSONArray("roles")));
        s.route("/v1/releatemps", r -> Server.ok(s.data.getJSONArray("templates")));
        s.route("/v1/provlist", r -> {
            JSONArray out = new JSONArray();
            for (Object o : s.data.getJSONArray("provinces")) {
                JSONObject p = ((JSONObject) o).clone();
                p.put("usernum1", users(s, p.getIntValue("id"), 1));
                p.put("usernum2", users(s, p.getIntValue("id"), 2));
                out.add(p);
            }
            return Server.ok(out);
        });
        s.route("/v1/provmarkelist", r -> {
            int type = r.num("type", 0), prov = r.num("provid", 0);
            return Server.ok(markets(s, m -> m.getIntValue("provid") == prov && (type == 0 || m.getIntValue("markettype") == type)));
        });
        s.route("/chatapi/markes/provinceList", r -> Server.ok(s.data.getJSONArray("provinces")));
        s.route("/chatapi/markes/markesList", r -> {
            int type = r.num("markettype", 0), prov = r.num("provid", 0);
            return Server.ok(markets(s, m -> m.getIntValue("provid") == prov && (type == 0 || m.getIntValue("markettype") == type)));
        });
        s.route("/v1/provcitymarke", r -> {
            JSONObject prov = byName(s.data.getJSONArray("provinces"), "province", r.need("provname", "请选择省份"));
            JSONObject city = r.has("cityname") ? byName(s.data.getJSONArray("cities"), "city", r.str("cityname")) : null;
            if (prov == null) {
                return Server.ok(new JSONArray());
            }
            return Server.ok(markets(s, m -> m.getIntValue("provid") == prov.getIntValue("id")
                    && (city == null || m.getIntValue("cityid") == city.getIntValue("id"))));
        });
        s.route("/v1/goodlist", r -> {
            int type = r.num("goodtype", 0);
            JSONArray out = new JSONArray();
            for (Object o : s.data.getJSONArray("goods")) {
                JSONObject g = (JSONObject) o;
                if (type != 0 && g.getIntValue("goodtype") != type) {
                    continue;
                }
                if (!r.has("goodkey")) {
                    out.add(g);
                    continue;
                }
                for (Object c : g.getJSONArray("datano2")) {
                    if (((JSONObject) c).getString("goodname").contains(r.str("goodkey"))) {
                        out.add(c);
                    }
                }
            }
            return Server.ok(out);
        });
        s.route("/v1/revrural", r -> {
            JSONObject me = r.user();
            JSONArray provs = s.data.getJSONArray("provinces");
            JSONObject prov = r.has("provid") ? AccountRoutes.find(provs, r.num("provid", 0))
                    : me == null ? null : byName(provs, "province", me.getString("comprovname"));
            if (prov == null) {
                prov = provs.getJSONObject(0);
            }
            JSONArray provlist = new JSONArray();
            for (Object o : provs) {
                JSONObject p = new JSONObject(true);
                p.put("id", ((JSONObject) o).get("id"));
                p.put("revruraladds", ((JSONObject) o).get("province"));
                provlist.add(p);
            }
            JSONArray videos = new JSONArray();
            String name = prov.getString("province");
            for (JSONObject p : PostRoutes.filter(s, r, p -> p.getIntValue("adverclass") == 2 && inProv(s.user(p.get("userid")), name))) {
                JSONObject v = new JSONObject(true);
                v.put("adid", p.get("id"));
                v.put("videourl", p.get("advervod"));
                v.put("videourlimg", p.get("advervodimg"));
                v.put("videotitle", p.get("advercontent"));
                videos.add(v);
            }
            JSONObject o = new JSONObject(true);
            o.put("provid", prov.get("id"));
            o.put("provlist", provlist);
            o.put("videolist", videos);
            return Server.ok(o);
        });
        s.route("/v1/revmaillist", r -> {
            JSONObject me = r.user();
            String name = provName(s, r);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject u : s.table("users")) {
                if (u != me && inProv(u, name) && !u.getString("comname").isEmpty()) {
                    rows.add(s.profile(u, me));
                }
            }
            return Server.ok(PostRoutes.paged(rows, r.num("page", 1)));
        });
        s.route("/v1/revadlist", r -> {
            JSONObject me = r.user();
            String name = provName(s, r);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject p : PostRoutes.filter(s, r, p -> inProv(s.user(p.get("userid")), name))) {
                rows.add(PostRoutes.view(s, p, me));
            }
            return Server.ok(PostRoutes.paged(rows, r.num("page", 1)));
        });
        s.route("/v1/recomfriend", r -> {
            JSONObject me = r.needUser();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject u : s.table("users")) {
                if (u != me && !u.getString("comname").isEmpty() && !s.isFriend(me.get("usernumber"), u.get("usernumber"))) {
                    JSONObject v = s.profile(u, me);
                    v.put("isFriend", 0);
                    rows.add(v);
                }
            }
            Collections.shuffle(rows, s.random);
            JSONObject o = new JSONObject(true);
            o.put("isdata", rows.isEmpty() ? 0 : 1);
            o.put("title", "为您推荐" + Math.min(rows.size(), 6) + "位农友");
            o.put("data", rows.subList(0, Math.min(rows.size(), 6)));
            return Server.ok(o);
        });
        s.route("/v1/quotations", r -> {
            int marke = r.num("markeid", 0), industry = r.num("industry", 1);
            String day = r.has("months") ? r.str("months") : new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());
            JSONObject staff = find(s.data.getJSONArray("staff"), marke);
            JSONObject o = new JSONObject(true);
            o.put("isstaff", staff == null ? 0 : 1);
            if (staff != null) {
                JSONObject st = new JSONObject(true);
                JSONObject market = AccountRoutes.find(s.data.getJSONArray("markets"), marke);
                st.put("id", String.valueOf(marke));
                st.put("staffheadimg", staff.get("staffheadimg"));
                st.put("markename", market == null ? "" : market.get("marketname"));
                st.put("staffname", staff.get("staffname"));
                st.put("mobilies", staff.get("mobilies"));
                o.put("staffinfo", st);
            }
            o.put("isdata", 0);
            for (Object x : s.data.getJSONArray("reports")) {
                JSONObject rep = (JSONObject) x;
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DAY_OF_MONTH, -rep.getIntValue("daysago"));
                c.set(Calendar.HOUR_OF_DAY, 7);
                c.set(Calendar.MINUTE, 30);
                if (rep.getIntValue("markeid") == marke && rep.getIntValue("industry") == industry
                        && new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()).equals(day)) {
                    JSONObject data = new JSONObject(true);
                    data.put("dlinform", rep.getJSONArray("items").toJSONString());
                    data.put("dlinformtime", String.valueOf(c.getTimeInMillis() / 1000));
                    o.put("isdata", 1);
                    o.put("data", data);
                }
            }
            o.put("months", day);
            return Server.ok(o);
        });
        s.route("/v1/quotatishow", r -> {
            JSONObject staff = find(s.data.getJSONArray("staff"), r.num("zbuserid", 0));
            List<JSONObject> scores = new ArrayList<>();
            double total = 0;
            for (JSONObject x : s.table("scores")) {
                if (x.getString("zbuserid").equals(r.str("zbuserid"))) {
                    scores.add(0, x);
                    total += x.getDoubleValue("treviefratot");
                }
            }
            JSONObject o = new JSONObject(true);
            o.put("staffcontent", staff == null ? "" : staff.getString("staffcontent"));
            o.put("scorenum", scores.size());
            o.put("scorelist", scores);
            o.put("staffscore", scores.isEmpty() ? "0" : String.format("%.1f", total / scores.size()));
            return Server.ok(o);
        });
        s.route("/v1/quotatioscore", r -> {
            JSONObject me = r.needUser();
            if (find(s.data.getJSONArray("staff"), r.num("zbuserid", 0)) == null) {
                throw new Server.Fail("该市场没有情报员");
            }
            JSONObject x = new JSONObject(true);
            double sum = 0;
            for (int i = 1; i <= 4; i++) {
                double v = r.dbl("treviefra" + i, 0);
                if (v < 0 || v > 5) {
                    throw new Server.Fail("评分不正确");
                }
                x.put("treviefra" + i, r.str("treviefra" + i));
                sum += v;
            }
            if (sum == 0) {
                throw new Server.Fail("请先评分");
            }
            JSONObject pu = s.profile(me, me);
            for (String k : new String[]{"comname", "comrolename", "comindustry1", "comindustry2", "wxheadimgurl"}) {
                x.put(k, pu.get(k));
            }
            x.put("zbuserid", r.str("zbuserid"));
            x.put("treviefratot", String.format("%.1f", sum / 4));
            x.put("newtime", String.valueOf(Server.secs()));
            x.put("nyquserid", me.get("id"));
            s.table("scores").add(x);
            return Server.ok();
        });
    }

    private interface Test {
        boolean ok(JSONObject o);
    }

    private static JSONArray markets(Server s, Test t) {
        JSONArray out = new JSONArray();
        for (Object o : s.data.getJSONArray("markets")) {
            JSONObject m = ((JSONObject) o).clone();
            if (t.ok(m)) {
                m.put("usernum1", 0);
                m.put("usernum2", 0);
                for (JSONObject u : s.table("users")) {
                    if (u.getIntValue("commarkeid") == m.getIntValue("id")) {
                        m.put("usernum1", m.getIntValue("usernum1") + u.getIntValue("comindustry1"));
                        m.put("usernum2", m.getIntValue("usernum2") + u.getIntValue("comindustry2"));
                    }
                }
                out.add(m);
            }
        }
        return out;
    }

    /** Users whose market lies in the province and is of the given market type. */
    private static int users(Server s, int prov, int type) {
        int n = 0;
        for (JSONObject u : s.table("users")) {
            JSONObject m = AccountRoutes.find(s.data.getJSONArray("markets"), u.getIntValue("commarkeid"));
            if (m != null && m.getIntValue("provid") == prov && m.getIntValue("markettype") == type) {
                n++;
            }
        }
        return n;
    }

    private static JSONObject find(JSONArray list, int markeid) {
        for (int i = 0; i < list.size(); i++) {
            if (list.getJSONObject(i).getIntValue("markeid") == markeid) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }

    private static String provName(Server s, Req r) {
        JSONObject prov = AccountRoutes.find(s.data.getJSONArray("provinces"), r.num("provid", 0));
        return prov == null ? null : prov.getString("province");
    }

    private static boolean inProv(JSONObject u, String prov) {
        return u != null && prov != null && same(u.getString("comprovname"), prov);
    }

    /** Place names compared without their level suffix: 广东 and 广东省 are the same. */
    static boolean same(String a, String b) {
        return a != null && b != null && !a.isEmpty() && strip(a).equals(strip(b));
    }

    private static String strip(String n) {
        return n.trim().replaceAll("(省|市|自治区|特别行政区|区|县)$", "");
    }

    static JSONObject byName(JSONArray list, String key, String name) {
        for (int i = 0; i < list.size(); i++) {
            if (same(list.getJSONObject(i).getString(key), name)) {
                return list.getJSONObject(i);
            }
        }
        return null;
    }
}
