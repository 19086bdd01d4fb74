/*
 * Follows one account through another's video in the video feed: the poster's header and callers,
 * adding a friend, a side panel of the poster's posts by category, and a long-press menu that
 * shares to a chat and saves the file. The post and the call are made on the server before launch,
 * so the screen opens with one caller counted; the steps run in order on the same screen.
 */
package com.example.fiveseasons.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.R;
import com.example.fiveseasons.activity.Im.msg.ShareChatActivity;
import com.example.fiveseasons.activity.home.PlayVideoListNNewActivity;
import com.example.fiveseasons.fragment.tab_nyq.FragmentNyqOne;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A video post opens the video feed: poster, who viewed the phone, add friend, share to a chat, save. */
public class VideosTest extends FeedTest {

    @Test
    public void watchAVideoSeeCallersShareAndSaveIt() {
        JSONObject me = merchant("张三蔬菜"), other = merchant("李四果业");
        String theirs = videoPost(other, "李四的地头视频");
        // This call is what the page later shows as one caller and lists by name.
        ok(me, "/v1/makeacall?tophone=" + other.getString("tel"), null);
        signInAs(me);
        Activity main = launchApp();
        View feed = page(main, FragmentNyqOne.class).findViewById(R.id.rv_view);
        // The task list must report the video screen on top before that screen opens, because
        // Robolectric's activity manager holds no task by default for any code that asks it.
        onTop(PlayVideoListNNewActivity.class);
        click(item(feed, at(feed, "李四的地头视频")).findViewById(R.id.video_layout));
        PlayVideoListNNewActivity videos = next(main, PlayVideoListNNewActivity.class);

        // The current page is the pager's child with id 0, and it is looked up again after the
        // category choice and the swipes rather than reused.
        View page = videos.findViewById(R.id.vertical_view_pager).findViewById(0);
        assertEquals("李四果业", text(page.findViewById(R.id.comname_view)));
        assertEquals("等 1 位农友浏览了他的电话", text(page.findViewById(R.id.user_call_view)));
        click(page.findViewById(R.id.call_user_layout));
        assertTrue(visibleTexts(dialog().findViewById(R.id.rv_view)).contains("张三蔬菜"));
        dialog().dismiss();

        click(page.findViewById(R.id.add_btn));
        assertEquals("私聊", text(page.findViewById(R.id.add_btn)));

        swipe(page.findViewById(R.id.content_layout), -200);
        assertEquals(View.VISIBLE, videos.findViewById(R.id.bottom_layout).getVisibility());
        assertEquals("李四果业", text(videos.findViewById(R.id.comname_view)));
        assertEquals("动态1", text(videos.findViewById(R.id.right_count_view)));
        click(videos.findViewById(R.id.classify_layout));
        assertTrue(visibleTexts(videos.findViewById(R.id.bottom_rv_view)).toString(),
                visibleTexts(videos.findViewById(R.id.bottom_rv_view)).contains("拍单品"));
        View categories = videos.findViewById(R.id.bottom_rv_view);
        click(item(categories, at(categories, "拍单品")));
        assertEquals("动态0", text(videos.findViewById(R.id.right_count_view)));
        ((RecyclerView) categories).scrollToPosition(((RecyclerView) categories).getAdapter().getItemCount() - 1);
        // The scroll brings the last category into layout, since item() fails for rows without a
        // view holder; settle lets that layout pass run before the lookup.
        settle();
        click(item(categories, at(categories, "随手拍")));
        assertEquals("动态1", text(videos.findViewById(R.id.right_count_view)));
        page = videos.findViewById(R.id.vertical_view_pager).findViewById(0);
        swipe(page.findViewById(R.id.content_layout), 200);
        assertEquals(View.GONE, videos.findViewById(R.id.bottom_layout).getVisibility());

        page = videos.findViewById(R.id.vertical_view_pager).findViewById(0);
        page.findViewById(R.id.content_layout).performLongClick();
        settle();
        click(dialog().findViewById(R.id.share_view));
        // The share screen is only recorded as started, not opened, so its intent extras can be
        // checked directly.
        Intent share = shadowOf(videos).getNextStartedActivity();
        assertEquals(ShareChatActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(theirs, share.getStringExtra("adurl"));

        page.findViewById(R.id.content_layout).performLongClick();
        settle();
        click(dialog().findViewById(R.id.save_view));
        settle();
        assertEquals("视频下载成功", ShadowToast.getTextOfLatestToast());
    }

    /** A horizontal swipe of dx pixels across the view. */
    private static void swipe(View view, float dx) {
        // Down at (250, 100) and up 100 ms later at (250 + dx, 105), with no move events between;
        // with dx -200 the finger ends at x 50, a leftward swipe that opens the panel, while +200
        // closes it.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 250, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 250 + dx, 105, 0));
        settle();
    }

    /** The activity manager reports this screen as the top of the running task, as the system does while it shows. */
    private static void onTop(Class<? extends Activity> cls) {
        // setTasks replaces the whole list, so this task, with cls in the app's own package as its
        // top activity, is the only one reported.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), cls);
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(manager).setTasks(List.of(task));
    }
}
