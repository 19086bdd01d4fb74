package com.example.fiveseasons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.fiveseasons.activity.Im.chat.ChatActivity;
import com.example.fiveseasons.activity.Im.thirdpush.OfflineMessageDispatcher;
import com.example.fiveseasons.activity.MainActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J53: the intent an offline push delivers opens that chat; other pushes open the main screen. */
public class OfflinePushTest extends ImTest {

    static Intent push(String entity) {
        return new Intent().putExtra("ext", "{\"entity\":" + entity + "}");
    }

    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void aChatPushOpensItsChat() {
        OfflineMessageBean bean = OfflineMessageDispatcher.parseOfflineMessage(
                push("{\"version\":1,\"action\":1,\"chatType\":1,\"sender\":\"801234\"}"));
        OfflineMessageDispatcher.redirect(bean);
        Intent chat = started();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        ChatInfo info = (ChatInfo) chat.getSerializableExtra("chatInfo");
        assertEquals("801234", info.getId());
        assertEquals(1, info.getType());
    }

    @Test
    public void otherPushesOpenTheMainScreenAndUnknownOnesAreDropped() {
        OfflineMessageDispatcher.redirect(OfflineMessageDispatcher.parseOfflineMessage(
                push("{\"version\":1,\"action\":2,\"chatType\":1,\"sender\":\"801234\",\"content\":\"{}\"}")));
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertNull(OfflineMessageDispatcher.parseOfflineMessage(push("{\"version\":2,\"action\":1}")));
        assertNull(OfflineMessageDispatcher.parseOfflineMessage(push("not json")));
        assertNull(OfflineMessageDispatcher.parseOfflineMessage(new Intent()));
    }
}
