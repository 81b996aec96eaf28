package com.ralrovel.bokecc.sqaredancetv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.ixdatia.datasdk.app.ApiClient;
import com.ixdatia.datasdk.model.VideoInfo;
import com.ixdatia.ijk.widget.IjkVideoView;
import com.ixdatia.server.StandInServer;
import com.ralrovel.bokecc.sqaredancetv.Constants;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.ScreenDriver;
import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.utils.SharedPreferencesUtils;
import com.ralrovel.bokecc.sqaredancetv.vip.PayVipActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A signed-out user plays a VIP video: it plays and pauses with the remote, RIGHT past the trial opens the VIP shop, and the play is recorded. */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    @Test
    public void aVipVideoPlaysPausesAndStopsAtTheTrialLimit() throws Throwable {
        StandInServer server = StandInServer.start(System.getProperty(ApiClient.BASE_URL_KEY));
        try {
            SqareApplication.videoFreeTime = 1;
            VideoInfo info = new VideoInfo();
            info.setVid("1003");
            info.setTitle("荷塘月色分解教学");
            info.setVip("1");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                    .putExtra(Constants.EXTRA_NAME_VIDEOINFO, info);
            PlayerActivity player = ScreenDriver.open(PlayerActivity.class, intent);
            IjkVideoView view = player.findViewById(R.id.video_view);
            ScreenDriver.waitFor(view::isPlaying);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertTrue(view.getCurrentPosition() >= 500);

            player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
            assertFalse(view.isPlaying());
            player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
            assertTrue(view.isPlaying());

            // RIGHT steps 10 s on, past the 1 s trial of the 2 s video: the user is sent to the shop.
            player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
            Intent shop = shadowOf(player).getNextStartedActivity();
            assertEquals(PayVipActivity.class.getName(), shop.getComponent().getClassName());
            assertEquals("1003", shop.getStringExtra("p_vid"));
            assertTrue(player.isFinishing());

            // 3 s after the start the play is kept in the watch history that the history screen and my space list.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            ScreenDriver.waitFor(() -> {
                SharedPreferencesUtils.loadWatchHistory(RuntimeEnvironment.getApplication());
                return SharedPreferencesUtils.listWatchHistory.toString().contains("\"1003\"");
            });
        } finally {
            server.stop();
        }
    }
}
