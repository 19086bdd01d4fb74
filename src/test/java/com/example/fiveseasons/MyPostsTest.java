/*
 * Tests the posts and comments screens reached from the Mine tab. These cover received and written
 * comments, paging of unread then read comments, editing and deleting ordinary posts, and VIP
 * place posts with an auto-release time. Data is seeded with MineTest helpers and direct API
 * calls, then the UI is driven and results are checked on screen and through the server's list
 * endpoints. MineTest.member signs in each account it creates, so creation order and explicit
 * signIn calls decide who owns each post and whom the app runs as.
 */
package com.example.fiveseasons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fiveseasons.activity.nyq.PublishSureActivity;
import com.example.fiveseasons.activity.nyq.VipPublishSetActivity;
import com.example.fiveseasons.activity.nyqPublish.EditPublishPlaceActivity;
import com.example.fiveseasons.activity.nyqPublish.PublishPlaceActivity;
import com.example.fiveseasons.activity.publishImage.PublishImageCasualActivity;
import com.example.fiveseasons.activity.user.MyCommentActivity;
import com.example.fiveseasons.activity.user.MyPublishActivity;
import com.example.fiveseasons.activity.user.OrdinaryPublishActivity;
import com.example.fiveseasons.fragment.tab_comment.CommentMeFragment;
import com.example.fiveseasons.fragment.tab_comment.MeCommentFragment;
import com.example.fiveseasons.fragment.tab_my_publish.FragmentOnePublish;
import com.example.fiveseasons.fragment.tab_my_publish.FragmentVipPublish;
import com.example.fiveseasons.testutil.AppTest;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** My comments, my posts, my VIP auto-publish posts. */
@Config(qualifiers = "h1600dp")
public class MyPostsTest extends AppTest {

    @Test
    public void replyToAndDeleteACommentOnMyPost() {
        JSONObject other = MineTest.member("老王");
        String theirs = MineTest.post(other, "大葱");
        JSONObject me = MineTest.member("青青果蔬");
        // My comment on their post feeds the "my comments" tab checked at the end. Their comment
        // on my post feeds the received tab.
        ok(me, "/v1/discusup", new JSONObject().fluentPut("adid", theirs).fluentPut("disccontent", "葱怎么卖"));
        String mine = MineTest.post(me, "白菜上市");
        ok(other, "/v1/discusup", new JSONObject().fluentPut("adid", mine).fluentPut("disccontent", "多少钱"));
        signIn(me);
        Activity main = MineTest.mine();
        click(MineTest.tab(main).findViewById(R.id.layout_7));
        MyCommentActivity comments = next(main, MyCommentActivity.class);

        // The received-comments fragment of MyCommentActivity. Its first row is the other
        // account's comment on my post.
        View received = fragment(comments, CommentMeFragment.class);
        View row = item(received.findViewById(R.id.rv_view), 0);
        assertTrue(visibleTexts(row).containsAll(List.of("老王", "多少钱")));
        // Tapping a row opens an action dialog with reply and delete. Reply opens a second dialog
        // with the input field.
        click(row);
        click(dialog().findViewById(R.id.reply_view));
        Dialog write = dialog();
        // The input hint names the person being answered.
        assertEquals("回复@老王:", ((android.widget.EditText) write.findViewById(R.id.content_view)).getHint().toString());
        type(write.findViewById(R.id.content_view), "两块一斤");
        click(write.findViewById(R.id.send_btn));
        // The reply is read back from the commenter's side: the first readdata entry of their
        // comment list must carry it as replycontent.
        JSONObject written = ok(other, "/v1/mydiscuslist?page=1", null).getJSONObject("result").getJSONArray("readdata").getJSONObject(0);
        assertEquals("两块一斤", written.getString("replycontent"));
        // The received list refreshes and shows the reply with its "回复：" prefix.
        assertTrue(visibleTexts(received).contains("回复：两块一斤"));

        click(item(received.findViewById(R.id.rv_view), 0));
        click(dialog().findViewById(R.id.reply_view));
        // A comment can be answered only once; a second reply attempt is refused with a toast.
        assertEquals("已回复，不能再次回复", ShadowToast.getTextOfLatestToast());
        click(item(received.findViewById(R.id.rv_view), 0));
        click(dialog().findViewById(R.id.delete_view));
        // After deletion my received-comments count on the server is 0.
        assertEquals(0, ok(me, "/v1/discusmylist?page=1", null).getJSONObject("result").getIntValue("count"));

        // The written-comments tab still lists my comment on the other account's post.
        assertTrue(visibleTexts(fragment(comments, MeCommentFragment.class)).contains("葱怎么卖"));
    }

    @Test
    public void readCommentsShownAfterMoreUnreadPagesAreAllLoaded() {
        JSONObject other = MineTest.member("老王");
        JSONObject me = MineTest.member("青青果蔬");
        String mine = MineTest.post(me, "白菜上市");
        // Twenty older comments on my post, enough to span more than one page of the list.
        for (int i = 0; i < 20; i++) {
            ok(other, "/v1/discusup", new JSONObject().fluentPut("adid", mine).fluentPut("disccontent", "旧评论" + i));
        }
        // The first page is fetched through the API before the next comment is made. The test
        // relies on this to split the 21 comments into 20 read and 1 new.
        ok(me, "/v1/discusmylist?page=1", null);
        ok(other, "/v1/discusup", new JSONObject().fluentPut("adid", mine).fluentPut("disccontent", "新评论"));
        signIn(me);
        Activity main = MineTest.mine();
        click(MineTest.tab(main).findViewById(R.id.layout_7));
        View received = fragment(next(main, MyCommentActivity.class), CommentMeFragment.class);
        SmartRefreshLayout refresh = received.findViewById(R.id.refreshLayout);
        // Load-more first runs through the remaining unread pages. Only then does the "查看已读评论"
        // entry switch the list to read comments.
        refresh.autoLoadMore();
        settle();
        // The text view itself is not the click target, so its parent is clicked.
        click((View) withText(received, "查看已读评论").getParent());
        settle();
        // Two more load-more passes, for pages 2 and 3 of the read comments.
        for (int page = 2; page <= 3; page++) {
            refresh.autoLoadMore();
            settle();
        }
        RecyclerView list = received.findViewById(R.id.rv_view);
        // 21 rows, the 1 new comment plus all 20 older ones, shows no page was skipped or loaded
        // twice.
        assertEquals(21, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    @Test
    public void manageMyPosts() {
        JSONObject me = MineTest.member("青青果蔬");
        MineTest.post(me, "白菜上市");
        Activity main = MineTest.mine();
        click(MineTest.tab(main).findViewById(R.id.layout_2));
        OrdinaryPublishActivity posts = next(main, OrdinaryPublishActivity.class);
        View row = item(posts.findViewById(R.id.rv_view), 0);
        assertTrue(visibleTexts(row).containsAll(List.of("青青果蔬", "白菜上市", "评论")));

        // The operation button opens the row's menu. The publish-time option stays hidden for an
        // ordinary post.
        click(row.findViewById(R.id.operation_view));
        assertTrue(row.findViewById(R.id.operation_layout).isShown());
        assertFalse(row.findViewById(R.id.set_publish_time).isShown());
        // Edit starts PublishImageCasualActivity with the post's id in the advId extra; 0 would
        // mean no id was passed.
        click(row.findViewById(R.id.edit_view));
        Intent edit = shadowOf(posts).getNextStartedActivity();
        assertEquals(PublishImageCasualActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getIntExtra("advId", 0) > 0);

        // Deleting and confirming toasts success and leaves my post list on the server empty.
        click(row.findViewById(R.id.delect_view));
        click(dialog().findViewById(R.id.fix_btn));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ok(me, "/v1/myadverlist?page=1", null).getJSONObject("result").getJSONArray("data").size());
    }

    @Test
    public void vipAutoPublishPostStaysUnpaid() {
        JSONObject me = MineTest.member("产地大户");
        // comrole 2 is set both on the server and in local prefs so the two agree before the
        // publish screens open.
        ok(me, "/v1/userupdata", new JSONObject().fluentPut("comname", "产地大户").fluentPut("comrole", 2));
        LoginTest.prefs().setInt("comrole", 2);
        MyPublishActivity mine = open(MyPublishActivity.class, (Bundle) null);
        click(fragment(mine, FragmentVipPublish.class).findViewById(R.id.add_ad_view));
        PublishPlaceActivity place = next(mine, PublishPlaceActivity.class);
        type(place.findViewById(R.id.edit_name_view), "红富士苹果");
        click(place.findViewById(R.id.address_view));
        // The address picker is confirmed on its initial selection. This later shows as
        // "北京市北京市东城区" in the post list.
        click(withText(dialog().getWindow().getDecorView(), "确定"));
        click(place.findViewById(R.id.video_add_view));
        // select_type_2 leads to the image picker, which pickImage answers.
        click(dialog().findViewById(R.id.select_type_2));
        pickImage(place);
        click(place.findViewById(R.id.save_btn));
        click(dialog().findViewById(R.id.fix_btn));

        PublishSureActivity sure = next(place, PublishSureActivity.class);
        // byee_1_view finishes the confirm screen without paying. The post is then found in the
        // server's list queried with isvip 0, not as a VIP post.
        click(sure.findViewById(R.id.byee_1_view));
        assertTrue(sure.isFinishing());
        JSONObject post = ok(me, "/chatapi/user/getUserAdver", new JSONObject().fluentPut("page", 1).fluentPut("isvip", 0))
                .getJSONObject("result").getJSONArray("data").getJSONObject(0);
        assertEquals("红富士苹果", post.getString("goodname"));
        // The stored image URL starts with the host the tests run against, so the picked image was
        // uploaded before saving.
        assertTrue(post.getString("adverimglist").startsWith(System.getProperty("fiveseasons.host")));

        mine = open(MyPublishActivity.class, (Bundle) null);
        // The unpaid post appears in the ordinary tab with its joined address and not in the VIP
        // tab.
        assertTrue(visibleTexts(fragment(mine, FragmentOnePublish.class)).toString().contains("北京市北京市东城区"));
        assertFalse(visibleTexts(fragment(mine, FragmentVipPublish.class)).toString().contains("红富士苹果"));

        Bundle extras = new Bundle();
        extras.putString("adId", post.getString("adid"));
        // adId is passed as a string extra, as VipPublishSetActivity reads it.
        VipPublishSetActivity set = open(VipPublishSetActivity.class, extras);
        click(set.findViewById(R.id.release_1_view));
        Dialog picker = dialog();
        ((NumberPicker) picker.findViewById(R.id.hour_picker)).setValue(8);
        ((NumberPicker) picker.findViewById(R.id.minute_picker)).setValue(30);
        click(picker.findViewById(R.id.sure_btn));
        assertEquals("08:30", text(set.findViewById(R.id.release_1_view)));
        click(set.findViewById(R.id.save_btn));
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        // The saved time is read back from the first entry of the post's auto-release list.
        assertEquals("08:30", ok(me, "/chatapi/user/getAutorelease", new JSONObject().fluentPut("adid", post.getString("adid")))
                .getJSONObject("result").getJSONArray("list").getJSONObject(0).getString("release_time"));
    }

    @Test
    public void editAPlacePostKeepsItsUploadedImage() {
        JSONObject me = MineTest.member("产地大户");
        // The image URL already sits on the test host, so it counts as an uploaded image.
        String image = System.getProperty("fiveseasons.host") + "/oss-aliyuncs/a.png";
        // The place post is created directly through addAdver, so the test starts on the edit
        // screen with known fields.
        String adid = ok(me, "/chatapi/user/addAdver", new JSONObject().fluentPut("advertype", 1).fluentPut("isimgvod", 1)
                .fluentPut("adverimglist", image).fluentPut("goodname", "红富士苹果").fluentPut("areaname", "北京市北京市东城区")
                .fluentPut("advercontent", "旧的说明")).getJSONObject("result").getString("adid");
        MyPublishActivity mine = open(MyPublishActivity.class, (Bundle) null);
        View list = fragment(mine, FragmentOnePublish.class).findViewById(R.id.rv_view);
        // The row menu is opened first so its edit button can be clicked.
        click(item(list, 0).findViewById(R.id.operation_view));
        click(item(list, 0).findViewById(R.id.edit_view));
        EditPublishPlaceActivity edit = next(mine, EditPublishPlaceActivity.class);
        assertEquals("旧的说明", text(edit.findViewById(R.id.advercontent)));
        type(edit.findViewById(R.id.advercontent), "新的说明");
        click(edit.findViewById(R.id.save_btn));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // getAutorelease returns the post under result.adver. Its text must be the new one while
        // adverimglist keeps the original URL unchanged.
        JSONObject post = ok(me, "/chatapi/user/getAutorelease", new JSONObject().fluentPut("adid", adid))
                .getJSONObject("result").getJSONObject("adver");
        assertEquals("新的说明", post.getString("advercontent"));
        assertEquals(image, post.getString("adverimglist"));
    }
}
