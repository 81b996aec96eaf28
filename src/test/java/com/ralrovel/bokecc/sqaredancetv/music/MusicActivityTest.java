/*
 * Two tests of the music feature. The first signs in on a StandInServer, opens MusicActivity,
 * keeps the player bound from its MusicService, makes one download fail by removing the track from
 * the server's JSON data once the download reaches state 1, restores it and downloads again,
 * compares the file with sample.mp3, then opens the screen again, plays from the downloaded list
 * and deletes. The second creates MusicService directly, with no screen, and checks a good track
 * still plays after one whose file is empty. @Config makes Robolectric use SqareApplication as the
 * application.
 */
package com.ralrovel.bokecc.sqaredancetv.music;

import static com.ralrovel.bokecc.sqaredancetv.ScreenDriver.click;
import static com.ralrovel.bokecc.sqaredancetv.ScreenDriver.shows;
import static com.ralrovel.bokecc.sqaredancetv.ScreenDriver.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.ixdatia.datasdk.app.ApiClient;
import com.ixdatia.datasdk.model.MusicModel;
import com.ixdatia.server.StandInServer;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.ScreenDriver;
import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.downloader.DownloadComponent;
import com.ralrovel.bokecc.sqaredancetv.utils.SharedPreferencesUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The music job on the stand-in, for a signed-in user: the track list, a download that fails and
 * one into the downloaded list (read from disk when the screen opens again), play through the
 * MusicService that the screen's binding created, delete.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SqareApplication.class)
public class MusicActivityTest {
    @Test
    public void aTrackIsListedDownloadedPlayedAndDeleted() throws Throwable {
        // The same server answers the track list and serves the track files.
        StandInServer server = StandInServer.start(System.getProperty(ApiClient.BASE_URL_KEY));
        try {
            Application app = RuntimeEnvironment.getApplication();
            // The screen lists the user's tracks only for a signed-in user.
            ScreenDriver.signIn(server, "13800000002");
            MusicActivity first = ScreenDriver.open(MusicActivity.class, new Intent(app, MusicActivity.class));
            View screen = first.getWindow().getDecorView();
            // Binding created the screen's MusicService and handed on its player.
            waitFor(() -> first.getMusicBinder() != null);
            // This binder comes from the first screen but is checked again while the second screen
            // plays, so both screens must reach the same service.
            MusicService.MusicBinder player = first.getMusicBinder();
            // Two tracks listed and none downloaded before anything is clicked.
            waitFor(() -> shows(screen, "我的全部舞曲 2") && shows(screen, "已下载 0"));
            // The first try fails: the backend loses the track's file once the download has started.
            JsonArray songs = server.data().getAsJsonObject("music").getAsJsonArray("list");
            List<JsonElement> removed = new ArrayList<>();
            // A CopyOnWriteArrayList because the subscriber writes it while waitFor's condition
            // reads it, possibly on different threads.
            List<Integer> states = new CopyOnWriteArrayList<>();
            Disposable watch = DownloadComponent.inst().observeState().subscribe(change -> {
                // The removed.isEmpty guard makes only the first change to state 1 take the track
                // off the server's list, so only the first try loses its file.
                if (change.getNewState() == 1 && removed.isEmpty()) removed.add(songs.remove(0));
                states.add(change.getNewState());
            });
            click(screen, "最炫民族风");
            // Waits until a change to state 2 is seen for the first try.
            waitFor(() -> states.contains(2));
            // One more second of looper time lets work posted after that change run before the
            // subscription is dropped.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            watch.dispose();
            // The track is put back at the end of the JSON list, so the second click can download
            // it.
            songs.add(removed.get(0));
            // The list takes the track again.
            click(screen, "最炫民族风");
            waitFor(() -> shows(screen, "已下载 1"));
            // The only downloaded entry; getPath gives the file the download wrote.
            File file = new File(SharedPreferencesUtils.loadMusicList().get(0).getPath(app));
            // The stored bytes must equal sample.mp3, read relative to the test's working
            // directory.
            assertArrayEquals(Files.readAllBytes(Paths.get("stubs/com/ixdatia/server/sample.mp3")), Files.readAllBytes(file.toPath()));

            // A new screen builds its downloaded list from what was saved, not from the first
            // screen.
            MusicActivity again = ScreenDriver.open(MusicActivity.class, new Intent(app, MusicActivity.class));
            waitFor(() -> shows(again.getWindow().getDecorView(), "已下载 1"));
            // get() throws if the screen holds no DownloadMusicFragment, failing the test at this
            // line.
            View downloads = again.getSupportFragmentManager().getFragments().stream()
                    .filter(f -> f instanceof DownloadMusicFragment).findFirst().get().requireView();
            click(downloads.findViewById(R.id.include_play));
            // Both the player's state and the row's playing mark must show before the test moves
            // on.
            waitFor(() -> player.isPlaying() && downloads.findViewById(R.id.iv_playing).isShown());

            click(downloads.findViewById(R.id.include_delete));
            // Deleting asks first; the confirm button of the latest dialog carries it out.
            click(ShadowDialog.getLatestDialog().findViewById(R.id.sc_confirm));
            waitFor(() -> shows(again.getWindow().getDecorView(), "已下载 0"));
            // The file must be gone and playback stopped after the delete.
            assertFalse(file.exists() || player.isPlaying());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aTrackThatFailsToPrepareLeavesTheNextOnePlayable() throws Throwable {
        Application app = RuntimeEnvironment.getApplication();
        // Two downloaded tracks: one whose file is empty, so the player reports an error, and a good one.
        MusicModel broken = track("broken");
        MusicModel good = track("good");
        List<MusicModel> list = List.of(broken, good);
        // Both paths come from getPath on each model, so the files are placed where the service
        // reads them.
        File brokenFile = new File(broken.getPath(app));
        File goodFile = new File(good.getPath(app));
        // Created without any screen; onBind is then called directly to get the player.
        ServiceController<MusicService> service = Robolectric.buildService(MusicService.class).create();
        try {
            // The parent directory may not exist yet; the broken track is an empty file.
            brokenFile.getParentFile().mkdirs();
            brokenFile.createNewFile();
            // Files.copy without REPLACE_EXISTING throws if the file is left from an earlier run,
            // which is why finally deletes both files.
            Files.copy(Paths.get("stubs/com/ixdatia/server/sample.mp3"), goodFile.toPath());
            MusicService.MusicBinder player = (MusicService.MusicBinder) service.get().onBind(new Intent(app, MusicService.class));
            // The broken track is asked for first, so its error happens before the good track is
            // tried.
            player.playOrPause(list, broken);
            waitFor(() -> {
                // Each polling round asks for the good track while nothing plays; the test passes
                // once playback starts.
                if (!player.isPlaying()) player.playOrPause(list, good);
                return player.isPlaying();
            });
        } finally {
            // Destroying the service releases its player before the files are deleted.
            service.destroy();
            brokenFile.delete();
            goodFile.delete();
        }
    }

    /**
     * One value serves as id, md5 and file name in the url, so each track's path differs by name
     * alone.
     */
    private static MusicModel track(String md5) {
        MusicModel track = new MusicModel();
        track.setId(md5);
        track.setUrl("http://127.0.0.1/media/" + md5 + ".mp3");
        track.setMd5(md5);
        return track;
    }
}
