/*
 * Two merchants post, and with me signed in as the first, the recommended feed shows my own post
 * in row 0 and the other's in row 1. Each action on row 1 is checked on screen and on the server:
 * the photo viewer, favourite, a comment sent through two dialogs and add friend. Last comes a
 * call that dials the poster and is recorded on their list.
 */
package com.example.fiveseasons.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.home.PhotoViewActivity;
import com.example.fiveseasons.fragment.tab_nyq.FragmentNyqOne;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The recommended feed puts my own post first; a row is favourited, commented, called and its poster added. */
public class RecommendFeedTest extends FeedTest {

    @Test
    public void ownPostFirstAndRowActionsReachTheServer() {
        JSONObject me = merchant("张三蔬菜"), other = merchant("李四果业");
        post(me, "张三的大白菜上市", 101);
        String theirs = post(other, "李四的苹果到货", 101);
        signInAs(me);
        Activity main = launchApp();
        // Rows are then read by position, so the feed is settled first.
        settle();

        View list = page(main, FragmentNyqOne.class).findViewById(R.id.rv_view);
        List<String> first = visibleTexts(item(list, 0));
        assertTrue(first.toString(), first.contains("张三蔬菜") && first.contains("张三的大白菜上市"));
        assertTrue(visibleTexts(item(list, 1)).toString(), visibleTexts(item(list, 1)).contains("李四的苹果到货"));

        click(item(list, 1).findViewById(R.id.adver_img_0));
        PhotoViewActivity photo = next(main, PhotoViewActivity.class);
        // A post from post() carries one image, so the viewer shows 1/1.
        assertEquals("1/1", text(photo.findViewById(R.id.position_view)));

        click(item(list, 1).findViewById(R.id.dz_layout));
        assertEquals("已收藏", text(item(list, 1).findViewById(R.id.fabunum)));
        assertEquals(theirs, rows(ok(me, "/v1/favoritlist?page=1", null)).getJSONObject(0).getString("id"));

        click(item(list, 1).findViewById(R.id.comment_layout));
        Dialog comments = dialog();
        // This click opens a second input dialog on top. From here dialog() returns that one,
        // while comments still holds the list dialog.
        click(comments.findViewById(R.id.commen_text_view));
        type(dialog().findViewById(R.id.content_view), "这批苹果还有吗");
        click(dialog().findViewById(R.id.send_btn));
        // The list dialog's title counts the new comment at once, and the server stores the text
        // as disccontent.
        assertEquals("评论 1", text(comments.findViewById(R.id.title_view)));
        assertEquals("这批苹果还有吗", rows(ok(me, "/v1/discuslist?adid=" + theirs, null)).getJSONObject(0).getString("disccontent"));
        click(comments.findViewById(R.id.close_view));
        // After closing, the row's discunum shows the count 1.
        assertEquals("1", text(item(list, 1).findViewById(R.id.discunum)));

        click(item(list, 1).findViewById(R.id.add_friends_layout));
        // After adding, the row shows the chat layout, and advershow reports isfriend 1 for me.
        assertEquals(View.VISIBLE, item(list, 1).findViewById(R.id.to_im_layout).getVisibility());
        assertEquals(1, ok(me, "/v1/advershow?adid=" + theirs, null).getJSONObject("result").getIntValue("isfriend"));

        click(item(list, 1).findViewById(R.id.comtel_layout));
        click(dialog().findViewById(R.id.call_btn));
        // The dial intent's data is tel: followed by the poster's number. The call also lands
        // under my id on the poster's seemytel list.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:" + other.getString("tel"), dial.getDataString());
        assertEquals(me.getString("id"), rows(ok(other, "/v1/seemytel?page=1", null)).getJSONObject(0).getString("userid"));
    }
}
