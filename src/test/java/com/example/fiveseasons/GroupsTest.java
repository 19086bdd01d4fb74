/*
 * Covers group chats across the app screens, the IM SDK and the server: creating a group from the
 * messages tab, finding and joining one, the join limit without VIP, and the group info member
 * list. The groups helper queries /v1/grouplist page 1 as a given account with a search key, and
 * chat reads an account's group history. Results are therefore checked from another member's side,
 * not only on the screen that acted.
 */
package com.example.fiveseasons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.activity.Im.addGroupChat.AddGroupChatListActivity;
import com.example.fiveseasons.activity.Im.addGroupChat.GroupSearchActivity;
import com.example.fiveseasons.activity.Im.chat.ChatActivity;
import com.example.fiveseasons.activity.Im.msg.GroupInfoActivity;
import com.example.fiveseasons.activity.nyq.CustomerHomeActivity;
import com.example.fiveseasons.dialog.ViptcDialog;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Test;

import java.util.List;

/** Create a group chat, find and join a group, group info. */
public class GroupsTest extends ImTest {

    /**
     * Only page 1 is read, so the search key must be narrow enough for the match to appear on it.
     */
    static JSONArray groups(JSONObject account, String key) {
        return ok(account, "/v1/grouplist", new JSONObject().fluentPut("page", 1).fluentPut("searchkey", key))
                .getJSONObject("result").getJSONArray("data");
    }

    @Test
    public void createAGroupOfThreeFromTheMessagesTab() {
        // Three friends are made but only two are picked, so the third shows that people left out
        // are not added to the group.
        JSONObject me = member("张三"), li = member("李四"), wang = member("王五"), zhao = member("赵六");
        befriend(me, li);
        befriend(me, wang);
        befriend(me, zhao);
        login(me);
        Activity main = launchApp();
        ConversationsTest.messagesTab(main);
        click(main.findViewById(R.id.page_title_right_icon));
        click(popup().findViewById(R.id.item_2));
        AddGroupChatListActivity add = next(main, AddGroupChatListActivity.class);
        tap(add.findViewById(R.id.rc_view), "李四");
        tap(add.findViewById(R.id.rc_view), "王五");
        click(add.findViewById(R.id.add_view));
        assertTrue(add.isFinishing());

        // The group is found by 王五 searching for 李四. Its name must be the picked members' names
        // joined by 、, without the creator's.
        JSONObject group = groups(wang, "李四").getJSONObject(0);
        assertEquals("李四、王五", group.getString("groupname"));
        // The oldest entry in the new group's history is expected to be custom data containing
        // group_create.
        List<String> tips = chat(wang, group.getString("groupnumber"), true);
        assertTrue(tips.toString(), tips.get(0).contains("group_create"));
        // 赵六 finds no group under his own name, showing he was not added.
        assertEquals(0, groups(zhao, "赵六").size());
    }

    @Test
    public void findAGroupByNameJoinItAndTalkToItsMembers() {
        JSONObject me = member("张三"), li = member("李四"), zhao = member("赵六");
        // group signs in as the owner, creates the IM group with 李四 and registers it on the
        // server. 赵六 then signs in, replacing the owner's session.
        String id = group(me, "寿光菜友群", li);
        login(zhao);
        GroupSearchActivity search = open(GroupSearchActivity.class, (Bundle) null);
        ContactsTest.search(search.findViewById(R.id.searchView), "菜友");
        assertEquals("搜索结果", text(search.findViewById(R.id.hint_view)));
        click(item(search.findViewById(R.id.rv_view), 0).findViewById(R.id.add_btn));
        ChatActivity chat = next(search, ChatActivity.class);
        // The chat opened by joining must target the searched group, matched on the id in its
        // ChatInfo extra.
        assertEquals(id, ((ChatInfo) chat.getIntent().getSerializableExtra("chatInfo")).getId());

        type(chat.findViewById(R.id.chat_message_input), "大家好");
        click(chat.findViewById(R.id.send_btn));
        // Both existing members, the owner included, must see the message in the group history.
        assertTrue(chat(li, id, true).contains("大家好"));
        assertTrue(chat(me, id, true).contains("大家好"));
    }

    @Test
    public void withoutVipAFourthGroupAsksForVip() {
        JSONObject me = member("张三"), zhao = member("赵六");
        // 赵六 joins three groups directly through /v1/applygroup, looking each one up by its exact
        // name. That leaves the fourth join, done through the screen, to hit the limit.
        for (String name : new String[]{"一群", "二群", "三群"}) {
            group(me, name);
            ok(zhao, "/v1/applygroup", new JSONObject().fluentPut("groupid", groups(zhao, name).getJSONObject(0).getString("id")));
        }
        group(me, "四群");
        login(zhao);
        GroupSearchActivity search = open(GroupSearchActivity.class, (Bundle) null);
        ContactsTest.search(search.findViewById(R.id.searchView), "四群");
        click(item(search.findViewById(R.id.rv_view), 0).findViewById(R.id.add_btn));
        // Instead of opening a chat, the join shows the VIP dialog with its prompt.
        assertTrue(dialog() instanceof ViptcDialog);
        assertEquals("开通会员后可加入更多群聊", text(dialog().findViewById(R.id.title_view)));
    }

    @Test
    public void groupInfoListsMembersAndOpensAMembersHomePage() {
        JSONObject me = member("张三"), li = member("李四");
        String id = group(me, "寿光菜友群", li);
        Bundle extras = new Bundle();
        extras.putString("group_id", id);
        // The screen takes the group id from the group_id extra. No login is done here, so the
        // owner's session left by group stays in force.
        GroupInfoActivity info = open(GroupInfoActivity.class, extras);
        List<String> texts = visibleTexts(info.findViewById(R.id.group_info_members));
        assertTrue(texts.toString(), texts.containsAll(List.of("张三", "李四")));
        tap(info.findViewById(R.id.group_info_members), "李四");
        CustomerHomeActivity home = next(info, CustomerHomeActivity.class);
        // Tapping a member opens their home page, keyed by their server id in the aduserid extra.
        assertEquals(li.getString("id"), home.getIntent().getStringExtra("aduserid"));
    }
}
