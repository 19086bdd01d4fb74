/*
 * Drives the Mine tab and the screens it opens, such as profile edit, real-name check, VIP,
 * settings and favourites, and checks each result both on screen and against the stub server. Each
 * test seeds accounts with member, which signs up, stores a profile name on the server and in
 * local prefs, and then signs that account in. It also seeds posts and comments through direct API
 * calls, then launches the app with mine and drives the views. Because member always signs in the
 * account it creates, the last member call decides who the app runs as. Tests that need an earlier
 * account call signIn again before launching. The static helpers member, post, mine, tab, download
 * and login are reused by other test classes.
 */
package com.example.fiveseasons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.activity.login.EditMobliActivity;
import com.example.fiveseasons.activity.login.LoginNewActivity;
import com.example.fiveseasons.activity.login.UpPassActivity;
import com.example.fiveseasons.activity.login.UpWxActivity;
import com.example.fiveseasons.activity.nyq.CustomerHomeActivity;
import com.example.fiveseasons.activity.user.GiveUpActivity;
import com.example.fiveseasons.activity.user.LooktelActivity;
import com.example.fiveseasons.activity.user.NyqPerfectInfoActivity;
import com.example.fiveseasons.activity.user.OpenVipNewActivity;
import com.example.fiveseasons.activity.user.RealAttesResultActivity;
import com.example.fiveseasons.activity.user.RealAttestationActivity;
import com.example.fiveseasons.activity.user.SetActivity;
import com.example.fiveseasons.activity.user.WhoAttentionActivity;
import com.example.fiveseasons.dialog.RealAttesDialog;
import com.example.fiveseasons.fragment.tab_main.FragmentUser;
import com.example.fiveseasons.testutil.AppTest;
import com.example.fiveseasons.wxapi.WXEntryActivity;
import com.example.fiveseasons.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.Server;

/** The Mine tab, profile, real-name check, VIP, settings, favourites and who saw me. */
@Config(qualifiers = "h1600dp")
public class MineTest extends AppTest {

    /** A signed-up account with a profile name, signed in on the app. */
    static JSONObject member(String name) {
        // Builds on a fresh account from signUp. The profile name is set on the server together
        // with a contact phone equal to the account's own tel.
        JSONObject account = signUp();
        ok(account, "/v1/userupdata", new JSONObject().fluentPut("comname", name).fluentPut("comconttel", account.getString("tel")));
        signIn(account);
        // Writes the same name into the app's local prefs so the local copy agrees with the server
        // copy set above.
        LoginTest.prefs().set("comname", name);
        return account;
    }

    /** An image post of this account; returns its id. */
    static String post(JSONObject account, String text) {
        // Creates an image post with adverclass and advertype 1 and a single local image URL. The
        // new post's id is read from result.adid.
        return ok(account, "/v1/releases", new JSONObject().fluentPut("adverclass", 1).fluentPut("advertype", 1)
                .fluentPut("adverimglist", "http://127.0.0.1/a.jpg").fluentPut("advercontent", text))
                .getJSONObject("result").getString("adid");
    }

    /** The app started and its Mine tab chosen. */
    static Activity mine() {
        Activity main = launchApp();
        // Tapping the bottom navigation item switches tabs inside the same Activity, so callers
        // find the Mine tab's views through the returned main Activity.
        click(main.findViewById(R.id.navigation_user));
        return main;
    }

    /**
     * Returns the root view of the FragmentUser shown in main, so lookups can be limited to the
     * Mine tab.
     */
    static View tab(Activity main) {
        return fragment(main, FragmentUser.class);
    }

    @Test
    public void mineTabShowsMyAccountAndNewComments() {
        JSONObject me = member("青青果蔬");
        JSONObject other = member("老王");
        // Another account comments on my post. The tab is then expected to show the count "1"
        // among its texts.
        ok(other, "/v1/discusup", new JSONObject().fluentPut("adid", post(me, "白菜上市")).fluentPut("disccontent", "多少钱"));
        // member("老王") left the other account signed in, so the test switches back to me before
        // launching.
        signIn(me);
        List<String> shown = visibleTexts(tab(mine()));
        // "立即开通" is present because a fresh account is not a VIP; the VIP test checks the same
        // text while isvip is 0.
        assertTrue(shown.toString(), shown.containsAll(List.of("青青果蔬", "绑定手机：" + me.getString("tel"),
                "ID：" + me.getString("usernumber"), "立即开通", "1")));
    }

    @Test
    public void newAccountIsAskedOnceForTheRealNameCheck() {
        member("未实名");
        Activity main = mine();
        // Leaving the tab for the nyq tab and coming back makes the tab show a second time. The
        // count below proves the real-name prompt is not stacked.
        click(main.findViewById(R.id.navigation_nyq));
        click(main.findViewById(R.id.navigation_user));
        int prompts = 0;
        // getShownDialogs also returns dialogs already dismissed, so only RealAttesDialog
        // instances still showing are counted.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof RealAttesDialog && shown.isShowing()) {
                prompts++;
            }
        }
        assertEquals(1, prompts);
    }

    @Test
    public void editProfileIdentityCityAndAvatar() {
        JSONObject me = member("旧名字");
        Activity main = mine();
        click(tab(main).findViewById(R.id.edit_info_view));
        NyqPerfectInfoActivity edit = next(main, NyqPerfectInfoActivity.class);
        assertEquals("旧名字", text(edit.findViewById(R.id.comname_view)));
        type(edit.findViewById(R.id.comname_view), "新名字");

        // chooseFirstRole returns the chosen role's name. The role view's text only has to start
        // with it, so startsWith is used rather than equality.
        String role = chooseFirstRole(edit);
        assertTrue(text(edit.findViewById(R.id.comrole_select_view)).startsWith(role));

        click(edit.findViewById(R.id.comprov_view));
        // Confirming the region picker without scrolling keeps its initial selection. The view
        // joins province, city and district with two spaces each.
        click(withText(dialog().getWindow().getDecorView(), "确定"));
        assertEquals("北京市  北京市  东城区", text(edit.findViewById(R.id.comprov_view)));

        click(edit.findViewById(R.id.head_view_layout));
        pickImage(edit);
        assertEquals("头像上传成功", ShadowToast.getTextOfLatestToast());
        click(edit.findViewById(R.id.save_btn));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // The save is checked on the server: province name, role name and the avatar URL all come
        // back from userinfo.
        JSONObject info = ok(me, "/v1/userinfo", null).getJSONObject("result");
        assertEquals("北京市", info.getString("comprovname"));
        assertEquals(role, info.getString("comrolename"));
        byte[] avatar = download(info.getString("wxheadimgurl"));
        // 0x89 is the first byte of the PNG file signature, so the uploaded avatar is served back
        // as PNG data.
        assertEquals((byte) 0x89, avatar[0]);
        // The app is relaunched so the tab reloads the profile. The new name must then appear in
        // the tab and on my customer home page opened from the head layout.
        main = mine();
        assertTrue(visibleTexts(tab(main)).contains("新名字"));
        click(tab(main).findViewById(R.id.head_layout));
        assertTrue(visibleTexts(next(main, CustomerHomeActivity.class).getWindow().getDecorView()).contains("新名字"));
    }

    @Test
    public void realNameApplicationIsUnderReview() {
        member("实名用户");
        Activity main = mine();
        click(tab(main).findViewById(R.id.layout_8));
        RealAttestationActivity form = next(main, RealAttestationActivity.class);
        type(form.findViewById(R.id.idcername), "张三");
        type(form.findViewById(R.id.idcernumber), "370102199001011234");
        // Sending with only the name and ID number is rejected at the first missing photo, the
        // front of the ID card.
        click(form.findViewById(R.id.send_btn));
        assertEquals("请选择身份证正面照片", ShadowToast.getTextOfLatestToast());
        // Fills each of the three image slots in turn. Every click opens a picker that pickImage
        // answers before the next slot is tapped.
        for (int id : new int[]{R.id.sfz_1_view, R.id.sfz_2_view, R.id.yyzz_view}) {
            click(form.findViewById(id));
            pickImage(form);
        }
        click(form.findViewById(R.id.send_btn));
        assertEquals("信息已提交,正在审核中...", ShadowToast.getTextOfLatestToast());

        // After the application is submitted, the same layout_8 entry opens the result screen
        // instead of the form and shows the pending state.
        main = mine();
        click(tab(main).findViewById(R.id.layout_8));
        RealAttesResultActivity result = next(main, RealAttesResultActivity.class);
        assertEquals("正在审核中...", text(result.findViewById(R.id.hint_view)));
    }

    @Test
    public void vipPurchaseStaysUnpaid() {
        JSONObject me = member("想开会员");
        Activity main = mine();
        click(tab(main).findViewById(R.id.purchase_vip_btn));
        OpenVipNewActivity vip = next(main, OpenVipNewActivity.class);
        // Picking a plan and pressing its pay button finishes the VIP screen. No payment
        // completes, so the server still reports isvip 0 and the tab still offers the open button.
        click(vip.findViewById(R.id.open_btn));
        Dialog plans = dialog();
        assertTrue(text(plans.findViewById(R.id.open_btn)).endsWith("元立即开通"));
        click(plans.findViewById(R.id.open_btn));
        assertTrue(vip.isFinishing());
        assertEquals(0, ok(me, "/v1/userinfo", null).getJSONObject("result").getIntValue("isvip"));
        assertTrue(visibleTexts(tab(mine())).contains("立即开通"));

        // WeChat answers that the payment failed.
        PayResp resp = new PayResp();
        // A user-cancel error code is enough for the pay callback to report failure.
        resp.errCode = PayResp.ErrCode.ERR_USER_CANCEL;
        // fromWeChat builds the intent WeChat would deliver to WXPayEntryActivity. On failure the
        // callback toasts "支付失败" and starts OpenVipNewActivity again, which the next started
        // activity confirms.
        WXPayEntryActivity result = open(WXPayEntryActivity.class, LoginTest.fromWeChat(resp, ".wxapi.WXPayEntryActivity"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(OpenVipNewActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void settingsChangePasswordPhoneAndLogOut() {
        JSONObject me = member("设置用户");
        Activity main = mine();
        click(tab(main).findViewById(R.id.set_view));
        SetActivity set = next(main, SetActivity.class);
        assertEquals(me.getString("tel"), text(set.findViewById(R.id.tel_view)));

        click(set.findViewById(R.id.layout_1));
        UpWxActivity wx = next(set, UpWxActivity.class);
        click(wx.findViewById(R.id.wx_layout));
        // The auth code gets a nanoTime suffix so each run sends a code the stub server has not
        // seen. It is delivered through WXEntryActivity as after the user authorises.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "code-" + System.nanoTime();
        open(WXEntryActivity.class, LoginTest.fromWeChat(resp, ".wxapi.WXEntryActivity"));
        assertTrue(text(wx.findViewById(R.id.wx_view)).startsWith("微信用户"));
        click(wx.findViewById(R.id.logon_btn));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The nickname shown on the bind screen must equal the wxnickname the server stored after
        // "修改成功".
        assertEquals(text(wx.findViewById(R.id.wx_view)), ok(me, "/v1/userinfo", null).getJSONObject("result").getString("wxnickname"));

        click(set.findViewById(R.id.layout_3));
        UpPassActivity pass = next(set, UpPassActivity.class);
        // abc123 is the account's current password; the change test below logs in with it
        // successfully. The change is proven when the old password fails with "密码错误" and the new
        // one logs in.
        type(pass.findViewById(R.id.pwd_edt), "abc123");
        type(pass.findViewById(R.id.pwd1_edt), "xyz789");
        type(pass.findViewById(R.id.pwd2_edt), "xyz789");
        click(pass.findViewById(R.id.logon_btn));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("密码错误", login(me.getString("tel"), "abc123").getString("msg"));
        // Signs in with the userlogin object from the fresh login before the settings screen is
        // used further.
        signIn(login(me.getString("tel"), "xyz789").getJSONObject("result").getJSONObject("userlogin"));

        click(set.findViewById(R.id.layout_2));
        EditMobliActivity phone = next(set, EditMobliActivity.class);
        // Builds a fresh 11-digit number: nanoTime mod 100000000 is padded to 8 digits after
        // "136". For example, a remainder of 5 gives 13600000005.
        String newTel = String.format("136%08d", System.nanoTime() % 100000000);
        type(phone.findViewById(R.id.phone_edt), newTel);
        click(phone.findViewById(R.id.get_code_btn));
        // Server.lastSmsCode reads the verification code the stub server recorded for the new
        // number.
        type(phone.findViewById(R.id.code_edt), Server.lastSmsCode(newTel));
        click(phone.findViewById(R.id.logon_btn));
        // Confirming the change sends the user to LoginNewActivity, as the next started activity
        // shows.
        click(dialog().findViewById(R.id.fix_btn));
        assertEquals(LoginNewActivity.class.getName(), shadowOf(phone).getNextStartedActivity().getComponent().getClassName());

        // The account now logs in with the new number and the new password.
        signIn(login(newTel, "xyz789").getJSONObject("result").getJSONObject("userlogin"));
        click(set.findViewById(R.id.login_out_btn));
        click(dialog().findViewById(R.id.fix_btn));
        // Logging out must start the login screen with FLAG_ACTIVITY_CLEAR_TASK set and clear the
        // stored user id.
        Intent out = shadowOf(set).getNextStartedActivity();
        assertEquals(LoginNewActivity.class.getName(), out.getComponent().getClassName());
        assertTrue((out.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", LoginTest.prefs().getUserId());
    }

    @Test
    public void changePasswordChecksTheOldOneAndTheRepeat() {
        JSONObject me = member("改密码");
        // Opens the password screen directly with no extras, while member's account is signed in.
        UpPassActivity pass = open(UpPassActivity.class, (android.os.Bundle) null);
        type(pass.findViewById(R.id.pwd_edt), "abc123");
        type(pass.findViewById(R.id.pwd1_edt), "xyz789");
        type(pass.findViewById(R.id.pwd2_edt), "xyz780");
        // Old password correct but the two new entries differ, so the mismatch check fires first.
        click(pass.findViewById(R.id.logon_btn));
        assertEquals("2次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // Only the old password and the repeat are retyped; the new-password field keeps xyz789,
        // so now only the old password is wrong.
        type(pass.findViewById(R.id.pwd_edt), "wrong1");
        type(pass.findViewById(R.id.pwd2_edt), "xyz789");
        click(pass.findViewById(R.id.logon_btn));
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        // error 0 for the original password shows neither rejected attempt changed it.
        assertEquals(0, login(me.getString("tel"), "abc123").getIntValue("error"));
    }

    /**
     * Fetches a URL with a plain OkHttp call and returns the whole body. IOException is rethrown
     * unchecked so callers need no throws clause.
     */
    static byte[] download(String url) {
        // try-with-resources closes the response after its body is read.
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            return response.body().bytes();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Password login called with a null account. It returns the raw reply, so callers can read msg
     * and error on failure or result.userlogin on success.
     */
    static JSONObject login(String tel, String password) {
        return call(null, "/v1/userpwdlogin", new JSONObject().fluentPut("usertel", tel).fluentPut("userpwd", password));
    }

    @Test
    public void favouritesCallsAndWhoFavouritedMe() {
        JSONObject seller = member("卖菜的");
        String adid = post(seller, "新鲜土豆");
        JSONObject me = member("买菜的");
        ok(me, "/v1/favorits", new JSONObject().fluentPut("adid", adid));
        Activity main = mine();
        click(tab(main).findViewById(R.id.layout_3));
        GiveUpActivity favourites = next(main, GiveUpActivity.class);
        View row = item(favourites.findViewById(R.id.rv_view), 0);
        assertTrue(visibleTexts(row).contains("卖菜的"));
        // The phone layout in the row opens a dialog; only its showing state is checked.
        click(row.findViewById(R.id.comtel_layout));
        assertTrue(dialog().isShowing());
        // Deleting and confirming must empty both the server's favourites list and the screen's
        // adapter.
        click(row.findViewById(R.id.delect_view));
        click(dialog().findViewById(R.id.fix_btn));
        assertEquals(0, ok(me, "/v1/favoritlist?page=1", null).getJSONObject("result").getJSONArray("data").size());
        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) favourites.findViewById(R.id.rv_view)).getAdapter().getItemCount());

        // The post is favourited again so the seller's side has one favourite and one viewer to
        // show.
        ok(me, "/v1/favorits", new JSONObject().fluentPut("adid", adid));
        signIn(seller);
        main = mine();
        // Signed in as the seller, the tab's infotime view reads "1" after that single favourite.
        // The calls list and the who-favourited list both name the buyer.
        assertEquals("1", text(tab(main).findViewById(R.id.infotime)));
        click(tab(main).findViewById(R.id.telnum_layout));
        LooktelActivity calls = next(main, LooktelActivity.class);
        assertTrue(visibleTexts(calls.findViewById(R.id.rv_view)).contains("买菜的"));
        click(tab(main).findViewById(R.id.who_attention_layout));
        WhoAttentionActivity who = next(main, WhoAttentionActivity.class);
        assertTrue(visibleTexts(who.findViewById(R.id.rv_view)).contains("买菜的"));
    }
}
