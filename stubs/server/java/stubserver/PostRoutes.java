/*
 * Part of the backend stand-in (see Server): posts (/v1 releases: create, edit, show, lists with
 * filters and paging, search history, delete, daily auto-release), videos, comments and replies,
 * favourites, phone-call records, complaints, adding friends, and the older /chatapi posts of the
 * "my publish" screens (with their auto-release times and unpaid VIP purchase).
 */
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public class PostRoutes {
    static final int PAGE = 10;

    static void register(Server s) {
        s.route("/v1/releases", r -> release(s, r));
        s.route("/v1/advershow", r -> {
            JSONObject me = r.user();
            JSONObject p = post(s, r.str("adid"));
            if (me == null || p.getIntValue("userid") != me.getIntValue("id")) {
                p.put("seenum", p.getIntValue("seenum") + 1);
            }
            return Server.ok(view(s, p, me));
        });
        s.route("/v1/adverlist", r -> list(s, r, false));
        s.route("/v1/friendadver", r -> list(s, r, true));
        s.route("/v1/myadverlist", r -> {
            JSONObject me = r.user();
            String owner = r.has("touserid") ? r.str("touserid") : r.needUser().getString("id");
            return Server.ok(pageOf(s, r, me, p -> owner.equals(p.getString("userid"))));
        });
        s.route("/v1/adverdel", r -> {
            JSONObject p = own(s, r, r.str("adid"));
            s.table("posts").remove(p);
            s.table("favorites").removeIf(f -> p.getString("id").equals(f.getString("adverid")));
            s.table("comments").removeIf(c -> p.getString("id").equals(c.getString("adverid")));
            return Server.ok();
        });
        s.route("/v1/adverautotime", r -> {
            JSONObject p = own(s, r, r.str("adid"));
            String t = r.need("autotime", "请选择时间");
            if (!t.matches("\\d{1,2}:\\d{2}(:\\d{2})?")) {
                throw new Server.Fail("时间格式不正确");
            }
            p.put("autotime", t);
            p.put("autoset", System.currentTimeMillis());
            return Server.ok();
        });
        s.route("/v1/autolist", r -> {
            own(s, r, r.str("adid"));
            tick(s);
            List<JSONObject> logs = new ArrayList<>();
            for (JSONObject l : s.table("autolog")) {
                if (l.getString("adid").equals(r.str("adid"))) {
                    logs.add(0, l);
                }
            }
            return Server.ok(logs);
        });
        s.route("/v1/favorits", r -> {
            JSONObject me = r.needUser();
            JSONObject p = post(s, r.str("adid"));
            for (JSONObject f : s.table("favorites")) {
                if (f.getIntValue("userid") == me.getIntValue("id") && f.getString("adverid").equals(p.getString("id"))) {
                    throw new Server.Fail("已收藏");
                }
            }
            JSONObject f = new JSONObject(true);
            f.put("id", s.nextId());
            f.put("userid", me.get("id"));
            f.put("adverid", p.get("id"));
            f.put("touserid", p.get("userid"));
            f.put("newtime", Server.secs());
            s.table("favorites").add(f);
            return Server.ok(f.get("id"));
        });
        s.route("/v1/favoritdel", r -> {
            JSONObject me = r.needUser();
            boolean removed = s.table("favorites").removeIf(f -> f.getIntValue("userid") == me.getIntValue("id")
                    && (f.getString("id").equals(r.str("favid")) || f.getString("adverid").equals(r.str("adid"))));
            if (!removed) {
                throw new Server.Fail("未收藏");
            }
            return Server.ok();
        });
        s.route("/v1/favoritlist", r -> {
            JSONObject me = r.needUser();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject f : s.table("favorites")) {
                JSONObject p = s.find("posts", "id", f.get("adverid"));
                if (f.getIntValue("userid") == me.getIntValue("id") && p != null) {
                    JSONObject v = view(s, p, me);
                    v.put("favoritadverid", f.get("id"));
                    rows.add(0, v);
                }
            }
            return Server.ok(paged(rows, r.num("page", 1)));
        });
        s.route("/v1/beifavoritlist", r -> {
            JSONObject me = r.needUser();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject f : s.table("favorites")) {
                JSONObject who = s.user(f.get("userid"));
                if (f.getIntValue("touserid") == me.getIntValue("id") && who != null) {
                    JSONObject v = s.profile(who, me);
                    v.put("adverid", f.get("adverid"));
                    v.put("newtime", f.get("newtime"));
                    rows.add(0, v);
                }
            }
            return Server.ok(paged(rows, r.num("page", 1)));
        });
        s.route("/v1/makeacall", r -> {
            JSONObject me = r.needUser();
            JSONObject to = s.find("users", "comconttel", r.str("tophone"));
            if (to == null) {
                to = s.userByTel(r.str("tophone"));
            }
            if (to == null) {
                throw new Server.Fail("该用户不存在");
            }
            JSONObject c = new JSONObject(true);
            c.put("id", s.nextId());
            c.put("userid", me.get("id"));
            c.put("touserid", to.get("id"));
            c.put("newtime", Server.secs());
            s.table("calls").add(c);
            return Server.ok();
        });
        s.route("/v1/seemytel", r -> {
            JSONObject me = r.needUser();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : s.table("calls")) {
                JSONObject who = s.user(c.get("userid"));
                if (c.getIntValue("touserid") != me.getIntValue("id") || who == null) {
                    continue;
                }
                JSONObject row = null;
                for (JSONObject x : rows) {
                    if (x.getIntValue("id") == who.getIntValue("id")) {
                        row = x;
                    }
                }
                if (row == null) {
                    row = s.profile(who, me);
                    row.put("userid", who.get("id"));
                    row.put("callnum", 0);
                    rows.add(row);
                }
                row.put("callnum", row.getIntValue("callnum") + 1);
                row.put("newtime", c.get("newtime"));
            }
            rows.sort(Comparator.comparingLong((JSONObject x) -> x.getLongValue("newtime")).reversed());
            return Server.ok(paged(rows, r.num("page", 1)));
        });
        s.route("/v1/discusup", r -> {
            JSONObject me = r.needUser();
            JSONObject p = post(s, r.str("adid"));
            JSONObject c = new JSONObject(true);
            c.put("id", s.nextId());
            c.put("adverid", p.get("id"));
            c.put("adveruserid", p.get("userid"));
            c.put("discuserid", me.get("id"));
            c.put("disccontent", r.need("disccontent", "请输入评论内容"));
            c.put("newtime", Server.secs());
            c.put("isread", p.getIntValue("userid") == me.getIntValue("id") ? 1 : 0);
            c.put("isreply", 0);
            s.table("comments").add(c);
            return Server.ok();
        });
        s.route("/v1/discusreply", r -> {
            JSONObject me = r.needUser();
            JSONObject c = s.find("comments", "id", r.str("discid"));
            if (c == null) {
                throw new Server.Fail("评论不存在");
            }
            if (c.getIntValue("adveruserid") != me.getIntValue("id")) {
                throw new Server.Fail("只有发布者可以回复");
            }
            c.put("replycontent", r.need("replycontent", "请输入回复内容"));
            c.put("replyuserid", me.get("id"));
            c.put("replynewtime", Server.secs());
            c.put("isreply", 1);
            return Server.ok();
        });
        s.route("/v1/discusdel", r -> {
            JSONObject me = r.needUser();
            JSONObject c = s.find("comments", "id", r.str("discid"));
            if (c == null) {
                throw new Server.Fail("评论不存在");
            }
            if (c.getIntValue("discuserid") != me.getIntValue("id") && c.getIntValue("adveruserid") != me.getIntValue("id")) {
                throw new Server.Fail("无权删除");
            }
            s.table("comments").remove(c);
            return Server.ok();
        });
        s.route("/v1/discuslist", r -> {
            JSONObject me = r.user();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : s.table("comments")) {
                if (c.getString("adverid").equals(r.str("adid"))) {
                    rows.add(0, comment(s, c, me));
                }
            }
            return Server.ok(rows);
        });
        s.route("/v1/discusmylist", r -> comments(s, r, "adveruserid", true));
        s.route("/v1/mydiscuslist", r -> comments(s, r, "discuserid", false));
        s.route("/v1/discusnotice", r -> {
            JSONObject me = r.needUser();
            int n = 0;
            String head = "";
            for (JSONObject c : s.table("comments")) {
                if (c.getIntValue("adveruserid") == me.getIntValue("id") && c.getIntValue("isread") == 0) {
                    n++;
                    JSONObject who = s.user(c.get("discuserid"));
                    head = who == null ? "" : who.getString("wxheadimgurl");
                }
            }
            JSONObject o = new JSONObject(true);
            o.put("count", n);
            o.put("headimg", head);
            return Server.ok(o);
        });
        s.route("/v1/videoplay", r -> videos(s, r, r.str("adid"), null));
        s.route("/v1/videoplanew", r -> videos(s, r, r.str("adid"), null));
        s.route("/v1/videotlplay", r -> {
            JSONObject p = post(s, r.str("adid"));
            return videos(s, r, r.str("adid"), p.getString("userid"));
        });
        s.route("/v1/complais", r -> {
            JSONObject me = r.needUser();
            JSONObject to = s.user(r.str("touserid"));
            if (to == null) {
                throw new Server.Fail("被投诉用户不存在");
            }
            JSONObject c = new JSONObject(true);
            c.put("id", s.nextId());
            c.put("fromuserid", me.get("id"));
            c.put("touserid", to.get("id"));
            c.put("complcontent", r.need("complcontent", "请输入投诉内容"));
            c.put("complimg", r.str("complimg"));
            c.put("newtime", Server.secs());
            s.table("complaints").add(c);
            return Server.ok();
        });
        s.route("/v1/complailist", r -> {
            JSONObject me = r.user();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : s.table("complaints")) {
                JSONObject from = s.user(c.get("fromuserid"));
                if (c.getString("touserid").equals(r.str("touserid")) && from != null) {
                    JSONObject v = s.profile(from, me);
                    v.putAll(c);
                    rows.add(0, v);
                }
            }
            JSONObject o = new JSONObject(true);
            o.put("count", rows.size());
            o.put("data", rows);
            return Server.ok(o);
        });
        s.route("/v1/addfriend", r -> {
            JSONObject me = r.needUser();
            for (String to : r.need("tousernumber", "请选择好友").split(",")) {
                JSONObject other = s.userByNumber(to.trim());
                if (other == null) {
                    throw new Server.Fail("用户不存在");
                }
                if (other == me) {
                    throw new Server.Fail("不能添加自己为好友");
                }
                friend(s, me.getString("usernumber"), other.getString("usernumber"));
                friend(s, other.getString("usernumber"), me.getString("usernumber"));
            }
            return Server.ok();
        });
        s.route("/v1/searchs", r -> {
            JSONObject me = r.needUser();
            if (r.num("type", 1) == 2) {
                s.table("searchlog").removeIf(l -> l.getIntValue("userid") == me.getIntValue("id"));
                return Server.ok();
            }
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject l : s.table("searchlog")) {
                if (l.getIntValue("userid") == me.getIntValue("id")) {
                    rows.add(0, l);
                }
            }
            return Server.ok(rows);
        });
        s.route("/chatapi/markes/getSearchLog", r -> {
            JSONObject me = r.needUser();
            List<String> rows = new ArrayList<>();
            for (JSONObject l : s.table("searchlog")) {
                if (l.getIntValue("userid") == me.getIntValue("id")) {
                    rows.add(0, l.getString("keysname"));
                }
            }
            return Server.ok(rows);
        });
        VipPosts.register(s);
    }

    // ---- posts ----

    private static Object release(Server s, Req r) {
        JSONObject me = r.needUser();
        if (me.getString("comname") == null || me.getString("comname").isEmpty()) {
            throw new Server.Fail("请先完善个人信息");
        }
        int cls = r.num("adverclass", 0);
        if (cls != 1 && cls != 2) {
            throw new Server.Fail("缺少发布类型");
        }
        if (cls == 1 && !r.has("adverimglist")) {
            throw new Server.Fail("请上传图片");
        }
        if (cls == 2 && !r.has("advervod")) {
            throw new Server.Fail("请上传视频");
        }
        JSONObject p;
        if (r.num("adverid", 0) != 0) {
            p = own(s, r, r.str("adverid"));
        } else {
            p = new JSONObject(true);
            p.put("id", s.nextId());
            p.put("userid", me.get("id"));
            p.put("seenum", 0);
            s.table("posts").add(p);
        }
        for (String k : new String[]{"adverimglist", "advervod", "advervodimg", "advercontent", "advercontentstring",
                "goodid", "goodbak", "toaddress", "address", "addressx", "addressy", "clienttype"}) {
            p.put(k, r.has(k) ? r.str(k) : "");
        }
        p.put("adverclass", cls);
        p.put("advertype", r.num("advertype", 0));
        p.put("goodname", goodNames(s, p.getString("goodid")));
        p.put("uptime", Server.secs());
        JSONObject o = new JSONObject();
        o.put("adid", p.get("id"));
        return Server.ok(o);
    }

    private static String goodNames(Server s, String ids) {
        StringBuilder b = new StringBuilder();
        for (String id : ids.split(",")) {
            for (Object g : s.data.getJSONArray("goods")) {
                for (Object c : ((JSONObject) g).getJSONArray("datano2")) {
                    if (((JSONObject) c).getString("id").equals(id.trim())) {
                        b.append(b.length() > 0 ? "、" : "").append(((JSONObject) c).getString("goodname"));
                    }
                }
            }
        }
        return b.toString();
    }

    static JSONObject post(Server s, String id) {
        JSONObject p = s.find("posts", "id", id);
        if (p == null) {
            throw new Server.Fail("信息不存在或已删除");
        }
        return p;
    }

    private static JSONObject own(Server s, Req r, String id) {
        JSONObject me = r.needUser();
        JSONObject p = post(s, id);
        if (p.getIntValue("userid") != me.getIntValue("id")) {
            throw new Server.Fail("只能操作自己发布的信息");
        }
        return p;
    }

    /** A post as the lists show it: its fields, its poster's, and the viewer's favourite and friendship. */
    static JSONObject view(Server s, JSONObject p, JSONObject viewer) {
        JSONObject u = s.user(p.get("userid"));
        JSONObject v = new JSONObject(true);
        if (u != null) {
            JSONObject pu = s.profile(u, viewer);
            for (String k : new String[]{"wxheadimgurl", "usernumber", "comname", "comconttel", "comindustry1", "comindustry2",
                    "comrolename", "commarkename", "isvip", "iseye", "isidcer", "isfriend"}) {
                v.put(k, pu.get(k));
            }
        }
        v.putAll(p);
        v.remove("autoset");
        v.put("eyeurl", "");
        v.put("discunum", s.count("comments", "adverid", p.get("id")));
        JSONObject t = AccountRoutes.find(s.data.getJSONArray("templates"), p.getIntValue("advertype"));
        v.put("advertypename", t == null ? "" : t.getString("tempname"));
        int fav = 0;
        for (JSONObject f : s.table("favorites")) {
            if (viewer != null && f.getIntValue("userid") == viewer.getIntValue("id") && f.getString("adverid").equals(p.getString("id"))) {
                fav = f.getIntValue("id");
            }
        }
        v.put("isfavorit", fav);
        return v;
    }

    /** The posts that match the filters the app sends, newest release first. */
    static List<JSONObject> filter(Server s, Req r, Predicate<JSONObject> extra) {
        tick(s);
        int role = r.num("rolesid", -1);
        boolean ind1 = r.num("industry1", 0) != 0, ind2 = r.num("industry2", 0) != 0;
        int marke = r.num("markeid", -1);
        String key = r.has("searchkey") ? r.str("searchkey") : null;
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : s.table("posts")) {
            JSONObject u = s.user(p.get("userid"));
            if (u == null || !extra.test(p)) {
                continue;
            }
            if (role > 0 && u.getIntValue("comrole") != role) {
                continue;
            }
            if ((ind1 || ind2) && !(ind1 && u.getIntValue("comindustry1") == 1 || ind2 && u.getIntValue("comindustry2") == 1)) {
                continue;
            }
            if (marke > 0 && u.getIntValue("commarkeid") != marke) {
                continue;
            }
            if (key != null && !(p.getString("advercontent") + p.getString("advercontentstring") + p.getString("goodname")
                    + p.getString("goodbak") + p.getString("address") + u.getString("comname")).contains(key)) {
                continue;
            }
            out.add(p);
        }
        out.sort(Comparator.comparingLong((JSONObject p) -> p.getLongValue("uptime")).thenComparingInt(p -> p.getIntValue("id")).reversed());
        return out;
    }

    private static JSONObject pageOf(Server s, Req r, JSONObject me, Predicate<JSONObject> extra) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : filter(s, r, extra)) {
            rows.add(view(s, p, me));
        }
        return paged(rows, r.num("page", 1));
    }

    static JSONObject paged(List<JSONObject> rows, int page) {
        JSONObject o = new JSONObject(true);
        o.put("page", String.valueOf(Math.max(page, 1)));
        o.put("limit", PAGE);
        o.put("count", rows.size());
        o.put("data", Server.page(rows, page, PAGE));
        return o;
    }

    private static Object list(Server s, Req r, boolean friends) {
        JSONObject me = friends ? r.needUser() : r.user();
        if (r.has("searchkey") && me != null) {
            logSearch(s, me, r.str("searchkey"));
        }
        JSONObject mine = null;
        if (!friends && me != null && r.num("page", 1) <= 1 && !r.has("searchkey")) {
            for (JSONObject p : filter(s, r, p -> p.getIntValue("userid") == me.getIntValue("id"))) {
                mine = mine == null ? p : mine;
            }
        }
        JSONObject pinned = mine;
        JSONObject o = pageOf(s, r, me, p -> p != pinned
                && (!friends || s.isFriend(me.get("usernumber"), s.user(p.get("userid")).get("usernumber"))));
        JSONObject my = new JSONObject(true);
        my.put("ismyaddata", mine == null ? 0 : 1);
        my.put("data", mine == null ? null : view(s, mine, me));
        o.put("myaddata", my);
        JSONObject market = AccountRoutes.find(s.data.getJSONArray("markets"),
                r.num("markeid", -1) > 0 ? r.num("markeid", -1) : me == null ? 0 : me.getIntValue("commarkeid"));
        o.put("markeid", market == null ? "" : market.getString("id"));
        o.put("markename", market == null ? "" : market.getString("marketname"));
        JSONObject video = new JSONObject(true);
        video.put("isvideo", 0);
        video.put("provid", 0);
        video.put("data", new JSONObject());
        o.put("videodata", video);
        return Server.ok(o);
    }

    static void logSearch(Server s, JSONObject me, String key) {
        s.table("searchlog").removeIf(l -> l.getIntValue("userid") == me.getIntValue("id") && key.equals(l.getString("keysname")));
        JSONObject l = new JSONObject(true);
        l.put("id", s.nextId());
        l.put("userid", me.get("id"));
        l.put("keysname", key);
        s.table("searchlog").add(l);
    }

    /** Daily auto-release: a post with an autotime is released again once that time of day has passed. */
    static void tick(Server s) {
        long now = System.currentTimeMillis();
        for (JSONObject p : s.table("posts")) {
            String t = p.getString("autotime");
            if (t == null) {
                continue;
            }
            String[] hm = t.split(":");
            Calendar c = Calendar.getInstance();
            c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hm[0]));
            c.set(Calendar.MINUTE, Integer.parseInt(hm[1]));
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            if (c.getTimeInMillis() > now) {
                c.add(Calendar.DAY_OF_MONTH, -1);
            }
            long due = c.getTimeInMillis();
            if (due >= p.getLongValue("autoset") && due > p.getLongValue("lastauto")) {
                p.put("lastauto", due);
                p.put("uptime", due / 1000);
                JSONObject l = new JSONObject(true);
                l.put("id", s.nextId());
                l.put("adid", p.get("id"));
                l.put("uptime", due / 1000);
                l.put("autotime", t);
                s.table("autolog").add(l);
            }
        }
    }

    // ---- videos ----

    private static Object videos(Server s, Req r, String adid, String ofUser) {
        boolean friends = r.num("isfriend", 0) == 1;
        JSONObject me = friends ? r.needUser() : r.user();
        int type = r.num("videotypeid", 0);
        int mine = r.num("ismyvideo", 0);
        List<JSONObject> list = filter(s, r, p -> p.getIntValue("adverclass") == 2
                && (type <= 0 || p.getIntValue("advertype") == type)
                && (ofUser == null || ofUser.equals(p.getString("userid")))
                && (mine == 0 || me != null && me.getString("id").equals(p.getString("userid")))
                && (!friends || s.isFriend(me.get("usernumber"), s.user(p.get("userid")).get("usernumber"))));
        JSONObject first = adid == null ? null : s.find("posts", "id", adid);
        // A poster's side list keeps the video only under its own category.
        if (first != null && first.getIntValue("adverclass") == 2 && (list.remove(first) || ofUser == null)) {
            list.add(0, first);
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : ofUser != null ? list : Server.page(list, r.num("page", 1), PAGE)) {
            JSONObject v = view(s, p, me);
            JSONArray calls = new JSONArray();
            for (JSONObject c : s.table("calls")) {
                JSONObject who = s.user(c.get("userid"));
                if (c.getString("touserid").equals(p.getString("userid")) && who != null) {
                    JSONObject x = new JSONObject(true);
                    x.put("userid", c.get("userid"));
                    x.put("touserid", c.get("touserid"));
                    x.put("newtime", c.get("newtime"));
                    x.put("wxheadimgurl", who.get("wxheadimgurl"));
                    x.put("comname", who.get("comname"));
                    x.put("isvip", who.get("isvip"));
                    calls.add(x);
                }
            }
            v.put("usercalllist", calls);
            rows.add(v);
        }
        JSONArray types = new JSONArray();
        for (Object t : s.data.getJSONArray("templates")) {
            JSONObject x = new JSONObject(true);
            x.put("id", ((JSONObject) t).get("id"));
            x.put("tempname", ((JSONObject) t).get("tempname"));
            x.put("tempvodimg", ((JSONObject) t).get("tempvodimg"));
            types.add(x);
        }
        JSONObject o = new JSONObject(true);
        o.put("videolistcount", list.size());
        o.put("videolist", rows);
        o.put("videotype", types);
        return Server.ok(o);
    }

    // ---- comments ----

    private static JSONObject comment(Server s, JSONObject c, JSONObject viewer) {
        JSONObject v = new JSONObject(true);
        JSONObject who = s.user(c.get("discuserid"));
        if (who != null) {
            JSONObject pu = s.profile(who, viewer);
            for (String k : new String[]{"comname", "comconttel", "comindustry1", "comindustry2", "comrolename", "commarkename",
                    "isvip", "iseye", "wxheadimgurl"}) {
                v.put(k, pu.get(k));
            }
        }
        v.putAll(c);
        JSONObject replier = s.user(c.get("replyuserid"));
        v.put("replycomname", replier == null ? "" : replier.getString("comname"));
        JSONObject p = s.find("posts", "id", c.get("adverid"));
        if (p != null) {
            v.put("adverclass", p.get("adverclass"));
            v.put("advervodimg", p.get("advervodimg"));
            v.put("adverimglist", p.get("adverimglist"));
        }
        return v;
    }

    /** Comments on my posts (marking them read) or comments I wrote; unread ones first. */
    private static Object comments(Server s, Req r, String key, boolean markRead) {
        JSONObject me = r.needUser();
        List<JSONObject> unread = new ArrayList<>(), read = new ArrayList<>();
        for (JSONObject c : s.table("comments")) {
            if (c.getIntValue(key) == me.getIntValue("id")) {
                (markRead && c.getIntValue("isread") == 0 ? unread : read).add(0, comment(s, c, me));
                if (markRead) {
                    c.put("isread", 1);
                }
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("page", String.valueOf(r.num("page", 1)));
        o.put("limit", PAGE);
        o.put("count", unread.size() + read.size());
        o.put("unrdata", r.num("page", 1) <= 1 ? unread : new ArrayList<>());
        o.put("readdata", Server.page(read, r.num("page", 1), PAGE));
        return Server.ok(o);
    }

    private static void friend(Server s, String from, String to) {
        for (JSONObject f : s.table("friends")) {
            if (from.equals(f.getString("fromusernumber")) && to.equals(f.getString("tousernumber"))) {
                f.put("type", 0);
                return;
            }
        }
        JSONObject f = new JSONObject(true);
        f.put("id", s.nextId());
        f.put("fromusernumber", from);
        f.put("tousernumber", to);
        f.put("type", 0);
        f.put("newtime", Server.secs());
        s.table("friends").add(f);
    }
}
