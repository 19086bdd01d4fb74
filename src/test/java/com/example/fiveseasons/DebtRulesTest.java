package com.example.fiveseasons;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import java.util.List;

/** The debt book's rules on the server stand-in: what may be repaid, what a repayment leaves, and the totals. */
public class DebtRulesTest extends BillsTest {

    private static JSONObject repay(JSONObject shop, List<String> ids, String price, int useAdvance) {
        return call(shop, "/shopapi/v1.debt/repayment", new JSONObject().fluentPut("id_list", ids).fluentPut("price", price)
                .fluentPut("useAdvance", useAdvance));
    }

    private static String total(JSONObject shop, String datetype) {
        return ok(shop, "/shopapi/v1.debt/lists", new JSONObject().fluentPut("page", 1).fluentPut("datetype", datetype))
                .getJSONObject("result").getString("total_price");
    }

    @Test
    public void repaymentAboveOwedOrOfAVoidedDebtIsRefused() {
        JSONObject shop = signUp();
        String zhang = contact(shop, "张三", "13900000001");
        String a = debt(shop, zhang, "张三", "2024-05-01", "100"), b = debt(shop, zhang, "张三", "2024-05-02", "50");
        assertEquals("实收金额超出欠款金额", repay(shop, List.of(a, b), "150.01", 0).getString("msg"));
        ok(shop, "/shopapi/v1.debt/setInvalid", new JSONObject().fluentPut("id", b));
        assertEquals("已作废的欠款不能还款", repay(shop, List.of(b), "10", 0).getString("msg"));
        assertEquals("已作废的欠款不能还款", repay(shop, List.of(a, b), "10", 0).getString("msg"));
        assertEquals("100", debts(shop, zhang).getString("total_price"));
        assertEquals("100", total(shop, "today"));
        assertEquals("100", total(shop, "history"));
        assertEquals(1, call(shop, "/shopapi/v1.debt/setInvalid", new JSONObject().fluentPut("id", b)).getIntValue("error"));
    }

    @Test
    public void batchRepaymentPaysOldestFirstAndDrawsOnThePrepayment() {
        JSONObject shop = signUp();
        String zhang = contact(shop, "张三", "13900000001"), li = contact(shop, "李四", "13900000002");
        String newer = debt(shop, zhang, "张三", "2024-05-02", "50"), older = debt(shop, zhang, "张三", "2024-05-01", "100");
        String other = debt(shop, li, "李四", "2024-05-01", "30");
        assertEquals("只能为同一客户还款", repay(shop, List.of(newer, other), "10", 0).getString("msg"));
        ok(shop, "/shopapi/v1.debt/addAdvance", new JSONObject().fluentPut("link_user_id", zhang).fluentPut("total_price", "40"));

        repay(shop, List.of(newer, older), "120", 1);
        JSONObject left = debts(shop, zhang);
        JSONArray rows = left.getJSONObject("list").getJSONArray("data");
        assertEquals("30", rows.getJSONObject(0).getString("debt_price"));
        assertEquals("0", rows.getJSONObject(1).getString("debt_price"));
        assertEquals(1, rows.getJSONObject(1).getJSONObject("deal_status").getIntValue("value"));
        assertEquals("30", left.getString("total_price"));
        assertEquals("0", left.getString("advance"));
        assertEquals("60", total(shop, "history"));

        JSONObject entries = ok(shop, "/shopapi/v1.debt/advanceList", new JSONObject().fluentPut("link_user_id", zhang))
                .getJSONObject("result");
        JSONObject topUp = entries.getJSONArray("list").getJSONObject(1);
        assertEquals(0, topUp.getIntValue("canDelete"));
        assertEquals("预付款已使用，不能删除",
                call(shop, "/shopapi/v1.debt/deleteAdvance", new JSONObject().fluentPut("id", topUp.getString("id"))).getString("msg"));
        assertEquals("120", ok(shop, "/shopapi/v1.debt/repaymentLog", new JSONObject().fluentPut("page", 1).fluentPut("link_user_id", zhang))
                .getJSONObject("result").getJSONObject("list").getJSONArray("data").getJSONObject(0).getString("real_repayment_price"));
    }
}
