/*
 * Drives a player for one stream and, while it runs, gathers playback figures every two seconds on
 * the main thread. start records the player id, builds and configures the player on the
 * application context, then posts the first ReportTask. Each ReportTask run calls collectStats and
 * then posts itself again, so the cycle repeats until stop removes the pending task. stop cancels
 * reporting, then releases the player and sets it to null, which collectStats checks before its
 * last call.
 */
package com.tencent.live2.cache;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.liteav.audio.TXCAudioEngine;
import com.tencent.liteav.basic.module.TXCStatus;
import com.tencent.liteav.basic.util.i;
import com.tencent.liteav.e_2;
import com.tencent.liteav.videoengine.b.e;

import java.util.ArrayList;

public class PlayerStatsReporter extends com.tencent.liteav.basic.module.a_2 {
    private final Context appContext;
    private e_2 player;
    private String playerId;
    private final TXLEBPlayerJNI playerJni;
    private final ReportTask reportTask;
    private final e slowWindowStats;
    private final e midWindowStats;
    private final e fastWindowStats;
    /**
     * Bound to the main looper, so ReportTask and therefore collectStats run on the main thread,
     * whichever thread calls start.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public PlayerStatsReporter(Context context, TXLEBPlayerJNI playerJni) {
        this.appContext = context;
        this.playerJni = playerJni;
        this.reportTask = new ReportTask();
        // The three e instances differ only in the value passed here (1000, 500 and 200);
        // collectStats reads b() from all three but a() and c() only from the 500 one.
        this.slowWindowStats = new e(1000L);
        this.midWindowStats = new e(500L);
        this.fastWindowStats = new e(200L);
    }

    public void start(String url, String playerId) {
        this.playerId = playerId;
        setID(playerId);
        player = new e_2(appContext.getApplicationContext());
        player.a(url);
        player.a(false);
        player.d(this.playerId);
        player.a();
        scheduleReport();
    }

    public void stop() {
        cancelReport();
        if (player != null) {
            player.c();
            player = null;
        }
        clearID();
    }

    // Collects statistics periodically and reschedules itself
    class ReportTask implements Runnable {
        @Override
        public void run() {
            collectStats();
            // Reposting at the end of each run leaves a 2000 ms gap between the end of one
            // collection and the start of the next, rather than a fixed rate.
            scheduleReport();
        }
    }

    private void scheduleReport() {
        if (mainHandler != null) {
            mainHandler.postDelayed(reportTask, 2000);
        }
    }

    private void cancelReport() {
        if (mainHandler != null) {
            // removeCallbacks drops every pending post of reportTask, so no further run is queued
            // until start schedules again.
            mainHandler.removeCallbacks(reportTask);
        }
    }

    private void reportPlayerIds() {
        ArrayList<String> playerIds = new ArrayList<>();
        // Before start, playerId is null and the list passed on is empty.
        if (playerId != null) {
            playerIds.add(playerId);
        }
        com.tencent.liteav.a_2.a("", playerIds);
    }

    private void collectStats() {
        reportPlayerIds();
        if (playerJni != null) {
            playerJni.requestUpdateStatistics();
        }

        int[] cpuUsage = i.a();
        // Both entries are integer-divided by 10 before formatting, e.g. {253, 481} becomes
        // "25/48%".
        String cpuStr = (cpuUsage[0] / 10) + "/" + (cpuUsage[1] / 10) + "%";

        int audioBitrate = TXCStatus.c(playerId, 7102);
        int videoBitrate = TXCStatus.c(playerId, 7101);
        String serverIp = TXCStatus.b(playerId, 7110);
        int videoFps = (int) TXCStatus.d(playerId, 6002);

        Bundle bundle = new Bundle();
        int audioCache = TXCStatus.c(playerId, 2007);
        int audioJitter = TXCStatus.c(playerId, 2018);
        int thresholdMs = TXCStatus.c(playerId, 2021);

        setStatusValue(6004, slowWindowStats.b());
        setStatusValue(6003, midWindowStats.b());
        setStatusValue(6009, fastWindowStats.b());
        setStatusValue(6005, midWindowStats.a());
        setStatusValue(6006, midWindowStats.c());

        String audioPlayInfo = TXCAudioEngine.getInstance().getPlayAECType()
                + " | "
                + TXCStatus.c(playerId, 2019)
                + "," + TXCStatus.c(playerId, 2020)
                + " | " + TXCAudioEngine.getInstance().getPlaySampleRate()
                + "," + TXCAudioEngine.getInstance().getPlayChannels();

        bundle.putString("AUDIO_PLAY_INFO", audioPlayInfo);
        bundle.putInt("AUDIO_CACHE", audioCache);
        bundle.putInt("NET_JITTER", audioJitter);
        // The value is divided by 1000f into a float, e.g. 1500 becomes 1.5.
        bundle.putFloat("AUDIO_CACHE_THRESHOLD", thresholdMs / 1000f);

        // The audio and video values are added for NET_SPEED, e.g. 64 + 800 gives 864.
        int totalBitrate = audioBitrate + videoBitrate;
        bundle.putInt("NET_SPEED", totalBitrate);
        bundle.putInt("VIDEO_FPS", videoFps);
        bundle.putInt("VIDEO_BITRATE", videoBitrate);
        bundle.putInt("AUDIO_BITRATE", audioBitrate);
        bundle.putCharSequence("SERVER_IP", serverIp);
        bundle.putCharSequence("CPU_USAGE", cpuStr);

        // player is null before start and after stop, so this guard skips the call in those
        // states.
        if (player != null) {
            player.f();
        }
    }
}
