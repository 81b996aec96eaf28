package com.ixdatia.android.downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A task added to the downloader fetches a served file onto disk and reports state 3. */
@RunWith(RobolectricTestRunner.class)
public class TDDownloaderTest {
    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop(0);
    }

    @Test
    public void addedTaskDownloadsTheFile() throws Exception {
        byte[] content = new byte[300 * 1024];
        new Random(7).nextBytes(content);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/song.mp3", exchange -> {
            int start = 0;
            int end = content.length - 1;
            String range = exchange.getRequestHeaders().getFirst("Range");
            if (range != null) {
                String[] parts = range.substring("bytes=".length()).split("-", -1);
                start = Integer.parseInt(parts[0]);
                if (!parts[1].isEmpty()) end = Math.min(end, Integer.parseInt(parts[1]));
            }
            exchange.sendResponseHeaders(range == null ? 200 : 206, end - start + 1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(content, start, end - start + 1);
            }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/song.mp3";
        File target = new File(RuntimeEnvironment.getApplication().getFilesDir(), "song.mp3");

        TDDownloader downloader = new TDDownloader(RuntimeEnvironment.getApplication());
        TDDownloadTask task = new TDDownloadTask(url, target.getPath(), "42-mp3", 1, null, 0L, 0L, 0L, 0L);
        io.reactivex.Single<DownStateChange> finished = downloader.observeState()
                .filter(change -> change.getNewState() == 3).firstOrError().cache();
        finished.subscribe(change -> { }, error -> { });
        downloader.addTask(task);

        DownStateChange change = finished.timeout(30, TimeUnit.SECONDS).blockingGet();
        assertEquals(task, change.getTask());
        assertArrayEquals(content, Files.readAllBytes(target.toPath()));
        assertEquals(100, task.getProgress());
    }
}
