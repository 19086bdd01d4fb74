/*
 * Tests the history screen of one debt contact. BillsTest helpers seed the contact and its debts
 * on the server, then signIn, and the activity opens with the contact id as "user_id". The first
 * test selects every debt, pays part of it through the keypad dialog and checks what the server
 * still holds, then opens one day's details from the calendar. The second test checks that decimal
 * debts are summed without floating-point drift.
 */
package com.example.fiveseasons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.activity.debtBackup.BillRecordHisActivity;
import com.example.fiveseasons.activity.debtBackup.RecordDetailsActivity;
import com.example.fiveseasons.activity.debtBackup.ShareRepaymentActivity;
import com.example.fiveseasons.fragment.tab_bill_record_his.FragmentlRecord;

import org.junit.Test;

import java.time.LocalDate;
import java.util.List;

/** A customer's history, a batch repayment of the selected debts, and one day's debts. */
public class BillRecordHisTest extends BillsTest {

    @Test
    public void historyBatchRepaymentAndOneDay() {
        JSONObject shop = signUp();
        String zhang = contact(shop, "张三", "13900000001");
        // An ISO date string such as 2024-05-01. The history list shows it as its own row, and its
        // day of month is the cell picked from the calendar further down.
        String today = LocalDate.now().toString();
        debt(shop, zhang, "张三", today, "100");
        debt(shop, zhang, "张三", today, "50");
        // The debts are written straight to the server before signing in, so they already exist
        // when the activity loads its list.
        signIn(shop);
        Bundle extras = new Bundle();
        extras.putString("user_id", zhang);
        BillRecordHisActivity his = open(BillRecordHisActivity.class, extras);
        assertEquals("张三", text(his.findViewById(R.id.user_name_view)));
        assertEquals("预付款余额:0元", text(his.findViewById(R.id.pay_advance_view)));

        View record = fragment(his, FragmentlRecord.class);
        List<String> rows = visibleTexts(record.findViewById(R.id.rv_view));
        assertTrue(rows.toString(), rows.containsAll(List.of(today, "欠款：100元", "欠款：50元")));
        click(record.findViewById(R.id.select_all_layout));
        assertEquals("已选：2单", text(record.findViewById(R.id.order_num_view)));
        // 100 + 50 = 150. The total keeps one decimal place, while the row amounts above have
        // none.
        assertEquals("合计150.0元", text(record.findViewById(R.id.money_amount_view)));
        click(record.findViewById(R.id.save_btn));
        Dialog keys = dialog();
        // Enters 120 and confirms. That leaves 150 - 120 = 30, which the server's total_price must
        // report.
        keypad(keys, "1", "2", "0", "确定");
        next(his, ShareRepaymentActivity.class);
        assertEquals("30", debts(shop, zhang).getString("total_price"));

        click(record.findViewById(R.id.select_data_view));
        // Both debts are dated today, so today's cell leads to a day with two debts.
        click(withText(dialog().findViewById(R.id.calendarView), String.valueOf(LocalDate.now().getDayOfMonth())));
        RecordDetailsActivity day = next(his, RecordDetailsActivity.class);
        ViewGroup debts = day.findViewById(R.id.content_view);
        assertEquals(2, debts.getChildCount());
        rows = visibleTexts(debts);
        // The rows must include the amounts 30 and 0, and these add up to the 30 still owed.
        assertTrue(rows.toString(), rows.containsAll(List.of("30元", "0元", "无")));
    }

    @Test
    public void decimalDebtsAddUpExactly() {
        JSONObject shop = signUp();
        String li = contact(shop, "李四", "13900000002");
        String today = LocalDate.now().toString();
        debt(shop, li, "李四", today, "1.1");
        debt(shop, li, "李四", today, "2.2");
        signIn(shop);
        Bundle extras = new Bundle();
        extras.putString("user_id", li);
        BillRecordHisActivity his = open(BillRecordHisActivity.class, extras);

        View record = fragment(his, FragmentlRecord.class);
        click(record.findViewById(R.id.select_all_layout));
        assertEquals("已选：2单", text(record.findViewById(R.id.order_num_view)));
        // Summing 1.1 + 2.2 as doubles gives 3.3000000000000003, so this text holds only if the
        // total is computed or rounded in decimal.
        assertEquals("合计3.3元", text(record.findViewById(R.id.money_amount_view)));
        click(record.findViewById(R.id.save_btn));
        // The payment dialog shows the same 3.3 as the amount due before any key is pressed.
        assertEquals("应收金额：3.3元", text(dialog().findViewById(R.id.goods_name_view)));
    }
}
