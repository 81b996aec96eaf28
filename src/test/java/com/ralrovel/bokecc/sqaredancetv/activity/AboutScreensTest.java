package com.ralrovel.bokecc.sqaredancetv.activity;

import static com.ralrovel.bokecc.sqaredancetv.ScreenDriver.click;
import static com.ralrovel.bokecc.sqaredancetv.ScreenDriver.shows;
import static com.ralrovel.bokecc.sqaredancetv.ScreenDriver.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.ixdatia.datasdk.app.ApiClient;
import com.ixdatia.datasdk.model.VideoInfo;
import com.ixdatia.ijk.widget.IjkExoMediaPlayer;
import com.ixdatia.ijk.widget.IjkVideoView;
import com.ixdatia.server.StandInServer;
import com.ralrovel.bokecc.sqaredancetv.Constants;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.ScreenDriver;
import com.ralrovel.bokecc.sqaredancetv.utils.ChoosePlaySource;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The my-space tab's About and Help screens: the version, the update, the player choice and the agreement pages. */
@RunWith(RobolectricTestRunner.class)
public class AboutScreensTest {
    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        // A fresh server per test, at the address the test run puts in the system property under
        // ApiClient.BASE_URL_KEY.
        server = StandInServer.start(System.getProperty(ApiClient.BASE_URL_KEY));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private View openAbout() throws Throwable {
        // Returns the decor view, not the activity, so the text lookups and clicks cover the whole
        // window.
        return ScreenDriver.open(ActivityAbout.class, new Intent(app, ActivityAbout.class)).getWindow().getDecorView();
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndInstalled() throws Throwable {
        // The served update record is edited before the screen opens, because the first waitFor
        // expects the new-version notice without any click.
        JsonObject update = server.data().getAsJsonObject("update");
        update.addProperty("version", "3.3.0");
        update.addProperty("info", "新增舞队专区");
        // Storage permissions and the install-unknown-apps flag are granted up front so that
        // download and install run with no prompt in between.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        // On a device the public Download folder lies in the external storage that the file provider shares; here too.
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(Constants.DOWNLOAD_LOCATION).getParent());
        View screen = openAbout();
        // 3.2.0 is expected as the shown version, and the notice is expected because the served
        // version was set to 3.3.0.
        waitFor(() -> shows(screen, "3.2.0") && shows(screen, "发现新版本"));
        click(screen, "检查更新");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shows(dialog, "新增舞队专区"));
        click(dialog, "立即更新");
        // Waits until the download ends and an activity is started; its intent must be a
        // package-archive VIEW.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The same file is fetched again from the server's files/update.apk and compared byte for
        // byte with the copy saved in the download folder as the app name plus .apk.
        byte[] served;
        try (InputStream in = new URL(System.getProperty(ApiClient.BASE_URL_KEY) + "files/update.apk").openStream()) {
            served = in.readAllBytes();
        }
        assertArrayEquals(served, Files.readAllBytes(Paths.get(Constants.DOWNLOAD_LOCATION, app.getString(R.string.app_name) + ".apk")));
    }

    @Test
    public void withNoNewerVersionItSaysSo() throws Throwable {
        // With no update record served, the check must end in the up-to-date toast, with no notice
        // and no dialog.
        server.data().remove("update");
        View screen = openAbout();
        click(screen, "检查更新");
        waitFor(() -> "当前已是最新版本".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(shows(screen, "发现新版本"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void thePlayerChoiceIsKeptAndThePlayerReadsIt() throws Throwable {
        View screen = openAbout();
        click(screen, "播放器设置");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ScreenDriver.texts(dialog, "ExoPlayer").get(0).performClick();
        ScreenDriver.texts(dialog, "ucloud").get(0).performClick();
        click(dialog, "确定");
        // The two choices together are saved as 3 under player_type; 0 is only the fallback when
        // nothing is stored.
        assertEquals(3, PreferenceManager.getDefaultSharedPreferences(app).getInt("player_type", 0));

        // A plain Activity hosting the player layout is enough for ChoosePlaySource to read the
        // saved choice and start playing vid 1001.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.activity_player);
        IjkVideoView videoView = activity.findViewById(R.id.video_view);
        VideoInfo info = new VideoInfo();
        info.setVid("1001");
        ChoosePlaySource source = new ChoosePlaySource(activity, videoView, info, null);
        waitFor(videoView::isPlaying);
        assertEquals("ucloud", source.getCurrentCdnSource());
        assertTrue(videoView.getIMediaPlayer() instanceof IjkExoMediaPlayer);
    }

    @Test
    public void theAgreementOpensInItsPageAndHelpShowsItsText() throws Throwable {
        View screen = openAbout();
        click(screen, "用户协议");
        // The click only queues the web page's intent on the application; the test opens that
        // activity itself.
        Intent page = shadowOf(app).getNextStartedActivity();
        WebViewActivity web = ScreenDriver.open(WebViewActivity.class, page);
        assertEquals("https://share.app.example/about_tv_mzc/1.html", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());

        // Help needs no server data; its text must match the help_text string resource.
        ActivityHelp help = ScreenDriver.open(ActivityHelp.class, new Intent(app, ActivityHelp.class));
        assertTrue(shows(help.getWindow().getDecorView(), app.getString(R.string.help_text)));
    }
}
