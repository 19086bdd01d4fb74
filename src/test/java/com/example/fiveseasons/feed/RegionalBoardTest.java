/*
 * Sets up two 山东省 merchants and a third moved to 河南省 with another role, each with one post, plus
 * one video post, then opens the fourth tab. The board starts on my province with its merchants, a
 * banner of videos, and its posts on the second tab. Picking 河南省 in the province dialog swaps the
 * list to that province's posts. The helper find locates the dialog's list, which has no id to
 * look up.
 */
package com.example.fiveseasons.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.VideoPlayerOtherActivity;
import com.example.fiveseasons.fragment.tab_nyq.FragmentNyqFour;

import org.junit.Test;

/** The regional board of my province: merchants, posts, banner videos, another province. */
public class RegionalBoardTest extends FeedTest {

    @Test
    public void merchantsPostsVideosAndProvincePicker() {
        JSONObject me = merchant("张三蔬菜"), other = merchant("李四果业"), far = merchant("河南王五");
        // A second userupdata moves this merchant to 河南省 with role 4, so it must not be listed
        // among 山东省 merchants.
        ok(far, "/v1/userupdata", new JSONObject().fluentPut("comname", "河南王五").fluentPut("comprov", "河南省").fluentPut("comrole", 4));
        String theirs = post(other, "李四的大白菜", 101);
        // The video post is made directly with a plain URL instead of videoPost(), so the player's
        // videoUrl extra can be compared with it.
        ok(other, "/v1/releases", new JSONObject().fluentPut("adverclass", 2).fluentPut("advertype", 1)
                .fluentPut("advervod", "http://127.0.0.1/v.mp4").fluentPut("advercontent", "李四的地头视频"));
        post(far, "王五的西瓜", 101);
        signInAs(me);
        Activity main = launchApp();
        click(main.findViewById(R.id.tab_text_4));
        View board = page(main, FragmentNyqFour.class);

        assertEquals("山东省", text(board.findViewById(R.id.provid_name_view)));
        View list = board.findViewById(R.id.re_view);
        assertTrue(visibleTexts(list).toString(), visibleTexts(list).contains("李四果业") && !visibleTexts(list).contains("河南王五"));
        click(item(list, 0).findViewById(R.id.add_btn));
        // Row 0's add button reads 已添加 after the click.
        assertEquals("已添加", text(item(list, 0).findViewById(R.id.add_btn)));

        assertEquals(View.VISIBLE, board.findViewById(R.id.banner_layout).getVisibility());
        assertTrue(visibleTexts(board.findViewById(R.id.banner_view)).contains("李四的地头视频"));
        // The caption's parent is clicked, since the click target is the banner item that holds
        // the caption.
        click((View) withText(board.findViewById(R.id.banner_view), "李四的地头视频").getParent());
        assertEquals("http://127.0.0.1/v.mp4", next(main, VideoPlayerOtherActivity.class).getIntent().getStringExtra("videoUrl"));

        // The second tab reuses the same re_view, so list still points at it for the post checks.
        click(board.findViewById(R.id.tab_view_2));
        assertTrue(visibleTexts(list).toString(), visibleTexts(list).contains("李四的大白菜"));
        int row = at(list, "李四的大白菜");
        click(item(list, row).findViewById(R.id.dz_layout));
        assertEquals(theirs, rows(ok(me, "/v1/favoritlist?page=1", null)).getJSONObject(0).getString("id"));
        click(item(list, row).findViewById(R.id.dz_layout));
        click(dialog().findViewById(R.id.fix_btn));
        assertEquals("收藏", text(item(list, row).findViewById(R.id.fabunum)));
        assertTrue(rows(ok(me, "/v1/favoritlist?page=1", null)).isEmpty());

        click(board.findViewById(R.id.provid_name_layout));
        // The province picker is taken as the first shown ListView in the window.
        ListView provinces = find(main.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < provinces.getCount(); i++) {
            if ("河南省".equals(provinces.getItemAtPosition(i))) {
                // performItemClick with a null view selects 河南省 by position. The loop runs to the
                // end, but only one item equals 河南省.
                provinces.performItemClick(null, i, i);
            }
        }
        // Only confirming applies the choice. After it the board's title and list switch to 河南省.
        click(withText(main.getWindow().getDecorView(), "确定"));
        assertEquals("河南省", text(board.findViewById(R.id.provid_name_view)));
        assertTrue(visibleTexts(list).toString(), visibleTexts(list).contains("王五的西瓜"));
        assertFalse(visibleTexts(list).contains("李四的大白菜"));
    }

    /**
     * Depth-first search, parent before children, for the first view of the class that is shown. A
     * hidden match is skipped, but its children are still searched, and null means no shown match.
     */
    private static <T extends View> T find(View root, Class<T> cls) {
        if (cls.isInstance(root) && root.isShown()) {
            return cls.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
