/*
 * Tests one-to-one and group chats through ImTest helpers. Members are made and befriended on the
 * server. One of them logs in and reaches a chat the way a user does, from the contacts tab or the
 * groups page. Messages from the other side arrive through say. Outgoing effects are checked on
 * the server through chat() or ok(), or by logging in as the other member and reading the chat
 * there. The tests cover text both ways, a shared car-bill card, a location message, an @-mention
 * and the call button.
 */
package com.example.fiveseasons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.activity.Im.chat.ChatActivity;
import com.example.fiveseasons.activity.carBill.CarBillDetailsActivity;
import com.example.fiveseasons.activity.home.GdMapOptActivity;
import com.example.fiveseasons.activity.nyq.CustomerHomeActivity;
import com.example.fiveseasons.utils.AppSharedPreferences;
import com.example.fiveseasons.utils.Constant;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.ImGdMapActivity;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.group.info.StartGroupMemberSelectActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A one-to-one chat from the contacts tab, its bill cards, locations and call. */
public class ChatTest extends ImTest {

    /** Opens the chat with a friend from the contacts tab, as a user does. */
    static ChatActivity chatFromContacts(JSONObject friend) {
        // Selects the contacts tab in the bottom navigation. settle lets the friend list load
        // before the row is tapped by the friend's comname.
        Activity main = launchApp();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_mail);
        settle();
        tap(main.findViewById(R.id.rc_view), friend.getString("comname"));
        return next(main, ChatActivity.class);
    }

    /**
     * Returns the adapter's last item, which is the newest message, for a chat message layout that
     * is a RecyclerView. An empty chat would ask for index -1.
     */
    static View lastMessage(Activity chat) {
        View list = chat.findViewById(R.id.chat_message_layout);
        return item(list, ((androidx.recyclerview.widget.RecyclerView) list).getAdapter().getItemCount() - 1);
    }

    @Test
    public void textBothWaysAndTheSendersHomePage() {
        JSONObject me = member("张三"), li = member("李四");
        befriend(me, li);
        login(me);
        ChatActivity chat = chatFromContacts(li);

        type(chat.findViewById(R.id.chat_message_input), "白菜还有吗");
        click(chat.findViewById(R.id.send_btn));
        // The sent text must be the only message in the chat as read back for li with my
        // usernumber.
        assertEquals(List.of("白菜还有吗"), chat(li, me.getString("usernumber"), false));

        // Arrives while the chat is open, so the open chat must show it as the last message
        // without being reopened.
        say(li, me, "有，八毛一斤");
        assertTrue(visibleTexts(lastMessage(chat)).contains("有，八毛一斤"));
        // The left avatar belongs to incoming messages. The home page is opened with li's id, not
        // its usernumber, as "aduserid".
        click(lastMessage(chat).findViewById(R.id.left_user_icon_view));
        CustomerHomeActivity home = next(chat, CustomerHomeActivity.class);
        assertEquals(li.getString("id"), home.getIntent().getStringExtra("aduserid"));
    }

    @Test
    public void aSharedCarBillCardOpensItsDetails() {
        JSONObject me = member("张三"), grower = member("赵农");
        befriend(me, grower);
        // Seeds a bill from the grower with isconsig "0" and me as the seller. The returned manid
        // is what the card must open.
        String manid = ok(grower, "/v1/deliverin", new JSONObject().fluentPut("isconsig", "0").fluentPut("owners", "赵六")
                .fluentPut("ownerstel", "13600000001").fluentPut("licensepl", "豫A54321").fluentPut("drivertel", "13600000002")
                .fluentPut("goods", "土豆").fluentPut("trainnum", "7").fluentPut("delivoucher", "http://127.0.0.1/v.jpg")
                .fluentPut("saleusernumber", me.getString("usernumber"))).getJSONObject("result").getString("manid");
        // Shares the bill to me with type "1". It arrives in the chat as a card that shows the
        // owner line.
        ok(grower, "/v1/manifeshare", new JSONObject().fluentPut("tousernumber", me.getString("usernumber"))
                .fluentPut("manid", manid).fluentPut("type", "1"));
        login(me);
        ChatActivity chat = chatFromContacts(grower);

        assertTrue(visibleTexts(lastMessage(chat)).contains("货主：赵六"));
        click(lastMessage(chat).findViewById(R.id.msg_content_fl));
        CarBillDetailsActivity details = next(chat, CarBillDetailsActivity.class);
        assertEquals(manid, details.getIntent().getStringExtra("manid"));
    }

    @Test
    public void aLocationSentFromTheChatOpensTheMapAtThatPlace() {
        JSONObject me = member("张三"), li = member("李四");
        befriend(me, li);
        login(me);
        ChatActivity chat = chatFromContacts(li);
        // Opens the location picker. The test then hands back a picked place under request code 3,
        // as if GdMapOptActivity had returned it.
        click(chat.findViewById(R.id.input_action_location));
        Intent picked = new Intent().putExtra("address", "寿光农产品物流园").putExtra("latitude", "36.86").putExtra("longitude", "118.79");
        shadowOf(chat).receiveResult(new Intent(chat, GdMapOptActivity.class), 3, picked);
        settle();

        // Switching to li checks the message as the receiver sees it, where the location is the
        // last message.
        login(li);
        ChatActivity theirs = chatFromContacts(me);
        click(lastMessage(theirs).findViewById(R.id.msg_body_tv));
        ImGdMapActivity map = next(theirs, ImGdMapActivity.class);
        // The map gets the latitude as extra "x" and the longitude as "y", both as strings.
        assertEquals("36.86", map.getIntent().getStringExtra("x"));
        assertEquals("118.79", map.getIntent().getStringExtra("y"));
        assertEquals("寿光农产品物流园", ((TextView) map.findViewById(R.id.address_view)).getText().toString());
        click(map.findViewById(R.id.go_map_view));
        // The go button opens a dialog of map apps, and its first choice must be 高德地图.
        assertEquals("高德地图", text(dialog().findViewById(R.id.select_type_1)));
    }

    @Test
    public void aGroupChatFromTheGroupsPageMentionsAMemberPickedAfterAt() {
        JSONObject me = member("张三"), li = member("李四");
        // Creates the group with li as a member. The returned id is matched against conversation
        // ids below.
        String id = group(me, "寿光菜友群", li);
        Activity main = launchApp();
        ConversationsTest.messagesTab(main);
        ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        settle();
        tap(main.findViewById(R.id.group_list), "寿光菜友群");
        ChatActivity chat = next(main, ChatActivity.class);
        // Typing a lone "@" is enough to open the member picker.
        type(chat.findViewById(R.id.chat_message_input), "@");
        StartGroupMemberSelectActivity picker = next(chat, StartGroupMemberSelectActivity.class);
        ListView members = picker.findViewById(R.id.group_select_list);
        // Every adapter item equal to "李四" is clicked, so items are compared as strings.
        for (int i = 0; i < members.getAdapter().getCount(); i++) {
            if ("李四".equals(members.getAdapter().getItem(i))) {
                members.performItemClick(null, i, i);
            }
        }
        // Hands the picker's result back to the chat. The input then holds "@李四 " with a trailing
        // space.
        returnResult(chat, picker);
        assertEquals("@李四 ", text(chat.findViewById(R.id.chat_message_input)));
        click(chat.findViewById(R.id.send_btn));

        login(li);
        List<ConversationInfo> mentioned = new ArrayList<>();
        // The check at the end assumes this callback has already run by then; if it had not,
        // mentioned would stay empty.
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                for (ConversationInfo c : ((ConversationProvider) data).getDataSource()) {
                    // Counts only the group's conversation, and only if it carries @-mention info.
                    if (id.equals(c.getId()) && !c.getGroupAtInfoList().isEmpty()) {
                        mentioned.add(c);
                    }
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                throw new AssertionError(errMsg);
            }
        });
        assertEquals(1, mentioned.size());
    }

    @Test
    public void callShowsTheFriendsNumberAndCountsTheCall() {
        JSONObject me = member("张三"), li = member("李四");
        befriend(me, li);
        login(me);
        // Stores "张三" under COMNAME in the app's preferences before the chat opens.
        AppSharedPreferences.getInstance(RuntimeEnvironment.getApplication()).set(Constant.COMNAME, "张三");
        ChatActivity chat = chatFromContacts(li);
        click(chat.findViewById(R.id.input_action_call));
        assertEquals(li.getString("tel"), text(dialog().findViewById(R.id.title)));
        // The tap alone raises li's telnum to 1, as seen from me, without any confirm in the
        // dialog.
        assertEquals(1, ok(me, "/v1/userinfo?touserid=" + li.getString("id"), null).getJSONObject("result").getIntValue("telnum"));
    }
}
