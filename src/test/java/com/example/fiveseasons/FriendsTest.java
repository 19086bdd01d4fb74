/*
 * Exercises three ways of adding a friend, plus the search hand-off from the add-friends screen,
 * each test starting from fresh accounts made by member and a login as the first one. Results are
 * checked on screen through names, which takes the first visible text of each list row, and on the
 * server through friendNames, which reads the friend book with an empty search key. The directory
 * test narrows the list by role and industry, then by area through a chain of popups. The contacts
 * test feeds phone rows through a content provider registered under the contacts authority.
 */
package com.example.fiveseasons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.testutil.PhoneContacts;
import com.example.fiveseasons.activity.Im.AddFriendsActivity;
import com.example.fiveseasons.activity.Im.nyk.NykAddCustomerMailActivity;
import com.example.fiveseasons.activity.Im.nyk.NykChooseIdentityActivity;
import com.example.fiveseasons.activity.Im.nyk.NykNySearchActivity;
import com.example.fiveseasons.dialog.RecommendNyDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Add friends through the farmers directory with filters, the phone's contacts, and recommendations. */
public class FriendsTest extends ImTest {

    /**
     * Takes element 0 of each row's visible texts, so it relies on the name being shown first in
     * every row. A row with no visible text would throw.
     */
    static List<String> names(View list) {
        List<String> names = new ArrayList<>();
        for (List<String> row : rows(list)) {
            names.add(row.get(0));
        }
        return names;
    }

    /**
     * An empty searchkey asks /v1/imbooklist for the whole friend list, read as each entry's
     * comname.
     */
    static List<String> friendNames(JSONObject account) {
        List<String> names = new ArrayList<>();
        for (Object o : ok(account, "/v1/imbooklist", new JSONObject().fluentPut("searchkey", ""))
                .getJSONObject("result").getJSONArray("data")) {
            names.add(((JSONObject) o).getString("comname"));
        }
        return names;
    }

    @Test
    public void directoryFilteredByRoleAndAreaAddsAFriend() {
        // The caller is a role-4 fruit member in Guangdong. The others differ so that each filter
        // step drops someone: two role-1 vegetable members in different Shandong cities, and a
        // role-2 member in Henan.
        JSONObject me = member("张三", 4, 0, 1, "广东省", "广州市", "天河区");
        member("寿光老王", 1, 1, 0, "山东省", "潍坊市", "寿光市");
        member("济南老李", 1, 1, 0, "山东省", "济南市", "历城区");
        member("中牟老赵", 2, 1, 0, "河南省", "郑州市", "中牟县");
        login(me);
        AddFriendsActivity add = open(AddFriendsActivity.class, (Bundle) null);
        click(add.findViewById(R.id.add_layout_2));
        NykChooseIdentityActivity identity = next(add, NykChooseIdentityActivity.class);
        tap(identity.findViewById(R.id.container_1_view), "种植户");
        click(identity.findViewById(R.id.greens_layout));
        click(identity.findViewById(R.id.next_btn));
        NykNySearchActivity search = next(identity, NykNySearchActivity.class);
        List<String> found = names(search.findViewById(R.id.rv_view));
        // Picking 种植户 with vegetables is expected to keep both role-1 Shandong members and drop
        // the role-2 one.
        assertTrue(found.toString(), found.containsAll(List.of("寿光老王", "济南老李")) && !found.contains("中牟老赵"));

        click(search.findViewById(R.id.select_key_layout_4));
        // popup() is fetched again for each tap, so each of province, city and district is picked
        // from the latest popup window.
        for (String area : new String[]{"山东省", "潍坊市", "寿光市"}) {
            tap(popup(), area);
        }
        assertEquals("寿光市", text(search.findViewById(R.id.select_key_view_4)));
        found = names(search.findViewById(R.id.rv_view));
        // Once the area is narrowed to 寿光市, the first row must be 寿光老王 and the Jinan member must
        // be gone.
        assertTrue(found.toString(), found.get(0).equals("寿光老王") && !found.contains("济南老李"));

        // Adding from row 0 must both toast success and make 寿光老王 the account's only friend.
        click(item(search.findViewById(R.id.rv_view), 0).findViewById(R.id.add_btn));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("寿光老王"), friendNames(me));
    }

    @Test
    public void theSearchKeyTypedOnAddFriendsReachesTheDirectory() {
        JSONObject me = member("张三");
        member("济南老李");
        member("寿光老王");
        login(me);
        AddFriendsActivity add = open(AddFriendsActivity.class, (Bundle) null);
        // The key typed on the add-friends screen is expected to open the directory with the same
        // key, and the directory then filters its list by it.
        ContactsTest.search(add.findViewById(R.id.searchView), "老李");
        NykNySearchActivity search = next(add, NykNySearchActivity.class);
        assertEquals("老李", text(search.findViewById(R.id.searchView)));
        List<String> found;
        found = names(search.findViewById(R.id.rv_view));
        assertTrue(found.toString(), found.contains("济南老李") && !found.contains("寿光老王"));
    }

    @Test
    public void aPhoneContactWithAnAccountCanBeAdded() {
        JSONObject me = member("张三"), wang = member("寿光老王");
        // ROWS is static and outlives a single test, so it is cleared before adding one contact
        // whose number has an account and one whose number does not.
        PhoneContacts.ROWS.clear();
        PhoneContacts.ROWS.add(new String[]{"老王", wang.getString("tel")});
        PhoneContacts.ROWS.add(new String[]{"陌生人", "13999999999"});
        // The provider is registered and READ_CONTACTS is granted before the screen opens, because
        // the count is read right after opening.
        Robolectric.setupContentProvider(PhoneContacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        login(me);
        NykAddCustomerMailActivity contacts = open(NykAddCustomerMailActivity.class, (Bundle) null);
        // Only the contact with a registered number is listed, so the count is 1.
        assertEquals("1", text(contacts.findViewById(R.id.count_view)));
        View row = item(contacts.findViewById(R.id.rv_view), 0);
        assertTrue(visibleTexts(row).contains("老王(" + wang.getString("tel") + ")"));
        click(row.findViewById(R.id.add_btn));
        // Row 0 is fetched again after the click and must now show the added state.
        assertTrue(visibleTexts(item(contacts.findViewById(R.id.rv_view), 0)).contains("已添加"));
        assertEquals(List.of("寿光老王"), friendNames(me));
    }

    @Test
    public void recommendedFarmersAreAddedAllAtOnce() {
        JSONObject me = member("张三");
        member("寿光老王");
        member("济南老李");
        login(me);
        AddFriendsActivity screen = open(AddFriendsActivity.class, (Bundle) null);
        // The dialog is built directly on the add-friends screen, and settle lets its
        // recommendations load before the rows are read.
        RecommendNyDialog dialog = new RecommendNyDialog(screen);
        dialog.show();
        settle();
        List<String> shown = names(dialog.findViewById(R.id.rv_view));
        assertTrue(shown.size() > 0);
        click(dialog.findViewById(R.id.all_btn));
        // Every name the dialog showed must now be in the friend book.
        assertTrue(friendNames(me).containsAll(shown));
    }
}
