/*
 * Two tests of where SplashActivity sends the user on start. The first runs three splash screens
 * in turn on one Robolectric application, so the privacy flag saved in SharedPreferences by one
 * run decides what the next one shows: deny keeps it unset, agree saves it and starts
 * InitializeService and NewMainActivity, and a run with the flag set goes to the main screen
 * without the alert. The second presets the flag and a saved open id with a StandInServer running
 * and checks the main screen still opens. The shadow application's queues of started services and
 * activities are read in order, each read taking one entry.
 */
package com.ralrovel.bokecc.sqaredancetv.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.ixdatia.datasdk.app.ApiClient;
import com.ixdatia.server.StandInServer;
import com.ralrovel.bokecc.sqaredancetv.R;
import com.ralrovel.bokecc.sqaredancetv.ScreenDriver;
import com.ralrovel.bokecc.sqaredancetv.dialog.DialogPrivateAlert;
import com.ralrovel.bokecc.sqaredancetv.home.NewMainActivity;
import com.ralrovel.bokecc.sqaredancetv.service.InitializeService;
import com.ralrovel.bokecc.sqaredancetv.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * First run: the privacy alert; deny closes the splash, agree saves the flag, starts the
     * SDK set-up and opens the main screen. A second run opens the main screen without the alert.
     */
    @Test
    public void firstRunAsksPrivacyThenLaterRunsGoStraightToMain() {
        Application app = RuntimeEnvironment.getApplication();
        SplashActivity denied = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the main looper's pending work before the dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.sc_no_agree).performClick();
        assertTrue(denied.isFinishing());
        // Deny leaves the flag unset, which is why the next splash in this test asks again.
        assertFalse(SharedPreferencesUtils.loadHasShowPrivateAlert(app));

        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        DialogPrivateAlert alert = (DialogPrivateAlert) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        alert.findViewById(R.id.sc_agree).performClick();
        assertTrue(SharedPreferencesUtils.loadHasShowPrivateAlert(app));
        // The service is read before the activity; each getNext call takes that entry off its
        // queue, so the check at the end of the test sees only what the third splash started.
        assertEquals(InitializeService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(NewMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());

        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // No alert may be showing; the latest dialog can be at most the one closed by agreeing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Two seconds of looper time covers any delayed start of the main screen before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(NewMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(second.isFinishing());
    }

    /** A user the backend does not know: the start's user request gets an error answer, and the main screen still opens. */
    @Test
    public void anErrorAnswerToTheUserRequestStillOpensMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandInServer server = StandInServer.start(System.getProperty(ApiClient.BASE_URL_KEY));
        try {
            // The flag is saved first so no privacy alert stops the start; the saved open id makes
            // the start send its user request.
            SharedPreferencesUtils.saveHasShowPrivateAlert(app, true);
            SharedPreferencesUtils.saveString(app, SharedPreferencesUtils.KEY_WX_OPEN_ID, "gone");
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // ScreenDriver.waitFor polls until the splash finishes, which only happens after the
            // error answer has been handled.
            ScreenDriver.waitFor(splash::isFinishing);
            assertEquals(NewMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }
}
