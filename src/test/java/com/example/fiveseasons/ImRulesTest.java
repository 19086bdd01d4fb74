package com.example.fiveseasons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tencent.imsdk.v2.V2TIMCloud;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The server's IM-side rules: friends and blacklists as the IM sees them, the directory's filters, groups. */
public class ImRulesTest extends ImTest {

    /** The user ids of the account's IM friends, or of its blacklist. */
    static List<String> imList(JSONObject account, boolean blacklist) {
        List<String> ids = new ArrayList<>();
        V2TIMManager.getInstance().login(account.getString("usernumber"), "sig", null);
        V2TIMValueCallback<List<V2TIMFriendInfo>> read = new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfo> list) {
                for (V2TIMFriendInfo f : list) {
                    ids.add(f.getUserID());
                }
            }

            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }
        };
        if (blacklist) {
            V2TIMManager.getFriendshipManager().getBlackList(read);
        } else {
            V2TIMManager.getFriendshipManager().getFriendList(read);
        }
        return ids;
    }

    static int contacts(JSONObject account) {
        return ok(account, "/v1/imbooklist", new JSONObject().fluentPut("searchkey", "")).getJSONObject("result").getIntValue("nycount");
    }

    static List<String> directory(JSONObject account, JSONObject filters) {
        List<String> names = new ArrayList<>();
        for (Object o : ok(account, "/v1/farmerware", filters.fluentPut("page", 1)).getJSONObject("result").getJSONArray("data")) {
            names.add(((JSONObject) o).getString("comname"));
        }
        return names;
    }

    @Test
    public void blockingHidesAFriendAndStopsTheirMessagesUntilUnblocked() {
        JSONObject me = member("张三"), li = member("李四");
        befriend(me, li);
        assertEquals(List.of(li.getString("usernumber")), imList(me, false));
        ok(me, "/v1/blackfriend?tousernumber=" + li.getString("usernumber") + "&type=1", null);
        assertEquals(0, contacts(me));
        assertEquals(List.of(li.getString("usernumber")), imList(me, true));
        assertEquals(List.of(), imList(li, false));
        assertNotEquals(0, V2TIMCloud.sendMessage(li.getString("usernumber"), me.getString("usernumber"), null,
                V2TIMManager.getMessageManager().createTextMessage("在吗")));
        ok(me, "/v1/blackfriend?tousernumber=" + li.getString("usernumber") + "&type=2", null);
        assertEquals(1, contacts(me));
        assertEquals(List.of(), imList(me, true));
        assertEquals(0, V2TIMCloud.sendMessage(li.getString("usernumber"), me.getString("usernumber"), null,
                V2TIMManager.getMessageManager().createTextMessage("在吗")));
    }

    @Test
    public void deletingAFriendEndsItOnBothSides() {
        JSONObject me = member("张三"), li = member("李四");
        befriend(me, li);
        ok(me, "/v1/delfriend?tousernumber=" + li.getString("usernumber"), null);
        assertEquals(0, contacts(me));
        assertEquals(0, contacts(li));
        assertEquals(List.of(), imList(li, false));
        assertEquals(1, call(me, "/v1/delfriend?tousernumber=" + me.getString("usernumber"), null).getIntValue("error"));
        assertEquals(1, call(me, "/v1/blackfriend?tousernumber=1&type=1", null).getIntValue("error"));
    }

    @Test
    public void directoryFiltersByRolesIndustriesAndArea() {
        JSONObject me = member("张三");
        member("淄博甲", 2, 1, 0, "山东省", "济南市", "历城区");
        member("淄博乙", 3, 0, 1, "山东省", "潍坊市", "寿光市");
        member("淄博丙", 5, 1, 1, "河南省", "郑州市", "中牟县");
        JSONObject key = new JSONObject().fluentPut("searchkey", "淄博");
        assertEquals(List.of("淄博丙", "淄博乙", "淄博甲"), directory(me, key.clone()));
        assertEquals(List.of("淄博乙", "淄博甲"), directory(me, key.clone().fluentPut("roleid", "2,3")));
        assertEquals(List.of("淄博丙", "淄博乙", "淄博甲"), directory(me, key.clone().fluentPut("roleid", "0")));
        assertEquals(List.of("淄博丙", "淄博甲"), directory(me, key.clone().fluentPut("industry1", 1)));
        assertEquals(List.of("淄博丙"), directory(me, key.clone().fluentPut("industry1", 1).fluentPut("industry2", 1)));
        assertEquals(List.of("淄博乙", "淄博甲"), directory(me, key.clone().fluentPut("provid", 37)));
        assertEquals(List.of("淄博乙"), directory(me, key.clone().fluentPut("provid", 37).fluentPut("cityid", 3707)));
        assertEquals(List.of(), directory(me, key.clone().fluentPut("districtid", 110106)));
    }

    @Test
    public void areasComeOneLevelAtATimeWithAWholeLevelRowFirst() {
        JSONObject me = member("张三");
        JSONArray provinces = ok(me, "/v1/procitycount", new JSONObject()).getJSONArray("result");
        assertEquals("全国", provinces.getJSONObject(0).getString("province"));
        assertEquals(0, provinces.getJSONObject(0).getIntValue("id"));
        JSONArray cities = ok(me, "/v1/procitycount", new JSONObject().fluentPut("provid", 37)).getJSONArray("result");
        assertEquals("山东省", cities.getJSONObject(0).getString("province"));
        assertEquals(List.of("济南市", "潍坊市"), List.of(cities.getJSONObject(1).getString("city"), cities.getJSONObject(2).getString("city")));
        JSONArray districts = ok(me, "/v1/procitycount", new JSONObject().fluentPut("cityid", 3707)).getJSONArray("result");
        assertEquals(2, districts.size());
        assertEquals("寿光市", districts.getJSONObject(1).getString("district"));
    }

    @Test
    public void unknownUsersAndGroupsAreRefused() {
        JSONObject me = member("张三");
        assertEquals(1, call(me, "/v1/getacall?usernumber=1", null).getIntValue("error"));
        assertEquals(1, call(me, "/v1/groupbaseinfo", new JSONObject().fluentPut("groupnumber", "@TGS#none")).getIntValue("error"));
        assertEquals(1, call(me, "/v1/applygroup", new JSONObject().fluentPut("groupid", "1").fluentPut("groupnumber", "@TGS#none"))
                .getIntValue("error"));
    }

    @Test
    public void aForwardToAGroupReachesItsMembersAndNotOutsiders() {
        JSONObject me = member("张三"), li = member("李四"), zhao = member("赵六");
        String id = group(me, "寿光菜友群", li);
        ok(me, "/v1/forwardnx", new JSONObject().fluentPut("type", 2).fluentPut("typenx", 2).fluentPut("tonumber", id)
                .fluentPut("adurl", "http://127.0.0.1/v.mp4"));
        assertTrue(chat(li, id, true).contains("[视频] http://127.0.0.1/v.mp4"));
        assertEquals(1, call(zhao, "/v1/forwardnx", new JSONObject().fluentPut("type", 1).fluentPut("typenx", 2)
                .fluentPut("tonumber", id).fluentPut("adurl", "http://127.0.0.1/p.jpg")).getIntValue("error"));
    }
}
