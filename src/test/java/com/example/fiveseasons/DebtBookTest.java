/*
 * Tests the debt book. Three debts for two customers are seeded on the server before signIn. The
 * today page must show every debt with the grand total. The history page must show per-customer
 * totals, and a search must narrow both the rows and the total to one customer.
 */
package com.example.fiveseasons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.activity.debtBackup.MainBillNewActivity;
import com.example.fiveseasons.fragment.tab_new_bill_fragment.FragmentHistory;
import com.example.fiveseasons.fragment.tab_new_bill_fragment.FragmentToday;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

import java.util.List;

/** Debts recorded for two customers show under today and summed per customer, with totals. */
public class DebtBookTest extends BillsTest {

    @Test
    public void todayAndPerCustomerTotals() {
        JSONObject shop = signUp();
        String zhang = contact(shop, "张三", "13900000001"), li = contact(shop, "李四", "13900000002");
        debt(shop, zhang, "张三", "2024-05-01", "100");
        debt(shop, zhang, "张三", "2024-05-02", "50.5");
        debt(shop, li, "李四", "2024-05-02", "30");
        signIn(shop);
        MainBillNewActivity book = open(MainBillNewActivity.class, (android.os.Bundle) null);

        View today = fragment(book, FragmentToday.class);
        // 100 + 50.5 + 30 = 180.5.
        assertEquals("180.5元", text(today.findViewById(R.id.total_price_view)));
        List<String> rows = visibleTexts(today.findViewById(R.id.rv_view));
        assertTrue(rows.toString(), rows.containsAll(List.of("李四", "欠款：30元", "张三", "欠款：50.5元", "欠款：100元")));

        ((ViewPager) book.findViewById(R.id.view_pager)).setCurrentItem(1);
        // settle lets the history page load after the pager moves to page 1.
        settle();
        View history = fragment(book, FragmentHistory.class);
        assertEquals("180.5元", text(history.findViewById(R.id.total_price_view)));
        rows = visibleTexts(history.findViewById(R.id.rv_view));
        // 张三's debts sum to 100 + 50.5 = 150.5.
        assertTrue(rows.toString(), rows.containsAll(List.of("张三", "13900000001", "总欠款：150.5元", "李四", "总欠款：30元")));

        TextView search = history.findViewById(R.id.searchView);
        search.setText("李四");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // After the search, the total covers only 李四's 30.
        assertEquals("30元", text(history.findViewById(R.id.total_price_view)));
        assertEquals(List.of("李四", "13900000002", "总欠款：30元"), visibleTexts(history.findViewById(R.id.rv_view)));
    }
}
