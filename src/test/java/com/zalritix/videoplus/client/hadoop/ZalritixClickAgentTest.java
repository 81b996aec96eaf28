/*
 * Starts a local JDK HTTP server that queues every posted body after URL-decoding it. It points
 * ZalritixClickAgent at that server, sends one click event flagged to be sent at once, and waits
 * up to 20 seconds for a body. The body must carry the device id, the click event and the video
 * id. tearDown destroys the agent's static state and stops the server.
 */
package com.zalritix.videoplus.client.hadoop;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An immediate click event is stored, batched and posted to the log server. */
@RunWith(RobolectricTestRunner.class)
public class ZalritixClickAgentTest {
    private HttpServer server;

    @After
    public void tearDown() {
        ZalritixClickAgent.destroy();
        if (server != null) server.stop(0);
    }

    @Test
    public void immediateEventReachesTheLogServer() throws Exception {
        // A LinkedBlockingQueue hands bodies from the server's handler thread to the test thread.
        LinkedBlockingQueue<String> bodies = new LinkedBlockingQueue<>();
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/logger/stb/logup.action", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            bodies.add(URLDecoder.decode(body.toString("UTF-8"), "UTF-8"));
            // Replies 200 with the body "0" and a matching content length.
            byte[] reply = "0".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/logger/stb/logup.action";

        Application app = RuntimeEnvironment.getApplication();
        ZalritixClickAgent.init(app, false, url, "app", "key");
        ZalritixClickAgent.setDevice_id("AABBCCDDEEFF");
        HashMap<String, Object> props = new HashMap<>();
        props.put("video_id", "v42");
        // onEvent must return true, meaning the event was accepted.
        assertTrue(ZalritixClickAgent.onEvent(ZalritixClickAgent.click, "home", true, false, "log", props));

        // poll blocks for up to 20 seconds and returns null on timeout, which the next assert
        // reports.
        String form = bodies.poll(20, TimeUnit.SECONDS);
        assertNotNull("no upload reached the server", form);
        assertTrue(form, form.contains("deviceid=AABBCCDDEEFF"));
        // The event may appear in either of two forms, so either one passes.
        assertTrue(form, form.contains("/click/") || form.contains("\"event_id\":\"click\""));
        assertTrue(form, form.contains("v42"));
    }
}
