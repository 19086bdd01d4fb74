/*
 * Tests debt contacts. They are added on screen and through the contact helper, then searched,
 * edited and deleted on the list. At each step the server's stored list is read back. Last, they
 * are imported from a phone address book that PhoneContacts serves after READ_CONTACTS is granted.
 * The same MailListActivity instance, with its search field, is used for the edits and the import
 * after it is reopened.
 */
package com.example.fiveseasons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.testutil.PhoneContacts;
import com.example.fiveseasons.activity.debtBackup.AddCustomerMailActivity;
import com.example.fiveseasons.activity.debtBackup.AddMailActivity;
import com.example.fiveseasons.activity.debtBackup.EditMailActivity;
import com.example.fiveseasons.activity.debtBackup.EditSupplierActivity;
import com.example.fiveseasons.activity.debtBackup.MailListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Debt contacts are added, searched, edited, deleted and imported from the phone's address book. */
public class DebtContactsTest extends BillsTest {

    /**
     * Returns the first page of up to 30 contacts as the server holds them. The indexes used below
     * show that the most recently added contact comes first.
     */
    private static JSONArray stored(JSONObject shop) {
        return ok(shop, "/shopapi/v1.user/userList", new JSONObject().fluentPut("page", 1).fluentPut("limit", 30))
                .getJSONObject("result").getJSONArray("data");
    }

    @Test
    public void addEditDeleteAndImport() {
        JSONObject shop = signUp(), trader = signUp();
        signIn(shop);
        MailListActivity list = open(MailListActivity.class, (Bundle) null);
        click(list.findViewById(R.id.sure_btn));
        AddMailActivity add = next(list, AddMailActivity.class);
        type(add.findViewById(R.id.name_view), "王五");
        // The phone number goes into company_view.
        type(add.findViewById(R.id.company_view), "13900000005");
        click(add.findViewById(R.id.sure_btn));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Unlike 王五's number, this one belongs to a signed-up account, and the list opens this
        // contact in the supplier editor instead of the plain one.
        contact(shop, "老钱", trader.getString("tel"));

        list = open(MailListActivity.class, (Bundle) null);
        TextView search = list.findViewById(R.id.searchView);
        search.setText("王");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals(List.of("王五", "13900000005"), visibleTexts(list.findViewById(R.id.rv_view)));
        click(item(list.findViewById(R.id.rv_view), 0));
        EditMailActivity edit = next(list, EditMailActivity.class);
        type(edit.findViewById(R.id.name_view), "王老五");
        click(edit.findViewById(R.id.sure_btn));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Index 1 is 王五, because 老钱 was added later.
        assertEquals("王老五", stored(shop).getJSONObject(1).getString("real_name"));

        search.setText("老钱");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        click(item(list.findViewById(R.id.rv_view), 0));
        EditSupplierActivity supplier = next(list, EditSupplierActivity.class);
        assertEquals("电话：" + trader.getString("tel"), text(supplier.findViewById(R.id.user_phone_view)));
        type(supplier.findViewById(R.id.real_name_view), "钱老板");
        click(supplier.findViewById(R.id.sure_btn));
        assertEquals("钱老板", stored(shop).getJSONObject(0).getString("real_name"));

        Bundle extras = new Bundle();
        // Opens the editor directly with the id extra instead of going through the list.
        extras.putString("id", stored(shop).getJSONObject(1).getString("id"));
        edit = open(EditMailActivity.class, extras);
        assertEquals("王老五", text(edit.findViewById(R.id.name_view)));
        click(edit.findViewById(R.id.dele_view));
        click(dialog().findViewById(R.id.fix_btn));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Only the renamed 钱老板 is left after the delete.
        assertEquals(1, stored(shop).size());

        // The permission and the contacts provider must both be in place before the import button
        // is pressed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        PhoneContacts.ROWS.clear();
        // The number has a space and a hyphen. The import screen must show digits only,
        // 13700000001.
        PhoneContacts.ROWS.add(new String[]{"赵大", "137 0000-0001"});
        Robolectric.setupContentProvider(PhoneContacts.class, "com.android.contacts");
        click(list.findViewById(R.id.input_btn));
        AddCustomerMailActivity phoneBook = next(list, AddCustomerMailActivity.class);
        assertEquals(List.of("赵大", "13700000001"), visibleTexts(phoneBook.findViewById(R.id.rv_view)));
        click(phoneBook.findViewById(R.id.select_all_layout));
        click(phoneBook.findViewById(R.id.sure_btn));
        assertEquals("导入成功", ShadowToast.getTextOfLatestToast());
        assertTrue(phoneBook.isFinishing());
        list = open(MailListActivity.class, (Bundle) null);
        // The imported 赵大 comes before 钱老板, again newest first.
        assertEquals(List.of("赵大", "13700000001", "钱老板", trader.getString("tel")), visibleTexts(list.findViewById(R.id.rv_view)));
    }
}
