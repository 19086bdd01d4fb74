/*
 * Drives one shop's prepayment flow end to end. A contact is seeded, picked in MailListActivity
 * and handed back with returnResult, then topped up by 50. The list then shows the total and a row
 * for the customer. In that customer's screen a top-up of 20 raises the balance to 70 and puts the
 * newer record first. Deleting each record in turn lowers the balance to 50 and then 0.
 */
package com.example.fiveseasons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.activity.debtBackup.MailListActivity;
import com.example.fiveseasons.activity.debtBackup.PayAdvanceActivity;
import com.example.fiveseasons.activity.debtBackup.PayAdvanceAddActivity;
import com.example.fiveseasons.activity.debtBackup.PayAdvanceUserActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Prepayments are topped up for a picked customer, listed per customer, topped up again and deleted. */
public class PayAdvanceTest extends BillsTest {

    @Test
    public void topUpListAndDelete() {
        JSONObject shop = signUp();
        contact(shop, "张三", "13900000001");
        signIn(shop);
        PayAdvanceActivity advances = open(PayAdvanceActivity.class, (Bundle) null);
        click(advances.findViewById(R.id.add_btn));
        PayAdvanceAddActivity add = next(advances, PayAdvanceAddActivity.class);
        click(add.findViewById(R.id.select_layout));
        MailListActivity contacts = next(add, MailListActivity.class);
        click(item(contacts.findViewById(R.id.rv_view), 0));
        // Hands the picked contact back to the add screen, which fills in the customer name.
        returnResult(add, contacts);
        assertEquals("张三", text(add.findViewById(R.id.user_name_view)));
        type(add.findViewById(R.id.num_view), "50");
        // clickOnce presses the add button a single time, so only one top-up of 50 is recorded.
        clickOnce(add.findViewById(R.id.add_btn));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

        advances = open(PayAdvanceActivity.class, (Bundle) null);
        assertEquals("50元", text(advances.findViewById(R.id.total_price_view)));
        assertTrue(visibleTexts(advances.findViewById(R.id.rv_view)).containsAll(List.of("张三", "余额：50元", "+50")));

        click(item(advances.findViewById(R.id.rv_view), 0));
        PayAdvanceUserActivity user = next(advances, PayAdvanceUserActivity.class);
        click(user.findViewById(R.id.add_btn));
        Dialog more = dialog();
        type(more.findViewById(R.id.value_view), "20");
        click(more.findViewById(R.id.fix_btn));
        assertEquals("70元", text(user.findViewById(R.id.total_balance_view)));
        // Texts with an ASCII colon are dropped. The balance labels use a full-width colon, so
        // they stay in the compared list.
        assertEquals(List.of("充值", "+20", "余额：70元", "删除", "充值", "+50", "余额：50元", "删除"),
                visibleTexts(user.findViewById(R.id.rv_view)).stream().filter(t -> !t.contains(":")).toList());

        // The first row is the newer +20 record, so deleting it takes the balance from 70 back to
        // 50.
        click(item(user.findViewById(R.id.rv_view), 0).findViewById(R.id.delect_layout));
        click(dialog().findViewById(R.id.fix_btn));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("50元", text(user.findViewById(R.id.total_balance_view)));

        // The remaining +50 record is now first; deleting it leaves a balance of 0.
        click(item(user.findViewById(R.id.rv_view), 0).findViewById(R.id.delect_layout));
        click(dialog().findViewById(R.id.fix_btn));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0元", text(user.findViewById(R.id.total_balance_view)));
    }
}
