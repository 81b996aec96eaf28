/*
 * Runs TDDownloader against a local HTTP server that each test starts. One path serves a random
 * 300 KiB body and honours byte ranges. The other serves an 11 MiB body and fails, with status
 * 500, any ranged request that starts after byte 0 but below two thirds of its length. Each test
 * builds a task for a file in the app's files directory, adds it through the download helper and
 * waits for one of the downloader's published state changes. Effects that land after that change
 * are checked by polling with waitFor; the saved-task test also opens a second downloader to read
 * the stored row.
 */
package com.ixdatia.android.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.reactivex.Single;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The downloader's task table and error paths: a saved task loads again and is removed with its file; failures carry their error. */
@RunWith(RobolectricTestRunner.class)
public class TDDownloaderTest {
    /**
     * Filled from a fixed seed in setUp, so every run serves the same 307,200 bytes.
     */
    private final byte[] content = new byte[300 * 1024];
    private HttpServer server;
    private String baseUrl;
    private Context context;

    @Before
    public void setUp() throws Exception {
        new Random(7).nextBytes(content);
        context = RuntimeEnvironment.getApplication();
        // Port 0 lets the system pick a free port; baseUrl is read from the bound address once the
        // server has started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/song.mp3", exchange -> {
            int start = 0;
            int end = content.length - 1;
            String range = exchange.getRequestHeaders().getFirst("Range");
            if (range != null) {
                // Splitting with limit -1 keeps an empty trailing part, so an open range such as
                // "bytes=1000-" gives {"1000", ""}. The end then stays at the last byte, giving
                // 306,200 bytes with status 206.
                String[] parts = range.substring("bytes=".length()).split("-", -1);
                start = Integer.parseInt(parts[0]);
                // An end past the body is clamped to the last index, so the write stays within
                // content.
                if (!parts[1].isEmpty()) end = Math.min(end, Integer.parseInt(parts[1]));
            }
            // Without a Range header the whole 307,200 bytes go out with status 200.
            exchange.sendResponseHeaders(range == null ? 200 : 206, end - start + 1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(content, start, end - start + 1);
            }
        });
        // Over 10 MB, so three ranged parts; the middle part's range fails.
        byte[] big = new byte[11 * 1024 * 1024];
        server.createContext("/big.mp3", exchange -> {
            String range = exchange.getRequestHeaders().getFirst("Range");
            // Requests with no range, or with one that starts at byte 0, fall through to the full
            // 200 reply.
            if (range != null && !range.startsWith("bytes=0-")) {
                long start = Long.parseLong(range.substring("bytes=".length()).split("-")[0]);
                // The bound is 11,534,336 × 2 / 3 = 7,689,557 bytes. A range starting below it
                // gets 500; one starting at or above it gets the whole body.
                if (start < big.length * 2L / 3) {
                    exchange.sendResponseHeaders(500, -1);
                    exchange.close();
                    return;
                }
            }
            exchange.sendResponseHeaders(200, big.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(big);
            } catch (java.io.IOException e) {
                // the length probe reads only the headers
            }
        });
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Subscribes before addTask so that a change published during addTask is not missed, and cache
     * keeps that first matching change for blockingGet. The empty handlers only start the
     * subscription early. Tasks are matched by identity, not equality.
     */
    private DownStateChange download(TDDownloader downloader, TDDownloadTask task, int state) {
        Single<DownStateChange> change = downloader.observeState()
                .filter(c -> c.getTask() == task && c.getNewState() == state).firstOrError().cache();
        change.subscribe(c -> { }, error -> { });
        downloader.addTask(task);
        return change.timeout(30, TimeUnit.SECONDS).blockingGet();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 tries 50 ms apart, about ten seconds, then a final check that fails the
        // test.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) Thread.sleep(50);
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void savedTaskLoadsAgainAndIsRemovedWithItsFile() throws Exception {
        File target = new File(context.getFilesDir(), "kept.mp3");
        // This first downloader serves only to reach state 3 and store the task.
        download(new TDDownloader(context), new TDDownloadTask(baseUrl + "/song.mp3", target.getPath(), "7-mp3", 1, null, 0L, 0L, 0L, 0L), 3);

        // A fresh downloader holds no tasks until initLoad reads the stored ones; the poll covers
        // that load finishing later.
        TDDownloader reopened = new TDDownloader(context);
        reopened.initLoad();
        waitFor(() -> reopened.getTask("7-mp3") != null);
        TDDownloadTask loaded = reopened.getTask("7-mp3");
        assertEquals(target.getPath(), loaded.getLocalPath());
        // The stored content size equals the full body the server sent.
        assertEquals(content.length, loaded.getContentSize());

        reopened.removeTasks(Collections.singletonList("7-mp3"));
        waitFor(() -> !target.exists() && reopened.getTask("7-mp3") == null);
        // The stored row must go as well, not only the in-memory entry.
        waitFor(() -> TDDownloader.accessDownloadDao(reopened).getAll(-1).isEmpty());
    }

    @Test
    public void missingFileFailsTheTask() throws Exception {
        File target = new File(context.getFilesDir(), "missing.mp3");
        TDDownloader downloader = new TDDownloader(context);
        // No context is registered for /missing.mp3, so the JDK server answers 404.
        TDDownloadTask task = new TDDownloadTask(baseUrl + "/missing.mp3", target.getPath(), "9-mp3", 1, null, 0L, 0L, 0L, 0L);

        assertNotNull(download(downloader, task, 2));
        // The failed state is published before the task records its error.
        waitFor(() -> task.getError() instanceof HttpErrorException);
        // The failure leaves no file at the target path.
        assertFalse(target.exists());
    }

    @Test
    public void failedPartGivesItsErrorToTheTask() throws Exception {
        File target = new File(context.getFilesDir(), "big.mp3");
        TDDownloader downloader = new TDDownloader(context);
        TDDownloadTask task = new TDDownloadTask(baseUrl + "/big.mp3", target.getPath(), "11-mp3", 1, null, 0L, 0L, 0L, 0L);

        // The 500 on one ranged part is enough to bring the whole task to state 2.
        download(downloader, task, 2);
        waitFor(() -> task.getError() instanceof HttpErrorException);
    }
}
