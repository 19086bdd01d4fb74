/*
 * Drives ArrearsDetailsActivity through a repayment that uses a prepayment and then through
 * voiding the debt, with a shop and contact set up by BillsTest helpers. It first creates a debt
 * of 100 and an advance of 40. The keypad must refuse 120, then accept 60 with the advance
 * applied, which leads to ShareRepaymentActivity. After voiding, reopening shows the save button
 * labelled as voided, and tapping it opens nothing new.
 */
package com.example.fiveseasons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.activity.debtBackup.ArrearsDetailsActivity;
import com.example.fiveseasons.activity.debtBackup.ShareRepaymentActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A debt's details; the keypad refuses more than is owed, a repayment may use the prepayment, a voided debt can't be repaid. */
public class ArrearsDetailsTest extends BillsTest {

    @Test
    public void repayWithPrepaymentThenVoid() {
        JSONObject shop = signUp();
        String zhang = contact(shop, "张三", "13900000001");
        String id = debt(shop, zhang, "张三", "2024-05-01", "100");
        // The advance is added on the server before signIn, so the details screen reads it on its
        // first load.
        ok(shop, "/shopapi/v1.debt/addAdvance", new JSONObject().fluentPut("link_user_id", zhang).fluentPut("total_price", "40"));
        signIn(shop);
        Bundle extras = new Bundle();
        extras.putString("id", id);
        ArrearsDetailsActivity details = open(ArrearsDetailsActivity.class, extras);
        assertEquals("张三", text(details.findViewById(R.id.user_name_view)));
        assertEquals("100元", text(details.findViewById(R.id.debt_price_view)));

        click(details.findViewById(R.id.save_btn));
        Dialog keys = dialog();
        assertEquals("应收金额：100元", text(keys.findViewById(R.id.goods_name_view)));
        assertEquals("使用预付款 (余额40.0)", text(keys.findViewById(R.id.surplus_view)));
        // Typing 120 is more than the 100 owed, so confirm is refused with a toast.
        keypad(keys, "1", "2", "0", "确定");
        assertEquals("实收不允许收超出欠款金额", ShadowToast.getTextOfLatestToast());
        // Three deletes clear "120" before 60 is typed.
        keypad(keys, "删除", "删除", "删除", "6", "0");
        // Tapping the prepayment row applies the 40 advance balance to this repayment.
        click(keys.findViewById(R.id.surplus_layout));
        keypad(keys, "确定");
        ShareRepaymentActivity share = next(details, ShareRepaymentActivity.class);
        assertEquals("60元", text(share.findViewById(R.id.price_view)));
        // After the 60 repayment with the advance applied, the contact's total is 40 and the
        // advance balance is 0.
        JSONObject left = debts(shop, zhang);
        assertEquals("40", left.getString("total_price"));
        assertEquals("0", left.getString("advance"));

        // The screen is reopened so it loads the reduced amount.
        details = open(ArrearsDetailsActivity.class, extras);
        assertEquals("40元", text(details.findViewById(R.id.debt_price_view)));
        click(details.findViewById(R.id.app_del_btn));
        click(dialog().findViewById(R.id.fix_btn));
        assertEquals("已作废", ShadowToast.getTextOfLatestToast());
        // Voiding stores the debt with an invalid value of 1.
        assertEquals(1, debts(shop, zhang).getJSONObject("list").getJSONArray("data").getJSONObject(0)
                .getJSONObject("invalid").getIntValue("value"));

        details = open(ArrearsDetailsActivity.class, extras);
        assertEquals("已作废", text(details.findViewById(R.id.save_btn)));
        // Records the current latest dialog, so the tap below can be shown to open none.
        Dialog before = dialog();
        details.findViewById(R.id.save_btn).performClick();
        settle();
        // The same dialog and an unfinished activity show that the tap on a voided debt opened no
        // keypad and did not close the screen.
        assertSame(before, dialog());
        assertFalse(details.isFinishing());
    }
}
