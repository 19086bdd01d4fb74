/*
 * Drives image posts end to end: poster prepares a signed-in account with a company name and a GPS
 * last-known fix, templates and template open the publish tab and reach its template buttons, and
 * fill completes whichever fields a form has before saving. The main test walks the seven FORMS by
 * index. After each round it checks that the user's post list grows by one. At the end it checks
 * that the public feed holds seven posts by this user, each with two images, an address and a
 * latitude starting "39.". The other two tests cover the add tile after a drag and the order of
 * the validation messages on an unfilled form.
 */
package com.example.fiveseasons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.activity.home.GdMapOptActivity;
import com.example.fiveseasons.activity.publishImage.PublishImageCasualActivity;
import com.example.fiveseasons.activity.publishImage.PublishImageDeliverGoodsActivity;
import com.example.fiveseasons.activity.publishImage.PublishImageEdgeFieldActivity;
import com.example.fiveseasons.activity.publishImage.PublishImageMarketActivity;
import com.example.fiveseasons.activity.publishImage.PublishImagePlaceActivity;
import com.example.fiveseasons.activity.publishImage.PublishImageSingleActivity;
import com.example.fiveseasons.activity.publishImage.PublishImageStallActivity;
import com.example.fiveseasons.activity.publishImage.PublishImageStartActivity;
import com.example.fiveseasons.activity.publishImage.SelectItemActivity;
import com.example.fiveseasons.activity.user.OrdinaryPublishActivity;
import com.example.fiveseasons.fragment.tab_main.FragmentPublish;
import com.example.fiveseasons.testutil.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URL;

/** An image post in each of the 7 templates, from the publish tab to my posts and the feed. */
@Config(qualifiers = "h1600dp")
public class PublishImageTest extends AppTest {
    /**
     * FORMS[n] is the form class expected after clicking BUTTONS[n] on the image page, so the two
     * arrays must stay in the same order and have the same length.
     */
    static final Class<?>[] FORMS = {PublishImageSingleActivity.class, PublishImageEdgeFieldActivity.class,
            PublishImageDeliverGoodsActivity.class, PublishImagePlaceActivity.class, PublishImageStallActivity.class,
            PublishImageMarketActivity.class, PublishImageCasualActivity.class};

    /** A signed-in account with a profile, on a device with a location fix. */
    static JSONObject poster() {
        JSONObject me = signUp();
        ok(me, "/v1/userupdata", new JSONObject().fluentPut("comname", "菜农老王"));
        signIn(me);
        // Granting the permission on the shadow application lets location lookups in the forms
        // succeed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Enabling the provider and setting a last-known fix are both needed; latitude 39.8254 is
        // what the feed check later matches with startsWith("39.").
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.8254);
        fix.setLongitude(116.3731);
        // The fix carries the current time instead of a zero timestamp.
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        return me;
    }

    /**
     * Index 0 to 6 of this array selects a template; the same indexes are used on the video page.
     */
    static final int[] BUTTONS = {R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_7};

    /** The template buttons on this page (0 video, 1 image) of the app's centre publish tab. */
    static View templates(Activity main, int page) {
        click(main.findViewById(R.id.add));
        Fragment tab = null;
        // The loop keeps the last FragmentPublish among the activity's fragments; if none is
        // attached, tab stays null.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            tab = f instanceof FragmentPublish ? f : tab;
        }
        click(tab.getView().findViewById(page == 0 ? R.id.tab_text_1 : R.id.tab_text_2));
        // The child fragment at index page is taken as the page for the tab just clicked: 0 for
        // tab_text_1, 1 for tab_text_2.
        return tab.getChildFragmentManager().getFragments().get(page).getView();
    }

    /** Starts the app and clicks template button n on this page of the publish tab. */
    static Activity template(int page, int n) {
        Activity main = launchApp();
        click(templates(main, page).findViewById(BUTTONS[n]));
        return main;
    }

    /** Fills what the form asks for: goods, the destination, a text, the place; then saves. */
    static void fill(Activity form, String text) {
        // Each block runs only when the form's layout has the view, so one fill serves all image
        // templates and the video form.
        if (form.findViewById(R.id.comrole_select_view) != null) {
            click(form.findViewById(R.id.comrole_select_view));
            SelectItemActivity goods = next(form, SelectItemActivity.class);
            View group = item(goods.findViewById(R.id.rv_view), 0);
            // Takes the first item of the first group, which the assertion below expects to read
            // "大白菜".
            click(item(group.findViewById(R.id.item_rv_view), 0));
            // The save button is clicked only when shown; otherwise the result is returned with
            // the item click alone.
            if (goods.findViewById(R.id.save_btn).isShown()) {
                click(goods.findViewById(R.id.save_btn));
            }
            returnResult(form, goods);
            assertEquals("大白菜", text(form.findViewById(R.id.comrole_select_view)));
        }
        if (form.findViewById(R.id.address_select_view) != null) {
            click(form.findViewById(R.id.address_select_view));
            click(withText(dialog().getWindow().getDecorView(), "确定"));
        }
        // Every text field the form has gets the same text, which the post-list check later looks
        // for.
        for (int id : new int[]{R.id.goodbak_view, R.id.advercontent_view, R.id.edit_view_1}) {
            if (form.findViewById(id) != null) {
                type(form.findViewById(id), text);
            }
        }
        // The place picker has no null check, so every form passed here must have address_view;
        // the first map result is chosen.
        click(form.findViewById(R.id.address_view));
        GdMapOptActivity map = next(form, GdMapOptActivity.class);
        click(item(map.findViewById(R.id.rv), 0));
        returnResult(form, map);
        clickOnce(form.findViewById(R.id.save_btn));
    }

    @Test
    public void publishAnImagePostInEachTemplate() throws IOException {
        // The account and location are set up before launchApp so the app starts signed in.
        JSONObject me = poster();
        Activity main = launchApp();
        // The template page is opened once and its buttons are reused for all seven rounds from
        // the same main activity.
        View buttons = templates(main, 1);
        for (int n = 0; n < FORMS.length; n++) {
            click(buttons.findViewById(BUTTONS[n]));
            PublishImageStartActivity start = next(main, PublishImageStartActivity.class);
            click(start.findViewById(R.id.go_image_btn));
            pickImage(start);
            Activity form = next(start, FORMS[n].asSubclass(Activity.class));
            // Item 1 of the image grid is clicked to pick a second image after the one chosen on
            // the start screen, giving the two images checked in the feed.
            click(item(form.findViewById(R.id.rv_view), 1));
            pickImage(form);
            fill(form, "图文" + n);
            assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
            OrdinaryPublishActivity mine = next(form, OrdinaryPublishActivity.class);
            // Each round adds one post, so after round n=2 the list holds 3.
            assertEquals(n + 1, ((RecyclerView) mine.findViewById(R.id.rv_view)).getAdapter().getItemCount());
            // For n == 5, the market form, the top row shows the chosen goods instead of the typed
            // text.
            assertTrue(visibleTexts(item(mine.findViewById(R.id.rv_view), 0)).toString().contains(n == 5 ? "大白菜" : "图文" + n));
        }

        JSONArray feed = ok(null, "/v1/adverlist?page=1", null).getJSONObject("result").getJSONArray("data");
        JSONArray posted = new JSONArray();
        for (Object o : feed) {
            // Only posts whose userid matches this account are counted, so other posts in the feed
            // do not affect the total.
            if (((JSONObject) o).getString("userid").equals(me.getString("id"))) {
                posted.add(o);
            }
        }
        assertEquals(FORMS.length, posted.size());
        for (Object o : posted) {
            JSONObject p = (JSONObject) o;
            String[] images = p.getString("adverimglist").split(",");
            assertEquals(p.toString(), 2, images.length);
            // The second image must download from its URL with exactly 12 bytes.
            assertEquals(12, new URL(images[1]).openStream().readAllBytes().length);
            assertTrue(p.toString(), p.getString("address").length() > 0 && p.getString("addressx").startsWith("39."));
        }
    }

    /** A form with a required field left empty shows its message and saves nothing. */
    @Test
    public void theAddTileStaysLastWhenDragged() {
        poster();
        // Template 5 is the market form.
        PublishImageStartActivity start = next(template(1, 5), PublishImageStartActivity.class);
        click(start.findViewById(R.id.go_image_btn));
        pickImage(start);
        PublishImageMarketActivity form = next(start, PublishImageMarketActivity.class);
        RecyclerView grid = form.findViewById(R.id.rv_view);
        // Moves the add tile (position 1) onto the image (position 0). Clicking position 1
        // afterwards and picking must still add an image: 1 image plus the tile is 2 items, and
        // after the pick there are 3.
        form.new MyItemTouchHelper().onMove(grid, grid.findViewHolderForAdapterPosition(1), grid.findViewHolderForAdapterPosition(0));
        settle();
        click(item(grid, 1));
        pickImage(form);
        assertEquals(3, grid.getAdapter().getItemCount());
    }

    @Test
    public void aRequiredFieldLeftEmptyShowsItsMessage() {
        JSONObject me = poster();
        // Template 2 is the deliver-goods form.
        PublishImageStartActivity start = next(template(1, 2), PublishImageStartActivity.class);
        click(start.findViewById(R.id.go_image_btn));
        pickImage(start);
        Activity form = next(start, PublishImageDeliverGoodsActivity.class);
        // Validation runs destination first, then goods, then image, so each fix uncovers the next
        // message.
        clickOnce(form.findViewById(R.id.save_btn));
        assertEquals("请选择目的地", ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.address_select_view));
        click(withText(dialog().getWindow().getDecorView(), "确定"));
        clickOnce(form.findViewById(R.id.save_btn));
        assertEquals("请选择货品", ShadowToast.getTextOfLatestToast());
        // Closing the image at position 0 leaves the form with no image.
        click(item(form.findViewById(R.id.rv_view), 0).findViewById(R.id.video_cloer_view));
        clickOnce(form.findViewById(R.id.save_btn));
        assertEquals("请选择广告图片", ShadowToast.getTextOfLatestToast());
        // A count of 0 shows that none of the three saves reached the server.
        assertEquals(0, ok(me, "/v1/myadverlist?page=1", null).getJSONObject("result").getIntValue("count"));
    }
}
