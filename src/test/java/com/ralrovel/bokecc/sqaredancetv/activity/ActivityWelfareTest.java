package com.ralrovel.bokecc.sqaredancetv.activity;

import static com.ralrovel.bokecc.sqaredancetv.ScreenDriver.click;
import static com.ralrovel.bokecc.sqaredancetv.ScreenDriver.shows;
import static com.ralrovel.bokecc.sqaredancetv.ScreenDriver.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.ixdatia.datasdk.app.ApiClient;
import com.ixdatia.datasdk.model.UserInfo;
import com.ixdatia.server.StandInServer;
import com.ralrovel.bokecc.sqaredancetv.ScreenDriver;
import com.ralrovel.bokecc.sqaredancetv.net.RxHelper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** My welfare lists the offers a signed-in user was shown; taking one redeems its code. */
@RunWith(RobolectricTestRunner.class)
public class ActivityWelfareTest {
    private static StandInServer server;

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = StandInServer.start(System.getProperty(ApiClient.BASE_URL_KEY));
    }

    @AfterClass
    public static void stopStandIn() {
        server.stop();
    }

    @Test
    public void anOfferShownIsListedAndTakingItRedeemsItsCode() throws Throwable {
        Application app = RuntimeEnvironment.getApplication();
        // The returned user's open id is used at the end to read back the remaining days.
        UserInfo user = ScreenDriver.signIn(server, "13800000021");
        // The home screen's welfare pop-up offers the activity.
        RxHelper.apiService().getWelfareInfo("1").execute();

        // The list is opened only after the offer was recorded as shown; otherwise it would have
        // nothing to list.
        ActivityWelfare welfare = ScreenDriver.open(ActivityWelfare.class, new Intent(app, ActivityWelfare.class));
        View screen = welfare.getWindow().getDecorView();
        waitFor(() -> shows(screen, "新用户福利"));
        click(screen, "新用户福利");
        // The redeem attempt fails here because no code is on the server yet.
        waitFor(() -> "兑换码无效".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // With its code valid (set by the test), taking it succeeds and it leaves the list.
        JsonObject code = new JsonObject();
        code.addProperty("code", "7");
        code.addProperty("days", 7);
        // Added to the running server's data, so the next request sees it.
        server.data().getAsJsonArray("redeem_codes").add(code);
        click(screen, "新用户福利");
        waitFor(() -> "领取成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())) && !shows(screen, "新用户福利"));
        // The code's 7 days must appear as "7" remaining days, which holds only if this user had
        // none before.
        assertEquals("7", RxHelper.apiService().getUserInfoV2(user.getOpenid()).execute().body().getDatas().getRemaindays());
    }
}
