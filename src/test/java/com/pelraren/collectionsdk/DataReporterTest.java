/*
 * Checks that DataReporter forwards collector calls as started service intents only after
 * register, reading them in order from the shadow application. The first test sends launcher and
 * user events directly. The second times a page stay by advancing the system clock three seconds
 * between the start and end calls, then polls for the two reports that arrive from another thread.
 * tearDown unregisters, so a registration never carries into the next test.
 */
package com.pelraren.collectionsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/** Collector events after DataReporter.register go to the reporter app's service, as the pay events do. */
@RunWith(RobolectricTestRunner.class)
public class DataReporterTest {
    @After
    public void tearDown() {
        DataReporter.INSTANCE.unRegister();
    }

    /**
     * Missing extras read back as -1 or null, so an intent that lacks them fails these checks.
     */
    private static void assertReport(Intent intent, int category, int type, String data) {
        assertEquals("Action.DataReporter", intent.getAction());
        assertEquals("com.pelraren.datareporter", intent.getPackage());
        assertEquals(category, intent.getIntExtra("category", -1));
        assertEquals(type, intent.getIntExtra("type", -1));
        assertEquals(data, intent.getStringExtra("data"));
    }

    @Test
    public void launcherAndUserEventsReachTheReporterOnceRegistered() {
        Application app = RuntimeEnvironment.getApplication();
        DataReporter.INSTANCE.unRegister(); // an earlier test may have registered (statics outlive a test)
        DataReporter.INSTANCE.getLauncher().statusBarClick("search");
        // While unregistered, the click starts no service.
        assertNull(shadowOf(app).getNextStartedService());

        DataReporter.INSTANCE.register(app);
        DataReporter.INSTANCE.getLauncher().statusBarClick("search");
        DataReporter.INSTANCE.getUser().login("u1", "Ann");

        // LauncherEnum.StatusBarClick and UserEnum.Login
        assertReport(shadowOf(app).getNextStartedService(), 7, 0x1f, "{\"button_name\":\"search\"}");
        // The intents come back in send order, with the login after the click.
        assertReport(shadowOf(app).getNextStartedService(), 11, 0x01, "{\"uid\":\"u1\",\"uname\":\"Ann\"}");
    }

    @Test
    public void aStayOfThreeSecondsOrMoreIsReported() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DataReporter.INSTANCE.register(app);
        Activity screen = Robolectric.buildActivity(Activity.class).get();
        DataReporter.INSTANCE.getAppop().onResume(screen);
        DataReporter.INSTANCE.getAppop().onPageStart("home");
        // The shadow clock moves three seconds without any real waiting.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        DataReporter.INSTANCE.getAppop().onStop(screen);
        DataReporter.INSTANCE.getAppop().onPageEnd("home");

        // AppOperationEnum.PageStay, sent from the io thread
        List<String> stays = new ArrayList<>();
        // Up to 100 checks 50 ms apart, about five seconds; a null means the next report has not
        // arrived yet.
        for (int i = 0; i < 100 && stays.size() < 2; i++) {
            Intent report = shadowOf(app).getNextStartedService();
            if (report == null) Thread.sleep(50);
            else {
                // Every report taken here must be of type 8.
                assertEquals(8, report.getIntExtra("type", -1));
                stays.add(report.getStringExtra("data"));
            }
        }
        // The reports may arrive in either order, so each is checked with contains. The activity's
        // stay is named by its class name, and both stays show 3 seconds.
        assertTrue(stays.contains("{\"page_name\":\"android.app.Activity\",\"time\":3}"));
        assertTrue(stays.contains("{\"page_name\":\"home\",\"time\":3}"));
    }
}
