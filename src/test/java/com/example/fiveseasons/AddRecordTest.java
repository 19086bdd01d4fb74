/*
 * Drives AddRecordActivity from start to finish with helpers inherited from BillsTest. It creates
 * a shop and a contact, signs in, picks the customer from MailListActivity, and picks day 1 on the
 * calendar dialog. It then enters an amount, a remark and a photo, and saves. Finally it checks
 * the confirmation dialog and the debt stored for that contact, and checks that closing the dialog
 * resets the form.
 */
package com.example.fiveseasons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.activity.debtBackup.AddRecordActivity;
import com.example.fiveseasons.activity.debtBackup.MailListActivity;

import org.junit.Test;

import java.time.LocalDate;

/** A debt is recorded for a customer picked from the contacts, on a picked date, with a photo. */
public class AddRecordTest extends BillsTest {

    @Test
    public void recordDebt() {
        JSONObject shop = signUp();
        String zhang = contact(shop, "张三", "13900000001");
        signIn(shop);
        // The cast selects the Bundle overload of open for the null argument.
        AddRecordActivity add = open(AddRecordActivity.class, (android.os.Bundle) null);

        click(add.findViewById(R.id.user_layout));
        MailListActivity contacts = next(add, MailListActivity.class);
        click(item(contacts.findViewById(R.id.rv_view), 0));
        // The picked contact appears on the add screen only after this hand-back.
        returnResult(add, contacts);
        assertEquals("张三", text(add.findViewById(R.id.user_name_view)));

        click(add.findViewById(R.id.select_data_view));
        Dialog calendar = dialog();
        click(withText(calendar.findViewById(R.id.calendarView), "1"));
        // The expected date is day 1 of the current month in yyyy-MM-dd form, matching the tap on
        // "1".
        String date = LocalDate.now().withDayOfMonth(1).toString();
        assertEquals(date, text(add.findViewById(R.id.select_date_view)));

        type(add.findViewById(R.id.debt_price_view), "88");
        type(add.findViewById(R.id.remark_view), "赊白菜");
        click(item(add.findViewById(R.id.image_rv_view), 0));
        pickImage(add);
        click(add.findViewById(R.id.save_btn));

        Dialog done = dialog();
        // The dialog must show the name, the phone, the amount with its 元 suffix, and the date.
        // containsAll does not check their order.
        assertTrue(visibleTexts(done.getWindow().getDecorView()).containsAll(java.util.List.of("张三", "13900000001", "88元", date)));
        // Takes the first entry of the contact's stored debt list.
        JSONObject stored = debts(shop, zhang).getJSONObject("list").getJSONArray("data").getJSONObject(0);
        assertEquals(date, stored.getString("debt_date"));
        assertEquals("88", stored.getString("debt_price"));
        click(done.findViewById(R.id.clore_view));
        // Closing the dialog returns the customer field to its placeholder and empties the amount.
        assertEquals("选择客户", text(add.findViewById(R.id.user_name_view)));
        assertEquals("", text(add.findViewById(R.id.debt_price_view)));
    }
}
