package com.ixdatia.datasdk.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.ixdatia.datasdk.model.UserInfo;
import com.ixdatia.datasdk.model.VideoInfo;
import com.ixdatia.datasdk.service.BasicService;
import com.ixdatia.server.StandInServer;
import com.ralrovel.bokecc.sqaredancetv.net.RxHelper;
import com.ralrovel.bokecc.sqaredancetv.utils.SharedPreferencesUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The app's BasicService, built by ApiClient, on the stand-in that the Application points it at by the setting: the signed-in user's token goes with its calls. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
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
    public void theSignedInUsersTokenGoesWithTheAppsCalls() throws Exception {
        BasicService service = RxHelper.apiService();
        service.getPhoneCode("13800000000").execute();
        assertNotEquals(0, service.loginPhoneCode("13800000000", "000000x").execute().body().getCode());
        UserInfo user = service.loginPhoneCode("13800000000", server.verifyCodes.get("13800000000"))
                .execute().body().getDatas();
        // Signed out, favourites are refused; signed in (the token kept as the login screens keep
        // it), they are the user's own.
        assertNotEquals(0, RxHelper.apiService().saveCollect("1002").execute().body().getCode());
        SharedPreferencesUtils.saveString(RuntimeEnvironment.getApplication(), "wx_access_token", user.getToken());
        assertEquals(0, RxHelper.apiService().saveCollect("1002").execute().body().getCode());
        List<VideoInfo> favourites = RxHelper.apiService().getCollectList("").execute().body().getDatas();
        assertEquals("1002", favourites.get(0).getVid());
    }
}
