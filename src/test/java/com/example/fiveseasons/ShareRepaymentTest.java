/*
 * The receipt screen reads the shop name and number from the signed-in profile and the repayment
 * from the extras. It opens a receipt dialog on its own, and its share button finishes the screen.
 */
package com.example.fiveseasons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.activity.debtBackup.ShareRepaymentActivity;

import org.junit.Test;

import java.util.List;

/** The repayment receipt shows the shop and the repayment; sharing it hands it to WeChat and closes. */
public class ShareRepaymentTest extends BillsTest {

    @Test
    public void shareReceipt() {
        JSONObject shop = signUp();
        // The company name is set before signIn, and the screen shows it as the shop name.
        ok(shop, "/v1/userupdata", new JSONObject().fluentPut("comname", "钱记蔬菜"));
        signIn(shop);
        Bundle extras = new Bundle();
        extras.putString("id", "1");
        // Extras are passed as strings; price 60 is shown as "60元".
        extras.putString("price", "60");
        extras.putString("time", "2024-05-01 08:00");
        extras.putString("username", "张三");
        extras.putString("phone", "13900000001");
        ShareRepaymentActivity share = open(ShareRepaymentActivity.class, extras);
        assertEquals("钱记蔬菜", text(share.findViewById(R.id.shop_name_view)));
        assertEquals(shop.getString("usernumber"), text(share.findViewById(R.id.shop_num_view)));
        assertEquals("60元", text(share.findViewById(R.id.price_view)));

        // The receipt dialog is already open without any click.
        Dialog receipt = dialog();
        assertTrue(visibleTexts(receipt.getWindow().getDecorView()).containsAll(List.of("张三", "13900000001", "60元", "2024-05-01 08:00")));
        click(receipt.findViewById(R.id.share_btn));
        assertTrue(share.isFinishing());
    }
}
