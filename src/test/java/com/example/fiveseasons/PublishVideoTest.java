/*
 * Covers video posts. recorder reaches the recorder of a video template from the publish tab.
 * choose answers the recorder's content request with a local file and registers its duration on
 * the shadow metadata retriever. One test takes a 9 s clip through the editor and form and checks
 * the resulting feed post. The other hands template 6 a 16 s clip and expects a refusal while the
 * recorder stays open.
 */
package com.example.fiveseasons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.alibaba.fastjson.JSONObject;
import com.example.fiveseasons.activity.publishVideo.PublishSingleActivity;
import com.example.fiveseasons.activity.publishVideo.PublishVideoStartActivity;
import com.example.fiveseasons.activity.txVideo.videoediter.TCVideoEditerActivity;
import com.example.fiveseasons.activity.txVideo.videorecord.TCVideoRecordActivity;
import com.example.fiveseasons.activity.user.OrdinaryPublishActivity;
import com.example.fiveseasons.testutil.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;

/** A video post from a clip chosen on the device, through the recorder, the editor and the form. */
@Config(qualifiers = "h1600dp")
public class PublishVideoTest extends AppTest {

    /** The recorder of template n, reached from the video page of the publish tab. */
    static TCVideoRecordActivity recorder(int n) {
        // Page 0 is the video page of the publish tab.
        Activity main = PublishImageTest.template(0, n);
        PublishVideoStartActivity start = next(main, PublishVideoStartActivity.class);
        clickOnce(start.findViewById(R.id.go_video_btn));
        return next(start, TCVideoRecordActivity.class);
    }

    /** Hands the recorder a chosen clip of this length; returns its address. */
    static Uri choose(TCVideoRecordActivity recorder, long millis) throws IOException {
        click(recorder.findViewById(R.id.choose_btn));
        // The choose button must start an activity for result; taking that request lets the reply
        // below carry its request code.
        Intent request = shadowOf(recorder).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        // The file name includes the length, so clips of different lengths get different paths and
        // metadata entries.
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip" + millis + ".mp4");
        // Twelve bytes are written, the size the feed check later downloads from advervod.
        Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        Uri uri = Uri.fromFile(clip);
        // The duration is keyed to the data source for this uri, so a MediaMetadataRetriever set
        // to the same uri reports millis.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
        // Delivers RESULT_OK with the clip as data, as a content picker would; settle then lets
        // the recorder handle it.
        shadowOf(recorder).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
        settle();
        return uri;
    }

    @Test
    public void publishAVideoPostFromAChosenClip() throws IOException {
        JSONObject me = PublishImageTest.poster();
        TCVideoRecordActivity recorder = recorder(0);
        choose(recorder, 9000);
        TCVideoEditerActivity editor = next(recorder, TCVideoEditerActivity.class);
        // 9000 ms is shown as "9.0".
        assertEquals("时长 9.0 秒", text(editor.findViewById(R.id.duration_view)));
        click(editor.findViewById(R.id.next_btn));
        PublishSingleActivity form = next(editor, PublishSingleActivity.class);
        // The video form reuses the image form's fill, which skips the fields it lacks.
        PublishImageTest.fill(form, "视频单品");
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        next(form, OrdinaryPublishActivity.class);

        // Entry 0 is taken as this post, so the feed must list it first.
        JSONObject post = ok(null, "/v1/adverlist?page=1", null).getJSONObject("result").getJSONArray("data").getJSONObject(0);
        assertEquals(me.getString("id"), post.getString("userid"));
        // A video post is stored with adverclass 2.
        assertEquals(2, post.getIntValue("adverclass"));
        assertEquals("视频单品", post.getString("goodbak"));
        // The uploaded video downloads with the 12 bytes written by choose.
        assertEquals(12, new URL(post.getString("advervod")).openStream().readAllBytes().length);
        assertTrue(post.toString(), new URL(post.getString("advervodimg")).openStream().readAllBytes().length > 0);
    }

    /** A non-VIP records at most 15 s: a longer clip is refused and the recorder stays open. */
    @Test
    public void aClipLongerThanTheRecordingLengthIsRefused() throws IOException {
        PublishImageTest.poster();
        TCVideoRecordActivity recorder = recorder(6);
        // Template 6 announces a 15 s limit before any clip is chosen.
        assertEquals("选择一段不超过 15 秒的视频", text(recorder.findViewById(R.id.hint_view)));
        // 16000 ms exceeds the 15000 ms limit.
        choose(recorder, 16000);
        assertEquals("视频不能超过 15 秒", ShadowToast.getTextOfLatestToast());
        // A refused clip leaves the recorder open for another choice.
        assertFalse(recorder.isFinishing());
    }
}
