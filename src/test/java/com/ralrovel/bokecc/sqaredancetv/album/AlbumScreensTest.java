/*
 * Three tests open the album, collection and view-more screens through ScreenDriver with their id
 * extras, wait until titles from the StandInServer's data are drawn, click one, and read the
 * Intent the screen started. Each test gets its own server from setUp, stopped in tearDown. The
 * titles waited on are taken from the first row and the last row, so a last row shorter than three
 * must be drawn as well.
 */
package com.ralrovel.bokecc.sqaredancetv.album;

import static com.ralrovel.bokecc.sqaredancetv.ScreenDriver.click;
import static com.ralrovel.bokecc.sqaredancetv.ScreenDriver.shows;
import static com.ralrovel.bokecc.sqaredancetv.ScreenDriver.texts;
import static com.ralrovel.bokecc.sqaredancetv.ScreenDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.ixdatia.server.StandInServer;
import com.ralrovel.bokecc.sqaredancetv.ScreenDriver;
import com.ralrovel.bokecc.sqaredancetv.activity.PlayerActivity;
import com.ralrovel.bokecc.sqaredancetv.activity.ViewMoreActivity;
import com.ralrovel.bokecc.sqaredancetv.videodetails.ActivityVideoDetailsNew;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Album, collection and view-more list the backend's videos in rows and open what is chosen. */
@RunWith(RobolectricTestRunner.class)
public class AlbumScreensTest {
    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Started before every test, so each screen loads from a fresh server.
        server = StandInServer.start(System.getProperty("sqaredancetv.base.url"));
    }

    @After
    public void tearDown() {
        // Runs after every test, failed ones included, so no server outlives its test.
        server.stop();
    }

    /**
     * Returns the class name of the next started activity and removes it from the shadow's queue;
     * it throws a NullPointerException if the screen started nothing.
     */
    private static String started(Activity screen) {
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void albumListsItsVideosAndOpensDetails() throws Throwable {
        ActivityAlbum album = ScreenDriver.open(ActivityAlbum.class,
                new Intent(app, ActivityAlbum.class).putExtra("pid", "p1"));
        // The decor view is searched so shows and click reach every view in the window.
        View screen = album.getWindow().getDecorView();
        // Four videos: a row of three and a last row of one.
        waitFor(() -> shows(screen, "最炫民族风") && shows(screen, "民族风背面演示"));
        // In an album a click leads to the video's details screen with that video's vid, 1002
        // here, not to the player.
        click(screen, "小苹果");
        Intent details = shadowOf(album).getNextStartedActivity();
        assertEquals(ActivityVideoDetailsNew.class.getName(), details.getComponent().getClassName());
        assertEquals("1002", details.getStringExtra("vid"));
    }

    @Test
    public void collectionSwitchesAlbumsAndPlaysTheShortLastRow() throws Throwable {
        ActivityAlbumCollection collection = ScreenDriver.open(ActivityAlbumCollection.class,
                new Intent(app, ActivityAlbumCollection.class).putExtra("cid", "c1"));
        View screen = collection.getWindow().getDecorView();
        waitFor(() -> shows(screen, "零基础教学") && shows(screen, "荷塘月色分解教学"));
        // Focusing the other album's title switches the list: the wait ends only when the new
        // album's last video is shown and the old album's video is gone.
        View title = texts(screen, "经典广场舞").get(0);
        title.requestFocus();
        waitFor(() -> shows(screen, "民族风背面演示") && !shows(screen, "荷塘月色分解教学"));
        // In a collection a click on a video starts PlayerActivity directly.
        click(screen, "民族风背面演示");
        assertEquals(PlayerActivity.class.getName(), started(collection));
    }

    @Test
    public void viewMoreListsTheBlockAndOpensDetails() throws Throwable {
        ViewMoreActivity more = ScreenDriver.open(ViewMoreActivity.class,
                new Intent(app, ViewMoreActivity.class).putExtra("id", "b1"));
        View screen = more.getWindow().getDecorView();
        // Seven videos: two rows of three and a last row of one.
        waitFor(() -> shows(screen, "最炫民族风") && shows(screen, "健身操二十分钟") && shows(screen, "鬼步舞入门"));
        click(screen, "健身操二十分钟");
        assertEquals(ActivityVideoDetailsNew.class.getName(), started(more));
    }
}
