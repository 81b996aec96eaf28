/*
 * Sends one element click through TDLog to the server and polls the server's request log until the
 * matching element_click report appears. The listener must be installed through init before
 * viewClick is called. The report arrives in its own time, so the test polls instead of asserting
 * at once.
 */
package com.ralrovel.bokecc.sqaredancetv.point;

import static org.junit.Assert.assertTrue;

import com.ixdatia.datasdk.app.ApiClient;
import com.ixdatia.liblog.app.TDLog;
import com.ixdatia.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A click logged through TDLog reaches the log server as its element_click report. */
@RunWith(RobolectricTestRunner.class)
public class TDLogActionListenerTest {
    private StandInServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    @Test
    public void viewClickReachesTheLogServer() throws Exception {
        String baseUrl = System.getProperty("sqaredancetv.base.url");
        server = StandInServer.start(baseUrl);
        // Points the API client at the same base URL the server listens on, so the report goes to
        // it.
        ApiClient.resetBaseUrl(baseUrl);
        TDLog.get().init(new TDLogActionListener());

        LogPageManager.getInstance().setC_module("TVM000").setC_page("TVP000").setElement_name("tovippage").viewClick();

        boolean sent = false;
        // Polls up to 200 times, 50 ms apart (about 10 seconds), and stops at the first matching
        // line.
        for (int i = 0; i < 200 && !sent; i++) {
            sent = server.logs.stream().anyMatch(l -> l.startsWith("api.php") && l.contains("ac=element_click")
                    && l.contains("c_page=TVP000") && l.contains("element_name=tovippage"));
            if (!sent) Thread.sleep(50);
        }
        // The message is the whole request log, so a failure shows what did arrive.
        assertTrue(String.valueOf(server.logs), sent);
    }
}
