/*
 * Drives IjkVideoView on Robolectric's paused main looper. After setVideoPath, the tests idle the
 * looper until the prepared or error callback fires, then advance the looper's clock with idle to
 * move playback. Positions read back follow that clock, so each expected position is the sum of
 * the spans idled since start or seek.
 */
package com.ixdatia.ijk.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/** The player screen's video view plays the 2 s sample video (prepared, position, pause, seek, end) and reports a source it can't read. */
@RunWith(RobolectricTestRunner.class)
public class IjkVideoViewTest {
    @Test
    public void playsPausesSeeksAndCompletes() throws Exception {
        IjkVideoView view = new IjkVideoView(RuntimeEnvironment.getApplication());
        // Single-element arrays let the listener lambdas write results that the test then reads.
        boolean[] prepared = {false};
        boolean[] completed = {false};
        int[] size = {0, 0};
        view.setOnPreparedListener(mp -> prepared[0] = true);
        view.setOnCompletionListener(mp -> completed[0] = true);
        view.setOnVideoSizeChangedListener((mp, width, height, sarNum, sarDen) -> {
            size[0] = width;
            size[1] = height;
        });
        view.setVideoPath("stubs/com/ixdatia/server/sample.mp4");
        // Up to 500 rounds of a 10 ms sleep plus a looper idle, about five seconds, for the
        // prepared callback to arrive.
        for (int i = 0; i < 500 && !prepared[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(prepared[0]);
        assertEquals(2000, view.getDuration());
        assertEquals(160, size[0]);
        assertEquals(90, size[1]);

        view.start();
        idle(500);
        assertTrue(view.isPlaying());
        assertEquals(500, view.getCurrentPosition());

        view.pause();
        // While paused, a full second of clock leaves the position at 500.
        idle(1000);
        assertFalse(view.isPlaying());
        assertEquals(500, view.getCurrentPosition());

        view.seekTo(1500);
        view.start();
        idle(200);
        // Seeking to 1500 and then playing for 200 ms gives 1700.
        assertEquals(1700, view.getCurrentPosition());
        // Another 400 ms would pass 2100, but playback stops at the 2000 ms end and completion
        // fires.
        idle(400);
        assertTrue(completed[0]);
        assertFalse(view.isPlaying());
        assertEquals(2000, view.getCurrentPosition());
    }

    @Test
    public void unreadableSourceReportsAnError() throws Exception {
        IjkVideoView view = new IjkVideoView(RuntimeEnvironment.getApplication());
        int[] error = {0, 0};
        view.setOnErrorListener((mp, what, extra) -> {
            error[0] = what;
            error[1] = extra;
            // Returning true marks the error as handled.
            return true;
        });
        // A JSON file is given in place of a video, so opening it fails.
        view.setVideoPath("stubs/com/ixdatia/server/catalogue.json");
        for (int i = 0; i < 500 && error[0] == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(IMediaPlayer.MEDIA_ERROR_UNKNOWN, error[0]);
        assertEquals(IMediaPlayer.MEDIA_ERROR_IO, error[1]);
        view.start();
        assertFalse(view.isPlaying());
        // After the error the view neither plays nor reports a duration.
        assertEquals(-1, view.getDuration());
    }

    private static void idle(long millis) {
        // idleFor moves the main looper's clock forward and runs every message due within that
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
