/*
 * Launches the app and checks that the launcher lands on MainActivity with its four
 * bottom-navigation labels. It also checks that clicking the centre add view moves the pager to
 * page 2 and selects the publish item.
 */
package com.example.fiveseasons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.example.fiveseasons.activity.MainActivity;
import com.example.fiveseasons.testutil.AppTest;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;

import java.util.List;

/** The launcher opens MainActivity with its bottom navigation; the centre add opens publish. */
public class StartTest extends AppTest {

    @Test
    public void launcherShowsTabsAndCentreAddOpensPublish() {
        Activity activity = launchApp();
        assertTrue(activity instanceof MainActivity);
        List<String> texts = visibleTexts(activity.findViewById(R.id.nav_view));
        // Passing texts.toString() as the message lists every visible label when one of the four
        // is missing.
        assertTrue(texts.toString(), texts.containsAll(List.of("农友圈", "通讯录", "消息", "我的")));

        activity.findViewById(R.id.add).performClick();
        // mVp is read as a static field of MainActivity, so no activity instance is needed to
        // check the pager's page.
        assertEquals(2, MainActivity.mVp.getCurrentItem());
        BottomNavigationView nav = activity.findViewById(R.id.nav_view);
        assertEquals(R.id.navigation_publish, nav.getSelectedItemId());
    }
}
