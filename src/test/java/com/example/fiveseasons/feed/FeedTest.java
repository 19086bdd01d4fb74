package com.example.fiveseasons.feed;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.testutil.AppTest;
import com.example.fiveseasons.utils.AppSharedPreferences;
import com.example.fiveseasons.utils.Constant;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Helpers of the feed tests: merchants with a finished profile, their posts made on the server
 * stand-in, the device location, and the pages and rows of the feed screens.
 */
@Config(qualifiers = "h1600dp")
public abstract class FeedTest extends AppTest {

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

    /** The device's last location fix, which the app's location client reports. */
    protected static void locateAt(double latitude, double longitude) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(manager).simulateLocation(fix);
    }

    /** An image post of the merchant about one of the goods; returns its id. */
    protected static String post(JSONObject merchant, String content, int goodid) {
        return ok(merchant, "/v1/releases", new JSONObject().fluentPut("adverclass", 1).fluentPut("advertype", 7)
                .fluentPut("adverimglist", System.getProperty("fiveseasons.host") + "/oss/none.jpg").fluentPut("advercontent", content)
                .fluentPut("goodid", "" + goodid).fluentPut("address", "寿光市蔬菜基地").fluentPut("addressx", "36.86")
                .fluentPut("addressy", "118.79")).getJSONObject("result").getString("adid");
    }

    /** A video post of the merchant, its clip and cover uploaded as the app uploads them; returns its id. */
    protected static String videoPost(JSONObject merchant, String content) {
        String signature = ok(merchant, "/v1/txydbsig", null).getString("result");
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("signature", signature)
                .addFormDataPart("video", "clip.mp4", RequestBody.create(MediaType.parse("video/mp4"), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'}))
                .addFormDataPart("cover", "cover.jpg", RequestBody.create(MediaType.parse("image/jpeg"), new byte[]{(byte) 0xFF, (byte) 0xD8}))
                .build();
        JSONObject video;
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(System.getProperty("fiveseasons.host") + "/vod/upload").post(body).build()).execute()) {
            video = JSONObject.parseObject(response.body().string()).getJSONObject("result");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return ok(merchant, "/v1/releases", new JSONObject().fluentPut("adverclass", 2).fluentPut("advertype", 1)
                .fluentPut("advervod", video.getString("videoURL")).fluentPut("advervodimg", video.getString("coverURL"))
                .fluentPut("advercontent", content)).getJSONObject("result").getString("adid");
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
