/*
 * Follows a feed row's address to the map screen, then tries navigation through two map-app
 * choices. With no package able to take it, the second choice only shows a not-installed toast.
 * Once a resolver is registered for the first choice's route intent, that choice starts an intent
 * carrying the post's coordinates.
 */
package com.example.fiveseasons.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.home.GdMapActivity;
import com.example.fiveseasons.fragment.tab_nyq.FragmentNyqOne;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A post's place on the map, and navigation there in an installed map app. */
public class MapTest extends FeedTest {

    @Test
    public void placeOnTheMapAndNavigation() {
        JSONObject me = merchant("张三蔬菜"), other = merchant("李四果业");
        post(other, "李四的大葱", 104);
        signInAs(me);
        Activity main = launchApp();
        View feed = page(main, FragmentNyqOne.class).findViewById(R.id.rv_view);
        // The row's address layout opens GdMapActivity. It shows the poster's comname and the
        // address sent by post().
        click(item(feed, at(feed, "李四的大葱")).findViewById(R.id.addre_layout));
        GdMapActivity map = next(main, GdMapActivity.class);
        assertEquals("李四果业", text(map.findViewById(R.id.user_name_view)));
        assertEquals("寿光市蔬菜基地", text(map.findViewById(R.id.address_view)));

        click(map.findViewById(R.id.go_map_view));
        click(dialog().findViewById(R.id.select_type_2));
        // No package resolves the second choice's intent, so it only gives this toast.
        assertEquals("请先安装百度地图", ShadowToast.getTextOfLatestToast());

        // This URI must be exactly the one the app builds, or the registered ResolveInfo will not
        // match. dlat 36.86 and dlon 118.79 are the addressx and addressy that post() sends.
        Intent amap = new Intent(Intent.ACTION_VIEW, Uri.parse("amapuri://route/plan/?sourceApplication=fiveseasons&dlat=36.86&dlon=118.79&dev=0&t=0"));
        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "com.autonavi.minimap";
        app.activityInfo.name = "com.autonavi.map.activity.NewMapActivity";
        // Registering this ResolveInfo makes the package manager report an app for that exact
        // intent, so the first choice goes ahead.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(amap, app);
        click(map.findViewById(R.id.go_map_view));
        click(dialog().findViewById(R.id.select_type_1));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Only the destination coordinates in the started intent's data string are checked.
        assertTrue(started.getDataString(), started.getDataString().contains("dlat=36.86&dlon=118.79"));
    }
}
