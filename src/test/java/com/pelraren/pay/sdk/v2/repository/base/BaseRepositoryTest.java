/*
 * Serves a fixed pay-status reply on the port that the app's base URL names, marks a user as
 * signed in, and starts PayRepository.checkPayStatus. The test then idles the main looper until
 * the status LiveData emits. Finally it checks the single emitted value and how many times the
 * status path was polled.
 */
package com.pelraren.pay.sdk.v2.repository.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelraren.pay.sdk.v2.entity.QRCodeEntity;
import com.pelraren.pay.sdk.v2.entity.base.PayParams;
import com.pelraren.pay.sdk.v2.repository.PayRepository;
import com.pelraren.pay.sdk.v2.repository.PelrarenUserManager;
import com.pelraren.sdk.bean.UserInfo;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pay poll of a signed-in user: a paid order whose notice keeps failing ends after three tries. */
@RunWith(RobolectricTestRunner.class)
public class BaseRepositoryTest {
    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop(0);
    }

    @Test
    public void failedNoticeEndsThePollAfterThreeTries() throws Exception {
        AtomicInteger polls = new AtomicInteger();
        URI base = URI.create(System.getProperty("sqaredancetv.base.url"));
        // Bound on the port from sqaredancetv.base.url, so the repository's requests reach this
        // server.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", base.getPort()), 0);
        server.createContext("/vip/productPayStatus", exchange -> {
            // Counted per request. Every poll gets the same reply, so the count alone shows when
            // polling stopped.
            polls.incrementAndGet();
            byte[] reply = "{\"code\":200,\"msg\":\"\",\"data\":{\"status\":3,\"is_scan\":1,\"notification\":-1,\"goodsOrderNo\":\"o1\"}}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        PelrarenUserManager.INSTANCE.init(RuntimeEnvironment.getApplication());
        // A non-null user, empty as it is, is what makes the poll run as signed in.
        PelrarenUserManager.INSTANCE.getUserInfo().setValue(new UserInfo());

        PayRepository repository = new PayRepository();
        List<Integer> results = new ArrayList<>();
        // observeForever needs no lifecycle owner, so every posted value is collected.
        repository.getPayStatusLiveData().observeForever(results::add);
        repository.checkPayStatus(new QRCodeEntity(0, "k1", "qr"), new PayParams("p", "f", "p.pay", "p", false), false);
        // Up to 300 rounds of a looper idle and a 50 ms sleep, about fifteen seconds, for the
        // first result.
        for (int i = 0; i < 300 && results.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(List.of(-1), results);
        // Exactly three requests, after which the poll ended with -1.
        assertEquals(3, polls.get());
    }
}
