/*
 * Checks how the app handles offline push intents whose ext extra holds a JSON object with an
 * entity field. A chat push, action 1, given to the launcher opens ChatActivity for the sender's
 * usernumber with the earlier message visible. An action 2 push is sent by
 * OfflineMessageDispatcher.redirect to MainActivity, and opening that starts nothing further.
 * parseOfflineMessage returns null for version 2, for text that is not JSON and for an intent
 * without the extra.
 */
package com.example.fiveseasons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.activity.Im.chat.ChatActivity;
import com.example.fiveseasons.activity.Im.thirdpush.OfflineMessageDispatcher;
import com.example.fiveseasons.activity.MainActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The app started from an offline push opens that chat; other pushes open the main screen. */
public class OfflinePushTest extends ImTest {

    /**
     * Wraps the given entity JSON as {"entity":...} under the ext extra, the shape
     * parseOfflineMessage reads.
     */
    static Intent push(String entity) {
        return new Intent().putExtra("ext", "{\"entity\":" + entity + "}");
    }

    static Intent started() {
        // redirect's start is looked up on the application rather than on an Activity.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aChatPushStartedAtTheLauncherOpensItsChat() {
        JSONObject me = member("张三"), li = member("李四");
        say(li, me, "白菜到了");
        login(me);
        Activity main = launchApp(push("{\"version\":1,\"action\":1,\"chatType\":1,\"sender\":\"" + li.getString("usernumber") + "\"}"));
        ChatActivity chat = next(main, ChatActivity.class);
        ChatInfo info = (ChatInfo) chat.getIntent().getSerializableExtra("chatInfo");
        assertEquals(li.getString("usernumber"), info.getId());
        assertTrue(visibleTexts(ChatTest.lastMessage(chat)).contains("白菜到了"));
    }

    @Test
    public void otherPushesOpenTheMainScreenAndUnknownOnesAreDropped() {
        OfflineMessageDispatcher.redirect(OfflineMessageDispatcher.parseOfflineMessage(
                push("{\"version\":1,\"action\":2,\"chatType\":1,\"sender\":\"801234\",\"content\":\"{}\"}")));
        Intent home = started();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        open(MainActivity.class, home);
        // No further start shows MainActivity handled the push without forwarding it again.
        assertNull(started());
        assertNull(OfflineMessageDispatcher.parseOfflineMessage(push("{\"version\":2,\"action\":1}")));
        assertNull(OfflineMessageDispatcher.parseOfflineMessage(push("not json")));
        assertNull(OfflineMessageDispatcher.parseOfflineMessage(new Intent()));
    }
}
