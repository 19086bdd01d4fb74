package com.example.fiveseasons;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.testutil.AppTest;
import com.tencent.imsdk.v2.V2TIMCloud;
import com.tencent.imsdk.v2.V2TIMCreateGroupMemberInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.TUIKit;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Helpers of the message tests: members with a profile on the server stand-in, the app signed in
 * to the server and the IM stand-in as the login screen does it, and what a user's chat holds.
 */
@Config(qualifiers = "w360dp-h1600dp")
public abstract class ImTest extends AppTest {

    @Before
    public void emptyImCloud() {
        V2TIMCloud.reset();
    }

    /** A registered account with a name, role, industries (vegetables, fruit) and area. */
    protected static JSONObject member(String name, int role, int greens, int fruits, String prov, String city, String district) {
        JSONObject a = signUp();
        ok(a, "/v1/userupdata", new JSONObject().fluentPut("comname", name).fluentPut("comrole", role)
                .fluentPut("comindustry1", greens).fluentPut("comindustry2", fruits)
                .fluentPut("comprov", prov).fluentPut("comcity", city).fluentPut("comdistrict", district));
        return a.fluentPut("comname", name);
    }

    protected static JSONObject member(String name) {
        return member(name, 4, 0, 1, "广东省", "广州市", "白云区");
    }

    /** Signs the app in to the server and to the IM as LoginFragment does. */
    protected static void login(JSONObject account) {
        signIn(account);
        TUIKit.login(account.getString("usernumber"), account.getString("imsig"), null);
    }

    protected static void befriend(JSONObject a, JSONObject b) {
        ok(a, "/v1/addfriend?tousernumber=" + b.getString("usernumber"), null);
    }

    /** A text message sent by another app (the IM cloud's send on that user's behalf). */
    protected static void say(JSONObject from, JSONObject to, String text) {
        V2TIMCloud.sendMessage(from.getString("usernumber"), to.getString("usernumber"), null,
                V2TIMManager.getMessageManager().createTextMessage(text));
        settle();
    }

    /** The texts (custom data for other messages) of reader's chat with a user or group, oldest first. */
    protected static List<String> chat(JSONObject reader, String peer, boolean group) {
        String before = V2TIMManager.getInstance().getLoginUser();
        List<String> texts = new ArrayList<>();
        V2TIMManager.getInstance().login(reader.getString("usernumber"), "sig", null);
        V2TIMValueCallback<List<V2TIMMessage>> read = new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> messages) {
                for (V2TIMMessage m : messages) {
                    texts.add(0, m.getTextElem() != null ? m.getTextElem().getText()
                            : m.getCustomElem() != null ? new String(m.getCustomElem().getData(), StandardCharsets.UTF_8) : "");
                }
            }

            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }
        };
        if (group) {
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(peer, 100, null, read);
        } else {
            V2TIMManager.getMessageManager().getC2CHistoryMessageList(peer, 100, null, read);
        }
        V2TIMManager.getInstance().login(before, "sig", null);
        return texts;
    }

    /** The content of the pop-up window shown last. */
    protected static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Clicks the row (the nearest ancestor that handles clicks) showing this text. */
    protected static void tap(View root, String text) {
        View v = withText(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** Creates a group in the IM as the logged-in user, with these members, and registers it on the server. */
    protected static String group(JSONObject owner, String name, JSONObject... members) {
        login(owner);
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.setGroupName(name);
        List<V2TIMCreateGroupMemberInfo> list = new ArrayList<>();
        for (JSONObject m : members) {
            V2TIMCreateGroupMemberInfo member = new V2TIMCreateGroupMemberInfo();
            member.setUserID(m.getString("usernumber"));
            list.add(member);
        }
        String[] id = new String[1];
        V2TIMManager.getGroupManager().createGroup(info, list, new V2TIMValueCallback<String>() {
            @Override
            public void onSuccess(String groupID) {
                id[0] = groupID;
            }

            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }
        });
        ok(owner, "/v1/groupbaseinfo", new JSONObject().fluentPut("groupnumber", id[0]));
        return id[0];
    }

    /** The visible texts of each row of a list, in adapter order. */
    protected static List<List<String>> rows(View list) {
        RecyclerView rv = (RecyclerView) list;
        List<List<String>> rows = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rows.add(visibleTexts(item(rv, i)));
        }
        return rows;
    }
}
