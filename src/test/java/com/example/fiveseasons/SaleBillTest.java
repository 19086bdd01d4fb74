/*
 * Seeds a car bill for an owner and trip, then signs in as the seller and adds a sale bill on it.
 * The bill has one goods row, a fee and an image. The test checks the bill in the list, in the
 * details and in the edit screen, and finally in the server's record after the total is changed.
 */
package com.example.fiveseasons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.activity.saleBill.AddSaleBillActivity;
import com.example.fiveseasons.activity.saleBill.EditSaleBillActivity;
import com.example.fiveseasons.activity.saleBill.SaleBillDetails2Activity;
import com.example.fiveseasons.activity.saleBill.SaleBillListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A sale bill with goods and fees is added on a car bill's owner and trip, listed, shown and edited. */
public class SaleBillTest extends BillsTest {

    /** Picks the first choice of the owner or train dialog that the field opens. */
    private static void pick(View field, String choice) {
        // Opens the dialog and saves its first row; the field must then read choice, so the first
        // row has to be the seeded owner or trip.
        click(field);
        Dialog dialog = dialog();
        click(item(dialog.findViewById(R.id.rv_view), 0));
        click(dialog.findViewById(R.id.save_btn));
        assertEquals(choice, text(field));
    }

    @Test
    public void addShowAndEditSaleBill() {
        JSONObject grower = signUp(), seller = signUp();
        // seedBill returns the manid that later opens the details and the edit screen.
        String manid = CarBillTest.seedBill(grower, seller, "赵六", "7");
        signIn(seller);
        SaleBillListActivity list = open(SaleBillListActivity.class, (Bundle) null);
        click(list.findViewById(R.id.add_btn));
        AddSaleBillActivity add = next(list, AddSaleBillActivity.class);

        pick(add.findViewById(R.id.owners_view), "赵六");
        pick(add.findViewById(R.id.trainnum_view), "7");
        // The first child of list_layout is the one goods row filled here.
        View row = ((android.view.ViewGroup) add.findViewById(R.id.list_layout)).getChildAt(0);
        type(row.findViewById(R.id.edit_view_1), "白菜");
        type(row.findViewById(R.id.edit_view_2), "一级");
        type(row.findViewById(R.id.edit_view_3), "10");
        type(row.findViewById(R.id.edit_view_6), "箱");
        type(row.findViewById(R.id.edit_view_4), "5");
        // Row fields: 1 name, 2 grade, 3 quantity 10, 6 unit, 4 price 5, 5 total 50.
        type(row.findViewById(R.id.edit_view_5), "50");
        // other_edit_2 holds the fee 3, read back later as marketcost.
        type(add.findViewById(R.id.other_edit_2), "3");
        click(item(add.findViewById(R.id.rv_view), 0));
        pickImage(add);
        click(add.findViewById(R.id.add_btn));
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());

        // Opening the list again loads the newly saved bill.
        list = open(SaleBillListActivity.class, (Bundle) null);
        List<String> rows = visibleTexts(list.findViewById(R.id.rv_view));
        assertTrue(rows.toString(), rows.containsAll(List.of("货主：赵六", "7", "10", "50元")));

        Bundle extras = new Bundle();
        extras.putString("manid", manid);
        SaleBillDetails2Activity details = open(SaleBillDetails2Activity.class, extras);
        List<String> shown = visibleTexts(details.findViewById(R.id.goods_list_layout));
        // The details list the row in the order name, grade, quantity, unit, price, total, not in
        // field-id order.
        assertEquals(List.of("白菜", "一级", "10", "箱", "5元", "50元"), shown);
        assertEquals("50元", text(details.findViewById(R.id.saletotal)));
        assertTrue(details.findViewById(R.id.cost_layout).isShown());
        assertEquals("3", text(details.findViewById(R.id.other_edit_2)));

        EditSaleBillActivity edit = open(EditSaleBillActivity.class, extras);
        row = ((android.view.ViewGroup) edit.findViewById(R.id.list_layout)).getChildAt(0);
        assertEquals("白菜", text(row.findViewById(R.id.edit_view_1)));
        // Only the total changes to 60; the fee of 3 must remain.
        type(row.findViewById(R.id.edit_view_5), "60");
        click(edit.findViewById(R.id.add_btn));
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        JSONObject bill = ok(seller, "/v1/manifeshow?manid=" + manid, null).getJSONObject("result").getJSONObject("data");
        assertEquals("60", bill.getString("saletotal"));
        assertEquals("3", bill.getString("marketcost"));
    }
}
