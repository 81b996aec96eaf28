package com.ralrovel.bokecc.sqaredancetv.downloader;

import static org.junit.Assert.assertArrayEquals;

import com.ixdatia.android.downloader.DownStateChange;
import com.ixdatia.datasdk.model.MusicModel;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import io.reactivex.Single;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The music screen's download: a track's mp3 lands at the track's own path. */
@RunWith(RobolectricTestRunner.class)
public class DownloadComponentTest {
    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop(0);
    }

    @Test
    public void downloadMp3WritesTheTrackToItsPath() throws Exception {
        byte[] content = new byte[64 * 1024];
        new Random(3).nextBytes(content);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/mp3/dance.mp3", exchange -> {
            exchange.sendResponseHeaders(200, content.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(content);
            }
        });
        server.start();
        MusicModel music = new MusicModel();
        music.setMp3id("5");
        music.setName("dance");
        music.setTitle("dance");
        music.setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/mp3/dance.mp3");

        Single<DownStateChange> finished = DownloadComponent.inst().observeState()
                .filter(change -> change.getNewState() == 3).firstOrError().cache();
        finished.subscribe(change -> { }, error -> { });
        DownloadComponent.inst().downloadMp3(music);

        finished.timeout(30, TimeUnit.SECONDS).blockingGet();
        assertArrayEquals(content, Files.readAllBytes(new File(music.getPath(RuntimeEnvironment.getApplication())).toPath()));
    }
}
