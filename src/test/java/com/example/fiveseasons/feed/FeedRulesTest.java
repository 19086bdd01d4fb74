/*
 * Checks that calling a poster from a feed row first needs my own company name, and works once the
 * profile is saved.
 */
package com.example.fiveseasons.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.user.NyqPerfectInfoActivity;
import com.example.fiveseasons.fragment.tab_nyq.FragmentNyqOne;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Rules of the feed rows. */
public class FeedRulesTest extends FeedTest {

    /** Without a company name of my own, calling a poster asks me to finish my profile and records no call; once saved, the call goes through. */
    @Test
    public void callingNeedsMyCompanyName() {
        // signUp leaves my profile empty, unlike merchant(). signIn, unlike signInAs, stores no
        // COMNAME.
        JSONObject me = signUp(), other = merchant("李四果业");
        post(other, "李四的洋葱", 104);
        signIn(me);
        Activity main = launchApp();
        View list = page(main, FragmentNyqOne.class).findViewById(R.id.rv_view);
        click(item(list, at(list, "李四的洋葱")).findViewById(R.id.comtel_layout));

        assertEquals("花5秒时间完善个人信息后\n就可以联系对方啦~", text(dialog().findViewById(R.id.title_view)));
        click(dialog().findViewById(R.id.fixBtn));
        NyqPerfectInfoActivity profile = next(main, NyqPerfectInfoActivity.class);
        // Reaching the profile screen records no call: the poster's seemytel list is still empty.
        assertTrue(rows(ok(other, "/v1/seemytel?page=1", null)).isEmpty());

        type(profile.findViewById(R.id.comname_view), "张三菜行");
        type(profile.findViewById(R.id.comtel_view), me.getString("tel"));
        // The role is chosen and the province dialog is confirmed as it opens, before saving.
        chooseFirstRole(profile);
        click(profile.findViewById(R.id.comprov_view));
        click(withText(dialog().getWindow().getDecorView(), "确定"));
        click(profile.findViewById(R.id.save_btn));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The same feed row is clicked again without relaunching. The saved name now lets the call
        // dialog open, and the call lands on the poster's seemytel list.
        click(item(list, at(list, "李四的洋葱")).findViewById(R.id.comtel_layout));
        click(dialog().findViewById(R.id.call_btn));
        assertEquals(me.getString("id"), rows(ok(other, "/v1/seemytel?page=1", null)).getJSONObject(0).getString("userid"));
    }
}
