/*
 * Places the device at 36.86, 118.79 and opens the third tab's province list. Under 山东省, 寿光农产品物流园
 * must show a distance of 0.0 km. Inside that market, the other merchant's post is favourited and
 * then un-favourited with confirmation, and each step is checked on my favourite list.
 */
package com.example.fiveseasons.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.nyq.MarkesAdverActivity;
import com.example.fiveseasons.activity.nyq.MarkesListActivity;
import com.example.fiveseasons.fragment.tab_nyq.FragmentNyqThree;

import org.junit.Test;

/** Markets by province, with the distance from my location, and a market's posts. */
public class MarketsTest extends FeedTest {

    @Test
    public void provinceMarketsAndAMarketsPosts() {
        JSONObject me = merchant("张三蔬菜"), other = merchant("寿光李四");
        String theirs = post(other, "寿光李四的黄瓜", 104);
        signInAs(me);
        // The location is set before launch, so the market list has a fix when it works out
        // distances.
        locateAt(36.86, 118.79);
        Activity main = launchApp();
        click(main.findViewById(R.id.tab_text_3));

        View provinces = page(main, FragmentNyqThree.class).findViewById(R.id.province_view);
        click(item(provinces, at(provinces, "山东省")));
        MarkesListActivity markets = next(main, MarkesListActivity.class);
        View list = markets.findViewById(R.id.rc_view);
        int row = at(list, "寿光农产品物流园");
        // With the device at these coordinates, this market's row reads 距您0.0公里.
        assertEquals("距您0.0公里", text(item(list, row).findViewById(R.id.distance)));

        click(item(list, row).findViewById(R.id.go_view));
        MarkesAdverActivity market = next(markets, MarkesAdverActivity.class);
        assertEquals("寿光农产品物流园", text(market.findViewById(R.id.title_view)));
        View posts = market.findViewById(R.id.rv_view);
        row = at(posts, "寿光李四的黄瓜");
        click(item(posts, row).findViewById(R.id.dz_layout));
        // After the favourite click, this post is the first row of my favourite list.
        assertEquals(theirs, rows(ok(me, "/v1/favoritlist?page=1", null)).getJSONObject(0).getString("id"));
        click(item(posts, row).findViewById(R.id.dz_layout));
        click(dialog().findViewById(R.id.fix_btn));
        // After the confirmed second click, the favourite list is empty again.
        assertTrue(rows(ok(me, "/v1/favoritlist?page=1", null)).isEmpty());
    }
}
