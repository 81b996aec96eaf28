/*
 * Seeds the watch history through SharedPreferencesUtils.putWatchHistory with seven Gson-encoded
 * VideoInfo entries, vids 1001 to 1007 in play order, then opens ActivityHistory, waits for the
 * first and last played titles, and checks the position carried by the Intent of a click.
 */
package com.ralrovel.bokecc.sqaredancetv.history;

import static com.ralrovel.bokecc.sqaredancetv.ScreenDriver.click;
import static com.ralrovel.bokecc.sqaredancetv.ScreenDriver.shows;
import static com.ralrovel.bokecc.sqaredancetv.ScreenDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.ixdatia.datasdk.model.VideoInfo;
import com.ralrovel.bokecc.sqaredancetv.Constants;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.ScreenDriver;
import com.ralrovel.bokecc.sqaredancetv.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The watch history lists every played video in rows of three, numbered in order. */
@RunWith(RobolectricTestRunner.class)
public class ActivityHistoryTest {
    @Test
    public void historyShowsTheShortLastRowWithItsPosition() throws Throwable {
        // Seven titles give two full rows of three and a last row of one.
        String[] titles = {"最炫民族风", "小苹果", "荷塘月色分解教学", "火火的姑娘", "水兵舞基础步", "健身操二十分钟", "鬼步舞入门"};
        for (int i = 0; i < titles.length; i++) {
            VideoInfo played = new VideoInfo();
            // Vids follow the array: i = 0 gives "1001", i = 6 gives "1007".
            played.setVid(String.valueOf(1001 + i));
            played.setTitle(titles[i]);
            // Entries are added in play order, first played first, so the screen's newest-first
            // order reverses them.
            SharedPreferencesUtils.putWatchHistory(new Gson().toJson(played));
        }
        ActivityHistory history = ScreenDriver.open(ActivityHistory.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityHistory.class));
        View screen = history.getWindow().getDecorView();
        history.findViewById(R.id.tv_history_select).requestFocus();
        // Newest first: the first video played is the seventh, alone in the last row.
        waitFor(() -> shows(screen, "鬼步舞入门") && shows(screen, "最炫民族风"));
        // The first played video is the seventh tile, and its position in the Intent is 7, so
        // positions count from 1: list index 6 plus 1.
        click(screen, "最炫民族风");
        Intent player = shadowOf(history).getNextStartedActivity();
        assertEquals(7, ((VideoInfo) player.getSerializableExtra(Constants.EXTRA_NAME_VIDEOINFO)).getPosition());
    }
}
