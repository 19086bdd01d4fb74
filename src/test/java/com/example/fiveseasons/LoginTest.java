/*
 * Drives the login screen's two fragments and the screens that follow them against the server, and
 * checks how each attempt ends. Success is judged by assertLoggedIn: the next activity started is
 * MainActivity, and the preferences hold the account's id and phone. Failure is judged by a toast
 * plus no started activity. SMS codes are read back with Server.lastSmsCode after the page's own
 * button requests them, and WeChat's reply is delivered through its SDK message channel to the
 * entry activity. Most tests start from loginScreen, which presets consent so the consent dialog
 * does not appear.
 */
package com.example.fiveseasons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.activity.MainActivity;
import com.example.fiveseasons.activity.login.BoundMobliActivity;
import com.example.fiveseasons.activity.login.ForgetPassActivity;
import com.example.fiveseasons.activity.login.LoginNewActivity;
import com.example.fiveseasons.activity.login.WebViewActivity;
import com.example.fiveseasons.fragment.tab_login.LoginFragment;
import com.example.fiveseasons.fragment.tab_login.LogonFragment;
import com.example.fiveseasons.testutil.AppTest;
import com.example.fiveseasons.utils.AppSharedPreferences;
import com.example.fiveseasons.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.Server;

/** Consent, log in by password and by SMS code, register, reset the password, WeChat login. */
@Config(qualifiers = "h1600dp")
public class LoginTest extends AppTest {

    /**
     * Reads the preferences kept for the application, so tests can preset consent and check the
     * stored user.
     */
    static AppSharedPreferences prefs() {
        return AppSharedPreferences.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The login screen with the consent already given, as a returning user sees it. */
    static LoginNewActivity loginScreen() {
        // Set before open so the screen sees consent as already given. The first test uses -1
        // instead to bring the dialog up.
        prefs().setInt("privacy", 1);
        return open(LoginNewActivity.class, (Bundle) null);
    }

    /** Asks for an SMS code with the page's button and returns the code the server sent. */
    static String requestCode(View page, String phone) {
        // The phone is typed first for the button to use. lastSmsCode then returns the latest code
        // the server recorded for that number.
        type(page.findViewById(R.id.phone_edt), phone);
        click(page.findViewById(R.id.get_code_btn));
        return Server.lastSmsCode(phone);
    }

    /** WeChat's answer as its app delivers it: through its SDK channel to this app's entry class. */
    static Intent fromWeChat(BaseResp resp, String entry) {
        // Addresses the SDK arguments to this package's entry class, with the SDK token, and
        // serializes the response into the bundle.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.targetClassName = args.targetPkgName + entry;
        args.token = "com.tencent.mm.openapi.token";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // send starts an activity, which is taken from the shadow application and also given the
        // token under wx_token_key.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().putExtra("wx_token_key", args.token);
    }

    static void assertLoggedIn(Activity from, JSONObject account) {
        // getNextStartedActivity takes the intent off the queue, so each login can be checked only
        // once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(account.getString("id"), prefs().getUserId());
        assertEquals(account.getString("tel"), prefs().getUserMobli());
    }

    @Test
    public void consentDialogOnFirstStartAndAgreementPage() {
        // A privacy of -1 and an empty id make this look like a first run with no session. Opening
        // the user tab then leads to the login screen with the consent dialog shown.
        prefs().setInt("privacy", -1);
        prefs().set("id", "");
        Activity main = launchApp();
        click(main.findViewById(R.id.navigation_user));
        LoginNewActivity login = next(main, LoginNewActivity.class);
        Dialog consent = dialog();
        assertTrue(consent.isShowing());
        // Agreeing must close the dialog and store privacy as 1.
        click(consent.findViewById(R.id.fix_btn));
        assertFalse(consent.isShowing());
        assertEquals(1, prefs().getPrivacy());

        click(fragment(login, LoginFragment.class).findViewById(R.id.xy_view));
        WebViewActivity page = next(login, WebViewActivity.class);
        assertEquals("软件许可及服务协议", text(page.findViewById(R.id.app_top_title)));
        // Only that some URL was loaded is checked, not which one.
        assertNotNull(shadowOf((WebView) page.findViewById(R.id.wv_webview)).getLastLoadedUrl());
    }

    @Test
    public void logInWithPhoneAndPassword() {
        JSONObject account = signUp();
        LoginNewActivity login = loginScreen();
        View page = fragment(login, LoginFragment.class);
        // This switches the page to phone-and-password fields, which the SMS tests do not use.
        // abc123 is expected to be the password that signUp sets.
        click(page.findViewById(R.id.login_type_view));
        type(page.findViewById(R.id.user_name_view), account.getString("tel"));
        type(page.findViewById(R.id.pass_word_view), "abc123");
        click(page.findViewById(R.id.login_btn));
        // With the agreement unchecked, login is refused with a toast. Checking xy_btn and trying
        // again then succeeds.
        assertEquals("请同意软件许可及服务协议", ShadowToast.getTextOfLatestToast());
        click(page.findViewById(R.id.xy_btn));
        click(page.findViewById(R.id.login_btn));
        assertLoggedIn(login, account);
    }

    @Test
    public void wrongPasswordAndEmptyPhoneShowTheirMessages() {
        JSONObject account = signUp();
        LoginNewActivity login = loginScreen();
        View page = fragment(login, LoginFragment.class);
        click(page.findViewById(R.id.login_type_view));
        click(page.findViewById(R.id.xy_btn));
        type(page.findViewById(R.id.pass_word_view), "abc123");
        click(page.findViewById(R.id.login_btn));
        // The empty phone is reported first. A wrong password then gets its own toast, and no
        // screen opens.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(page.findViewById(R.id.user_name_view), account.getString("tel"));
        type(page.findViewById(R.id.pass_word_view), "wrong1");
        click(page.findViewById(R.id.login_btn));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void logInWithSmsCode() {
        JSONObject account = signUp();
        LoginNewActivity login = loginScreen();
        View page = fragment(login, LoginFragment.class);
        click(page.findViewById(R.id.xy_btn));
        String code = requestCode(page, account.getString("tel"));
        // After a request, the code button is disabled and shows a countdown ending in s后获取.
        assertFalse(page.findViewById(R.id.get_code_btn).isEnabled());
        assertTrue(text(page.findViewById(R.id.get_code_btn)).endsWith("s后获取"));
        type(page.findViewById(R.id.phone_pass_edt), code);
        click(page.findViewById(R.id.login_btn));
        assertLoggedIn(login, account);
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        JSONObject account = signUp();
        LoginNewActivity login = loginScreen();
        View page = fragment(login, LoginFragment.class);
        click(page.findViewById(R.id.xy_btn));
        // Asking for a code with no phone typed shows a toast and sends nothing.
        click(page.findViewById(R.id.get_code_btn));
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        String code = requestCode(page, account.getString("tel"));
        // A six-digit code different from the real one is always typed: 111111 if the sent code
        // happens to be 000000, otherwise 000000.
        type(page.findViewById(R.id.phone_pass_edt), code.equals("000000") ? "111111" : "000000");
        click(page.findViewById(R.id.login_btn));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void registerLandsOnMainScreen() {
        LoginNewActivity login = loginScreen();
        View page = fragment(login, LogonFragment.class);
        // A fresh 139 number built from 8 digits of nanoTime, zero-padded. For example, a
        // remainder of 12345678 gives 13912345678, which keeps reruns from reusing a registered
        // phone.
        String phone = String.format("139%08d", System.nanoTime() % 100000000);
        String code = requestCode(page, phone);
        type(page.findViewById(R.id.phone_pass_edt), code);
        type(page.findViewById(R.id.password_edt), "pass12");
        click(page.findViewById(R.id.xy_btn));
        click(page.findViewById(R.id.logon_btn));
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // The id is read back from preferences because it is only known after registering; the
        // phone is the value checked independently.
        assertLoggedIn(login, new JSONObject().fluentPut("id", prefs().getUserId()).fluentPut("tel", phone));
        // Logs in with the new password directly on the server through call, where an error of 0
        // is the expected result.
        assertEquals(0, call(null, "/v1/userpwdlogin", new JSONObject().fluentPut("usertel", phone)
                .fluentPut("userpwd", "pass12")).getIntValue("error"));
    }

    @Test
    public void registerRefusesATakenPhoneAndAShortPassword() {
        JSONObject account = signUp();
        LoginNewActivity login = loginScreen();
        View page = fragment(login, LogonFragment.class);
        // A registered phone gets a toast, and the code button stays enabled because no countdown
        // starts.
        requestCode(page, account.getString("tel"));
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertTrue(page.findViewById(R.id.get_code_btn).isEnabled());
        type(page.findViewById(R.id.phone_edt), "13800000000");
        type(page.findViewById(R.id.phone_pass_edt), "123456");
        // A five-character password is refused as too short. The other fields are filled so that
        // the length rule is the one reported.
        type(page.findViewById(R.id.password_edt), "12345");
        click(page.findViewById(R.id.xy_btn));
        click(page.findViewById(R.id.logon_btn));
        assertEquals("请输入6位数以上密码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void resetForgottenPasswordThenLogIn() {
        JSONObject account = signUp();
        LoginNewActivity login = loginScreen();
        View page = fragment(login, LoginFragment.class);
        click(page.findViewById(R.id.login_type_view));
        click(page.findViewById(R.id.loss_pass_view));
        ForgetPassActivity forget = next(login, ForgetPassActivity.class);
        // The forget screen's content root is passed as the page because it holds the same phone
        // field and code button ids.
        String code = requestCode(forget.findViewById(R.id.app_content), account.getString("tel"));
        type(forget.findViewById(R.id.phone_pass_edt), code);
        type(forget.findViewById(R.id.password_edt), "new456");
        click(forget.findViewById(R.id.logon_btn));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        // Back on the first page, still in password mode, the new password must log in.
        click(page.findViewById(R.id.xy_btn));
        type(page.findViewById(R.id.user_name_view), account.getString("tel"));
        type(page.findViewById(R.id.pass_word_view), "new456");
        click(page.findViewById(R.id.login_btn));
        assertLoggedIn(login, account);
    }

    @Test
    public void weChatLoginBindsAMobile() {
        LoginNewActivity login = loginScreen();
        View page = fragment(login, LoginFragment.class);
        click(page.findViewById(R.id.xy_btn));
        // WeChat login is tapped first, and its reply is delivered afterwards.
        click(page.findViewById(R.id.wx_login_view));

        SendAuth.Resp resp = new SendAuth.Resp();
        // A code unique to each run.
        resp.code = "code-" + System.nanoTime();
        open(WXEntryActivity.class, fromWeChat(resp, ".wxapi.WXEntryActivity"));

        // The bind screen is expected to be started from the login screen, not from the entry
        // activity.
        BoundMobliActivity bind = next(login, BoundMobliActivity.class);
        String phone = String.format("137%08d", System.nanoTime() % 100000000);
        String code = requestCode(bind.findViewById(R.id.app_content), phone);
        type(bind.findViewById(R.id.phone_pass_edt), code);
        click(bind.findViewById(R.id.logon_btn));
        // Checked on the bind screen, which must start MainActivity once the phone and code are
        // accepted.
        assertLoggedIn(bind, new JSONObject().fluentPut("id", prefs().getUserId()).fluentPut("tel", phone));
    }
}
