package com.example.fiveseasons.feed;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.BillsTest;
import com.example.fiveseasons.utils.AppSharedPreferences;
import com.example.fiveseasons.utils.Constant;

import org.robolectric.RuntimeEnvironment;

/**
 * Helpers of the feed and publish tests: merchants with a finished profile, their posts made on
 * the server stand-in, and the pages of the feed tab.
 */
public abstract class FeedTest extends BillsTest {

    /** A new account whose profile names it, a grower (role 1) in 寿光 dealing in vegetables. */
    protected static JSONObject merchant(String comname) {
        JSONObject account = signUp();
        ok(account, "/v1/userupdata", new JSONObject().fluentPut("comname", comname).fluentPut("comconttel", account.getString("tel"))
                .fluentPut("comrole", 1).fluentPut("comindustry1", 1).fluentPut("comindustry2", 0).fluentPut("comprov", "山东省")
                .fluentPut("comcity", "潍坊市").fluentPut("comdistrict", "寿光市").fluentPut("commarkeid", 3).fluentPut("comcontent", ""));
        return account.fluentPut("comname", comname);
    }

    /** Signs the app in as this merchant, with the name that the login screens keep. */
    protected static void signInAs(JSONObject merchant) {
        signIn(merchant);
        AppSharedPreferences.getInstance(RuntimeEnvironment.getApplication()).set(Constant.COMNAME, merchant.getString("comname"));
    }

    /** An image post of the merchant about one of the goods; returns its id. */
    protected static String post(JSONObject merchant, String content, int goodid) {
        return ok(merchant, "/v1/releases", new JSONObject().fluentPut("adverclass", 1).fluentPut("advertype", 7)
                .fluentPut("adverimglist", System.getProperty("fiveseasons.host") + "/oss/none.jpg").fluentPut("advercontent", content)
                .fluentPut("goodid", "" + goodid).fluentPut("address", "寿光市蔬菜基地").fluentPut("addressx", "36.86")
                .fluentPut("addressy", "118.79")).getJSONObject("result").getString("adid");
    }

    /** The server's rows of a list answer (result.data, or result itself when it is a list). */
    protected static JSONArray rows(JSONObject answer) {
        Object result = answer.get("result");
        return result instanceof JSONArray ? (JSONArray) result : ((JSONObject) result).getJSONArray("data");
    }

    /** The position of the list row that shows this text. */
    protected static int at(View list, String text) {
        RecyclerView view = (RecyclerView) list;
        for (int i = 0; i < view.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = view.findViewHolderForAdapterPosition(i);
            if (holder != null && visibleTexts(holder.itemView).contains(text)) {
                return i;
            }
        }
        throw new AssertionError("no row with \"" + text + "\" in " + visibleTexts(list));
    }

    /** The view of the first fragment of this class, looked for in nested fragments too. */
    protected static View page(Activity activity, Class<? extends Fragment> cls) {
        Fragment found = find(((FragmentActivity) activity).getSupportFragmentManager(), cls);
        if (found == null) {
            throw new AssertionError("no " + cls.getSimpleName());
        }
        return found.getView();
    }

    private static Fragment find(FragmentManager manager, Class<? extends Fragment> cls) {
        for (Fragment f : manager.getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
            Fragment inner = f.isAdded() ? find(f.getChildFragmentManager(), cls) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
