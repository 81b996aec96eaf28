/*
 * Opens the details screen with the test server running. It checks that a guest's favourite click
 * saves nothing and that a signed-in user's click does, then opens the history screen on its
 * favourites and deletes the video, checking both the screen and the server. A second test
 * resolves a deep link to the details screen. tearDown clears the static signed-in user so it
 * cannot carry into later tests.
 */
package com.ralrovel.bokecc.sqaredancetv.videodetails;

import static com.ralrovel.bokecc.sqaredancetv.ScreenDriver.click;
import static com.ralrovel.bokecc.sqaredancetv.ScreenDriver.shows;
import static com.ralrovel.bokecc.sqaredancetv.ScreenDriver.texts;
import static com.ralrovel.bokecc.sqaredancetv.ScreenDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import com.ixdatia.datasdk.model.UserInfo;
import com.ixdatia.datasdk.model.VideoInfo;
import com.ixdatia.server.StandInServer;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.ScreenDriver;
import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.activity.PlayerActivity;
import com.ralrovel.bokecc.sqaredancetv.history.ActivityHistory;
import com.ralrovel.bokecc.sqaredancetv.net.RxHelper;
import com.ralrovel.bokecc.sqaredancetv.utils.SharedPreferencesUtils;

import java.io.IOException;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A home tile opens details; a signed-in user's favourite shows in the history screen's tab. */
@RunWith(RobolectricTestRunner.class)
public class ActivityVideoDetailsNewTest {
    private StandInServer server;
    /**
     * Robolectric's application for the current test, used for intents, preferences and the
     * package manager.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(System.getProperty("sqaredancetv.base.url"));
    }

    @After
    public void tearDown() {
        // mUserInfo is static, so it is reset here or the next test would start signed in.
        SqareApplication.mUserInfo = null;
        server.stop();
    }

    @Test
    public void tileOpensDetailsAndTheFavouriteIsListedAndDeletedInHistory() throws Throwable {
        ActivityVideoDetailsNew details = ScreenDriver.open(ActivityVideoDetailsNew.class,
                new Intent(app, ActivityVideoDetailsNew.class).putExtra("vid", "1001").putExtra("pos", 1));
        View screen = details.getWindow().getDecorView();
        // The video, then its related rows: same dance style, and the same team's videos.
        waitFor(() -> shows(screen, "最炫民族风") && shows(screen, "小苹果") && shows(screen, "查看更多"));

        // A guest is sent to log in, and nothing is saved.
        click(screen, "收藏");
        // Both checks matter: no "saved" label on screen, and a favourites count of zero on the
        // server.
        assertTrue(texts(screen, "已收藏").isEmpty());
        assertEquals(0, favourites());

        // Signs in by calling the API synchronously. The token is saved with saveWXToken and the
        // user is set as the static current user, so the next click runs as signed in.
        UserInfo user = RxHelper.apiService().bindUserInfo("o-fan", "舞友", "").execute().body().getDatas();
        SharedPreferencesUtils.saveWXToken(app, user.getToken());
        SqareApplication.mUserInfo = user;
        click(screen, "收藏");
        waitFor(() -> shows(screen, "已收藏"));

        // Only the started intent is checked; the player is not built.
        click(screen, "播放");
        assertEquals(PlayerActivity.class.getName(),
                shadowOf(details).getNextStartedActivity().getComponent().getClassName());

        ActivityHistory history = ScreenDriver.open(ActivityHistory.class,
                new Intent(app, ActivityHistory.class).putExtra(ActivityHistory.COLLECT, ActivityHistory.COLLECT));
        View list = history.getWindow().getDecorView();
        // Focusing the favourites tab is how the test brings up that list.
        history.findViewById(R.id.tv_collect_select).requestFocus();
        waitFor(() -> shows(list, "最炫民族风"));
        // Menu on the chosen video deletes it from the favourites.
        View tile = texts(list, "最炫民族风").get(0);
        while (!tile.isFocusable()) tile = (View) tile.getParent();
        // The text view itself is not focusable, so the loop above walks up to the nearest
        // focusable parent, which is the tile the menu key acts on.
        tile.requestFocus();
        history.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        // Presses the delete option in the dialog that the menu key opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.sc_history_delete_the).performClick();
        waitFor(() -> history.findViewById(R.id.empty_view).isShown());
        // The server is checked separately, because the empty view alone does not prove the delete
        // reached it.
        waitFor(() -> favourites() == 0);
    }

    /**
     * Counts the server's favourites with a synchronous call to the collect list API. A null list
     * counts as zero, and a network error fails the test as an AssertionError.
     */
    private static int favourites() {
        try {
            List<VideoInfo> list = RxHelper.apiService().getCollectList("").execute().body().getDatas();
            return list == null ? 0 : list.size();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void deepLinkWithAVideoIdOpensDetails() throws Throwable {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("sqaredancetv://videodetails?videoId=1006"));
        // Exactly one activity must answer the link, so no other screen also claims it.
        assertEquals(1, app.getPackageManager().queryIntentActivities(link, 0).size());
        assertEquals(ActivityVideoDetailsNew.class.getName(),
                app.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        ActivityVideoDetailsNew details = ScreenDriver.open(ActivityVideoDetailsNew.class,
                link.setClassName(app, ActivityVideoDetailsNew.class.getName()));
        waitFor(() -> shows(details.getWindow().getDecorView(), "健身操二十分钟"));
    }
}
