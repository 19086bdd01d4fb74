/*
 * Opens another merchant's home page from the avatar of their feed row. It checks the profile, the
 * list of all their posts, and the add-friend, call and complaint actions, each against the
 * server's records. A second test opens the page straight from an extra, for a user who never set
 * an address.
 */
package com.example.fiveseasons.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.Im.ComplaintActivity;
import com.example.fiveseasons.activity.nyq.CustomerHomeActivity;
import com.example.fiveseasons.fragment.tab_nyq.FragmentNyqOne;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A poster's home page from the feed: profile, all their posts, add friend, call, complain. */
public class CustomerHomeTest extends FeedTest {

    @Test
    public void homePageListsTheUsersPostsAndActs() {
        JSONObject me = merchant("张三蔬菜"), other = merchant("李四果业");
        // Backdates the first post's uptime by 3 × 24 × 3600 = 259200 seconds, so its row must
        // read 3天前. The second post keeps the current time.
        SERVER.find("posts", "id", post(other, "李四的富士苹果", 104)).put("uptime", System.currentTimeMillis() / 1000 - 3 * 24 * 3600);
        post(other, "李四的砂糖橘", 104);
        signInAs(me);
        Activity main = launchApp();
        View feed = page(main, FragmentNyqOne.class).findViewById(R.id.rv_view);
        // Clicking the head view of the 砂糖橘 row starts CustomerHomeActivity for that row's poster.
        click(item(feed, at(feed, "李四的砂糖橘")).findViewById(R.id.head_view));
        CustomerHomeActivity home = next(main, CustomerHomeActivity.class);

        assertEquals("李四果业", text(home.findViewById(R.id.user_view)));
        // The address is the province, city and district set by merchant(), followed by a market
        // name.
        assertEquals("山东省潍坊市寿光市寿光农产品物流园", text(home.findViewById(R.id.user_address_view)));
        View posts = home.findViewById(R.id.rv_view);
        assertTrue(visibleTexts(posts).toString(), visibleTexts(posts).containsAll(java.util.List.of("李四的富士苹果", "李四的砂糖橘", "3天前")));

        click(home.findViewById(R.id.add_btn));
        // After the click the same button reads 私聊, and the server reports isfriend 1 for me
        // toward the other user.
        assertEquals("私聊", text(home.findViewById(R.id.add_btn)));
        assertEquals(1, ok(me, "/v1/userinfo?touserid=" + other.getString("id"), null).getJSONObject("result").getIntValue("isfriend"));

        click(home.findViewById(R.id.call_btn));
        // The call dialog's title is the poster's phone number. The call is recorded under my id
        // as the first row of the poster's seemytel list.
        assertEquals(other.getString("tel"), text(dialog().findViewById(R.id.title)));
        assertEquals(me.getString("id"), rows(ok(other, "/v1/seemytel?page=1", null)).getJSONObject(0).getString("userid"));

        click(home.findViewById(R.id.complanum_view));
        // getNextStartedActivity takes the next queued started intent. The complaint intent must
        // name ComplaintActivity and carry the poster's id.
        Intent complaint = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ComplaintActivity.class.getName(), complaint.getComponent().getClassName());
        assertEquals(other.getString("id"), complaint.getStringExtra("id"));
    }

    @Test
    public void homePageOfAPosterWithoutAnAddress() {
        // A bare signUp account given only a comname has no province, city or district, so the
        // address row must not be shown.
        JSONObject other = signUp();
        ok(other, "/v1/userupdata", new JSONObject().fluentPut("comname", "王五"));
        signInAs(merchant("张三蔬菜"));
        Bundle extras = new Bundle();
        // Opens the page directly with the poster's id in the aduserid extra, without going
        // through the feed.
        extras.putString("aduserid", other.getString("id"));
        CustomerHomeActivity home = open(CustomerHomeActivity.class, extras);
        assertEquals("王五", text(home.findViewById(R.id.user_view)));
        assertFalse(home.findViewById(R.id.user_address_layout).isShown());
    }
}
