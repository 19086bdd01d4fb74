/*
 * Tests the contacts tab, the group list, the blacklist and a friend's profile. ImTest helpers set
 * up members, friendships and a group on the server. The screens are then checked against the
 * server's contact count, nycount, after each block, unblock, complaint or delete. flip toggles
 * the profile's block switch, and names reads the blacklist without its index headers.
 */
package com.example.fiveseasons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Switch;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.activity.Im.ComplaintActivity;
import com.example.fiveseasons.activity.Im.chat.ChatActivity;
import com.example.fiveseasons.activity.Im.msg.BlackListActivity;
import com.example.fiveseasons.activity.Im.msg.FriendProfileActivity;
import com.example.fiveseasons.activity.Im.msg.GroupListActivity;
import com.example.fiveseasons.activity.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The contacts tab, my groups, the blacklist, and a friend's profile. */
public class ContactsTest extends ImTest {

    static Activity contactsTab() {
        Activity main = launchApp();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_mail);
        settle();
        return main;
    }

    /**
     * Sets the text and fires the search action as the keyboard's search key would. settle lets
     * the filtered list load.
     */
    static void search(EditText field, String text) {
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    @Test
    public void contactsSearchGroupsAndBlacklist() {
        JSONObject me = member("张三"), li = member("李四"), wang = member("王五");
        befriend(me, li);
        befriend(me, wang);
        group(me, "寿光菜友群", li);
        Activity main = contactsTab();
        View list = main.findViewById(R.id.rc_view);
        List<String> texts = visibleTexts(list);
        // "共有2位农友" matches the two friends made above.
        assertTrue(texts.toString(), texts.containsAll(List.of("农友库", "黑名单", "群聊", "李四", "王五", "共有2位农友")));
        search(main.findViewById(R.id.searchView), "李");
        texts = visibleTexts(list);
        assertTrue(texts.contains("李四"));
        assertFalse(texts.contains("王五"));

        tap(list, "群聊");
        GroupListActivity groups = next(main, GroupListActivity.class);
        assertTrue(visibleTexts(groups.findViewById(R.id.group_list)).contains("寿光菜友群"));

        // Blocks 王五 on the server with type=1 before the blacklist is opened.
        ok(me, "/v1/blackfriend?tousernumber=" + wang.getString("usernumber") + "&type=1", null);
        tap(list, "黑名单");
        BlackListActivity blacklist = next(main, BlackListActivity.class);
        assertEquals(List.of("王五"), names(blacklist));
        tap(blacklist.findViewById(R.id.black_list), "王五");
        FriendProfileActivity profile = next(blacklist, FriendProfileActivity.class);
        Switch blocked = profile.findViewById(R.id.friend_black_switch);
        assertTrue(blocked.isChecked());
        // Unchecking the block switch unblocks 王五. The blacklist is then reopened to reload it
        // from the server.
        flip(blocked);
        blacklist = open(BlackListActivity.class, (Bundle) null);
        assertEquals(List.of(), names(blacklist));
        // Back to 2 after the unblock. Blocking only li in the next test drops the count to 0, so
        // blocked friends are not counted.
        assertEquals(2, ok(me, "/v1/imbooklist", new JSONObject().fluentPut("searchkey", ""))
                .getJSONObject("result").getIntValue("nycount"));
    }

    /** Taps a switch (it has no click listener of its own, only a checked-change one). */
    static void flip(Switch view) {
        // performClick toggles the checked state, and that fires the checked-change listener.
        view.performClick();
        settle();
    }

    /** The names in the blacklist (without its one-letter index headers). */
    static List<String> names(BlackListActivity blacklist) {
        List<String> names = new ArrayList<>();
        for (String t : visibleTexts(blacklist.findViewById(R.id.black_list))) {
            // Keeps texts longer than one character. A one-character name would be dropped along
            // with the headers.
            if (t.length() > 1) {
                names.add(t);
            }
        }
        return names;
    }

    @Test
    public void profileBlocksComplainsWithAnImageAndDeletes() {
        JSONObject me = member("张三"), li = member("李四");
        befriend(me, li);
        login(me);
        ChatActivity chat = ChatTest.chatFromContacts(li);
        // The chat title's right button opens the friend's profile.
        click(chat.findViewById(R.id.page_title_right_group));
        FriendProfileActivity profile = next(chat, FriendProfileActivity.class);

        flip(profile.findViewById(R.id.friend_black_switch));
        // With li blocked, the count is 0. The second flip unblocks li again before the complaint
        // steps.
        assertEquals(0, ok(me, "/v1/imbooklist", new JSONObject().fluentPut("searchkey", ""))
                .getJSONObject("result").getIntValue("nycount"));
        flip(profile.findViewById(R.id.friend_black_switch));

        click(profile.findViewById(R.id.friend_complaint_btn));
        ComplaintActivity complaint = next(profile, ComplaintActivity.class);
        click(complaint.findViewById(R.id.complaint_btn));
        // Picks the first complaint reason in the dialog's list.
        click(item(dialog().findViewById(R.id.rv_view), 0));
        pickImage(complaint);
        type(dialog().findViewById(R.id.comp_view), "缺斤少两");
        click(dialog().findViewById(R.id.add_btn));
        assertEquals("1", text(complaint.findViewById(R.id.count_view)));
        assertTrue(visibleTexts(complaint.findViewById(R.id.rv_view)).contains("张三"));
        JSONObject listed = ok(me, "/v1/complailist?touserid=" + li.getString("id"), null)
                .getJSONObject("result").getJSONArray("data").getJSONObject(0);
        assertEquals("缺斤少两", listed.getString("complcontent"));
        assertTrue(listed.getString("complimg"), listed.getString("complimg").startsWith("http://127.0.0.1"));
        click(complaint.findViewById(R.id.complaint_btn));
        type(dialog().findViewById(R.id.comp_view), "态度恶劣");
        click(dialog().findViewById(R.id.add_btn));
        assertEquals("2", text(complaint.findViewById(R.id.count_view)));
        listed = ok(me, "/v1/complailist?touserid=" + li.getString("id"), null).getJSONObject("result").getJSONArray("data").getJSONObject(0);
        assertEquals("态度恶劣", listed.getString("complcontent"));
        // A complaint sent without a picture is stored with an empty complimg.
        assertEquals("", listed.getString("complimg"));

        click(profile.findViewById(R.id.friend_delete_btn));
        MainActivity main = next(profile, MainActivity.class);
        // getIntExtra falls back to 0, so the 1 must have been set by the delete that returned to
        // MainActivity.
        assertEquals(1, main.getIntent().getIntExtra("index", 0));
        assertEquals(0, ok(me, "/v1/imbooklist", new JSONObject().fluentPut("searchkey", ""))
                .getJSONObject("result").getIntValue("nycount"));
    }
}
