package com.example.fiveseasons.testutil;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.fiveseasons.utils.AppSharedPreferences;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.Server;

/**
 * Base of the app's tests: one server stand-in per test JVM on a free port, unless
 * -Dfiveseasons.host names a running one, the app's hosts
 * pointed at it before any app class reads them. Helpers to start screens and wait for answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final Server SERVER = startServer();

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
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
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
}
