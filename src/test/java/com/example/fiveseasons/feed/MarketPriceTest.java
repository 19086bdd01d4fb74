/*
 * Walks the market price screen opened from the feed. It covers the default market, switching
 * market in a picker dialog, the purchase report rows, the second kind tab and a date picked from
 * the calendar. It ends with the reporter's notice page and a rating. The date step compares the
 * rows shown with what the quotations endpoint returns for that date, so it holds whether or not
 * that day has data.
 */
package com.example.fiveseasons.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.marketPrice.MarketNoticeActivity;
import com.example.fiveseasons.activity.marketPrice.MarketPriceActivity;
import com.example.fiveseasons.activity.marketPrice.MarketPriceDetailsActivity;
import com.example.fiveseasons.fragment.tab_nyq.FragmentNyqOne;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** A market's purchase reports by market, kind and date; the reporter's notice and rating; the price chart. */
public class MarketPriceTest extends FeedTest {

    @Test
    public void pricesOfAChosenMarketAndDateNoticeRatingChart() {
        JSONObject me = merchant("张三蔬菜");
        signInAs(me);
        Activity main = launchApp();
        click(page(main, FragmentNyqOne.class).findViewById(R.id.market_price_view));
        MarketPriceActivity prices = next(main, MarketPriceActivity.class);
        assertEquals("寿光农产品物流园", text(prices.findViewById(R.id.title_view)));
        // The reporter bar is gone for the default market. After the switch below, the reporter
        // name reads 王情报.
        assertEquals(View.GONE, prices.findViewById(R.id.staff_layout).getVisibility());

        click(prices.findViewById(R.id.title_view));
        Dialog picker = dialog();
        View markets = picker.findViewById(R.id.marke_rv_view);
        click(item(markets, at(markets, "新发地蔬菜批发市场")));
        assertEquals("新发地蔬菜批发市场", text(prices.findViewById(R.id.title_view)));
        assertEquals("王情报", text(prices.findViewById(R.id.staffnyqname)));
        View list = prices.findViewById(R.id.rv_view);
        List<String> rows = visibleTexts(list);
        assertTrue(rows.toString(), rows.containsAll(List.of("采购单一", "大白菜 0.8元/斤", "采购单二", "西红柿 2.1元/斤")));

        // The fourth text of the first row opens MarketPriceDetailsActivity, started from the
        // prices screen.
        click(item(list, 0).findViewById(R.id.text_view_4));
        next(prices, MarketPriceDetailsActivity.class);

        // The second tab lists another kind of goods, among them 苹果 at 3.5元/斤.
        click(prices.findViewById(R.id.tab_view_2));
        assertTrue(visibleTexts(list).toString(), visibleTexts(list).contains("苹果 3.5元/斤"));

        // Back on the first tab, so the date query below matches industry 1.
        click(prices.findViewById(R.id.tab_view_1));
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        // Picks another day of the current month, so the click always stays inside the shown
        // calendar. It takes the day before, or the 2nd when today is the 1st: on the 15th it
        // picks 14, and on the 1st it picks 2.
        int day = today > 1 ? today - 1 : today + 1;
        click(prices.findViewById(R.id.date_layout));
        click(withText(dialog().findViewById(R.id.calendarView), "" + day));
        String date = text(prices.findViewById(R.id.date_view));
        // The date view pads the day to two digits, so picking 5 must give a date ending in -05.
        assertTrue(date, date.endsWith(String.format("-%02d", day)));
        // The same date string is queried for market 1 and industry 1. When isdata is not 1 the
        // expected list stays empty, and the screen must then show no good names.
        JSONObject report = ok(me, "/v1/quotations?markeid=1&industry=1&months=" + date, null).getJSONObject("result");
        List<String> expected = new ArrayList<>();
        if (report.getIntValue("isdata") == 1) {
            for (Object o : report.getJSONObject("data").getJSONArray("dlinform")) {
                expected.add(((JSONObject) o).getString("goodname"));
            }
        }
        assertEquals(expected, goodnames(list));

        click(prices.findViewById(R.id.gg_layout));
        MarketNoticeActivity notice = next(prices, MarketNoticeActivity.class);
        assertEquals("每天早上更新新发地蔬菜采购单。", text(notice.findViewById(R.id.staffcontent)));
        click(notice.findViewById(R.id.send_btn));
        // Sending without any stars is refused with this toast.
        assertEquals("未对该市场情报员评分", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Clicks child index 4 of the first star row. My rating then shows 4 for the first score
        // and 0 for the unrated second one.
        click(((ViewGroup) notice.findViewById(R.id.stars_score_1)).getChildAt(4));
        click(notice.findViewById(R.id.send_btn));
        View ratings = notice.findViewById(R.id.rv_view);
        int row = at(ratings, "张三蔬菜");
        assertEquals("4", text(item(ratings, row).findViewById(R.id.treviefra1)));
        assertEquals("0", text(item(ratings, row).findViewById(R.id.treviefra2)));
    }

    /**
     * Reads the goodname text of each child the RecyclerView has laid out, in layout order,
     * skipping children without that view. Rows that are not attached are not seen.
     */
    private static List<String> goodnames(View list) {
        List<String> names = new ArrayList<>();
        RecyclerView view = (RecyclerView) list;
        for (int i = 0; i < view.getChildCount(); i++) {
            View name = view.getChildAt(i).findViewById(R.id.goodname);
            if (name != null) {
                names.add(text(name));
            }
        }
        return names;
    }
}
