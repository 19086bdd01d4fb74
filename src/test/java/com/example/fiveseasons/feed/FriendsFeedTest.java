/*
 * Makes me, a friend and a stranger, each with one post. The server links me to the friend, then
 * the test opens the second tab, which must list the friend's post and not the stranger's.
 * Favouriting that row puts it first on my favourite list. Clicking it again asks for
 * confirmation, and confirming empties the list and resets the label.
 */
package com.example.fiveseasons.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.R;
import com.example.fiveseasons.fragment.tab_nyq.FragmentNyqTwo;

import org.junit.Test;

/** The friends' feed lists my friends' posts only; un-favouriting a row removes its favourite. */
public class FriendsFeedTest extends FeedTest {

    @Test
    public void friendsPostsOnlyAndFavouriteUndone() {
        JSONObject me = merchant("张三蔬菜"), friend = merchant("王六菜行"), stranger = merchant("赵七果园");
        String theirs = post(friend, "王六的菠菜", 102);
        post(stranger, "赵七的生菜", 103);
        // The friendship is made on the server before launch, and is keyed by usernumber rather
        // than id.
        ok(me, "/v1/addfriend?fromusernumber=" + me.getString("usernumber") + "&tousernumber=" + friend.getString("usernumber"), null);
        signInAs(me);
        Activity main = launchApp();
        click(main.findViewById(R.id.tab_text_2));

        View list = page(main, FragmentNyqTwo.class).findViewById(R.id.rv_view);
        assertTrue(visibleTexts(list).toString(), visibleTexts(list).contains("王六的菠菜"));
        assertFalse(visibleTexts(list).contains("赵七的生菜"));

        // The position is kept because the same row is clicked twice: once to favourite and once
        // to undo.
        int row = at(list, "王六的菠菜");
        click(item(list, row).findViewById(R.id.dz_layout));
        assertEquals(theirs, rows(ok(me, "/v1/favoritlist?page=1", null)).getJSONObject(0).getString("id"));
        click(item(list, row).findViewById(R.id.dz_layout));
        // Undoing needs the confirm button in the dialog. Only after it does the label go back to
        // 收藏.
        click(dialog().findViewById(R.id.fix_btn));
        assertEquals("收藏", text(item(list, row).findViewById(R.id.fabunum)));
        assertTrue(rows(ok(me, "/v1/favoritlist?page=1", null)).isEmpty());
    }
}
