package com.example.fiveseasons.testutil;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.user.ChooseIdentityActivity;
import com.example.fiveseasons.utils.AppSharedPreferences;
import com.example.fiveseasons.utils.Constant;
import com.lcw.library.imagepicker.activity.ImagePickerActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.Server;

/**
 * Base of the app's tests: one server stand-in per test JVM on a free port, unless
 * -Dfiveseasons.host names a running one, the app's hosts
 * pointed at it before any app class reads them. Helpers to start screens and wait for answers,
 * fresh accounts on the server, signing the app in as one of them, the server's own answers, and
 * driving screens (open, click, pick an image).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final Server SERVER = startServer();
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 1000000));
    private static final OkHttpClient HTTP = new OkHttpClient();

    /** Null when -Dfiveseasons.host names a server that is already running (the README's start). */
    private static Server startServer() {
        if (System.getProperty("fiveseasons.host") != null) {
            return null;
        }
        try {
            Server server = Server.start(0);
            System.setProperty("fiveseasons.host", "http://127.0.0.1:" + server.port());
            System.setProperty("fiveseasons.wxhost", "http://127.0.0.1:" + server.port());
            return server;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The preferences singleton outlives a test's application: each test starts with the fresh
     * preferences of its own, nobody logged in.
     */
    @Before
    public void freshPreferences() throws Exception {
        Field instance = AppSharedPreferences.class.getDeclaredField("appSharedPreferences");
        instance.setAccessible(true);
        instance.set(null, null);
        AppSharedPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The launcher activity that the manifest names, started as the system starts it. */
    protected static Activity launchApp() {
        return launchApp(new Intent());
    }

    /** The same start, carrying these extras (as a push notification does). */
    protected static Activity launchApp(Intent extras) {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        intent.putExtras(extras);
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return idle(Robolectric.buildActivity(cls, intent).setup()).get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until server answers posted to it have arrived. */
    protected static <T extends ActivityController<?>> T idle(T controller) {
        waitForServer();
        return controller;
    }

    /** Also lets 1 s of main-looper time pass, for delayed work such as autoRefresh(). */
    public static void waitForServer() {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** An account registered on the server: id, token, usernumber, tel. */
    protected static JSONObject signUp() {
        String tel = String.format("135%08d", PHONES.incrementAndGet() % 100000000);
        call(null, "/v1/telsms?usertel=" + tel + "&smstype=2", null);
        JSONObject reg = ok(null, "/v1/userreg", new JSONObject().fluentPut("usertel", tel)
                .fluentPut("smscode", Server.lastSmsCode(tel)).fluentPut("userpwd", "abc123"));
        return reg.getJSONObject("result").getJSONObject("userlogin").fluentPut("tel", tel);
    }

    /** Signs the app in as this account, as the login screens store it. */
    protected static void signIn(JSONObject account) {
        AppSharedPreferences prefs = AppSharedPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.set(Constant.TOKEN, account.getString("token"));
        prefs.set(Constant.ID, account.getString("id"));
        prefs.set(Constant.IM_NUM, account.getString("usernumber"));
    }

    /** The server's JSON answer to a request as this account (a GET when body is null). */
    protected static JSONObject call(JSONObject account, String path, JSONObject body) {
        Request.Builder request = new Request.Builder().url(System.getProperty("fiveseasons.host") + path);
        if (account != null) {
            request.header("authoriz", account.getString("token")).header("authorid", account.getString("id"));
        }
        if (body != null) {
            request.post(RequestBody.create(MediaType.parse("application/json"), body.toJSONString()));
        }
        try (okhttp3.Response response = HTTP.newCall(request.build()).execute()) {
            return JSONObject.parseObject(response.body().string());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The result of a call that must succeed. */
    protected static JSONObject ok(JSONObject account, String path, JSONObject body) {
        JSONObject answer = call(account, path, body);
        if (answer.getIntValue("error") != 0) {
            throw new AssertionError(path + ": " + answer);
        }
        return answer;
    }

    protected static <T extends Activity> T open(Class<T> cls, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return open(cls, intent);
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        settle();
        return activity;
    }

    /** The activity of this class that was started last, opened as the system would open it. */
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && !intent.getComponent().getClassName().equals(cls.getName()));
        if (intent == null) {
            throw new AssertionError(cls.getSimpleName() + " was not started");
        }
        return open(cls, intent);
    }

    /** The request with which from started an activity of this class for a result. */
    private static Intent request(Activity from, String cls) {
        ShadowActivity.IntentForResult request;
        do {
            request = shadowOf(from).getNextStartedActivityForResult();
        } while (request != null && !request.intent.getComponent().getClassName().equals(cls));
        if (request == null) {
            throw new AssertionError(cls + " was not started for a result");
        }
        return request.intent;
    }

    /** Lets answers, animations and delayed posts run. */
    protected static void settle() {
        for (int i = 0; i < 12; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        if (!view.performClick()) {
            throw new AssertionError("nothing handles a click on " + view);
        }
        settle();
    }

    /** A click on a button that ignores a second click within two seconds (ButtonUtils.isFastDoubleClick2). */
    protected static void clickOnce(View view) {
        try {
            Thread.sleep(2100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        click(view);
    }

    protected static void type(View view, String text) {
        ((TextView) view).setText(text);
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The first visible view under root showing exactly this text. */
    protected static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (v.isShown() && text(v).equals(text)) {
                return v;
            }
        }
        throw new AssertionError("no \"" + text + "\" in " + visibleTexts(root));
    }

    /** The row of a list at this adapter position, as laid out on screen. */
    protected static View item(View list, int position) {
        RecyclerView.ViewHolder holder = ((RecyclerView) list).findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position + " in " + visibleTexts(list));
        }
        return holder.itemView;
    }

    /** The view of the screen's fragment of this class. */
    protected static View fragment(Activity activity, Class<? extends Fragment> cls) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Answers the image picker that this activity started with one image file. */
    protected static void pickImage(Activity activity) {
        Intent picker = request(activity, ImagePickerActivity.class.getName());
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "proof" + PHONES.incrementAndGet() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 0});
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(file.getAbsolutePath());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", paths));
        settle();
    }

    /** In the profile form, chooses the first role and vegetables as the industry; returns the role's name. */
    protected static String chooseFirstRole(Activity profile) {
        click(profile.findViewById(R.id.comrole_select_view));
        ChooseIdentityActivity choose = next(profile, ChooseIdentityActivity.class);
        ViewGroup roles = choose.findViewById(R.id.container_1_view);
        String role = text(roles.getChildAt(0));
        click(roles.getChildAt(0));
        click(choose.findViewById(R.id.greens_layout));
        click(choose.findViewById(R.id.next_btn));
        returnResult(profile, choose);
        return role;
    }

    /** Hands the result the started activity set back to the activity that started it for a result. */
    protected static void returnResult(Activity from, Activity started) {
        shadowOf(from).receiveResult(request(from, started.getClass().getName()), shadowOf(started).getResultCode(),
                shadowOf(started).getResultIntent());
        settle();
    }
}
