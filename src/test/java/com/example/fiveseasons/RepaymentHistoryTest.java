/*
 * Seeds a contact, a 100 debt and a 30 repayment through the API, then opens that contact's
 * history on its repayments page. It checks the list row, the details of that repayment and,
 * through the calendar, the details of today's repayments.
 */
package com.example.fiveseasons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.activity.debtBackup.BillRecordHisActivity;
import com.example.fiveseasons.activity.debtBackup.RepaymentDetailsActivity;
import com.example.fiveseasons.activity.debtBackup.RepaymentDetailsListActivity;
import com.example.fiveseasons.fragment.tab_bill_record_his.FragmentRepayment;

import org.junit.Test;

import java.time.LocalDate;
import java.util.List;

/** A customer's repayments are listed; one repayment, and one day's repayments, show in detail. */
public class RepaymentHistoryTest extends BillsTest {

    @Test
    public void repaymentListAndDetails() {
        JSONObject shop = signUp();
        String zhang = contact(shop, "张三", "13900000001");
        String id = debt(shop, zhang, "张三", "2024-05-01", "100");
        // Repays 30 of the 100 debt by its id, with useAdvance 0.
        ok(shop, "/shopapi/v1.debt/repayment", new JSONObject().fluentPut("id_list", List.of(id)).fluentPut("price", "30")
                .fluentPut("useAdvance", 0));
        signIn(shop);
        Bundle extras = new Bundle();
        // user_id carries the contact id returned by contact.
        extras.putString("user_id", zhang);
        BillRecordHisActivity his = open(BillRecordHisActivity.class, extras);
        ((ViewPager) his.findViewById(R.id.view_pager)).setCurrentItem(1);
        // settle lets the repayments page load after the pager switch.
        settle();
        View repayments = fragment(his, FragmentRepayment.class);
        assertTrue(visibleTexts(repayments.findViewById(R.id.rv_view)).contains("收款：30元"));

        click(item(repayments.findViewById(R.id.rv_view), 0));
        RepaymentDetailsActivity one = next(his, RepaymentDetailsActivity.class);
        // The details show the debt total of 100 and the 30 paid in cash.
        assertEquals("100元", text(one.findViewById(R.id.total_price_view)));
        assertEquals("现金支付30元", text(one.findViewById(R.id.repayment_price_view)));
        assertTrue(visibleTexts(one.findViewById(R.id.rv_view)).containsAll(List.of("2024-05-01", "100元")));

        click(repayments.findViewById(R.id.select_data_view));
        // Today's day of the month is clicked because the repayment was recorded on the day the
        // test runs.
        click(withText(dialog().findViewById(R.id.calendarView), String.valueOf(LocalDate.now().getDayOfMonth())));
        RepaymentDetailsListActivity day = next(his, RepaymentDetailsListActivity.class);
        // The day view totals only that day's repayment, so both totals read 30.
        assertEquals("30元", text(day.findViewById(R.id.total_price_view)));
        assertEquals("30元", text(day.findViewById(R.id.repayment_price_view)));
        assertEquals(LocalDate.now().toString(), text(day.findViewById(R.id.last_repayment_time_view)));
        assertEquals("张三", text(day.findViewById(R.id.user_name_view)));
    }
}
