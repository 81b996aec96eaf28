/*
 * Writes a player log file into the app's log directory, starts UploadLogService once, and polls
 * the server's request log until an ac=add request with a body is seen. The main looper is idled
 * in every round so that tasks posted to the main thread get to run under Robolectric.
 */
package com.ralrovel.bokecc.sqaredancetv.service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixdatia.datasdk.app.ApiClient;
import com.ixdatia.server.StandInServer;
import com.ralrovel.bokecc.sqaredancetv.utils.FileUtils;

import java.io.File;
import java.io.FileWriter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The player's log: the lines of its process are zipped and uploaded to ac=add. */
@RunWith(RobolectricTestRunner.class)
public class UploadLogServiceTest {
    private StandInServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    @Test
    public void playerLogIsZippedAndUploaded() throws Exception {
        String baseUrl = System.getProperty("sqaredancetv.base.url");
        server = StandInServer.start(baseUrl);
        ApiClient.resetBaseUrl(baseUrl);
        // mkdirs lets the write succeed when the log directory does not exist yet. It returns
        // false when the directory is already there, which does no harm here.
        File dir = new File(FileUtils.getLogPath());
        dir.mkdirs();
        // Every line uses the logcat layout with 4321 in its process column, and 400 lines give
        // the upload something to zip.
        try (FileWriter writer = new FileWriter(new File(dir, "xlong_20250101_4321.log"))) {
            for (int i = 0; i < 400; i++) {
                writer.write("01-01 10:00:00.000 4321 4330 E IJKMEDIA: frame " + i + "\n");
            }
        }

        // startCommand(0, 1) passes no flags and start id 1.
        Robolectric.buildService(UploadLogService.class).create().startCommand(0, 1);

        boolean uploaded = false;
        // Up to 300 rounds of 50 ms each, about 15 seconds.
        for (int i = 0; i < 300 && !uploaded; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            uploaded = server.logs.stream().anyMatch(l -> l.contains("ac=add") && l.contains("body_bytes"));
            if (!uploaded) Thread.sleep(50);
        }
        assertTrue(String.valueOf(server.logs), uploaded);
    }
}
