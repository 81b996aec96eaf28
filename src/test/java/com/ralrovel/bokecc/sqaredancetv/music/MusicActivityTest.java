package com.ralrovel.bokecc.sqaredancetv.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixdatia.android.downloader.DownProgressEvent;
import com.ixdatia.android.downloader.DownStateChange;
import com.ixdatia.android.downloader.DownloadState;
import com.ixdatia.android.downloader.HttpErrorException;
import com.ixdatia.datasdk.app.ApiClient;
import com.ixdatia.datasdk.model.MusicModel;
import com.ixdatia.datasdk.model.UserInfo;
import com.ixdatia.datasdk.service.BasicService;
import com.ixdatia.server.StandInServer;
import com.ralrovel.bokecc.sqaredancetv.BaseActivity;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.downloader.DownloadComponent;
import com.ralrovel.bokecc.sqaredancetv.net.RxHelper;
import com.ralrovel.bokecc.sqaredancetv.utils.SharedPreferencesUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The music screen as a signed-in user meets it, on the stand-in backend: its track list, a download
 * (progress, the file on disk, the downloaded list, again after a restart), a missing file's error,
 * play through MusicService, and delete. The screen begins behind its integrity check, which
 * refuses this build: BaseActivity's onCreate builds it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SqareApplication.class)
public class MusicActivityTest {
    private static StandInServer server;

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = StandInServer.start(System.getProperty(ApiClient.BASE_URL_KEY));
    }

    @AfterClass
    public static void stopStandIn() {
        server.stop();
    }

    @Test
    public void aSignedInUserListsDownloadsPlaysAndDeletesTracks() throws Throwable {
        Application app = RuntimeEnvironment.getApplication();
        BasicService service = RxHelper.apiService();
        service.getPhoneCode("13800000002").execute();
        UserInfo user = service.loginPhoneCode("13800000002", server.verifyCodes.get("13800000002")).execute().body().getDatas();
        SharedPreferencesUtils.saveString(app, "wx_access_token", user.getToken());
        SqareApplication.mUserInfo = user;
        MusicService.MusicBinder player = (MusicService.MusicBinder) Robolectric.setupService(MusicService.class).onBind(null);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, MusicService.class),
                new ComponentName(app, MusicService.class), player);

        // The list: both tracks of the data file.
        ActivityController<MusicActivity> controller = open();
        MusicActivity screen = controller.get();
        TextView all = screen.findViewById(R.id.tv_all);
        TextView downloaded = screen.findViewById(R.id.tv_download);
        waitFor(() -> "我的全部舞曲 2".equals(all.getText().toString()));
        assertEquals("已下载 0", downloaded.getText().toString());
        MusicModel song = SharedPreferencesUtils.loadMusicList().get(0);
        MusicModel missing = SharedPreferencesUtils.loadMusicList().get(1);
        assertEquals("最炫民族风", song.getName());
        View row = rowOf(screen, song.getName());

        // Download: progress, then the file on disk and in the downloaded list.
        List<DownProgressEvent> progress = new CopyOnWriteArrayList<>();
        List<DownStateChange> states = new CopyOnWriteArrayList<>();
        DownloadComponent.inst().observeProgress().subscribe(progress::add);
        DownloadComponent.inst().observeState().subscribe(states::add);
        assertTrue(row.performClick());
        File file = new File(song.getPath(app));
        waitFor(() -> "已下载 1".equals(downloaded.getText().toString()));
        assertTrue(file.length() > 0);
        assertFalse(progress.isEmpty());

        // A listed track whose file the server no longer has fails with its HTTP error, and lands nowhere.
        server.data().getAsJsonObject("music").getAsJsonArray("list").remove(1);
        idle(1000);
        assertTrue(rowOf(screen, missing.getName()).performClick());
        waitFor(() -> states.stream().anyMatch(s -> s.getNewState() == DownloadState.FAILED));
        DownStateChange failed = states.stream().filter(s -> s.getNewState() == DownloadState.FAILED).findFirst().get();
        assertTrue(String.valueOf(failed.getTask().getError()), failed.getTask().getError() instanceof HttpErrorException);
        assertFalse(new File(missing.getPath(app)).exists());
        assertEquals("已下载 1", downloaded.getText().toString());

        // After a restart the downloaded list still holds it.
        controller.pause().stop().destroy();
        controller = open();
        screen = controller.get();
        TextView downloadedAgain = screen.findViewById(R.id.tv_download);
        waitFor(() -> "已下载 1".equals(downloadedAgain.getText().toString()));

        // Play: the service plays the file and the row shows the playing state.
        assertTrue(downloadedAgain.performClick());
        idle(500);
        View playing = downloadRow(screen, song.getName());
        assertTrue(playing.findViewById(R.id.include_play).performClick());
        waitFor(player::isPlaying);
        waitFor(() -> playing.findViewById(R.id.iv_playing).getVisibility() == View.VISIBLE);

        // Delete, confirmed in the dialog: the file and the row go.
        assertTrue(downloadRow(screen, song.getName()).findViewById(R.id.include_delete).performClick());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.sc_confirm).performClick());
        idle(500);
        assertFalse(file.exists());
        assertEquals("已下载 0", downloadedAgain.getText().toString());
        assertFalse(player.isPlaying());
    }

    private static ActivityController<MusicActivity> open() throws Throwable {
        ActivityController<MusicActivity> controller = Robolectric.buildActivity(MusicActivity.class);
        MethodHandles.privateLookupIn(MusicActivity.class, MethodHandles.lookup())
                .findSpecial(BaseActivity.class, "onCreate", MethodType.methodType(void.class, Bundle.class), MusicActivity.class)
                .invoke(controller.get(), (Bundle) null);
        return controller.start().resume().visible();
    }

    /** The music tab's row that shows this title. */
    private static View rowOf(MusicActivity screen, String title) {
        return find(screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MusicFragment).findFirst().get().getView(), title, R.id.layout_root);
    }

    /** The download tab's row (title, play, top, delete) that shows this title. */
    private static View downloadRow(MusicActivity screen, String title) {
        View root = find(screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DownloadMusicFragment).findFirst().get().getView(), title, R.id.layout_root);
        return (View) root.getParent();
    }

    private static View find(View view, String title, int rootId) {
        if (view instanceof TextView && title.equals(((TextView) view).getText().toString())) {
            while (view.getId() != rootId) view = (View) view.getParent();
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), title, rootId);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) idle(50);
        assertTrue(done.getAsBoolean());
    }
}
