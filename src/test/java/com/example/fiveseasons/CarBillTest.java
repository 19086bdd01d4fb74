/*
 * Tests car bills of one seller, named by usernumber. The signed-in grower seeds one bill through
 * the server with seedBill and fills in a second on the add screen. The test then checks that the
 * list shows both bills, edits the one added on screen, and reads its details back. The seller
 * only supplies the usernumber extra that the list is opened with.
 */
package com.example.fiveseasons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.activity.carBill.AddCarBillActivity;
import com.example.fiveseasons.activity.carBill.CarBillDetailsActivity;
import com.example.fiveseasons.activity.carBill.CarBillListActivity;
import com.example.fiveseasons.activity.carBill.EditCarBillActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Car bills are added with a proof photo, listed, edited and shown. */
public class CarBillTest extends BillsTest {

    /** A car bill made through the server, as a second one beside the one added on screen. */
    static String seedBill(JSONObject from, JSONObject seller, String owners, String trainnum) {
        // Posts a consigned bill (isconsig "1", with a consignee) to the seller's usernumber and
        // returns the server's manid for it.
        return ok(from, "/v1/deliverin", new JSONObject().fluentPut("isconsig", "1").fluentPut("consig", "钱七")
                .fluentPut("owners", owners).fluentPut("ownerstel", "13600000001").fluentPut("licensepl", "豫A54321")
                .fluentPut("drivertel", "13600000002").fluentPut("freights", "800").fluentPut("goods", "土豆")
                .fluentPut("trainnum", trainnum).fluentPut("delivoucher", "http://127.0.0.1/v.jpg")
                .fluentPut("saleusernumber", seller.getString("usernumber"))).getJSONObject("result").getString("manid");
    }

    @Test
    public void addListEditAndShowCarBills() {
        JSONObject grower = signUp(), seller = signUp();
        signIn(grower);
        seedBill(grower, seller, "孙八", "3");
        Bundle extras = new Bundle();
        extras.putString("usernumber", seller.getString("usernumber"));
        CarBillListActivity list = open(CarBillListActivity.class, extras);

        click(list.findViewById(R.id.add_btn));
        AddCarBillActivity add = next(list, AddCarBillActivity.class);
        click(item(add.findViewById(R.id.rv_view), 0));
        // Attaches the proof photo through AppTest's picker helper before the text fields are
        // typed.
        pickImage(add);
        type(add.findViewById(R.id.edit_view_3), "赵六");
        type(add.findViewById(R.id.edit_view_4), "13600000009");
        type(add.findViewById(R.id.edit_view_5), "鲁A12345");
        type(add.findViewById(R.id.edit_view_6), "13600000008");
        type(add.findViewById(R.id.edit_view_7), "500");
        type(add.findViewById(R.id.edit_view_9), "白菜");
        type(add.findViewById(R.id.edit_view_10), "7");
        // The toast and isFinishing together show that the save succeeded and closed the add
        // screen.
        clickOnce(add.findViewById(R.id.add_btn));
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());

        // A fresh list reloads from the server, so it must hold both bills. containsAll ignores
        // order, so their order is not checked here.
        list = open(CarBillListActivity.class, extras);
        List<String> rows = visibleTexts(list.findViewById(R.id.rv_view));
        assertTrue(rows.toString(), rows.containsAll(List.of("货主：赵六", "白菜", "鲁A12345", "7", "货主：孙八", "土豆")));

        // Row 0 is the bill typed on screen, as the 赵六 read back on the edit screen confirms.
        click(item(list.findViewById(R.id.rv_view), 0).findViewById(R.id.edit_view));
        EditCarBillActivity edit = next(list, EditCarBillActivity.class);
        assertEquals("赵六", text(edit.findViewById(R.id.edit_view_3)));
        type(edit.findViewById(R.id.edit_view_9), "大白菜");
        clickOnce(edit.findViewById(R.id.add_btn));
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());

        // The same list is reused after the edit. Row 0's details must already carry the new
        // goods, 大白菜.
        click(item(list.findViewById(R.id.rv_view), 0));
        CarBillDetailsActivity details = next(list, CarBillDetailsActivity.class);
        List<String> shown = visibleTexts(details.findViewById(R.id.app_content));
        assertTrue(shown.toString(), shown.containsAll(List.of("赵六", "13600000009", "鲁A12345", "500", "大白菜", "7")));
        // The bill added on screen was given no consignee, and its details hide the consignee
        // section completely.
        assertEquals(View.GONE, details.findViewById(R.id.consig_layout).getVisibility());
        assertFalse(details.findViewById(R.id.add_xsd_btn_1).isShown());
    }
}
