/*
 * Part of the backend stand-in (see Server, whose top comment lists the store API): the IM-side
 * data endpoints: contacts (imbooklist), the farmers directory and its area filter (farmerware,
 * procitycount), phone contacts (mobliefriend), deleting and blocking friends, a user behind an IM
 * number (getacall), groups (groupbaseinfo, grouplist, applygroup, addprivategroup), forwarding a
 * post into a chat (forwardnx) and QR cards (erweima). /v1/addfriend (PostRoutes) and
 * /v1/recomfriend (InfoRoutes) are served elsewhere.
 *
 * What the real backend does through the IM cloud's server API this file does through the IM
 * stand-in's (com.tencent.imsdk.v2.V2TIMCloud): sync(s), run after every request, imports the
 * accounts with their names, the friendships of table "friends" and the blacklists into it, and
 * sends each shared bill (BillRoutes' manifeshare) to the chat as a bill card; the endpoints here
 * add group members and send messages on a user's behalf.
 */
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tencent.imsdk.v2.V2TIMCloud;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class ImRoutes {
    static final String GROUPS = "groups";
    /** Groups a user without VIP may join through the group search. */
    static final int FREE_GROUPS = 3;
    static final int ERROR_NEED_VIP = 20;

    static void register(Server s) {
        s.route("/v1/delfriend", r -> {
            JSONObject me = r.needUser();
            JSONObject to = other(s, me, r.str("tousernumber"));
            String a = me.getString("usernumber"), b = to.getString("usernumber");
            s.table("friends").removeIf(f -> pair(f, a, b) || pair(f, b, a));
            return Server.ok();
        });
        s.route("/v1/blackfriend", r -> {
            JSONObject me = r.needUser();
            JSONObject to = other(s, me, r.str("tousernumber"));
            JSONObject row = null;
            for (JSONObject f : s.table("friends")) {
                if (pair(f, me.getString("usernumber"), to.getString("usernumber"))) {
                    row = f;
                }
            }
            if (row == null) {
                row = new JSONObject(true).fluentPut("id", s.nextId()).fluentPut("fromusernumber", me.getString("usernumber"))
                        .fluentPut("tousernumber", to.getString("usernumber")).fluentPut("newtime", Server.secs());
                s.table("friends").add(row);
            }
            row.put("type", r.num("type", 1) == 1 ? 1 : 0);
            return Server.ok();
        });
        s.route("/v1/imbooklist", r -> {
            JSONObject me = r.needUser();
            JSONArray data = new JSONArray();
            int all = 0;
            for (JSONObject u : s.table("users")) {
                if (u == me || u.getString("comname").isEmpty()) {
                    continue;
                }
                all++;
                if (s.isFriend(me.get("usernumber"), u.get("usernumber")) && matches(r, u)) {
                    data.add(s.profile(u, me));
                }
            }
            JSONObject o = new JSONObject(true);
            o.put("count", all);
            o.put("nycount", data.size());
            o.put("data", data);
            return Server.ok(o);
        });
        s.route("/v1/farmerware", r -> {
            JSONObject me = r.needUser();
            JSONObject prov = AccountRoutes.find(s.data.getJSONArray("provinces"), r.num("provid", 0));
            JSONObject city = AccountRoutes.find(s.data.getJSONArray("cities"), r.num("cityid", 0));
            JSONObject district = AccountRoutes.find(s.data.getJSONArray("districts"), r.num("districtid", 0));
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject u : s.table("users")) {
                if (u != me && !u.getString("comname").isEmpty() && matches(r, u)
                        && (prov == null || prov.getString("province").equals(u.getString("comprovname")))
                        && (city == null || city.getString("city").equals(u.getString("comcityname")))
                        && (district == null || district.getString("district").equals(u.getString("comdistrictname")))) {
                    rows.add(0, s.profile(u, me));
                }
            }
            return Server.ok(new JSONObject().fluentPut("data", Server.page(rows, r.num("page", 1), 10)));
        });
        s.route("/v1/procitycount", r -> {
            JSONArray out = new JSONArray();
            if (r.has("cityid")) {
                JSONObject city = AccountRoutes.find(s.data.getJSONArray("cities"), r.num("cityid", 0));
                out.add(area(0, city == null ? "全部" : city.getString("city")));
                for (Object o : s.data.getJSONArray("districts")) {
                    if (((JSONObject) o).getIntValue("cityid") == r.num("cityid", 0)) {
                        out.add(o);
                    }
                }
            } else if (r.has("provid")) {
                JSONObject prov = AccountRoutes.find(s.data.getJSONArray("provinces"), r.num("provid", 0));
                out.add(area(0, prov == null ? "全部" : prov.getString("province")));
                for (Object o : s.data.getJSONArray("cities")) {
                    if (((JSONObject) o).getIntValue("provid") == r.num("provid", 0)) {
                        out.add(o);
                    }
                }
            } else {
                out.add(area(0, "全国"));
                out.addAll(s.data.getJSONArray("provinces"));
            }
            return Server.ok(out);
        });
        s.route("/v1/mobliefriend", r -> {
            JSONObject me = r.needUser();
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : r.array("moblies")) {
                JSONObject contact = (JSONObject) o;
                JSONObject u = s.userByTel(contact.getString("phone"));
                if (u != null && u != me) {
                    JSONObject v = s.profile(u, me);
                    v.put("mobliename", contact.getString("name"));
                    rows.add(v);
                }
            }
            JSONObject o = new JSONObject(true);
            o.put("count", rows.size());
            o.put("data", Server.page(rows, r.num("page", 1), 10));
            return Server.ok(o);
        });
        s.route("/v1/getacall", r -> {
            JSONObject u = s.userByNumber(r.need("usernumber", "用户不存在"));
            if (u == null) {
                throw new Server.Fail("用户不存在");
            }
            return Server.ok(new JSONObject().fluentPut("id", u.getString("id")));
        });
        s.route("/v1/groupbaseinfo", r -> {
            JSONObject me = r.needUser();
            String number = r.need("groupnumber", "群不存在");
            V2TIMGroupInfo info = V2TIMCloud.getGroupInfo(number);
            if (info == null) {
                throw new Server.Fail("群不存在");
            }
            JSONObject g = s.find(GROUPS, "groupnumber", number);
            if (g == null) {
                g = new JSONObject(true).fluentPut("id", String.valueOf(s.nextId())).fluentPut("groupnumber", number)
                        .fluentPut("introduction", "").fluentPut("groupheadimg", "")
                        .fluentPut("ownernumber", me.getString("usernumber")).fluentPut("newtime", Server.secs());
                s.table(GROUPS).add(g);
            }
            g.put("groupname", info.getGroupName());
            return Server.ok(g);
        });
        s.route("/v1/grouplist", r -> {
            r.needUser();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject g : s.table(GROUPS)) {
                V2TIMGroupInfo info = V2TIMCloud.getGroupInfo(g.getString("groupnumber"));
                if (info != null) {
                    g.put("groupname", info.getGroupName());
                    if (!r.has("searchkey") || info.getGroupName().contains(r.str("searchkey"))) {
                        rows.add(0, g);
                    }
                }
            }
            return Server.ok(new JSONObject().fluentPut("data", Server.page(rows, r.num("page", 1), 50)));
        });
        s.route("/v1/applygroup", r -> {
            JSONObject me = r.needUser();
            JSONObject g = s.find(GROUPS, "id", r.str("groupid"));
            if (g == null) {
                g = s.find(GROUPS, "groupnumber", r.str("groupnumber"));
            }
            if (g == null) {
                throw new Server.Fail("群不存在");
            }
            int joined = 0;
            for (JSONObject j : s.table("group_joins")) {
                joined += j.getString("usernumber").equals(me.getString("usernumber")) ? 1 : 0;
            }
            if (me.getIntValue("isvip") == 0 && joined >= FREE_GROUPS) {
                JSONObject o = Server.fail("开通会员后可加入更多群聊");
                o.put("error", ERROR_NEED_VIP);
                return o;
            }
            join(g.getString("groupnumber"), me);
            s.table("group_joins").add(new JSONObject(true).fluentPut("groupnumber", g.get("groupnumber"))
                    .fluentPut("usernumber", me.getString("usernumber")));
            return Server.ok(g.getString("groupnumber"));
        });
        s.route("/v1/addprivategroup", r -> {
            join(r.need("groupnumber", "群不存在"), r.needUser());
            return Server.ok();
        });
        s.route("/v1/forwardnx", r -> {
            JSONObject me = r.needUser();
            String to = r.need("tonumber", "请选择聊天");
            String url = r.need("adurl", "没有可转发的内容");
            String text = (r.num("type", 1) == 2 ? "[视频] " : "[图片] ") + url;
            boolean group = r.num("typenx", 1) == 2;
            int code = V2TIMCloud.sendMessage(me.getString("usernumber"), group ? null : to, group ? to : null,
                    V2TIMManager.getMessageManager().createTextMessage(text));
            if (code != 0) {
                throw new Server.Fail("发送失败");
            }
            return Server.ok();
        });
        s.route("/v1/erweima", r -> {
            String number = r.need("tonumber", "二维码内容为空");
            String content = "fiveseasons://" + (r.num("type", 1) == 1 ? "user/" : "group/") + number;
            String path = UploadRoutes.PREFIX + "qr/" + r.num("type", 1) + "/" + number + ".png";
            s.files.put(path, qrPng(content));
            s.fileTypes.put(path, "image/png");
            return Server.ok(r.base() + path);
        });
    }

    /**
     * Puts into the IM cloud what the server knows of its users: their names, which pairs are
     * friends (each added the other) and who blocked whom. Only the changes since the last call go
     * in; tables im_friends and im_blocked hold what was put in.
     */
    static void sync(Server s) {
        for (JSONObject u : s.table("users")) {
            V2TIMCloud.setUserProfile(u.getString("usernumber"), u.getString("comname"), u.getString("wxheadimgurl"), u.getString("usertel"));
        }
        Set<String> added = new HashSet<>(), friends = new HashSet<>(), blocked = new HashSet<>();
        for (JSONObject f : s.table("friends")) {
            (f.getIntValue("type") == 0 ? added : blocked).add(f.getString("fromusernumber") + ">" + f.getString("tousernumber"));
        }
        for (String f : added) {
            String[] p = f.split(">");
            if (added.contains(p[1] + ">" + p[0])) {
                friends.add(f);
            }
        }
        push(s.table("im_friends"), friends, (p, on) -> {
            if (on) {
                V2TIMCloud.addFriend(p[0], p[1]);
            } else {
                V2TIMCloud.deleteFriend(p[0], p[1]);
            }
        });
        push(s.table("im_blocked"), blocked, (p, on) -> V2TIMCloud.setBlocked(p[0], p[1], on));
        for (JSONObject share : s.table(BillRoutes.SHARES)) {
            JSONObject bill = s.find(BillRoutes.MAN, "id", share.get("manid"));
            if (bill != null && share.put("imsent", 1) == null) {
                JSONObject card = new JSONObject(true).fluentPut("manid", bill.getString("id")).fluentPut("owners", bill.get("owners"))
                        .fluentPut("times", day(bill.getLongValue("2".equals(share.getString("type")) ? "saletime" : "delivertime")))
                        .fluentPut("trainnum", bill.get("trainnum"));
                String data = new JSONObject(true).fluentPut("imtype", share.getString("type")).fluentPut("imdata", card.toJSONString()).toJSONString();
                V2TIMCloud.sendMessage(share.getString("fromusernumber"), share.getString("tousernumber"), null,
                        V2TIMManager.getMessageManager().createCustomMessage(data.getBytes(StandardCharsets.UTF_8)));
            }
        }
    }

    /** Applies the pairs that entered or left the set since pushed was written, and rewrites pushed. */
    private static void push(List<JSONObject> pushed, Set<String> now, BiConsumer<String[], Boolean> apply) {
        Set<String> before = new HashSet<>();
        for (JSONObject row : pushed) {
            before.add(row.getString("pair"));
        }
        for (String pair : now) {
            if (!before.contains(pair)) {
                apply.accept(pair.split(">"), true);
                pushed.add(new JSONObject().fluentPut("pair", pair));
            }
        }
        for (String pair : before) {
            if (!now.contains(pair)) {
                apply.accept(pair.split(">"), false);
                pushed.removeIf(row -> pair.equals(row.getString("pair")));
            }
        }
    }

    private static String day(long secs) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(secs * 1000));
    }

    private static void join(String groupnumber, JSONObject user) {
        if (V2TIMCloud.addGroupMember(groupnumber, user.getString("usernumber")) != 0) {
            throw new Server.Fail("群不存在");
        }
    }

    private static JSONObject other(Server s, JSONObject me, String usernumber) {
        JSONObject u = s.userByNumber(usernumber);
        if (u == null) {
            throw new Server.Fail("用户不存在");
        }
        if (u == me) {
            throw new Server.Fail("不能对自己操作");
        }
        return u;
    }

    private static boolean pair(JSONObject f, String from, String to) {
        return from.equals(f.getString("fromusernumber")) && to.equals(f.getString("tousernumber"));
    }

    /** The filters imbooklist and farmerware share: search key, industries, roles ("1,3"; 0 all). */
    private static boolean matches(Req r, JSONObject u) {
        if (r.has("searchkey") && !(u.getString("comname").contains(r.str("searchkey"))
                || String.valueOf(u.getString("usertel")).contains(r.str("searchkey")))) {
            return false;
        }
        if (r.num("industry1", 0) == 1 && u.getIntValue("comindustry1") != 1
                || r.num("industry2", 0) == 1 && u.getIntValue("comindustry2") != 1) {
            return false;
        }
        if (r.has("roleid")) {
            List<String> roles = Arrays.asList(r.str("roleid").replace(" ", "").split(","));
            return roles.contains("0") || roles.contains(u.getString("comrole"));
        }
        return true;
    }

    private static JSONObject area(int id, String name) {
        return new JSONObject(true).fluentPut("id", id).fluentPut("province", name);
    }

    /** A black-on-white PNG (8-bit grey) of the QR code of content. */
    static byte[] qrPng(String content) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 300, 300);
        int w = m.getWidth(), h = m.getHeight();
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                raw.write(m.get(x, y) ? 0 : 255);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) {
            z.write(buf, 0, d.deflate(buf));
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 0).put((byte) 0)
                .put((byte) 0).put((byte) 0).array());
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws Exception {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes("ISO-8859-1"));
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes("ISO-8859-1"));
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
