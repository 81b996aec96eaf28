package com.ralrovel.bokecc.sqaredancetv.activity;

import static com.ralrovel.bokecc.sqaredancetv.ScreenDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixdatia.datasdk.app.ApiClient;
import com.ixdatia.server.StandInServer;
import com.ralrovel.bokecc.sqaredancetv.ScreenDriver;
import com.ralrovel.bokecc.sqaredancetv.SqareApplication;
import com.ralrovel.bokecc.sqaredancetv.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** TJ Unicom: the operator's sign-in answer leads to the backend's check and then to the operator's pay page. */
@RunWith(RobolectricTestRunner.class)
public class TransLucentActivityTest {
    @Test
    public void operatorUserWhoIsNoVipIsSentToThePayPage() throws Throwable {
        StandInServer server = StandInServer.start(System.getProperty(ApiClient.BASE_URL_KEY));
        SqareApplication.umeng_channel = SqareApplication.PAYMENT_CHANNEL_TJ_LIANTONG;
        try {
            TransLucentActivity pay = ScreenDriver.open(TransLucentActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), TransLucentActivity.class));
            // What the operator's client broadcasts once the box's user is signed in.
            String profile = "{\"userId\":\"u7\",\"carrierId\":\"c1\",\"aidlToken\":\"t9\"}";
            LocalBroadcastManager.getInstance(pay).sendBroadcast(new Intent("com.ralrovel.bokecc.sqaredancetv.wohuatv")
                    .putExtra("action", "spAuth").putExtra("result", profile));
            // The backend knows the user without VIP: the operator's pay page is asked for and the screen closes.
            waitFor(pay::isFinishing);
            assertEquals(profile, SharedPreferencesUtils.loadTjLiantongUserProfile(pay));
            assertFalse(SqareApplication.mUserInfo.isVip());
        } finally {
            SqareApplication.umeng_channel = SqareApplication.PAYMENT_CHANNEL_WEIXIN;
            server.stop();
        }
    }
}
