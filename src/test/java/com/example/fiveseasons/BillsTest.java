package com.example.fiveseasons;

import android.app.Dialog;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.testutil.AppTest;

import org.robolectric.annotation.Config;

/**
 * Helpers of the bill and debt tests: debt contacts and debts of an account on the server stand-in
 * and the amount keypad, on a tall screen, so that lists show all their rows.
 */
@Config(qualifiers = "h1600dp")
public abstract class BillsTest extends AppTest {

    /** A debt contact of the account; returns its id. */
    protected static String contact(JSONObject account, String name, String phone) {
        ok(account, "/shopapi/v1.user/add", new JSONObject().fluentPut("real_name", name).fluentPut("phone", phone));
        JSONArray list = ok(account, "/shopapi/v1.user/userList", new JSONObject().fluentPut("page", 1).fluentPut("limit", 30)
                .fluentPut("key", phone)).getJSONObject("result").getJSONArray("data");
        return list.getJSONObject(0).getString("id");
    }

    /** A debt of a contact; returns its id. */
    protected static String debt(JSONObject account, String contactId, String name, String date, String price) {
        return ok(account, "/shopapi/v1.debt/add", new JSONObject().fluentPut("link_user_id", contactId).fluentPut("user_name", name)
                .fluentPut("debt_date", date).fluentPut("debt_price", price).fluentPut("image_list", "http://127.0.0.1/p.jpg"))
                .getJSONObject("result").getString("id");
    }

    /** The contact's debts as the server holds them (newest date first). */
    protected static JSONObject debts(JSONObject account, String contactId) {
        return ok(account, "/shopapi/v1.debt/userList", new JSONObject().fluentPut("page", 1).fluentPut("limit", 31)
                .fluentPut("link_user_id", contactId)).getJSONObject("result");
    }

    /** Presses these keys of the amount keypad of a dialog (RepaymentKeyDialog). */
    protected static void keypad(Dialog dialog, String... keys) {
        for (String key : keys) {
            click(withText(dialog.findViewById(R.id.cash_register_view), key));
        }
    }
}
