/*
 * Calls LeIntermodalSdk.pay, takes the activity intent it starts from the shadow application, and
 * builds PayActivity from that intent. With no pay methods loaded the screen shows an error
 * dialog. Pressing that dialog's negative button must report failure 101 to the listener and
 * finish the screen.
 */
package com.letv.tvos.intermodal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.letv.tvos.intermodal.pay.activity.PayActivity;
import com.letv.tvos.intermodal.pay.listener.LePayListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** LeTV pay opens the pay screen; with no pay methods loaded, leaving it answers failure 101. */
@RunWith(RobolectricTestRunner.class)
public class LetvPayScreenTest {
    @Test
    public void payScreenWithoutPayMethodsReportsFailureOnExit() {
        Application app = RuntimeEnvironment.getApplication();
        // Success records 0 and failure records its code, so this one list shows both which
        // callback ran and how often.
        final List<Integer> failures = new ArrayList<>();
        LeIntermodalSdk.init(app);
        LeIntermodalSdk.pay("1", "VIP", "100", "N1", "", new LePayListener() {
            @Override
            public void onLePaySuccess() {
                failures.add(0);
            }

            @Override
            public void onLePayFailure(int code, String message) {
                failures.add(code);
            }
        });
        Intent started = shadowOf(app).getNextStartedActivity();
        PayActivity screen = Robolectric.buildActivity(PayActivity.class, started).setup().get();
        // Runs the work the screen posted, so its error dialog exists before getLatestDialog is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        error.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one failure, 101, and no success.
        assertEquals(List.of(101), failures);
        assertTrue(screen.isFinishing());
    }
}
