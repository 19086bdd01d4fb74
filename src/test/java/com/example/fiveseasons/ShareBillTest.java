/*
 * A grower shares a car bill with a friend through SelectSaleUserActivity. The test checks the IM
 * card the friend receives, and that the bill is refused to the friend before the share and
 * readable after it. A second test checks that clearing a contact search brings back the grouped,
 * sorted list.
 */
package com.example.fiveseasons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.activity.carBill.CarBillDetailsActivity;
import com.example.fiveseasons.activity.carBill.SelectSaleUserActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** A car bill shared to a contact picked in SelectSaleUserActivity reaches that contact's chat. */
public class ShareBillTest extends BillsTest {

    @Test
    public void shareCarBillToContact() {
        JSONObject grower = signUp(), seller = signUp(), buyer = signUp();
        ok(buyer, "/v1/userupdata", new JSONObject().fluentPut("comname", "钱记蔬菜"));
        // The friendship puts the buyer in the grower's share list.
        ok(grower, "/v1/addfriend", new JSONObject().fluentPut("tousernumber", buyer.getString("usernumber")));
        String manid = CarBillTest.seedBill(grower, seller, "赵六", "7");
        // Error 1 shows the buyer cannot read the bill before it is shared.
        assertEquals(1, call(buyer, "/v1/manifeshow?manid=" + manid, null).getIntValue("error"));
        signIn(grower);
        Bundle extras = new Bundle();
        extras.putString("manid", manid);
        CarBillDetailsActivity details = open(CarBillDetailsActivity.class, extras);

        click(details.findViewById(R.id.share_btn_1));
        SelectSaleUserActivity select = next(details, SelectSaleUserActivity.class);
        assertTrue(visibleTexts(select.findViewById(R.id.rc_view)).contains("钱记蔬菜"));
        click(item(select.findViewById(R.id.rc_view), 0));
        // Selecting a contact finishes the picker; returnResult hands its result to the details
        // screen, which sends the card.
        assertTrue(select.isFinishing());
        returnResult(details, select);
        assertEquals("已发送", ShadowToast.getTextOfLatestToast());

        List<String> cards = new ArrayList<>();
        // Signs in as the buyer and reads the latest 10 messages from the grower. cards is checked
        // right after, so the callback must run before the call returns.
        V2TIMManager.getInstance().login(buyer.getString("usernumber"), "sig", null);
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(grower.getString("usernumber"), 10, null,
                new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> messages) {
                        for (V2TIMMessage m : messages) {
                            // Only custom elements are collected, so plain text messages do not
                            // count toward the single card.
                            if (m.getCustomElem() != null) {
                                cards.add(new String(m.getCustomElem().getData(), StandardCharsets.UTF_8));
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String desc) {
                        throw new AssertionError(desc);
                    }
                });
        assertEquals(1, cards.size());
        JSONObject card = JSONObject.parseObject(cards.get(0));
        assertEquals("1", card.getString("imtype"));
        // imdata is itself a JSON string that holds the manid.
        assertEquals(manid, JSONObject.parseObject(card.getString("imdata")).getString("manid"));
        // Error 0 shows the share gave the buyer access to the bill.
        assertEquals(0, call(buyer, "/v1/manifeshow?manid=" + manid, null).getIntValue("error"));
    }

    @Test
    public void clearingTheSearchSortsTheContactsAgain() {
        JSONObject grower = signUp(), seller = signUp();
        for (String name : new String[]{"钱记蔬菜", "安安果业"}) {
            JSONObject friend = signUp();
            ok(friend, "/v1/userupdata", new JSONObject().fluentPut("comname", name));
            ok(grower, "/v1/addfriend", new JSONObject().fluentPut("tousernumber", friend.getString("usernumber")));
        }
        signIn(grower);
        Bundle extras = new Bundle();
        extras.putString("manid", CarBillTest.seedBill(grower, seller, "赵六", "7"));
        CarBillDetailsActivity details = open(CarBillDetailsActivity.class, extras);
        click(details.findViewById(R.id.share_btn_1));
        SelectSaleUserActivity select = next(details, SelectSaleUserActivity.class);

        type(select.findViewById(R.id.searchView), "果");
        ((TextView) select.findViewById(R.id.searchView)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // Clearing the search must restore the full list.
        click(select.findViewById(R.id.del_search_view));
        View first = item(select.findViewById(R.id.rc_view), 0);
        // The first row shows the section letter "A" followed by the name.
        assertEquals(List.of("A", "安安果业"), visibleTexts(first).subList(0, 2));
        click(first);
        // The picked contact's name is returned in the result extra nickname.
        assertEquals("安安果业", shadowOf(select).getResultIntent().getStringExtra("nickname"));
    }
}
