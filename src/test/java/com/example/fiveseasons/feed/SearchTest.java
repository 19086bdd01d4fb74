/*
 * Walks one search scenario through the app's screens and checks the server's own lists beside
 * what the screens show. Accounts and posts are made over HTTP before launch, and the steps then
 * share that server state in order, so the history checked after the result list exists only
 * because of the first search.
 */
package com.example.fiveseasons.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.home.SearchActivity;
import com.example.fiveseasons.activity.nyq.NyqFriSearchResultActivity;
import com.example.fiveseasons.activity.nyq.NyqSearchResultActivity;
import com.example.fiveseasons.fragment.tab_nyq.FragmentNyqOne;
import com.example.fiveseasons.fragment.tab_nyq.FragmentNyqTwo;

import org.junit.Test;

/** A search by keyword and role finds the matching posts, stays in the history until cleared; friends search. */
public class SearchTest extends FeedTest {

    @Test
    public void keywordAndRoleSearchHistoryAndFriendsSearch() {
        JSONObject me = merchant("张三蔬菜"), grower = merchant("寿光赵六"), trader = merchant("批发钱七");
        ok(trader, "/v1/userupdata", new JSONObject().fluentPut("comname", "批发钱七").fluentPut("comrole", 4).fluentPut("comindustry1", 1));
        // Both posts contain the keyword, so the keyword alone would match both; the role filter
        // and the friends search are what tell them apart.
        post(grower, "产地西红柿上市", 104);
        String traders = post(trader, "批发西红柿到货", 104);
        // This friendship is why the friends search at the end finds only the grower's post.
        ok(me, "/v1/addfriend?fromusernumber=" + me.getString("usernumber") + "&tousernumber=" + grower.getString("usernumber"), null);
        signInAs(me);
        Activity main = launchApp();

        click(page(main, FragmentNyqOne.class).findViewById(R.id.search_view));
        SearchActivity search = next(main, SearchActivity.class);
        type(search.findViewById(R.id.search_view), "西红柿");
        click(withText(search.findViewById(R.id.container_2_view), "批发商"));
        click(search.findViewById(R.id.search_btn));
        NyqSearchResultActivity result = next(search, NyqSearchResultActivity.class);
        View list = result.findViewById(R.id.rv_view);
        assertTrue(visibleTexts(list).toString(), visibleTexts(list).contains("批发西红柿到货"));
        assertFalse(visibleTexts(list).contains("产地西红柿上市"));
        // The row is found by its text, so the test does not depend on the order of the results.
        int row = at(list, "批发西红柿到货");
        click(item(list, row).findViewById(R.id.dz_layout));
        assertEquals(traders, rows(ok(me, "/v1/favoritlist?page=1", null)).getJSONObject(0).getString("id"));
        // A second tap on the same control asks for confirmation in a dialog; only after fix_btn
        // is pressed does the server's favorites list become empty.
        click(item(list, row).findViewById(R.id.dz_layout));
        click(dialog().findViewById(R.id.fix_btn));
        assertTrue(rows(ok(me, "/v1/favoritlist?page=1", null)).isEmpty());

        click(page(main, FragmentNyqOne.class).findViewById(R.id.search_view));
        search = next(main, SearchActivity.class);
        assertEquals("[西红柿]", visibleTexts(search.findViewById(R.id.container)).toString());
        // Clearing the history also clears it on the server, as the searchs query below shows, and
        // the empty-state view takes the list's place.
        click(search.findViewById(R.id.delect_layout));
        assertEquals(View.VISIBLE, search.findViewById(R.id.null_data_view).getVisibility());
        assertTrue(rows(ok(me, "/v1/searchs?type=1", null)).isEmpty());

        click(main.findViewById(R.id.tab_text_2));
        click(page(main, FragmentNyqTwo.class).findViewById(R.id.search_view));
        search = next(main, SearchActivity.class);
        type(search.findViewById(R.id.search_view), "西红柿");
        click(search.findViewById(R.id.search_btn));
        list = next(search, NyqFriSearchResultActivity.class).findViewById(R.id.rv_view);
        assertTrue(visibleTexts(list).toString(), visibleTexts(list).contains("产地西红柿上市"));
        assertFalse(visibleTexts(list).contains("批发西红柿到货"));
    }
}
