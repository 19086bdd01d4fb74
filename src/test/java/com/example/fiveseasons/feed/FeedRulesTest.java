package com.example.fiveseasons.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.user.NyqPerfectInfoActivity;
import com.example.fiveseasons.fragment.tab_nyq.FragmentNyqOne;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Rules of the feed rows. */
public class FeedRulesTest extends FeedTest {

    /** Without a company name of my own, calling a poster asks me to finish my profile and records no call. */
    @Test
    public void callingNeedsMyCompanyName() {
        JSONObject me = signUp(), other = merchant("李四果业");
        post(other, "李四的洋葱", 104);
        signIn(me);
        Activity main = launchApp();
        View list = page(main, FragmentNyqOne.class).findViewById(R.id.rv_view);
        click(item(list, at(list, "李四的洋葱")).findViewById(R.id.comtel_layout));

        assertEquals("花5秒时间完善个人信息后\n就可以联系对方啦~", text(dialog().findViewById(R.id.title_view)));
        click(dialog().findViewById(R.id.fixBtn));
        assertEquals(NyqPerfectInfoActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(rows(ok(other, "/v1/seemytel?page=1", null)).isEmpty());
    }
}
