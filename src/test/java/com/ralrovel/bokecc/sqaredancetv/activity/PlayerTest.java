/*
 * Two Robolectric tests drive ChoosePlaySource and PlayerController on a plain Activity that only
 * holds the activity_player layout, so no PlayerActivity logic takes part. The first starts a
 * StandInServer, lets the source fetch and play vid 1001, then steps, pauses and resumes through
 * the controller and times the control bar's hiding. The second runs with no server and waits for
 * the error dialog. Both waiting loops mix real Thread.sleep with idling the paused main looper,
 * so work finishing off the main thread can post its result and have it run.
 */
package com.ralrovel.bokecc.sqaredancetv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixdatia.datasdk.app.ApiClient;
import com.ixdatia.datasdk.model.VideoInfo;
import com.ixdatia.ijk.widget.IjkVideoView;
import com.ixdatia.server.StandInServer;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.utils.ChoosePlaySource;
import com.ralrovel.bokecc.sqaredancetv.widget.PlayerController;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The player screen's parts: the source chooser fetches the video's mp4 from the stand-in and plays it (or, with no backend, ends in the network dialog); the control bar follows and steps it. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    @Test
    public void aVideosSourcePlaysAndTheBarStepsIt() throws Exception {
        // Started before any view is built, so the source's first request finds it; it is stopped
        // in finally so a failed assertion does not leave it running for later tests.
        StandInServer server = StandInServer.start(System.getProperty(ApiClient.BASE_URL_KEY));
        try {
            // A bare Activity with the layout set by hand means only the layout's views and the
            // two helpers under test act.
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            activity.setContentView(R.layout.activity_player);
            IjkVideoView videoView = activity.findViewById(R.id.video_view);
            VideoInfo info = new VideoInfo();
            info.setVid("1001");
            PlayerController controller = new PlayerController(activity, videoView, activity.findViewById(R.id.fl_control), info);
            // Constructing the source is enough to start the fetch and playback; the test calls
            // nothing else on it before waiting.
            ChoosePlaySource source = new ChoosePlaySource(activity, videoView, info, null);
            // At most 1000 rounds of 10 ms, about 10 s of real time, before the assertion below
            // reports that playback never started.
            for (int i = 0; i < 1000 && !videoView.isPlaying(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(videoView.isPlaying());
            assertTrue(source.getPlayingUrl().endsWith("media/1001.mp4"));
            assertEquals("standin", source.getCurrentCdnSource());
            // An exact 500 after 500 ms of looper time shows the view's position moves with
            // Robolectric's paused clock, counted from 0 when play began.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertEquals(500, videoView.getCurrentPosition());

            // LEFT steps the bar back to the start; the bar shows the step and hides 5 s later.
            controller.playerBack();
            assertEquals(0, controller.getSkbProgress().getProgress());
            assertEquals("00:00", ((TextView) activity.findViewById(R.id.tv_current_time)).getText().toString());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_op).getVisibility());
            // The bar is told the video is paused, and the view itself is paused too, so both
            // agree; 6 s of idling is just past the 5 s hide delay and the bar must still be
            // shown.
            controller.playerPauseOrPlay(true);
            videoView.pause();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_control).getVisibility());
            // Once told it is playing again, the same 6 s is enough for the bar to be hidden.
            controller.playerPauseOrPlay(false);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            assertEquals(View.GONE, activity.findViewById(R.id.fl_control).getVisibility());
            assertFalse(source.isError());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aSourceListThatCannotBeFetchedEndsInTheNetworkDialog() throws Exception {
        // No StandInServer is started here, so the source list request cannot be answered.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.activity_player);
        VideoInfo info = new VideoInfo();
        info.setVid("1001");
        // No backend answers.
        ChoosePlaySource source = new ChoosePlaySource(activity, activity.findViewById(R.id.video_view), info, null);
        // Waits up to 500 rounds of 10 ms, about 5 s, for any alert dialog to appear.
        for (int i = 0; i < 500 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Both the exact dialog message and the source's error flag are checked, so the failure
        // must reach the user and the source's state.
        assertEquals("无法播放此视频，请检查网络状态", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(source.isError());
    }
}
