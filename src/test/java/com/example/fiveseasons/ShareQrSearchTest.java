/*
 * Covers three IM features: forwarding an image post to a conversation, opening the QR card and
 * the scanner from the messages tab, and searching chat history by keyword.
 */
package com.example.fiveseasons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.activity.Im.chat.SearchChatRecordActivity;
import com.example.fiveseasons.activity.Im.msg.QrViewActivity;
import com.example.fiveseasons.activity.Im.msg.ShareChatActivity;
import com.journeyapps.barcodescanner.CaptureActivity;

import org.junit.Test;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Forward an image post to a chat, my QR card and the scanner, search the chats. */
public class ShareQrSearchTest extends ImTest {

    @Test
    public void anImageForwardedToAConversationArrivesThere() {
        JSONObject me = member("张三"), li = member("李四");
        // A message from li creates the conversation the share list offers.
        say(li, me, "你好");
        login(me);
        Bundle extras = new Bundle();
        // type 1 with adurl forwards the post as an image.
        extras.putInt("type", 1);
        extras.putString("adurl", "http://127.0.0.1/oss/post.jpg");
        ShareChatActivity share = open(ShareChatActivity.class, extras);
        tap(share.findViewById(R.id.rc_view), "李四");
        assertTrue(share.isFinishing());
        // The forwarded image is the newest message in li's chat with me.
        List<String> texts = chat(li, me.getString("usernumber"), false);
        assertEquals("[图片] http://127.0.0.1/oss/post.jpg", texts.get(texts.size() - 1));
    }

    @Test
    public void myQrCardShowsMyNameAndAScannableCode() throws Exception {
        JSONObject me = member("张三");
        login(me);
        Activity main = launchApp();
        ConversationsTest.messagesTab(main);
        click(main.findViewById(R.id.page_title_right_icon));
        // item_5 of the title-bar popup opens the QR card; item_1 opens the scanner.
        click(popup().findViewById(R.id.item_5));
        QrViewActivity card = next(main, QrViewActivity.class);
        assertEquals("张三", text(card.findViewById(R.id.companyname)));
        // The code image URL is fetched from the API directly and must be served as PNG.
        String url = ok(me, "/v1/erweima", new JSONObject().fluentPut("type", 1).fluentPut("tonumber", me.getString("usernumber")))
                .getString("result");
        try (okhttp3.Response png = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals("image/png", png.header("Content-Type"));
        }

        click(main.findViewById(R.id.page_title_right_icon));
        click(popup().findViewById(R.id.item_1));
        Intent scan = org.robolectric.Shadows.shadowOf(main).getNextStartedActivityForResult().intent;
        // The scanner is started for a result as CaptureActivity.
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
    }

    @Test
    public void aKeywordListsTheConversationsHoldingIt() {
        JSONObject me = member("张三"), li = member("李四"), wang = member("王五");
        say(li, me, "今天白菜八毛");
        say(wang, me, "苹果到了");
        login(me);
        SearchChatRecordActivity search = open(SearchChatRecordActivity.class, (Bundle) null);
        // Only the conversation whose messages contain the keyword is listed.
        ContactsTest.search(search.findViewById(R.id.searchView), "白菜");
        assertEquals(List.of("李四"), visibleTexts(search.findViewById(R.id.rc_view)));
    }
}
