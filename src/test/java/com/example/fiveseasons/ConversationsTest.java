/*
 * Tests the messages tab. Messages arrive from two members in a known order, and the list is read
 * as row titles. The test opens the top chat, pins the older conversation through the long-press
 * menu, and checks that a newer message does not lift the other conversation above it. It then
 * deletes a conversation and confirms the deletion survives a fresh launch.
 */
package com.example.fiveseasons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.activity.Im.chat.ChatActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The messages tab lists conversations, latest first; a tap opens the chat, pin and delete. */
public class ConversationsTest extends ImTest {

    static View messagesTab(Activity main) {
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_nx);
        settle();
        return main.findViewById(R.id.conversation_list);
    }

    static List<String> titles(View list) {
        List<String> titles = new ArrayList<>();
        // The first text of each row is taken as its title.
        for (List<String> row : rows(list)) {
            titles.add(row.get(0));
        }
        return titles;
    }

    /** Long-presses a conversation and picks an entry of its menu. */
    static void menu(View list, int row, String action) {
        // Fails early if the row does not handle the long press.
        assertTrue(item(list, row).performLongClick());
        ListView actions = popup().findViewById(R.id.pop_menu_list);
        for (int i = 0; i < actions.getAdapter().getCount(); i++) {
            if (action.equals(((PopMenuAction) actions.getAdapter().getItem(i)).getActionName())) {
                actions.performItemClick(null, i, i);
                settle();
                return;
            }
        }
        // Reached only when no menu entry carries the requested name.
        throw new AssertionError("no " + action);
    }

    @Test
    public void openPinDelete() {
        JSONObject me = member("张三"), li = member("李四"), wang = member("王五");
        // 王五 writes first and 李四 later, so latest-first puts 李四 on top.
        say(wang, me, "明天有白菜吗");
        say(li, me, "你好");
        login(me);
        Activity main = launchApp();
        View list = messagesTab(main);
        assertEquals(List.of("李四", "王五"), titles(list));

        click(item(list, 0));
        ChatActivity chat = next(main, ChatActivity.class);
        ChatInfo info = (ChatInfo) chat.getIntent().getSerializableExtra("chatInfo");
        assertEquals(li.getString("usernumber"), info.getId());

        // Pins row 1, which is 王五, and it moves above 李四.
        menu(list, 1, "置顶聊天");
        assertEquals(List.of("王五", "李四"), titles(list));
        say(li, me, "在吗");
        // A newer message from 李四 still leaves the pinned 王五 on top.
        assertEquals(List.of("王五", "李四"), titles(list));

        menu(list, 1, "删除聊天");
        assertEquals(List.of("王五"), titles(list));
        // A fresh launch reloads the list, so 李四 must stay gone after the delete.
        assertFalse(titles(messagesTab(launchApp())).contains("李四"));
    }
}
