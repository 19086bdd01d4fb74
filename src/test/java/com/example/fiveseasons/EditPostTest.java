/*
 * Checks that three kinds of post, each published through the server API as one account, reopen in
 * their matching edit form from the my-posts list with their fields refilled. It also checks that
 * saving edited text writes it back to the server. The edit helper always clicks row 0, so each
 * post is published right before it is edited. After each save the test reads the post back
 * through /v1/advershow (or checks the list, for the video) to confirm that the changed field is
 * saved and untouched fields keep their values.
 */
package com.example.fiveseasons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.activity.publishImage.PublishImageDeliverGoodsActivity;
import com.example.fiveseasons.activity.publishImage.PublishImageSingleActivity;
import com.example.fiveseasons.activity.publishVideo.PublishCasualActivity;
import com.example.fiveseasons.activity.user.OrdinaryPublishActivity;
import com.example.fiveseasons.testutil.AppTest;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A published post (one good or two) opened from my posts refills its form and saves the new text. */
@Config(qualifiers = "h1600dp")
public class EditPostTest extends AppTest {

    /** Opens the edit form of my newest post from my posts. */
    static <T extends Activity> T edit(Class<T> form) {
        // Row 0's edit button is clicked, so this relies on the post just published being the
        // first row. The returned form is the activity started from the list, expected to be of
        // the given class.
        OrdinaryPublishActivity mine = open(OrdinaryPublishActivity.class, (android.os.Bundle) null);
        click(item(mine.findViewById(R.id.rv_view), 0).findViewById(R.id.edit_view));
        return next(mine, form);
    }

    @Test
    public void editAnImagePostAndAVideoPost() {
        // One account owns all three posts. The fiveseasons.host property builds the image and
        // video URLs, which are later compared exactly, so editing must not rewrite them.
        JSONObject me = PublishImageTest.poster();
        String host = System.getProperty("fiveseasons.host");
        // An advertype 7 image post with two images and a pipe-separated content string. Its adid
        // is kept so the post can be read back after editing.
        String image = ok(me, "/v1/releases", new JSONObject().fluentPut("adverclass", 1).fluentPut("advertype", 7)
                .fluentPut("adverimglist", host + "/oss/a.png," + host + "/oss/b.png").fluentPut("goodid", "111")
                .fluentPut("goodbak", "旧的说明").fluentPut("advercontentstring", "1|2|||||散装||||").fluentPut("address", "花乡")
                .fluentPut("addressx", "39.83").fluentPut("addressy", "116.37"))
                .getJSONObject("result").getString("adid");

        PublishImageSingleActivity form = edit(PublishImageSingleActivity.class);
        // The form must rebuild the goods name from goodid 111, put the second pipe field of the
        // content string (2) in the max weight field, and refill the saved note and address.
        assertEquals("西红柿", text(form.findViewById(R.id.comrole_select_view)));
        assertEquals("旧的说明", text(form.findViewById(R.id.goodbak_view)));
        assertEquals("2", text(form.findViewById(R.id.weight_max_view)));
        assertEquals("花乡", text(form.findViewById(R.id.address_view)));
        // Only the note is changed, so every other field checked below must come back exactly as
        // first published.
        type(form.findViewById(R.id.goodbak_view), "新的说明");
        clickOnce(form.findViewById(R.id.save_btn));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // A successful save both shows the toast and finishes the form.
        assertTrue(form.isFinishing());
        JSONObject shown = ok(me, "/v1/advershow?adid=" + image, null).getJSONObject("result");
        assertEquals("新的说明", shown.getString("goodbak"));
        // Both image URLs, the whole content string with its empty fields, the type name and the
        // coordinates must survive the round trip through the form.
        assertEquals(host + "/oss/a.png," + host + "/oss/b.png", shown.getString("adverimglist"));
        assertEquals("1|2|||||散装||||", shown.getString("advercontentstring"));
        assertEquals("拍单品", shown.getString("advertypename"));
        assertEquals("花乡 39.83 116.37", shown.getString("address") + " " + shown.getString("addressx") + " " + shown.getString("addressy"));

        // An advertype 5 post carrying two goodid values joined by a comma. The form shows both
        // names joined by 、 and must save the same list back.
        String load = ok(me, "/v1/releases", new JSONObject().fluentPut("adverclass", 1).fluentPut("advertype", 5)
                .fluentPut("adverimglist", host + "/oss/a.png").fluentPut("goodid", "111,101").fluentPut("toaddress", "北京")
                .fluentPut("advercontent", "旧装车")).getJSONObject("result").getString("adid");
        PublishImageDeliverGoodsActivity goods = edit(PublishImageDeliverGoodsActivity.class);
        assertEquals("西红柿、大白菜", text(goods.findViewById(R.id.comrole_select_view)));
        type(goods.findViewById(R.id.advercontent_view), "新装车");
        clickOnce(goods.findViewById(R.id.save_btn));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        shown = ok(me, "/v1/advershow?adid=" + load, null).getJSONObject("result");
        assertEquals("新装车", shown.getString("advercontent"));
        // The two ids must come back in their original order.
        assertEquals("111,101", shown.getString("goodid"));

        // A video post (adverclass 2). Its adid is not kept because the check goes through the
        // my-posts list instead.
        ok(me, "/v1/releases", new JSONObject().fluentPut("adverclass", 2).fluentPut("advertype", 1)
                .fluentPut("advervod", host + "/oss/v.mp4").fluentPut("advercontent", "旧视频"));
        PublishCasualActivity video = edit(PublishCasualActivity.class);
        assertEquals("旧视频", text(video.findViewById(R.id.advercontent_view)));
        type(video.findViewById(R.id.advercontent_view), "新视频");
        clickOnce(video.findViewById(R.id.save_btn));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // My posts is reopened so its list is loaded again, and some visible row must carry the
        // new text. The row texts serve as the failure message.
        List<String> rows = visibleTexts(open(OrdinaryPublishActivity.class, (android.os.Bundle) null).findViewById(R.id.rv_view));
        assertTrue(rows.toString(), rows.contains("新视频"));
    }
}
